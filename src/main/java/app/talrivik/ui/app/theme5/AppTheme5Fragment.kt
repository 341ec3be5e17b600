/*
 * Hosts the theme-5 screen, a two-column grid of content items shown in the layout that the base
 * theme fragment inflates and binds. newInstance nests a caller's bundle under "bundle". After the
 * base class creates the view, initController unwraps the app info and theme models from that
 * nested bundle and builds the adapter. Item taps and first-time item views are passed on to
 * onClickItemInAction and onViewItemInApp. The view model is fetched once and cached.
 */
package app.talrivik.ui.app.theme5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.FragmentTheme5Binding
import app.talrivik.models.application.AppInformationModel
import app.talrivik.models.application.content.ContentThemeModel
import app.talrivik.ui.app._base.BaseThemeFragment
import app.talrivik.viewmodel.app.theme5.AppTheme5ViewModel

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class AppTheme5Fragment : BaseThemeFragment<FragmentTheme5Binding, AppTheme5ViewModel>(),
    AppTheme5Navigator, View.OnClickListener {

    private var mViewModel: AppTheme5ViewModel? = null
    private var mAdapter: AppTheme5Adapter? = null

    companion object {
        /**
         * Without a bundle no arguments are set, so initController finds nothing and the list gets
         * no adapter.
         */
        fun newInstance(bundle: Bundle? = null): AppTheme5Fragment {
            val fragment = AppTheme5Fragment()
            if (null != bundle) {
                val args = Bundle()
                args.putBundle("bundle", bundle)
                fragment.arguments = args
            }
            return fragment
        }
    }

    override fun getBinding(): Int {
        return BR.viewModel
    }

    override fun getViewModel(): AppTheme5ViewModel {
        // The first call caches the provider's view model, and later calls return that same
        // instance.
        mViewModel = if (null != mViewModel) mViewModel else ViewModelProviders.of(this)
            .get(AppTheme5ViewModel::class.java)
        return mViewModel!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The base class creates the view before initController reaches listView through
        // getDataBinding().
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initController()
        return view
    }

    private fun initController() {
        arguments?.let { args ->
            args.getBundle("bundle")?.apply {
                // Because apply is inline, each return here leaves initController itself, so a
                // missing parcelable skips both initAdapter and initPlayer.
                val app = getParcelable<AppInformationModel>("bundle_info") ?: return
                val theme = getParcelable<ContentThemeModel>("bundle_theme") ?: return
                initAdapter(app, theme)
                initPlayer(app, theme)
            }
        }
    }

    private fun initAdapter(app: AppInformationModel, theme: ContentThemeModel) {
        val listView: RecyclerView = getDataBinding().listView
        // The app's background text colour becomes the item colour; an empty value leaves each
        // item's color variable unset.
        mAdapter = AppTheme5Adapter(theme.data, app.color.backgroundText)
        // Two columns, so items fill the grid row by row: 0 and 1, then 2 and 3.
        listView.layoutManager = GridLayoutManager(listView.context, 2)
        listView.adapter = mAdapter
        // The position is dropped, and only the model is forwarded.
        mAdapter?.onItemClickListener = { _, item ->
            onClickItemInAction(item)
        }
        // This runs once for each newly reached position as the grid scrolls down, following the
        // adapter's lastIndex.
        mAdapter?.onItemViewListener = { _, item ->
            onViewItemInApp(item)
        }
        // Adds a vertical over-scroll bounce effect to the grid.
        OverScrollDecoratorHelper.setUpOverScroll(listView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    }

    override fun onClick(view: View?) {
    }

    private fun initPlayer(app: AppInformationModel, theme: ContentThemeModel) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_5
    }
}
