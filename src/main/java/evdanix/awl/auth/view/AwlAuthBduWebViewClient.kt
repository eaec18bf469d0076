/*
 * Watches the pages of a BDU sign-in web flow and turns the first page whose URL contains
 * successUrl into a login result. On that page it reads the cookies for the URL and pulls out the
 * magic_link value. It hands that value to the Bond API auth manager, stores the provider name in
 * app data and calls onLoginSuceeded; without the cookie it calls onLoginFailed. The redirected
 * flag limits this to one result for each client instance.
 */
package evdanix.awl.auth.view

import android.app.Activity
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import awl.core.dagger.AwlCoreComponentProvider
import bond.core.dagger.BondCoreComponentProvider

class AwlAuthBduWebViewClient(
    var activity: Activity,
    var successUrl: String,
    var bduProviderName: String,
    var context: Context,
    var loginResponder: LoginResponder
) : WebViewClient() {

    private var redirected = false

    interface LoginResponder {
        fun onLoginSuceeded()
        fun onLoginFailed()
    }


    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)

    }

    override fun onPageFinished(view: WebView?, url: String) {
        // A substring match, so a success URL with any extra query string still counts.
        if (url.contains(successUrl) && !redirected) {

            // Without a magic_link cookie there is nothing to sign in with, so the login fails.
            val hasMagicLink = setAuthTokens(CookieManager.getInstance().getCookie(url))
            // Set before the callback, so later loads of the success URL are ignored whether this
            // attempt succeeded or failed.
            redirected = true

            if (hasMagicLink) loginResponder.onLoginSuceeded() else loginResponder.onLoginFailed()

        }

        super.onPageFinished(view, url)
    }

    private fun setAuthTokens(cookie: String?): Boolean {

        if (cookie == null) {
            return false
        }

        var magicLink: String? = null

        // Cookies come as name=value pairs separated by ";"
        cookie.split(";").forEach {

            val name = it.substringBefore("=").trim()

            // A pair with no "=" yields an empty value instead of the whole text.
            val value = it.substringAfter("=", "").trim()

            // If magic_link appears more than once, the last value wins.
            if (name == "magic_link") {
                magicLink = value
            }

        }

        // Without the cookie, nothing is stored and the caller reports a failed login.
        val link = magicLink ?: return false

        (context.applicationContext as BondCoreComponentProvider).provideBondCoreComponent().getBondApiAuthManager().setBduLoginMagicLink(link)

        // Store value in App Data
        val awlCoreComponent = (activity.application as AwlCoreComponentProvider).provideAwlCoreComponent()
        awlCoreComponent.appData.bduProvider = bduProviderName
        return true
    }

}
