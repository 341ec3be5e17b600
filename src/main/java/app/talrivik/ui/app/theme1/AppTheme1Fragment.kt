/*
 * Shows a theme's content items as a vertical list with over-scroll bounce. newInstance wraps the
 * caller's bundle under "bundle". onCreateView reads it back through initController, which builds
 * the list adapter. Taps on rows go to onClickItemInAction and first-time row views go to
 * onViewItemInApp. The ViewModel is created lazily and cached in mViewModel.
 */
package app.talrivik.ui.app.theme1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.FragmentTheme1Binding
import app.talrivik.models.application.AppInformationModel
import app.talrivik.models.application.content.ContentThemeModel
import app.talrivik.ui.app._base.BaseThemeFragment
import app.talrivik.viewmodel.app.theme1.AppTheme1ViewModel

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class AppTheme1Fragment : BaseThemeFragment<FragmentTheme1Binding, AppTheme1ViewModel>(),
    AppTheme1Navigator,
    View.OnClickListener {

    /**
     * Set in initAdapter; it stays null when the arguments lack any of the required bundle
     * entries.
     */
    private var mAdapter: AppTheme1Adapter? = null
    private var mViewModel: AppTheme1ViewModel? = null

    companion object {
        fun newInstance(bundle: Bundle? = null): AppTheme1Fragment {
            val fmt =
                AppTheme1Fragment()
            bundle?.let {
                val args = Bundle()
                args.putBundle("bundle", bundle)
                fmt.arguments = args
            }
            return fmt
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        initController()
        return v
    }

    private fun initController() {
        // The list is set up only when "bundle", "bundle_info" and "bundle_theme" are all present;
        // otherwise it stays empty.
        arguments?.also { args ->
            args.getBundle("bundle")?.also { bundles ->
                bundles.getParcelable<AppInformationModel>("bundle_info")?.also { infos ->
                    bundles.getParcelable<ContentThemeModel>("bundle_theme")?.also { modelTheme ->
                        initAdapter(modelTheme)
                        initPlayer(infos, modelTheme)
                    }
                }
            }
        }
    }

    private fun initAdapter(data: ContentThemeModel) {
        dataBinding.listView.also {
            // The adapter is given the theme's data list directly, so rows reflect that list as
            // passed in.
            mAdapter = AppTheme1Adapter(data.data)
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
            mAdapter?.onItemClickListener = { _, item -> onClickItemInAction(item) }
            // The adapter invokes this only for positions beyond the furthest already reported, so
            // each row is reported once as the user scrolls down.
            mAdapter?.onItemViewListener =  { _, item -> onViewItemInApp(item) }
            // Adds the over-scroll bounce effect to the RecyclerView along its vertical axis.
            OverScrollDecoratorHelper.setUpOverScroll(it, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        }
    }

    private fun initPlayer(info: AppInformationModel, modelTheme: ContentThemeModel) {
    }

    override fun getViewModel(): AppTheme1ViewModel {
        // Scoped to this fragment through ViewModelProviders.of(this) and looked up only on the
        // first call.
        mViewModel = mViewModel ?: ViewModelProviders.of(this).get(AppTheme1ViewModel::class.java)
        return mViewModel!!
    }

    override fun onClick(v: View?) {
    }

    override fun getBinding(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme_1
    }
}
