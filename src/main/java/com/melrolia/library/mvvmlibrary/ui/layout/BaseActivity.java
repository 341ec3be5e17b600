/*
 * Base activity that builds its data-binding layout and wires its view model. onCreate sets the
 * application context on Contexter, then after super.onCreate calls performDataBinding.
 * performDataBinding inflates getLayoutId, takes getViewModel, sets this activity as the model's
 * navigator, registers the model as a lifecycle observer and assigns it to the layout variable
 * getBinding. Subclasses must be able to answer all three abstract methods at that point. The
 * class also owns one progress dialog shared by showLoading, hideLoading and onDestroy, plus
 * helpers for network state, the keyboard and error toasts.
 */
package com.melrolia.library.mvvmlibrary.ui.layout;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.library.mvvmlibrary.utils.Contexter;
import com.melrolia.library.mvvmlibrary.viewmodel.BaseViewModel;

public abstract class BaseActivity<T extends ViewDataBinding, V extends BaseViewModel<?>> extends AppCompatActivity {

    private ProgressDialog mProgressDialog;
    private T mViewDataBinding;
    private V mViewModel;

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    public abstract int getBinding();

    /**
     * @return layout resource id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * @return view model of the activity
     */
    public abstract V getViewModel();

    /**
     * Null until performDataBinding has run inside onCreate.
     */
    public T getDataBinding() {
        return mViewDataBinding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // before super.onCreate: restored fragments are created there and read the context
        Contexter.getInstance().setContext(getApplicationContext());
        super.onCreate(savedInstanceState);
        performDataBinding();
    }

    @Override
    protected void onDestroy() {
        // Closes a showing dialog so its window is not leaked when the activity is destroyed.
        hideLoading();
        super.onDestroy();
    }

    private void performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewModel = getViewModel();
        // The model gets its navigator and lifecycle observation before the layout sees it.
        mViewModel.setNavigator(this);
        getLifecycle().addObserver(mViewModel);
        mViewDataBinding.setVariable(getBinding(), mViewModel);
        // Applies the variable at once instead of on the next frame, so the views reflect the
        // model before onCreate returns.
        mViewDataBinding.executePendingBindings();
    }

    /**
     * Called by the fragments when they attach to this activity
     */
    public void onFragmentAttached() {
    }

    /**
     * @return if network is connected or not
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is reported as no connection.
        if (cm == null) {
            return false;
        }
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // True only when an active network exists and reports that it is connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * hide keyboard from the focused view
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        // Does nothing when no view has focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public void showLoading() {
        // Closes any earlier dialog first, so only the newest one stays on screen.
        hideLoading();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        // The user cannot dismiss it; only hideLoading or onDestroy closes it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void hideLoading() {
        // Safe to call when no dialog exists or it is already closed; the reference is kept.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    public void onError(Throwable error) {
        // A null message falls back to toString, for example the exception's class name.
        String message = error.getMessage() != null ? error.getMessage() : error.toString();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
