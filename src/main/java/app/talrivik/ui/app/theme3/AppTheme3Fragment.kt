/*
 * Hosts a vertical list of themed content items. The caller packs a Bundle into the fragment's
 * arguments through newInstance. When the view is created, the info and theme parcels nested in
 * that Bundle are read and handed to the adapter. Item taps and first sightings of items are
 * forwarded to onClickItemInAction and onViewItemInApp. The view model is created lazily and then
 * cached.
 */
package app.talrivik.ui.app.theme3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.FragmentTheme3Binding
import app.talrivik.models.application.AppInformationModel
import app.talrivik.models.application.content.ContentThemeModel
import app.talrivik.ui.app._base.BaseThemeFragment
import app.talrivik.viewmodel.app.theme3.AppTheme3ViewModel

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class AppTheme3Fragment: BaseThemeFragment<FragmentTheme3Binding, AppTheme3ViewModel>() , AppTheme3Navigator , View.OnClickListener {

    private var mViewModel : AppTheme3ViewModel? = null
    private var mAdapter : AppTheme3Adapter? = null

    override fun getBinding(): Int
        = BR.viewModel

    override fun getLayoutId(): Int
        = R.layout.fragment_theme_3

    override fun getViewModel(): AppTheme3ViewModel
        = mViewModel ?: ViewModelProviders.of(this).get(AppTheme3ViewModel::class.java).also { mViewModel = it }

    companion object{
        fun newInstance(bundle : Bundle? = null): AppTheme3Fragment =
            AppTheme3Fragment().apply { if(bundle != null) arguments = Bundle().apply { putBundle("bundle" , bundle) } }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
            .apply {
                initController()
            }
    }


    private fun initController() {
        // Setup runs only if both the info and the theme parcels are present; otherwise the list
        // gets no adapter.
        arguments?.getBundle("bundle")?.let { bundle ->
            val info = bundle.getParcelable<AppInformationModel>("bundle_info")
            if (info != null) {
                val content = bundle.getParcelable<ContentThemeModel>("bundle_theme")
                if (content != null) {
                    initAdapter(info, content)
                    initPlayer(info, content)
                }
            }
        }
    }

    private fun initAdapter(info: AppInformationModel, content: ContentThemeModel) {
        dataBinding.let { binding ->
            with(binding.listView) {
                // backgroundText becomes the row color; if it is empty, the adapter never sets the
                // layout's color variable.
                mAdapter = AppTheme3Adapter(content.data, info.color.backgroundText)
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
            mAdapter?.onItemClickListener = { _ , item -> onClickItemInAction(item) }
            mAdapter?.onItemViewListener = { _ , item -> onViewItemInApp(item) }
            // Adds bounce overscroll to vertical scrolling of the list.
            OverScrollDecoratorHelper.setUpOverScroll(binding.listView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        }
    }

    private fun initPlayer(info: AppInformationModel, content: ContentThemeModel) {

    }



    override fun onClick(v: View?) {

    }
}
