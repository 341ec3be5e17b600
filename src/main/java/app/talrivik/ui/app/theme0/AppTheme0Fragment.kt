/*
 * Shows a theme as swipeable image pages and starts a media player in the host activity.
 * newInstance puts the caller's bundle under the "bundle" argument key. onCreateView reads it back
 * in initController and builds the pager. It also picks the audio or video player from the theme's
 * view type. onPageSelected reports each page as viewed the first time the user moves past the
 * furthest page seen so far.
 */
package app.talrivik.ui.app.theme0

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.FragmentTheme0Binding
import app.talrivik.models.application.AppInformationModel
import app.talrivik.models.application.content.ContentThemeModel
import app.talrivik.ui.app.AppActivity
import app.talrivik.ui.app._base.BaseThemeFragment
import app.talrivik.viewmodel.app.theme0.AppTheme0ViewModel

class AppTheme0Fragment : BaseThemeFragment<FragmentTheme0Binding, AppTheme0ViewModel>(), AppTheme0Navigator, ViewPager.OnPageChangeListener{

    /**
     * Cached here by getViewModel so that the ViewModel lookup happens only once per fragment
     * instance.
     */
    private var mViewModel: AppTheme0ViewModel? = null

    companion object {
        /**
         * With a null bundle no arguments are set, and initController then sets up neither the
         * pager nor the player.
         */
        fun newInstance(bundle: Bundle? = null): AppTheme0Fragment {
            val fmt = AppTheme0Fragment()
            bundle?.let {
                val args = Bundle()
                args.putBundle("bundle", bundle)
                fmt.arguments = args
            }
            return fmt
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after the base onCreateView returns, because initAdapter writes to dataBinding's
        // views.
        initController()
        return v
    }

    /**
     * Setup needs "bundle", "bundle_info" and "bundle_theme" to be present. If any one is missing,
     * nothing is set up and no error is raised.
     */
    private fun initController() {
        arguments?.also { args ->
            val bundle = args.getBundle("bundle")
            bundle?.also { bundles ->
                val info = bundles.getParcelable<AppInformationModel>("bundle_info")
                info?.also { infos ->
                    val themeAsset: ContentThemeModel? = bundles.getParcelable("bundle_theme")
                    themeAsset?.also { themes ->
                        initAdapter(themes)
                        activity?.let {
                            // Only an AppActivity host gets a player; any other activity still
                            // gets the pager.
                            if (it is AppActivity) {
                                // view type 1 plays audio, anything else plays video
                                when(themes.view){
                                    1-> it.setupAudioPlayer(themes.views.audio.sd, infos.name, infos.desc, "", isPlay = true, isTube = false)
                                    else-> it.setupVideoPlayer(themes.views.video.sd, infos.name, infos.desc, "", isPlay = true, isTube = false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initAdapter(contentTheme: ContentThemeModel) {
        val adapter = AppTheme0PagerAdapter(contentTheme.data)
        dataBinding.viewPager.adapter = adapter
        dataBinding.indicator.setViewPager(dataBinding.viewPager)
        dataBinding.viewPager.addOnPageChangeListener(this)
        adapter.onItemClickListener = { _, item -> onClickItemInAction(item) }
        // Called by hand because the listener does not fire for the first page on attach. With
        // lastIndex at -1, position 0 passes the check and is reported.
        onPageSelected(0)
    }

    override fun getBinding(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
       return R.layout.fragment_theme_0
    }

    override fun getViewModel(): AppTheme0ViewModel {
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment, so it outlives
        // configuration changes along with the fragment.
        mViewModel = mViewModel ?: ViewModelProviders.of(this).get(AppTheme0ViewModel::class.java)
        return mViewModel!!
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Furthest page reported so far. It only grows: after pages 0, 1 and 2, swiping back to 1
     * fails 1 > 2, so nothing is reported again.
     */
    var lastIndex: Int = -1
    override fun onPageSelected(position: Int) {
        if (position > lastIndex) {
            // Looks up the item in getAppTheme().data by the pager position.
            onViewItemInApp(getAppTheme().data[position])
            lastIndex = position
        }
    }
}
