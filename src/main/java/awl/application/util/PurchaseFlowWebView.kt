/*
 * Hosts a purchase web page in a WebView and lets the page's JavaScript call back through an
 * object named Android. onCreate builds the URL from the launch extra and the brand's account
 * management service, injects dependencies, then loads the page. When the page calls refreshToken,
 * the back button stays locked until the JWT refresh reports back. The account is also flagged as
 * upgraded, so a later back press restarts MainActivity in a fresh task.
 */
package awl.application.util

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import awl.application.AbstractWindowActivity
import awl.application.AwlApplication
import awl.application.MainActivity
import awl.application.R
import bond.precious.Precious
import bond.precious.callback.jwt.JwtRefreshCallback
import bond.precious.model.jwt.SimpleJwt
import javax.inject.Inject

class PurchaseFlowWebView : AbstractWindowActivity() {
    @Inject lateinit var precious : Precious

    @Volatile private var accountUpgraded: Boolean = false
    private lateinit var url : String
    @Volatile var backButtonEnabled = true

    override fun getFragmentContainerResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.redirection_web_view)

        val extras = intent.extras
        if (extras != null) {
            url = extras.getString("EXTRA_SCREEN_TITLE").toString()
        }

        // Add the account management endpoint to the url
        val brandConfiguration = (applicationContext as AwlApplication).provideAwlCoreComponent().brandConfiguration
        url = "${url}&service=${brandConfiguration.accountManagementService}"

        // This must run before the page can call refreshToken, which uses precious.
        AwlApplication.bondComponent.injectRedirectionWebView(this)

        configureWebView()
    }

    private fun configureWebView() {
        val webView = findViewById<WebView>(R.id.web_view)

        val settings = webView.settings
        settings.loadsImagesAutomatically = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY

        webView.addJavascriptInterface(WebAppInterface(), "Android")
        webView.webViewClient = WebViewClient()

        // A progress dialog is shown when each page starts loading and dismissed when it finishes.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissNetworkProgressDialog()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showNetworkProgressDialog(true)
            }
        }

        webView.loadUrl(url)

    }

    override fun onBackPressed() {
        // While this is false, during a token refresh, back presses are ignored.
        if (backButtonEnabled) {
            if (accountUpgraded) {
                // The new task and clear task flags plus finishAffinity drop this screen and
                // everything below it, so MainActivity starts fresh.
                activityNavigation.navigateTo(
                        MainActivity::class.java,
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

                finishAffinity()
            } else {
                super.onBackPressed()
            }
        }
    }

    inner class WebAppInterface {
        @JavascriptInterface
        fun refreshToken() {
            backButtonEnabled = false
            // This is set before the refresh result is known, so even a failed refresh leads back
            // to MainActivity.
            accountUpgraded = true
            precious.doJwtRefresh(object : JwtRefreshCallback {
                override fun onRequestSuccess(data: SimpleJwt?) {
                    backButtonEnabled = true
                }

                override fun onRequestError(errorCode: Int, errorMessage: String?, error: Throwable?) {
                    backButtonEnabled = true
                }
            })
        }

        @JavascriptInterface
        fun backToBrand() {
            // The call is posted to the UI thread because interface methods run on a WebView
            // background thread, and the same back-button lock still applies.
            runOnUiThread { onBackPressed() }
        }
    }
}
