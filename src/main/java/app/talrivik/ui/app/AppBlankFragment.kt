/*
 * Fragment that shows only the fragment_app_blank layout and is built through a no-argument
 * newInstance.
 */
package app.talrivik.ui.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.talrivik.R

import kotlin.jvm.JvmStatic

class AppBlankFragment : Fragment() {

    /**
     * Inflates with attachToRoot false, so the view is not added to container here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_app_blank, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): AppBlankFragment {
            return AppBlankFragment()
        }
    }
}
