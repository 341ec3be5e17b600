/*
 * Shows the YouTube playlists named in the fragment's arguments and opens a playlist screen when
 * one is tapped. When the view is created, it starts one API fetch per link under
 * "bundle_action_to" and records each link's text as a title. It then attaches the adapter and
 * observes the view model's dataSource; each emission replaces the adapter's rows and hides the
 * progress indicator. The youtubeTitle map is filled during fetching, and both the adapter and the
 * tap handler read it. A tap navigates using the first item's playlist id, the mapped title and
 * any color arguments.
 */
package app.talrivik.ui.app.action.youtube

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import app.talrivik.BR
import app.talrivik.R
import app.talrivik.data.YoutubeRepository
import app.talrivik.databinding.FragmentActionYoutubeBinding
import app.talrivik.models.action.ActionLinkModel
import app.talrivik.models.application.information.InformationColorModel
import app.talrivik.models.youtube.YoutubeModel
import app.talrivik.ui.app.action.ActionBaseFragment
import app.talrivik.utils.AppConstants
import app.talrivik.viewmodel.app.action.youtube.ActionYoutubeViewModel
import app.talrivik.viewmodel.app.action.youtube.ActionYoutubeViewModelFactory
import com.melrolia.library.mvvmlibrary.utils.Contexter
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class ActionYoutubeFragment: ActionBaseFragment<FragmentActionYoutubeBinding, ActionYoutubeViewModel>(), ActionYoutubeNavigator {
    private val youtubeTitle = HashMap<String, String>()
    private var mViewModel: ActionYoutubeViewModel? = null
    private var mAdapter = ActionYoutubeAdapter()

    companion object {
        fun newInstance(args: Bundle? = null): ActionYoutubeFragment {
            val fragment = ActionYoutubeFragment()
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }
    }

    /**
     * The first call builds the view model and caches it. It uses a factory wrapping a
     * YoutubeRepository on the application context, and falls back to Contexter's context when the
     * fragment has no context yet.
     */
    override fun getViewModel(): ActionYoutubeViewModel {
        if (mViewModel != null) {
            return mViewModel!!
        }
        val ctx: Context = Contexter.getInstance().context!!
        val context = context ?: ctx
        val youtubeRepository = YoutubeRepository.newInstance(context.applicationContext)
        val factory = ActionYoutubeViewModelFactory(youtubeRepository)
        mViewModel = ViewModelProviders.of(this, factory).get(ActionYoutubeViewModel::class.java)
        return mViewModel!!
    }

    /**
     * The refresh required by ActionYoutubeNavigator does nothing here.
     */
    override fun refresh() {
    }

    /**
     * Fetching starts before the observer is registered. The observer still receives a value that
     * was set earlier, because LiveData delivers its latest value to a newly active observer.
     */
    private fun initController() {
        initYoutube()
        initAdapter()
        initEventDataSource()
    }

    private fun initYoutube() {
        // The adapter is a field, so it outlives a recreated view. If rows are already loaded, for
        // example after returning from the playlist screen, nothing is fetched again.
        if (mAdapter.data.size > 0) {
            return
        }
        val linkTo = arguments?.getParcelableArrayList<ActionLinkModel>("bundle_action_to")
        if (linkTo != null) {
            for (link in linkTo) {
                // Titles are keyed by link. The adapter and onSelectItem look them up by playlist
                // id, so a title is found only where a link equals that id.
                youtubeTitle[link.link] = link.text
                viewModel.onFetchDataFromApi(link.link)
            }
        }
    }

    private fun initAdapter() {
        // The color's backgroundText becomes the row text color.
        val infoColor = arguments?.getParcelable<InformationColorModel>("bundle_info_color")
        if (infoColor != null) {
            mAdapter.textColor = infoColor.backgroundText
        }
        dataBinding.listView.layoutManager = LinearLayoutManager(dataBinding.listView.context)
        mAdapter.onItemClickListener = this::onSelectItem
        mAdapter.youtubeTitle = youtubeTitle
        dataBinding.listView.adapter = mAdapter
        OverScrollDecoratorHelper.setUpOverScroll(dataBinding.listView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    }

    /**
     * An entry with no items has no playlist id, so the tap is ignored. Nothing happens either
     * when the fragment has no arguments or no activity.
     */
    private fun onSelectItem(position: Int, item: YoutubeModel) {
        if (item.items.isEmpty()) {
            return
        }
        val args = arguments
        if (args != null) {
            activity?.apply {
                val playlistId = item.items[0].snippet.playlistId
                val bundle = Bundle()
                // The title is null when no link matched this playlist id.
                bundle.putString("bundle_action_title", youtubeTitle[playlistId])
                bundle.putString("bundle_action_to", playlistId)
                val infoColor = args.getParcelable<InformationColorModel>("bundle_info_color")
                if (infoColor != null) {
                    bundle.putParcelable("bundle_info_color", infoColor)
                }
                // The host's nav controller is found in the activity and navigates with the shared
                // slide animation options.
                val navController = Navigation.findNavController(this, R.id.fragment_navigation_host)
                navController.navigate(R.id.actionYTPlaylistFragment, bundle, AppConstants.optionAnimSlide)
            }
        }
    }

    private fun initEventDataSource() {
        // Each emission clears the rows and copies them anew, and notifyDataSetChanged redraws
        // every row.
        viewModel.dataSource.observe(this, Observer<ArrayList<YoutubeModel>> {
            mAdapter.data.clear()
            for (item in it) {
                mAdapter.data.add(item)
            }
            mAdapter.notifyDataSetChanged()
            dataBinding.progressCircular.visibility = View.GONE
        })
    }

    /**
     * The controller runs after super has created the binding, because initAdapter and the
     * observer use dataBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initController()
        return view
    }

    /**
     * This is the binding variable id the view model is assigned to.
     */
    override fun getBinding(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int
        {
            return R.layout.fragment_action_youtube
        }
}
