/*
 * Base class for bottom sheet dialogs that inflate a data-bound layout and wire it to a view
 * model. Setup follows the Android lifecycle order. onAttach keeps the host when it is a
 * BaseActivity, and onCreate makes this fragment the view model's navigator and a lifecycle
 * observer. onCreateView then inflates layoutId, and onViewCreated binds the view model into the
 * variable whose id `binding` returns. The loading, keyboard, error and network helpers forward to
 * the kept host, and they do nothing or return false when there is none.
 */
package app.talrivik.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.talrivik.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melrolia.library.mvvmlibrary.ui.layout.BaseActivity
import com.melrolia.library.mvvmlibrary.viewmodel.BaseViewModel

abstract class BaseBottomSheetDialogFragment<T : ViewDataBinding, V : BaseViewModel<*>> : BottomSheetDialogFragment() {

    private var mRootView: View? = null

    /**
     * Set only while attached to a BaseActivity. It is null at other times, which turns the
     * forwarding helpers into no-ops.
     */
    private var mActivity: BaseActivity<*, *>? = null
    private var viewDataBinding: T? = null
    private var mViewModel: V? = null

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    abstract val binding: Int

    /**
     * @return layout resource id
     */
    @get:LayoutRes
    abstract val layoutId: Int
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * @return baseViewModel ViewModel
     */
    abstract val viewModel: V

    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    val dataBinding: T
        get() = viewDataBinding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the theme from getTheme, so the sheet uses BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    /**
     * @return if network is connected or not
     */
    fun isNetworkConnected(): Boolean {
        if (mActivity != null) {
            return mActivity!!.isNetworkConnected()
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in a field so that onViewCreated binds this same instance. As a lifecycle observer,
        // the view model sees this fragment's lifecycle events.
        mViewModel = viewModel
        viewModel.setNavigator(this)
        lifecycle.addObserver(viewModel)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false for attaching to the parent, because the fragment manager adds the returned
        // view to the container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        mRootView = viewDataBinding!!.root
        return mRootView
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Hosts of any other type are not kept, so under them the helpers below stay inactive.
        if (context is BaseActivity<*, *>) {
            mActivity = context
            context.onFragmentAttached()
        }
    }

    override fun onDetach() {
        mActivity = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null only if onCreateView did not inflate. executePendingBindings applies the view
        // model's values at once instead of waiting for the next frame.
        viewDataBinding?.let {
            it.setVariable(binding, mViewModel)
            it.executePendingBindings()
        }
    }

    /**
     * Pops the fragment back stack
     */
    fun backToHistory() {
        // When the fragment is not attached, fragmentManager is null and nothing is popped.
        fragmentManager?.popBackStack()
    }

    /**
     * hide keyboard from fragment
     */
    fun hideKeyboard() {
        mActivity?.hideKeyboard()
    }

    /**
     * Shows the activity's loading indicator
     */
    fun showLoading() {
        if (mActivity != null) {
            mActivity?.showLoading()
        }
    }

    /**
     * Hides the activity's loading indicator
     */
    fun hideLoading() {
        if (mActivity != null) {
            mActivity?.hideLoading()
        }
    }

    /**
     * Passes the error on to the activity
     */
    fun onError(error: Throwable) {
        if (mActivity != null) {
            mActivity?.onError(error)
        }
    }
}
