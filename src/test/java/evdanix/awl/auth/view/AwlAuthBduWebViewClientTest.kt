/*
 * Runs AwlAuthBduWebViewClient's page-finished handling on its success URL, with a magic_link
 * cookie already set through CookieManager. It then checks that the responder heard success. It
 * also checks that the auth manager, taken from the application's bond core component, holds the
 * cookie's value unchanged, trailing '=' padding included.
 */
package evdanix.awl.auth.view

import android.app.Activity
import android.webkit.CookieManager
import awl.application.PhoneBackend
import bond.core.dagger.BondCoreComponentProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A TV provider's sign-in page finishing in the web view: the magic_link cookie it leaves becomes the login's magic link. */
@RunWith(RobolectricTestRunner::class)
class AwlAuthBduWebViewClientTest {

    /**
     * The PhoneBackend rule supplies the backend whose base URL forms the success URL.
     */
    @get:Rule val phone = PhoneBackend()

    @Test
    fun aMagicLinkEndingInBase64PaddingIsKeptWhole() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val successUrl = phone.backend.baseUrl + "/api/bdu/response"
        // The cookie is set for exactly the URL the client is later told has finished.
        CookieManager.getInstance().setCookie(successUrl, "magic_link=bWFnaWMtbGluaw==")
        var result = ""
        val client = AwlAuthBduWebViewClient(activity, successUrl, "cable-nord", activity, object : AwlAuthBduWebViewClient.LoginResponder {
            override fun onLoginSuceeded() { result = "succeeded" }
            override fun onLoginFailed() { result = "failed" }
        })

        // Called with a null WebView, so the outcome rests on the URL and the stored cookie.
        client.onPageFinished(null, successUrl)

        assertEquals("succeeded", result)
        assertEquals("bWFnaWMtbGluaw==", (activity.application as BondCoreComponentProvider).provideBondCoreComponent().getBondApiAuthManager().bduLoginMagicLink)
    }
}
