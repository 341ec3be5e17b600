/*
 * Builds a bottom-navigation screen from a content theme and hosts one child fragment per menu
 * entry. The nested "bundle" argument supplies an AppInformationModel for colours and a
 * ContentThemeModel whose data list becomes the menu. Menu item ids are list indices, so a
 * selection maps straight to the matching data entry, which is then dispatched by ActionType to an
 * actionTo* method. Those methods share fmAll, fmCreated and fmActive: each index's fragment is
 * added once to the activity's fragment manager, and later selections hide the active one and show
 * the chosen one.
 */
package app.talrivik.ui.app.theme2

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.FragmentTheme2Binding
import app.talrivik.models.application.AppInformationModel
import app.talrivik.models.application.content.ContentDataModel
import app.talrivik.models.application.content.ContentThemeModel
import app.talrivik.ui.app._base.BaseThemeFragment
import app.talrivik.ui.app.action.ActionImageFragment
import app.talrivik.ui.app.action.ActionPdfFragment
import app.talrivik.ui.app.action.ActionWebsiteFragment
import app.talrivik.ui.app.action.youtube.ActionYoutubeFragment
import app.talrivik.utils.AppConstants.ActionType
import app.talrivik.viewmodel.app.theme2.AppTheme2ViewModel

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrolia.library.fontawesomepro.FontAwesomeProDrawable

class AppTheme2Fragment : BaseThemeFragment<FragmentTheme2Binding, AppTheme2ViewModel>(),
    AppTheme2Navigator, View.OnClickListener, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Keys already passed to onViewItemInApp, so that call happens at most once per key for this
     * fragment instance.
     */
    var viewContents: ArrayList<String> = arrayListOf()

    private var mViewModel: AppTheme2ViewModel? = null
    var contentData : ArrayList<ContentDataModel>? = null
    // Fragments per menu index, kept so switching tabs only hides and shows them
    var fmAll: HashMap<Int, Fragment> = hashMapOf()
    /**
     * Index of the fragment now shown in the frame; -1 means none, and the hide step is then
     * skipped.
     */
    var fmActive: Int = -1
    /**
     * Whether the fragment for an index has been added yet; initNavigationHost must set an entry
     * for every index before any actionTo* call, because they read it with !!.
     */
    var fmCreated: HashMap<Int, Boolean> = hashMapOf()

    companion object {
        // Nests the caller's bundle under "bundle"; with a null bundle no arguments are set and
        // initController builds neither menu nor tabs.
        fun newInstance(bundle: Bundle? = null): AppTheme2Fragment {
            val fragment =
                AppTheme2Fragment()
            if (bundle != null) {
                val args = Bundle()
                args.putBundle("bundle", bundle)
                fragment.arguments = args
            }
            return fragment
        }
    }


    override fun getViewModel(): AppTheme2ViewModel {
        // Caches the ViewModel; ViewModelProviders.of(this) scopes it to this fragment, so repeat
        // calls return the same instance.
        if (mViewModel != null) return mViewModel!!

        mViewModel = ViewModelProviders.of(this).get(AppTheme2ViewModel::class.java)

        return mViewModel!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Runs after super.onCreateView because it reads dataBinding.bottomNavigation.
        initController()

        return view
    }

    private fun initController() {
        // Setup happens only if the nested bundle and both parcelables are present; if any is
        // missing the screen stays empty.
        arguments?.let { argumentsBundle ->
            argumentsBundle.getBundle("bundle")?.let { bundle ->
                bundle.getParcelable<AppInformationModel>("bundle_info")?.let { info ->
                    bundle.getParcelable<ContentThemeModel>("bundle_theme")?.let { content ->
                        initBottomNavigation(info, content)
                        // The menu is built first; initNavigationHost then opens index 0 without a
                        // selection event.
                        initNavigationHost(content)
                    }
                }
            }
        }
    }

    private fun initBottomNavigation(info: AppInformationModel, content: ContentThemeModel) {
        // ColorStateList uses the first matching state, so the checked entry must stay first.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        val colors = intArrayOf(
            Color.WHITE,
            Color.WHITE)

        // statusText true gives white items, false gives black.
        if (info.color.statusText) {
            colors[0] = Color.WHITE
        } else {
            colors[0] = Color.BLACK
        }
        // Unchecked items use the checked colour at reduced alpha
        colors[1] = Color.argb(120,
            Color.red(colors[0]),
            Color.green(colors[0]),
            Color.blue(colors[0])
        )

        // For white, the unchecked colour is argb(120, 255, 255, 255), about 47% opaque white.
        val colorStateList = ColorStateList(states, colors)

        val bottomNavigation =  dataBinding.bottomNavigation
        bottomNavigation.itemTextColor = colorStateList
        bottomNavigation.itemIconTintList = colorStateList
        // Color.parseColor throws IllegalArgumentException if info.color.primary is not a
        // parseable colour string.
        bottomNavigation.background = ColorDrawable(Color.parseColor(info.color.primary))

        dataBinding.bottomNavigation.setOnNavigationItemSelectedListener(this)

        val bottomMenu = bottomNavigation.menu
        // Clearing first keeps a recreated view from getting duplicate items.
        bottomMenu.clear()

        content.data.forEachIndexed { index, contentDataModel ->
            val type = ActionType.fromIndex(contentDataModel.action)
            // Only the YouTube icon comes from the brands set; every other type uses the regular
            // set.
            val fontAwesomeType =
                if (type == ActionType.YOUTUBE) FontAwesomeProDrawable.FontAwesomeType.BRANDS else FontAwesomeProDrawable.FontAwesomeType.REGULAR

            val awesomeFont: Int = when (type) {
                ActionType.NONE     -> R.string.fa_node
                ActionType.AUDIO      -> R.string.fa_music
                ActionType.VIDEO      -> R.string.fa_video
                ActionType.YOUTUBE  -> R.string.fa_youtube_square
                ActionType.PRESENT    -> R.string.fa_meat
                ActionType.WEBSITE       -> R.string.fa_compass
                ActionType.PDF        -> R.string.fa_folder
                ActionType.IMAGE      -> R.string.fa_image
            }

            val fontAwesomeProDrawable = FontAwesomeProDrawable(context, awesomeFont, fontAwesomeType)
            fontAwesomeProDrawable.setTextColor(colorStateList)
            // The item id is the data index; onNavigationItemSelected relies on this to index
            // contentData.
            val item = bottomMenu.add(0, index, 0, contentDataModel.title)
            item.icon = fontAwesomeProDrawable

            // MenuItem.iconTintList exists only from API 26, so older devices rely on the
            // drawable's text colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bottomMenu.findItem(index).iconTintList = colorStateList
            }
        }
    }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Returns true so the view marks the item selected; before contentData is set it returns
        // false and the selection is not shown.
        contentData?.let { data ->
            setNavigationHost(item.itemId, data[item.itemId])
            return true
        }
        return false
    }

    private fun initNavigationHost(content: ContentThemeModel) {
        contentData = content.data

        activity?.let { activity ->
            // the tabs of an earlier view of this fragment went with that view's frame
            activity.supportFragmentManager.beginTransaction().apply { fmAll.values.forEach { remove(it) } }.commit()
            fmAll.clear()
            // Marks every index as not yet created, so each tab is built again on first selection.
            for (i in 0 until content.data.size) {
                fmCreated[i] = false
            }
            fmActive = -1

            // content.data must not be empty, or index 0 throws IndexOutOfBoundsException.
            setNavigationHost(0, content.data[0])
        }
    }

    private fun setNavigationHost(index: Int, item: ContentDataModel) {
        val type = ActionType.fromIndex(item.action)

        // The view callback fires on first selection of a key only; the click callback fires on
        // every selection.
        if (!viewContents.contains(item.key)) {
            onViewItemInApp(item)
            viewContents.add(item.key)
        }
        onClickItemInApp(item)

        // Each branch receives the menu index so that it can key fmAll and fmCreated.
        when (type) {
            ActionType.NONE         -> actionToNone(index, item)
            ActionType.AUDIO          -> actionToAudio(index, item)
            ActionType.VIDEO          -> actionToVideo(index, item)
            ActionType.YOUTUBE      -> actionToYoutube(index, item)
            ActionType.PRESENT        -> actionToPresent(index, item)
            ActionType.WEBSITE           -> actionToWebSite(index, item)
            ActionType.PDF            -> actionToPdf(index, item)
            ActionType.IMAGE          -> actionToImage(index, item)
        }
    }

    private fun actionToNone(index: Int, item: ContentDataModel) {
        // Only shows a toast; fmActive and the frame are untouched, so the previous tab stays
        // visible.
        Toast.makeText(this.context, "none", Toast.LENGTH_LONG).show()
    }

    private fun actionToAudio(index: Int, item: ContentDataModel) {
        activity?.let { activity ->
            val fm = activity.supportFragmentManager.beginTransaction()

            // The hide joins the same transaction as the following add or show, so the swap is
            // committed once.
            if (fmActive >= 0) {
                fmAll[fmActive]?.let { fm.hide(it) }
            }

            // First selection of this index: create, add and record it; later selections take the
            // else branch and only show it.
            if (!fmCreated[index]!!) {
                fmAll[index] = ActionWebsiteFragment.newInstance(Bundle().apply {
                    putString("bundle_action_to", item.to.audio)
                })
                fmAll[index]?.let {
                    fm.add(R.id.frame_navigation_theme, it)
                    fm.commit()
                }
                fmCreated[index] = true
            } else {
                fmAll[index]?.let {
                    fm.show(it)
                    fm.commit()
                }
            }

            // Recorded so the next selection knows which fragment to hide.
            fmActive = index
        }
    }

    private fun actionToVideo(index: Int, item: ContentDataModel) {
        activity?.let { activity ->
            val fm = activity.supportFragmentManager.beginTransaction()
            if (fmActive >= 0) {
                fmAll[fmActive]?.let { fm.hide(it) }
            }

            if (!fmCreated[index]!!) {
                fmAll[index] = ActionWebsiteFragment.newInstance(Bundle().apply {
                    putString("bundle_action_to", item.to.video)
                })
                fmAll[index]?.let {
                    fm.add(R.id.frame_navigation_theme, it)
                    fm.commit()
                }
                fmCreated[index] = true
            } else {
                fmAll[index]?.let {
                    fm.show(it)
                    fm.commit()
                }
            }

            fmActive = index
        }
    }

    private fun actionToYoutube(index: Int, item: ContentDataModel) {
        activity?.let { activity ->
            val fm = activity.supportFragmentManager.beginTransaction()
            if (fmActive >= 0) {
                fmAll[fmActive]?.let { fm.hide(it) }
            }

            // The YouTube fragment also needs info.color, so the arguments are read again; if they
            // are missing, fmCreated stays false.
            if (!fmCreated[index]!!) {
                arguments?.let { argumentsBundle ->
                    argumentsBundle.getBundle("bundle")?.let { bundle ->

                        bundle.getParcelable<AppInformationModel>("bundle_info")?.let { info ->
                            val args = Bundle().apply {
                                putParcelableArrayList("bundle_action_to", item.to.youtubes)
                                putParcelable("bundle_info_color", info.color)
                            }
                            fmAll[index] = ActionYoutubeFragment.newInstance(args)
                            fmAll[index]?.let {
                                fm.add(R.id.frame_navigation_theme, it)
                                fm.commit()
                            }
                            fmCreated[index] = true
                        }
                    }
                }
            } else {
                fmAll[index]?.let {
                    fm.show(it)
                    fm.commit()
                }
            }

            fmActive = index
        }
    }

    private fun actionToPresent(index: Int, item: ContentDataModel) {
        // Like NONE, only a toast; no fragment is switched.
        Toast.makeText(this.context, "present", Toast.LENGTH_LONG).show()
    }

    private fun actionToWebSite(index: Int, item: ContentDataModel) {
        activity?.let { activity ->
            val fm = activity.supportFragmentManager.beginTransaction()
            if (fmActive >= 0) {
                fmAll[fmActive]?.let { fm.hide(it) }
            }

            if (!fmCreated[index]!!) {
                fmAll[index] = ActionWebsiteFragment.newInstance(Bundle().apply {
                    putString("bundle_action_to", item.to.web)
                })
                fmAll[index]?.let {
                    fm.add(R.id.frame_navigation_theme, it)
                    fm.commit()
                }
                fmCreated[index] = true
            } else {
                fmAll[index]?.let {
                    fm.show(it)
                    fm.commit()
                }
            }

            fmActive = index
        }
    }

    private fun actionToPdf(index: Int, item: ContentDataModel) {
        activity?.let { activity ->
            val fm = activity.supportFragmentManager.beginTransaction()
            if (fmActive >= 0) {
                fmAll[fmActive]?.let { fm.hide(it) }
            }

            if (!fmCreated[index]!!) {
                fmAll[index] = ActionPdfFragment.newInstance(Bundle().apply {
                    // The entry title is passed under the file-path key alongside the PDF target.
                    putString("bundle_action_file_path", item.title)
                    putString("bundle_action_to", item.to.pdf)
                })
                fmAll[index]?.let {
                    fm.add(R.id.frame_navigation_theme, it)
                    fm.commit()
                }
                fmCreated[index] = true
            } else {
                fmAll[index]?.let {
                    fm.show(it)
                    fm.commit()
                }
            }

            fmActive = index
        }
    }

    private fun actionToImage(index: Int, item: ContentDataModel) {
        activity?.let { activity ->
            val fm = activity.supportFragmentManager.beginTransaction()
            if (fmActive >= 0) {
                fmAll[fmActive]?.let { fm.hide(it) }
            }

            if (!fmCreated[index]!!) {
                fmAll[index] = ActionImageFragment.newInstance(Bundle().apply {
                    putString("bundle_action_to", item.to.image)
                })
                fmAll[index]?.let {
                    fm.add(R.id.frame_navigation_theme, it)
                    fm.commit()
                }
                fmCreated[index] = true
            } else {
                fmAll[index]?.let {
                    fm.show(it)
                    fm.commit()
                }
            }

            fmActive = index
        }
    }

    override fun getBinding(): Int {
        // Data-binding variable id the base class binds the ViewModel to.
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        // Layout that provides bottomNavigation and frame_navigation_theme.
        return R.layout.fragment_theme_2
    }

    override fun onClick(v: View?) {}

}
