/*
 * Shows a paged list of YouTube playlist items named by fragment arguments and opens a tapped
 * video's watch page. onViewCreated reads the arguments. An optional title goes onto the host
 * activity's toolbar. Then comes the list URL, and only when it is present does the view model
 * build its data source and the adapter get wired. The view model is created lazily once, backed
 * by a repository built on the application context. Each paged list the view model emits is
 * submitted to the adapter, which diffs it against the current one.
 */
package app.talrivik.ui.app.action.youtube.playlist

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.data.YoutubeRepository
import app.talrivik.databinding.FragmentActionYtPlaylistBinding
import app.talrivik.models.application.information.InformationColorModel
import app.talrivik.models.youtube.item.YoutubeItemModel
import app.talrivik.ui.app._base.BaseAppFragment
import app.talrivik.viewmodel.app.action.youtube.playlist.ActionYTPlaylistViewModel
import app.talrivik.viewmodel.app.action.youtube.playlist.ActionYTPlaylistViewModelFactory

import com.melrolia.library.mvvmlibrary.listener.interfaces.ItemClickListener
import com.melrolia.library.mvvmlibrary.utils.Contexter

class ActionYTPlaylistFragment :
    BaseAppFragment<FragmentActionYtPlaylistBinding, ActionYTPlaylistViewModel>(),
    ActionYTPlaylistNavigator,
    ItemClickListener<YoutubeItemModel> {

    private var mViewModel: ActionYTPlaylistViewModel? = null

    /**
     * The adapter exists from construction, so initAdapter can set its text color before any row
     * binds.
     */
    private var mAdapter = ActionYTPlaylistAdapter()

    override fun getBinding(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_action_yt_playlist
    }

    override fun getViewModel(): ActionYTPlaylistViewModel {

        // Caches the first result; later calls return the same instance without building another
        // repository or factory.
        if (mViewModel == null) {

            // Prefer the fragment's own context, fall back to the global one
            var ctx: Context = Contexter.getInstance().context!!
            context?.let { ctx = it }

            val repository = YoutubeRepository.newInstance(ctx.applicationContext)
            val factory = ActionYTPlaylistViewModelFactory(repository)

            mViewModel = ViewModelProviders.of(this, factory).get(ActionYTPlaylistViewModel::class.java)

        }
        return mViewModel!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initController()
    }

    private fun initController() {
        arguments?.getString("bundle_action_title")?.let { title ->
            activity?.let {
                // The host activity must contain a Toolbar with this id, otherwise the non-null
                // assertion throws.
                it.findViewById<Toolbar>(R.id.toolbar)!!.title = title
            }
        }

        // Without "bundle_action_to" no data source is requested and the list never gets an
        // adapter.
        arguments?.getString("bundle_action_to")?.let { url ->

            viewModel.onCreateListView(url)

            initAdapter()
        }
    }

    private fun initAdapter() {

        // Only the backgroundText field of the color model is used; without the argument the
        // adapter keeps its default black.
        arguments?.getParcelable<InformationColorModel>("bundle_info_color")?.let {
            mAdapter.textColor = it.backgroundText
        }

        // dataSource may be null, in which case nothing is observed. Each emitted PagedList
        // replaces the adapter's list.
        viewModel.dataSource?.observe(this, Observer<PagedList<YoutubeItemModel>> {
            mAdapter.submitList(it)

            initEventDataSource()
        })

        dataBinding.listView.also { list ->

            list.addItemDecoration(DividerItemDecoration(list.context, DividerItemDecoration.VERTICAL))

            list.layoutManager = LinearLayoutManager(list.context)

            list.adapter = mAdapter

            // Registers this fragment so row taps arrive in onItemClicked.
            mAdapter.addEventListener(this)
        }


    }

    override fun onItemClicked(position: Int, type: Int, item: YoutubeItemModel) {

        // Appends the item's resource video id to the watch page address; the item title is passed
        // along with it to gotoWebSite.
        val url = "https://www.youtube.com/watch?v=" + item.snippet.resourceId.videoId
        gotoWebSite(url, item.snippet.title)
    }

    private fun initEventDataSource() {
    }

    companion object {

        /**
         * With a null bundle no arguments are set, so initController finds neither title nor URL
         * and nothing loads.
         */
        fun newInstance(bundle: Bundle? = null): ActionYTPlaylistFragment {
            val fragment = ActionYTPlaylistFragment()

            bundle?.let {
                fragment.arguments = it
            }

            return fragment
        }
    }

}
