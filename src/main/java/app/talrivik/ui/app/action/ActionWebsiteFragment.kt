/*
 * Shows the URL from the fragment arguments in a WebView, with a progress indicator visible while
 * each page loads. WebView setup is deferred: onCreateView starts a timer lasting the
 * shortAnimTime resource in milliseconds. When it fires on the main thread, initWebView configures
 * the settings, attaches the client and loads the URL.
 */
package app.talrivik.ui.app.action

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.ViewModelProviders

import app.talrivik.BR
import app.talrivik.R
import app.talrivik.databinding.FragmentActionWebsiteBinding
import app.talrivik.viewmodel.app.action.ActionWebsiteViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ActionWebsiteFragment : ActionBaseFragment<FragmentActionWebsiteBinding, ActionWebsiteViewModel>(), ActionWebsiteNavigator
{
    // Cached view model: getViewModel creates it through ViewModelProviders on the first call and
    // returns the same instance after that.
    private var mViewModel: ActionWebsiteViewModel? = null

    override fun getBinding(): Int
    {
        return BR.viewModel
    }

    override fun getViewModel(): ActionWebsiteViewModel
    {
        if(mViewModel != null)
            return mViewModel!!
        else
        {
            mViewModel = ViewModelProviders.of(this).get(ActionWebsiteViewModel::class.java)
            return mViewModel!!
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_action_website

    companion object
    {
        // Arguments are set only when a bundle is given; without them initWebView loads nothing.
        fun newInstance(bundle: Bundle? = null): ActionWebsiteFragment
        {
            val fragment = ActionWebsiteFragment()
            if(bundle != null)
                fragment.arguments = bundle
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        initController()
        return rootView
    }


    // FUNCTION
    private fun initController()
    {
        // The timer runs off the main thread, but observeOn moves the callback to the main thread,
        // where the WebView must be touched.
        Single.timer(resources.getInteger(R.integer.shortAnimTime).toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    initWebView()
                }
    }

    private fun initWebView()
    {
        // SETTINGS
        val webSettings = dataBinding.webView.settings
        // JavaScript and default caching apply to every page; safe browsing is enabled only on API
        // 26 and above.
        webSettings.javaScriptEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            webSettings.safeBrowsingEnabled = true

        // CLIENT
        dataBinding.webView.webViewClient = object : WebViewClient()
        {
            // The spinner shows at each page start and hides when the page finishes, including on
            // redirects and in-page navigations.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)
            {
                dataBinding.progressCircular.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String)
            {
                dataBinding.progressCircular.visibility = View.GONE
            }
        }

        // LOAD
        val bundle = arguments
        if(bundle != null)
        {
            // Uses the same argument key as the video fragment; with no URL the WebView stays
            // blank.
            val intentUrl = bundle.getString("bundle_action_to")
            if(intentUrl != null)
                dataBinding.webView.loadUrl(intentUrl)
        }
    }
}
