/*
 * Sets the host activity's toolbar title from the "bundle_action_title" argument right after the
 * parent builds the view. Every action screen extending it gets this; without that argument the
 * toolbar keeps its current title.
 */
package app.talrivik.ui.app.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding

import app.talrivik.R

import com.melrolia.library.mvvmlibrary.ui.layout.BaseFragment
import com.melrolia.library.mvvmlibrary.viewmodel.BaseViewModel

abstract class ActionBaseFragment<T : ViewDataBinding, V : BaseViewModel<*>> : BaseFragment<T, V>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = super.onCreateView(inflater, container, savedInstanceState)
        initController()
        return view
    }

    private fun initController() {
        arguments?.getString("bundle_action_title")?.let { title ->
            activity?.apply {
                // The toolbar is looked up on the activity rather than the fragment's own view, so
                // the title goes on the shared app bar.
                findViewById<Toolbar>(R.id.toolbar).apply {
                    setTitle(title)
                }
            }
        }
    }
}
