/*
 * Shows the about screen for one application. It sets the host toolbar's title, reads an
 * ApplicationModel from its arguments and fills a RecyclerView with that model's contacts through
 * AboutAdapter. Taps on contact rows become email, phone, website or app-scheme actions, chosen by
 * the entry's action index and title.
 */
package app.talrivik.ui.app.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.FragmentAboutBinding
import app.talrivik.models.ApplicationModel
import app.talrivik.models.application.AppContactModel
import app.talrivik.ui.app._base.BaseAppFragment
import app.talrivik.utils.AppConstants
import app.talrivik.viewmodel.app.about.AboutViewModel
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class AboutFragment : BaseAppFragment<FragmentAboutBinding, AboutViewModel>(), AboutNavigator {

    private var mViewModel : AboutViewModel? = null
    private var mAdapter : AboutAdapter? = null

    companion object {

        /**
         * The given bundle is nested under the key "bundle", which initController unwraps before
         * reading "bundle_app"; with no bundle the fragment has no arguments and initAdapter never
         * runs.
         */
        fun newInstance(bundle : Bundle? = null): AboutFragment {
            val fragment = AboutFragment()
            bundle?.let {
                val args = Bundle()
                args.putBundle("bundle", it)
                fragment.arguments = args
            }
            return fragment
        }
    }

    override fun getViewModel(): AboutViewModel {

        // Caches the first ViewModel, so later calls return the same instance without asking
        // ViewModelProviders again.
        mViewModel?.let { return it }

        mViewModel = ViewModelProviders.of(this).get(AboutViewModel::class.java)

        return mViewModel!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super.onCreateView, so the toolbar and list are set up before the view is
        // returned.
        initController()
        return view
    }

    private fun initController() {
        activity?.let {
            val toolbar = it.findViewById<Toolbar>(R.id.toolbar)
            toolbar.title =  it.getString(R.string.menu_about)
        }

        arguments?.let {
            val app = it.getBundle("bundle")?.getParcelable<ApplicationModel>("bundle_app")
            app?.let {
                // The contacts and the app's background text color go to the adapter, which
                // applies the color to content rows.
                initAdapter(it.contacts, it.info.color.backgroundText)
            }
        }
    }

    private fun initAdapter(content: ArrayList<AppContactModel>, color: String) {
        dataBinding.listView.let {
            it.addItemDecoration(DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL))
            mAdapter = AboutAdapter(content, color)
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
            // The row position is ignored; only the entry decides the action.
            mAdapter?.onItemClickListener = {position: Int, item: AppContactModel ->
                onClickItemInAction(item)
            }
            OverScrollDecoratorHelper.setUpOverScroll(it, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        }
    }

    private fun onClickItemInAction(item: AppContactModel) {
        when (AppConstants.ContactType.fromIndex(item.action)) {
            AppConstants.ContactType.EMAIL -> gotoEmail(item.url)
            // Code and number are joined with no separator, e.g. "66" and "812345678" give
            // "66812345678", unlike the "(66) 812345678" shown in the row.
            AppConstants.ContactType.PHONE -> gotoPhone(item.phone.code + item.phone.number)
            // A website entry with an empty URL does nothing when tapped.
            AppConstants.ContactType.WEBSITE -> if (item.url.isNotEmpty()) gotoWebSite(item.url, item.title)
            AppConstants.ContactType.SCHEME -> {
                // Scheme actions pick the target by title, and titles not listed here are ignored.
                when (item.title) {
                    "youtube" -> gotoYoutube(item.url)
                    "instagram" -> gotoInstagram(item.url)
                    "facebook" -> gotoFacebook(item.url)
                    "twitter" -> gotoTwitter(item.url)
                    "line" -> gotoLine(item.url)
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_about

    override fun getBinding(): Int = BR.viewModel
}
