/*
 * Lists notifications in pages, hands each notification to onViewItemInApp when its row is first
 * bound, and routes taps to onClickItemInAction. onViewCreated titles the host toolbar from a
 * string resource and then wires the adapter. The color model comes from the arguments, an
 * observer pushes each PagedList into the adapter, and the list gets its layout plus the click and
 * view callbacks. The view model is built lazily once from a repository on the application
 * context.
 */
package app.talrivik.ui.app.notification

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
import app.talrivik.data.NotificationRepository
import app.talrivik.databinding.FragmentNotificationBinding
import app.talrivik.models.application.information.InformationColorModel
import app.talrivik.models.notification.NotificationModel
import app.talrivik.ui.app._base.BaseNotificationFragment
import app.talrivik.viewmodel.app.notification.NotificationViewModel
import app.talrivik.viewmodel.app.notification.NotificationViewModelFactory

import com.melrolia.library.mvvmlibrary.listener.interfaces.ItemClickListener
import com.melrolia.library.mvvmlibrary.utils.Contexter

class NotificationFragment :
    BaseNotificationFragment<FragmentNotificationBinding, NotificationViewModel>(),
    NotificationNavigator,
    ItemClickListener<NotificationModel> {

    private var mViewModel: NotificationViewModel? = null

    /**
     * Created with the fragment so its color and callbacks can be set before rows bind.
     */
    private var mAdapter = NotificationAdapter()

    override fun getBinding(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_notification
    }

    override fun getViewModel(): NotificationViewModel {

        // Caches the first result so the repository and factory are built only once.
        if (mViewModel == null) {

            // Prefer the fragment's own context, fall back to the global one
            var ctx: Context = Contexter.getInstance().context!!
            context?.let { ctx = it }

            val repository = NotificationRepository.newInstance(ctx.applicationContext)
            val factory =
                NotificationViewModelFactory(repository)

            mViewModel = ViewModelProviders.of(this, factory).get(NotificationViewModel::class.java)

        }
        return mViewModel!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initController()

    }

    private fun initController() {
        activity?.also {
            // The host activity must contain a Toolbar with this id, otherwise the non-null
            // assertion throws.
            it.findViewById<Toolbar>(R.id.toolbar)!!.title = it.getString(R.string.menu_notification)
        }

        initAdapter()
    }

    private fun initAdapter() {

        // The whole color model is handed over; without the argument the adapter keeps a default
        // InformationColorModel.
        arguments?.getParcelable<InformationColorModel>("bundle_info_color")?.let {
            mAdapter.color = it
        }

        // dataSource may be null, in which case nothing is observed. Each emitted PagedList
        // replaces the adapter's list.
        viewModel.dataSource?.observe(this, Observer<PagedList<NotificationModel>> {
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

        // The position is ignored; only the notification is forwarded, once per newly reached row.
        mAdapter?.onItemViewListener = { _, item ->
            onViewItemInApp(item)
        }

    }

    override fun onItemClicked(position: Int, type: Int, item: NotificationModel) {
        item.let {

            onClickItemInAction(it)

        }
    }

    private fun initEventDataSource() {
    }

    companion object {

        /**
         * With a null bundle no arguments are set, so the adapter keeps its default colors.
         */
        fun newInstance(bundle: Bundle? = null): NotificationFragment {
            val fragment = NotificationFragment()

            bundle?.let {
                fragment.arguments = it
            }

            return fragment
        }
    }

}
