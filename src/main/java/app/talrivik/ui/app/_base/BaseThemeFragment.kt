/*
 * Base for themed content fragments that adds a notification icon to the options menu and routes
 * content taps to clickItemInAction. The icon is tinted white or black from the app's statusText
 * flag. Selecting it navigates to the notification fragment, passing the app colours and the
 * fragment's nested "bundle" argument. Content clicks and first views are reported under
 * "contents" and deduplicated through the shared AppConstants.VIEW_CONTENTS.
 */
package app.talrivik.ui.app._base

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation

import app.talrivik.R
import app.talrivik.models.application.content.ContentDataModel
import app.talrivik.utils.AppConstants
import app.talrivik.viewmodel.app._base.BaseAppViewModel

import com.melrolia.library.fontawesomepro.FontAwesomeProDrawable

abstract class BaseThemeFragment<T: ViewDataBinding, V: BaseAppViewModel<*>>: BaseAppFragment<T, V>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        menu?.let { optionsMenu ->
            inflater?.let { menuInflater ->
                menuInflater.inflate(R.menu.app_notification_menu, optionsMenu)

                // Checked and unchecked states get the same colour, so the icon tint does not
                // change with the item's check state.
                val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
                val colors = intArrayOf(Color.WHITE, Color.WHITE)

                colors.apply {
                    // A true statusText gives white icons and a false one gives black; the white
                    // defaults above are always overwritten here.
                    if (getAppInfo().color.statusText) {
                        this[0] = Color.WHITE
                        this[1] = Color.WHITE
                    } else {
                        this[0] = Color.BLACK
                        this[1] = Color.BLACK
                    }
                }

                val colorStateList = ColorStateList(states, colors)

                optionsMenu.findItem(R.id.action_notification)?.apply {
                    // The icon is a FontAwesome comment glyph drawn at text size 20 rather than a
                    // drawable resource.
                    icon = FontAwesomeProDrawable(context, R.string.fa_comment_alt, FontAwesomeProDrawable.FontAwesomeType.REGULAR).apply {
                        textSize = 20F
                        setTextColor(colorStateList)
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_notification) {
            activity?.let { act ->
                val bundle = Bundle()
                bundle.putParcelable("bundle_info_color", getAppInfo().color)
                // Forwards this fragment's own nested "bundle" argument, which is null if it is
                // absent.
                bundle.putBundle("bundle", arguments?.getBundle("bundle"))
                val navController = Navigation.findNavController(act, R.id.fragment_navigation_host)
                navController.navigate(R.id.actionNotificationFragment, bundle, AppConstants.optionAnimSlide)
            }
        }
        // Always returns the superclass result, even after navigating for the notification item.
        return super.onOptionsItemSelected(item)
    }

    protected fun onClickItemInAction(item: ContentDataModel) {
        // Unlike the notification variant, this passes the item's image, then records the click.
        clickItemInAction(AppConstants.ActionType.fromIndex(item.action), item.title, item.desc, item.getImage(), item.to)
        /** Local Analytics */
        onClickItemInApp(item)
    }

    protected fun onClickItemInApp(item: ContentDataModel) {
        getViewModel().onClickContent("contents", item.key, item.name)
    }

    protected fun onViewItemInApp(item: ContentDataModel) {
        // Uses the same shared set as the notification fragment, so each key yields at most one
        // view report while it remains in the set.
        if (!AppConstants.VIEW_CONTENTS.contains(item.key)) {
            getViewModel().onViewContent("contents", item.key, item.name)
            AppConstants.VIEW_CONTENTS.add(item.key)
        }
    }

}
