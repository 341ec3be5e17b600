/*
 * Hosts the theme 4 list screen: it reads an app-information model and a theme model from its
 * arguments and fills its RecyclerView with the theme's items. newInstance nests the caller's
 * bundle under "bundle", and initController unwraps it once the view exists. initAdapter then
 * wires the adapter's row callbacks to the onClickItemInAction and onViewItemInApp handlers.
 */
package app.talrivik.ui.app.theme4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.FragmentTheme4Binding
import app.talrivik.models.application.AppInformationModel
import app.talrivik.models.application.content.ContentThemeModel
import app.talrivik.ui.app._base.BaseThemeFragment
import app.talrivik.viewmodel.app.theme4.AppTheme4ViewModel
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class AppTheme4Fragment : BaseThemeFragment<FragmentTheme4Binding, AppTheme4ViewModel>(),
    AppTheme4Navigator, View.OnClickListener {

    private var mAdapter: AppTheme4Adapter? = null
    private var mViewModel: AppTheme4ViewModel? = null

    override fun onClick(v: View?) {

    }

    /**
     * Creates the ViewModel through ViewModelProviders on the first call and caches it in
     * mViewModel, so later calls return the same instance.
     */
    override fun getViewModel(): AppTheme4ViewModel
        = mViewModel ?: ViewModelProviders.of(this)[AppTheme4ViewModel::class.java].also {
            mViewModel = it
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The controller is run only after super.onCreateView returns, since initAdapter reads the
        // list view through getDataBinding().
        return super.onCreateView(inflater, container, savedInstanceState).also {
            initController()
        }
    }

    private fun initController() {
        // Nothing is set up unless the arguments hold a "bundle" entry in which both "bundle_info"
        // and "bundle_theme" are present; a fragment made with newInstance(null) has no arguments
        // and gets no adapter.
        arguments?.let { args ->
            args.getBundle("bundle")?.let { bundle ->
                val info = bundle.getParcelable<AppInformationModel>("bundle_info")
                if (info != null) {
                    val theme = bundle.getParcelable<ContentThemeModel>("bundle_theme")
                    if (theme != null) {
                        initAdapter(theme)
                        initPlayer(info, theme)
                    }
                }
            }
        }
    }

    private fun initAdapter(content: ContentThemeModel) {
        this.getDataBinding().listView.apply {
            mAdapter = AppTheme4Adapter(content.data)
            // set layout manager
            this.layoutManager = LinearLayoutManager(this.context)
            // adapter
            this.adapter = mAdapter
            // click item on app
            mAdapter?.onItemClickListener =  {index, dataModel -> onClickItemInAction(dataModel) }
            // view item in app
            mAdapter?.onItemViewListener =  {index, dataModel -> onViewItemInApp(dataModel) }
            // add overscroll effect to the RecyclerView
            OverScrollDecoratorHelper.setUpOverScroll(this, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        }
    }

    private fun initPlayer(info: AppInformationModel, content: ContentThemeModel) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_4
    }

    /**
     * Returns the data-binding variable id BR.viewModel for this fragment's layout.
     */
    override fun getBinding():Int {
        return BR.viewModel
    }

    companion object {
        fun newInstance(bundle: Bundle? = null): AppTheme4Fragment {
            val fragment = AppTheme4Fragment()
            if (bundle != null) {
                val args = Bundle()
                args.putBundle("bundle", bundle)
                fragment.arguments = args
            }
            return fragment
        }
    }
}
