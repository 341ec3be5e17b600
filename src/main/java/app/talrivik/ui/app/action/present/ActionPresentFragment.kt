/*
 * Presents a bottom sheet listing the action links passed in its arguments, opens the chosen link,
 * then closes itself. onCreateView builds the list from the "bundle_action_to" array, and item
 * clicks reach onClickItemInAction through the adapter's listener. While the fragment is started,
 * a custom tabs service connection is bound if isCustomTab finds a new enough browser package, and
 * onStop unbinds it. The connected client supplies the session used to build the tab intent.
 * Without such a package, the link is sent to the website destination through the navigation
 * controller instead.
 */
package app.talrivik.ui.app.action.present

import android.content.ComponentName
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.FragmentActionPresentBinding
import app.talrivik.models.action.ActionLinkModel
import app.talrivik.models.application.AppInformationModel
import app.talrivik.utils.AppConstants
import app.talrivik.utils.FunctionUtils
import app.talrivik.view.BaseBottomSheetDialogFragment
import app.talrivik.viewmodel.app.action.present.ActionPresentViewModel

class ActionPresentFragment : BaseBottomSheetDialogFragment<FragmentActionPresentBinding,ActionPresentViewModel>(), ActionPresentNavigator {

    private var mClient:CustomTabsClient? = null
    private var mCustomTabsSession: CustomTabsSession? = null
    private var mCustomTabsServiceConnection: CustomTabsServiceConnection? = null
    private var mViewModel: ActionPresentViewModel? = null
    private var mAdapter : ActionPresentAdapter ? = null

    /**
     * This package is both version-checked and bound for the custom tabs service; its major
     * version must be at least CHROME_TARGET_VERSION.
     */
    private val CHROME_TAB_PACKAGE_NAME = "com.android.chrome"
    private val CHROME_TARGET_VERSION = 45

    companion object {
        /**
         * Arguments are attached only when a bundle is given; with none, arguments stay null and
         * the sheet shows no list.
         */
        fun newInstance(bundle: Bundle? = null): ActionPresentFragment {
            val fragment =
                ActionPresentFragment()
            if (bundle != null){
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    /**
     * Created on first access through ViewModelProviders scoped to this fragment, then served from
     * the cached field.
     */
    override val viewModel:ActionPresentViewModel get(){
        if (mViewModel != null) return mViewModel!!
        mViewModel =
            ViewModelProviders.of(
                this
            )[ActionPresentViewModel::class.java]
        return mViewModel!!
    }

    override val layoutId: Int get() {
        return R.layout.fragment_action_present
    }

    override val binding: Int get() {
        return BR.viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super.onCreateView because initAdapter reads dataBinding.listView.
        initController()
        return view
    }

    override fun onStart() {
        super.onStart()
        if (isCustomTab()){
            initCustomTab()
        }
    }

    override fun onStop() {
        super.onStop()
        // Unbinding and clearing the connection here pairs with the bind in onStart, so each start
        // binds a fresh connection.
        mCustomTabsServiceConnection?.let { activity?.unbindService(it) }
        mCustomTabsServiceConnection = null
    }

    private fun initController(){
        initPresent()
    }

    /** Init Present */
    private fun initPresent(){
        if (arguments != null){
            // The same key holds the list here and holds a single link string in the bundle built
            // for the website destination.
            val data = arguments?.getParcelableArrayList<ActionLinkModel>("bundle_action_to")
            if (data != null){
                initAdapter(data = data)
            }
        }
    }

    /** Init view list */
    private fun initAdapter(data:ArrayList<ActionLinkModel>){
        val listView = dataBinding.listView
        mAdapter = ActionPresentAdapter(data)
        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.adapter = mAdapter
        // The position argument is ignored; only the item's text and link are used.
        mAdapter?.onItemClickListener = { _, item ->
            onClickItemInAction(item)
        }
    }

    private fun onClickItemInAction(item: ActionLinkModel){
        // With no activity nothing is opened, but dismiss below still runs, so the sheet closes in
        // every case.
        if (activity != null){
            if (isCustomTab()){
                loadCustomTabForSite(item.link)
            }else{
                val bundle = Bundle()
                bundle.putString("bundle_action_title",item.text)
                bundle.putString("bundle_action_to",item.link)

                // Falls back to the in-app website destination, passing the item's text as title
                // and its link as target.
                Navigation.findNavController(activity!!, R.id.fragment_navigation_host)
                    .navigate(
                        R.id.actionWebsiteFragment,
                        bundle,
                        AppConstants.optionAnimSlide
                    )
            }
        }
        dismiss()
    }

    private fun isCustomTab():Boolean{
        var isCustomtabs = false
        if (context != null){
            // Any exception, such as the package not being installed or a non-numeric version,
            // leaves the result false.
            try {
                var chromePackageVersion = context!!.packageManager.getPackageInfo(CHROME_TAB_PACKAGE_NAME, 0).versionName
                // Only the major part is compared: for "120.0.6099.144" the text before the first
                // dot is "120", and 120 >= 45 gives true.
                if (chromePackageVersion.contains(".")) chromePackageVersion = chromePackageVersion.substring(0, chromePackageVersion.indexOf('.'))
                if (chromePackageVersion.toInt() >= CHROME_TARGET_VERSION) {
                    isCustomtabs = true
                }
            }catch (e:Exception){}
        }

        return isCustomtabs
    }

    fun getAppInfo(): AppInformationModel {
        // Falls back to a default AppInformationModel when there are no arguments or no
        // "bundle_info" parcelable.
        return if (arguments != null && arguments!!.getParcelable<AppInformationModel>("bundle_info") != null) arguments!!.getParcelable("bundle_info")!! else AppInformationModel()
    }

    /** Custom tab*/
    private fun initCustomTab(){
        mCustomTabsServiceConnection = object :CustomTabsServiceConnection(){

            override fun onServiceDisconnected(name: ComponentName?) {
                mClient = null
            }
            // The client is warmed up and a session is created only when the service connects;
            // before that callback, loadCustomTabForSite builds with whatever session is stored.
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                mClient = client
                mClient!!.warmup(0L)
                mCustomTabsSession = mClient!!.newSession(null)
            }
        }
        CustomTabsClient.bindCustomTabsService(activity, CHROME_TAB_PACKAGE_NAME, mCustomTabsServiceConnection)
    }

    private fun loadCustomTabForSite(url:String){
        if (context != null){
            val builder = CustomTabsIntent.Builder(mCustomTabsSession)
                .setStartAnimations(context!!, R.anim.slide_in_right, R.anim.slide_out_left)
                .setExitAnimations(context!!, R.anim.slide_in_left, R.anim.slide_out_right)
                .setToolbarColor(Color.parseColor(getAppInfo().color.status))
                .setShowTitle(true)
                .setCloseButtonIcon(BitmapFactory.decodeResource(context!!.resources, R.drawable.ic_arrow_back_24dp))
            val intent = builder.build()
            // The link passes through FunctionUtils.addHttp before parsing, and the tab is
            // launched from the host activity.
            intent.launchUrl(activity, Uri.parse(FunctionUtils.addHttp(url)))
        }
    }
}
