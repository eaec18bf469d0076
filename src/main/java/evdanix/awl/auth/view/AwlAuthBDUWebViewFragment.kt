/*
 * Runs a provider's web sign-in page and switches between the web view, the success container and
 * the error container. Each selectedBduInfo emission stores the provider's URL and name, then
 * reloads the page with cookies cleared. AwlAuthBduWebViewClient reports the outcome through the
 * LoginResponder callbacks. A success calls doBduLogin and logs a "signed in" event. A failure
 * shows the error view with a retry button that reloads the same page. The doBduLogin result comes
 * back through bduLoginResponse. Profiles then go to ProfileHelper, and errors appear in an alert
 * dialog.
 */
package evdanix.awl.auth.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Button
import android.widget.RelativeLayout

import evdanix.awl.core.session.SimpleProfile

import evdanix.awl.auth.R
import evdanix.awl.auth.analytics.AnalyticsEventTag
import evdanix.awl.auth.analytics.AnalyticsHelper
import evdanix.awl.auth.analytics.AnalyticsScreenTag
import evdanix.awl.auth.repository.AuthRepositoryResponse
import evdanix.awl.auth.util.ProfileHelper
import evdanix.awl.auth.viewmodel.AwlAuthViewModel

import java.util.ArrayList

class AwlAuthBDUWebViewFragment : BaseAwlAuthFragment(), AwlAuthBduWebViewClient.LoginResponder {
    private var webView: WebView? = null
    private var errorView: RelativeLayout? = null
    private var successView: RelativeLayout? = null
    private var retryButton: Button? = null
    /**
     * Both lateinit fields are set only in the selectedBduInfo observer. initializeWebView and
     * logAnalytics read them, so they must not run before that observer first fires.
     */
    private lateinit var bduSelectedProviderName: String
    private lateinit var bduSelectedItemUrl: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.awl_auth_fragment_awl_auth_bdu_web_view, container, false)

        // The views are kept as nullable fields so the login callbacks can switch their visibility
        // later.
        webView = view.findViewById(R.id.web_view)
        errorView = view.findViewById(R.id.error_content)
        successView = view.findViewById(R.id.success_container)
        retryButton = view.findViewById(R.id.login_retry_bt)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (navigationViewModel as AwlAuthViewModel).selectedBduInfo.observe(viewLifecycleOwner) { bduProviderInfo ->
            bduSelectedItemUrl = bduProviderInfo?.url.toString()
            // A null provider or a null field gives the text "null" here, because toString on a
            // null value returns that text.
            bduSelectedProviderName = bduProviderInfo?.displayName.toString()
            initializeWebView()
        }

        /*observe success and error responses. Error responses are shown in an alert dialog*/
        (navigationViewModel as AwlAuthViewModel).bduLoginResponse.observe(viewLifecycleOwner) { response ->
            if (response is AuthRepositoryResponse.BduLoginResponse) {
                ProfileHelper.processProfiles(
                    ArrayList<SimpleProfile>(response.response.profiles),
                    requireActivity() as Activity,
                    _brandConfig.uriScheme
                )
            } else if (response is AuthRepositoryResponse.Error) {
                // Unlike the account-updated screen, no bad-credentials case is checked here. Only
                // two messages are possible.
                val errorMessage =
                    if (!connectionUtils.isNetworkConnected()) R.string.awl_auth_signin_network_error
                    else R.string.awl_auth_signin_something_went_wrong
                showAlertDialog(
                    resources.getString(R.string.awl_auth_error), resources.getString(errorMessage)
                )
            }

        }
    }

    /*initialize the webView and load the url*/
    private fun initializeWebView() {
        errorView?.visibility = View.GONE
        successView?.visibility = View.GONE
        webView?.apply {
            visibility = View.VISIBLE
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The fragment is passed in as loginResponder, so the client's results arrive in
            // onLoginFailed and onLoginSuceeded.
            webViewClient = AwlAuthBduWebViewClient(
                activity = requireActivity() as Activity,
                successUrl = navigationViewModel.bduSuccessUrl,
                bduProviderName = bduSelectedProviderName,
                context = requireActivity() as Context,
                loginResponder = this@AwlAuthBDUWebViewFragment
            )

            // Cookies are cleared before loadUrl, so each attempt, retries included, loads the
            // page without cookies left from an earlier session.
            clearCookies()
            loadUrl(bduSelectedItemUrl)
        }
        logAnalytics(AnalyticsEventTag.SCREEN_LOAD)
    }

    /*clear local cookies*/
    private fun clearCookies() {
        // Passing null means the removal result is not awaited. flush then writes the cleared
        // cookie store to persistent storage.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    override fun onLoginFailed() {
        webView?.visibility = View.GONE
        successView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
        // Each failure sets a new listener in place of the old one. A retry reuses the stored URL
        // and provider name.
        retryButton?.setOnClickListener { initializeWebView() }
    }

    override fun onLoginSuceeded() {
        // The result of doBduLogin is not returned here. It arrives later through the
        // bduLoginResponse observer.
        navigationViewModel.doBduLogin()
        logAnalytics("signed in")
    }

    private fun logAnalytics(eventName: String) {
        // Only SCREEN_LOAD and the literal "signed in" produce events. Any other name passes
        // through without logging anything.
        when (eventName) {
            AnalyticsEventTag.SCREEN_LOAD -> {
                // The screen name is the brand's productScreenTag followed by ":login:" and
                // LOGIN_BDU.
                AnalyticsHelper.AnalyticsBuilder(eventName)
                    .addScreenName("${_brandConfig.productScreenTag}:login:${AnalyticsScreenTag.LOGIN_BDU}")
                    .addScreenType(AnalyticsScreenTag.LOGIN)
                    .addUserAuthMethod(AnalyticsScreenTag.LOGIN_BDU)
                    .addUserAuthLocation("header")
                    .addScreenContentType("web page")
                    .addUserAuthBDU(bduSelectedProviderName)
                    .addDisplayLanguage(_displayLanguage.value.toString())
                    .addPlaybackLanguage(_playbackLanguage.value.toString())
                    .build().pushEvent()
            }
            "signed in" -> {
                AnalyticsHelper.AnalyticsBuilder(eventName)
                    .addUserAuthMethod(AnalyticsScreenTag.LOGIN_BDU)
                    .addUserAuthBDU(bduSelectedProviderName)
                    .build().pushEvent()
            }
        }
    }

}
