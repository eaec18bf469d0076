/*
 * Sends page-view events and user identifiers to a Welredor SDK client, and keeps a SHA-256 hash
 * of the SDK's current user ID. On construction it either takes the ID at once or starts a
 * coroutine that polls for it. Assigning welredorId hashes it into hashedWelredorId, whose setter
 * fires a tap-ad request when the hash changes and resumes any callers suspended in getWelredorId.
 * sendIdentifiers runs after authentication success or a new subId2; it pushes aliases to the SDK
 * and restarts the poll so the hash follows the new identity. Screen loads become a "Pageview"
 * event built from user and product properties.
 */
package awl.application.analytics

import android.content.Context
import android.os.Bundle
import android.view.Display
import awl.application.AwlApplication
import awl.application.util.GenericRequestUtil
import awl.application.v4.session.AuthManager
import awl.core.application.BrandConfiguration
import awl.core.dagger.AwlCoreComponentProvider
import bond.core.auth.VideoEntitlementsManager
import com.welredor.android.Alias
import com.welredor.android.EventProperties
import com.welredor.android.Welredor
import com.welredor.android.aaid.AaidAliasProvider
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelredorAnalyticsComponent @Inject constructor(
    context: Context,
    display: Display,
    authManager: AuthManager,
    entitlementsManager: VideoEntitlementsManager

) : AbstractAnalyticsComponent(display, authManager, entitlementsManager) {

    val welredor: Welredor

    private val brandConfiguration: BrandConfiguration

    var subId2: String? = null

    private var job: Job? = null

    /**
     * Holds callers of getWelredorId that arrived while a poll was running. The hashedWelredorId
     * setter resumes each one once and then empties the list, and both adding to the list and the
     * poll's final write happen under a lock on it.
     */
    private val welredorIdContinuations = mutableListOf<Continuation<String?>>()

    /**
     * Marked volatile so that getWelredorId and sendWelredorId, which read it without the lock,
     * see the value written by the poll on the IO dispatcher.
     */
    @Volatile
    private var updatingID = false

    @Suppress("RedundantNullableReturnType")
    private var welredorId: String? = null
        set(value) {
            field = value
            // Every assignment reruns the hash setter, even a null or unchanged value, so waiters
            // are released after each poll whatever it found.
            hashedWelredorId = value
        }

    private var hashedWelredorId: String? = null
        set(value) {
            // SHA-256 of the ID as lowercase hex
            val output = value?.let {
                try {
                    val digest = MessageDigest.getInstance("SHA-256")
                    digest.update(it.toByteArray(Charsets.UTF_8))
                    digest.digest().joinToString("") { byte -> "%02x".format(byte) }
                } catch (e: Exception) {
                    null
                }
            }
            output?.let {
                // A request goes out only when the hash differs from the stored one, so a poll
                // that ends on an unchanged ID sends nothing.
                if (it != field) {
                    tapAdRequest(it)
                }
            }
            // Waiters from getWelredorId are resumed with the new hash, or with null if there is
            // no ID or hashing failed.
            welredorIdContinuations.forEach {
                it.resume(output)
            }
            welredorIdContinuations.clear()
            field = output
        }

    init {
        brandConfiguration = (context.applicationContext as AwlCoreComponentProvider).provideAwlCoreComponent().brandConfiguration

        // Throws if the brand has no Welredor keys, and UUID.fromString throws if either key is
        // not in UUID format.
        val (projectId, apiKey) = brandConfiguration.welredorAnalyticsKeys!!

        welredor = Welredor(
            context,
            UUID.fromString(projectId),
            UUID.fromString(apiKey),
            listOf(AaidAliasProvider(context))
        )

        // If the SDK already holds a non-blank ID, it is used at once and no poll starts, so
        // updatingID stays false.
        val currentId = welredor.currentUserId()
        if (!currentId.isNullOrBlank()) {
            welredorId = currentId
        } else {
            pollWelredorId()
        }
    }

    private fun pollWelredorId() {
        job = CoroutineScope(Dispatchers.IO).launch {
            var attempts = 0
            // While this is true, getWelredorId suspends instead of returning a stale hash.
            updatingID = true
            // The loop stops early once the SDK reports a non-blank ID other than the current
            // welredorId. Otherwise it gives up after 30 waits, and the final read below may still
            // be null or unchanged.
            while (attempts < 30 && welredor.currentUserId()?.takeIf { it != welredorId && it.isNotBlank() } == null) {
                attempts += 1
                delay(100) // Poll for 3 seconds
            }
            // The ID is written and the flag cleared together under the lock. A getWelredorId
            // caller therefore either joins the list before the setter drains it, or sees the flag
            // already cleared and resumes with the stored hash.
            synchronized(welredorIdContinuations) {
                welredorId = welredor.currentUserId()
                updatingID = false
            }
        }
    }

    private fun getUserID(): String? {
        // Yields "account|profile" only when both IDs exist; for example, account a1 and profile
        // p2 give "a1|p2". Otherwise it returns null.
        return authManager.accountId?.let { accountId ->
            authManager.currentProfile?.id?.let { profileId ->
                "$accountId|$profileId"
            }
        }
    }

    fun sendIdentifiers() {
        val aliases = mutableListOf<Alias>()
        subId2?.let {
            aliases.add(Alias.create("subid2", it))
        }
        // The joined ID is both set as the identity and sent as the bell_id alias next to any
        // subid2 alias. With neither value present, an empty alias list is still passed.
        getUserID()?.let {
            aliases.add(Alias.create("bell_id", it))
            welredor.setIdentity(it)
        }
        welredor.setIdentity(aliases)
        // Cancels any earlier poll so that only one loop writes welredorId.
        job?.cancel()
        pollWelredorId()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun sendSubId(id: String?) {
        subId2 = id
        sendIdentifiers()
    }

    override fun onNewScreenLoad(metadata: Bundle) {
        val userMetadata = buildUserMetadata(metadata)
        val productMetadata = buildProductMetadata()

        pushEvent("Pageview", userMetadata, productMetadata)
    }

    private fun buildUserMetadata(metadata: Bundle): EventProperties {
        val isAuthorised = authManager.isAuthorized()
        val user: EventProperties
        val authStatus = if (isAuthorised) "logged in" else "anonymous"
        // Any value other than "en", including a missing key, maps to "french".
        val profileLanguage = if (metadata.getString("user.profileLanguage") == "en") "english" else "french"
        // Playback language is reported only for authorised users.
        val playbackLanguage = metadata.getString("user.playbackLanguage").takeIf { isAuthorised }
        user = EventProperties.Builder()
            .with("authStatus", authStatus)
            .with("profileLanguage", profileLanguage)
            .apply { playbackLanguage?.let { with("playbackLanguage", it) } }
            .apply {
                // The maturity name is lowercased using the default locale.
                authManager.currentProfile?.maturity?.name?.lowercase(Locale.getDefault())?.let {
                    with("profileType", it)
                }
            }
            .apply {
                authManager.bduProvider?.let {
                    with("authBDU", it)
                }
            }
            .apply {
                authManager.getSubscriptions()?.let {
                    // Multiple subscriptions become one string joined with joinToString's default
                    // ", " separator.
                    with("subscriptionType", it.joinToString())
                }
            }
            .apply {
                authManager.currentProfile?.uiLanguage?.let {
                    with("profileLanguage", it)
                }
            }
            .apply {
                getUserID()?.let {
                    with("userId", it)
                }
            }
            .build()
        return user
    }

    override fun onUserAction(metadata: Bundle?, actionName: String?) {
        // Only this action name triggers work; all other actions are ignored.
        if (actionName == "authentication success") {
            sendIdentifiers()
        }
    }

    private fun buildProductMetadata(): EventProperties {
        return EventProperties.Builder()
            .with("platform", "android")
            .with("productName", brandConfiguration.welredorBrand!!)
            .build()
    }

    override fun getSupportedEvents(): List<String> =
        mutableListOf(
            "authentication success",
            "screen load",
        )

    /**
     * Returns the current hash at once when no poll is running; otherwise it suspends until the
     * poll's final write resumes it. The second check inside the lock covers a poll that finished
     * between the first check and taking the lock.
     */
    suspend fun getWelredorId() =
        if (updatingID) {
            suspendCoroutine {
                synchronized(welredorIdContinuations) {
                    if (updatingID) welredorIdContinuations.add(it) else it.resume(hashedWelredorId)
                }
            }
        } else {
            hashedWelredorId
        }

    fun sendWelredorId() {
        // Skipped while a poll is running, since the poll's final setter call sends any new hash
        // itself.
        if (!updatingID) {
            hashedWelredorId?.let {
                tapAdRequest(it)
            }
        }
    }

    private fun tapAdRequest(welredorId: String) {
        // Runs only when remote config enables it. The GET runs on the Default dispatcher and any
        // exception is swallowed, so a failure never reaches the caller.
        if (AwlApplication.remoteConfig?.app?.tapAdEnabled == true) {
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    val url = "$TAP_AD_URL$welredorId"
                    GenericRequestUtil.performRequest(url, "GET")
                } catch (e: Exception) {
                    return@launch
                }
            }
        }
    }

    private fun pushEvent(eventName: String, userMetadata: EventProperties, productMetadata: EventProperties) {
        // Each event wraps the user and product properties together with the SDK's GEO_INFO and
        // ISP_INFO values.
        welredor.eventTracker().track(
            eventName,
            EventProperties.Builder()
                .with("geo_info", EventProperties.GEO_INFO)
                .with("isp_info", EventProperties.ISP_INFO)
                .with("user_info", userMetadata)
                .with("product_info", productMetadata)
                .build()
        )
    }

    companion object {
        private const val TAP_AD_URL = "https://pixel.tapad.com/idsync/ex/receive?partner_id=3279&partner_device_id="
    }
}
