/*
 * Base for fragments that inflate a data-binding layout and bind a view model into it. onCreate
 * asks the subclass for the view model, makes this fragment its navigator and adds the view model
 * as a lifecycle observer. onCreateView inflates getLayoutId without attaching it to the
 * container. onViewCreated then sets the variable id from getBinding to that view model and relies
 * on both earlier callbacks having stored their fields.
 */
package com.melrolia.library.mvvmlibrary.ui.layout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.melrolia.library.mvvmlibrary.viewmodel.BaseViewModel;

public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel<?>> extends Fragment {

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
     * @return view model of the fragment
     */
    public abstract V getViewModel();

    public T getDataBinding() {
        return mViewDataBinding;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Hosts other than a BaseActivity get no attach callback.
        if (context instanceof BaseActivity) {
            ((BaseActivity<?, ?>) context).onFragmentAttached();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel();
        mViewModel.setNavigator(this);
        getLifecycle().addObserver(mViewModel);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewDataBinding.setVariable(getBinding(), mViewModel);
        // Running pending bindings here fills the views at once instead of on the next frame.
        mViewDataBinding.executePendingBindings();
    }
}
