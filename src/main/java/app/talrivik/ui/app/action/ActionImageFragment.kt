/*
 * Shows an image in the bound photo view, with the image source given as the "bundle_action_to"
 * argument. The fragment is created through newInstance with a bundle. Creating the view runs the
 * parent's title setup first and then hands the source string to Glide, which loads it into the
 * view.
 */
package app.talrivik.ui.app.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.FragmentActionImageBinding
import app.talrivik.viewmodel.app.action.ActionImageViewModel

import com.bumptech.glide.Glide

class ActionImageFragment :
    ActionBaseFragment<FragmentActionImageBinding, ActionImageViewModel>(),
    ActionImageNavigator {

    private var mViewModel: ActionImageViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_action_image
    }

    /**
     * Caches the provider's instance in mViewModel, so later calls skip the lookup and return the
     * same object.
     */
    override fun getViewModel(): ActionImageViewModel {
        mViewModel?.let { return it }
        mViewModel = ViewModelProviders.of(this).get(ActionImageViewModel::class.java)
        return mViewModel!!
    }

    override fun getBinding(): Int {
        return BR.viewModel
    }


    /* ==> STATIC PROVIDE METHOD(S) */
    companion object {
        /*
        ==================================================================
            STATIC PROVIDE METHOD(S)
        ==================================================================
        */
        fun newInstance(bundle: Bundle? = null): ActionImageFragment {
            // A null bundle leaves arguments unset, so neither a title nor an image is found
            // later.
            val fragment = ActionImageFragment()
            if (bundle != null) {
                fragment.arguments = bundle
            }
            return fragment
        }
    }
    /* <== STATIC PROVIDE METHOD(S) */

    /* ==> FRAGMENT OVERRIDE METHOD(S) */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The parent call sets the toolbar title before the image load starts.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initController()
        return view
    }

    /* <== FRAGMENT OVERRIDE METHOD(S) */

    /* ==> INIT METHOD(S) */

    private fun initController() {
        initImageView()
    }

    private fun initImageView() {
        // Skipped when the argument is missing or the fragment has no context; otherwise Glide
        // loads the string as its source.
        arguments?.getString("bundle_action_to")?.let { to ->
            context?.let { context ->
                Glide
                    .with(context)
                    .load(to)
                    .into(dataBinding.photoView)
            }
        }
    }
    /* <== INIT METHOD(S) */

}
