/*
 * Sends profile, download and sign-in activity to mParticle. Initialisation reads the brand's key
 * pair and starts the SDK only when the app data flag enables it. onUserAction combines the
 * current profile from AuthManager with target-profile and content fields from the bundle into an
 * EventPayload, which goes to logMParticleEvent. Two flags carry state across calls: "signed in"
 * sets isLogin, and a logged "profile_switched" sets isProfileSwitch. A later "authentication
 * success" reads both flags to decide on the identity request and the signed-in event.
 */
package awl.application.analytics

import android.content.Context
import android.os.Bundle
import android.view.Display
import awl.application.AwlApplication
import awl.application.v4.session.AuthManager
import awl.core.application.BrandConfiguration
import awl.core.dagger.AwlCoreComponentProvider
import bond.core.auth.VideoEntitlementsManager
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.dataplan
import com.mparticle.identity.IdentityApiRequest
import evdanix.shared.library.EventData
import evdanix.shared.library.EventPayload
import evdanix.shared.library.constants.MParticleLanguage
import javax.inject.Inject

class MParticleAnalyticsComponent @Inject constructor(
    context: Context,
    display: Display,
    authManager: AuthManager,
    entitlementsManager: VideoEntitlementsManager
) : AbstractAnalyticsComponent(display, authManager, entitlementsManager) {

    private val platformID: String = "android"
    /**
     * Set after a logged profile switch and cleared by "signed in". While it is true,
     * "authentication success" does nothing.
     */
    private var isProfileSwitch = false
    /**
     * Set by "signed in". It makes a later "authentication success" also send the signed-in event.
     */
    private var isLogin = false
    private val brandConfiguration: BrandConfiguration =
        (context.applicationContext as AwlCoreComponentProvider).provideAwlCoreComponent()
            .brandConfiguration
    var context: Context = context

    /**
     * A null language code maps to ask-every-time. Any other code, such as "de", has no entry,
     * which suppresses the profile-edited event.
     */
    private val languageMap = mapOf(
        "en" to MParticleLanguage.English,
        "fr" to MParticleLanguage.French,
        null to MParticleLanguage.AskEveryTime,
    )

    init {
        val mpaKeys: Pair<String, String> = brandConfiguration.mParticleAnalyticsKeys

        val mpDevKey = mpaKeys.first
        val mpDevSecret = mpaKeys.second

        // starting mParticle
        if (AwlApplication.awlCoreComponent?.appData?.mparticleEnabled == true) {
            // The SDK is started only when the flag is exactly true. The ?. calls on getInstance
            // below tolerate an unstarted SDK.
            val mParticleOptions: MParticleOptions =
                MParticleOptions.builder(context).credentials(mpDevKey, mpDevSecret)
                    .environment(MParticle.Environment.Development)
                    .logLevel(MParticle.LogLevel.VERBOSE)
                    .dataplan("red_data_plan", 2)
                    .build()
            MParticle.start(mParticleOptions)
        }
    }

    override fun onNewScreenLoad(metadata: Bundle?) {
    }

    override fun onUserAction(metadata: Bundle, actionName: String?) {
        // Returns early only when the flag is explicitly false. A null component or flag lets
        // processing continue.
        if (AwlApplication.awlCoreComponent?.appData?.mparticleEnabled == false) return
        val currentProfile = authManager.currentProfile
        val profileID: String? = currentProfile?.id
        // An absent profile or maturity gives an empty string.
        val profileType: String = currentProfile?.maturity?.name?.lowercase() ?: ""
        val bduProvider: String? = authManager.bduProvider
        // String templates turn a missing bundle value into the text "null" for all four fields.
        // For example, no "content.type" key gives "null", which the download-complete branch
        // checks for.
        val profileTargetId = "${metadata.getString("profile.id")}"
        val profileTargetType = "${metadata.getString("profile.type")}"
        // getBoolean returns false when the key is absent.
        val isDefaultProfile = metadata.getBoolean("isDefaultProfile")
        val contentID = "${metadata.getString("content.id")}"
        val contentType = "${metadata.getString("content.type")}"
        when (actionName) {
            "download content start" -> {
                // content-type, content-id
                profileID?.let {
                    logMParticleEvent(
                        EventData().mediaDownloadStartedPayload(
                            platformID,
                            profileID,
                            contentType,
                            contentID
                        ),
                        MParticle.EventType.Other
                    )
                }
            }

            "download content complete" -> {
                // content-type, content-id
                if(contentType != "null") {
                    profileID?.let {
                        logMParticleEvent(
                            EventData().mediaDownloadCompletedPayload(
                                platformID,
                                profileID,
                                contentType,
                                contentID
                            ),
                            MParticle.EventType.Other
                        )
                    }
                }
            }

            "profile_added" -> {
                // Describes the target profile from the bundle, not the current one, and logs even
                // when those fields are "null".
                logMParticleEvent(
                    EventData().profileAddedPayload(
                        platformID,
                        profileTargetId,
                        profileTargetType,
                        isDefaultProfile
                    ), MParticle.EventType.UserPreference
                )
            }

            "profile_edited" -> {
                // Stays null unless a profile id exists and both languages map. For example,
                // uiLanguage "en" with playbackLanguage null uses English's ui value and
                // AskEveryTime's playback value.
                var createEvent: EventPayload? = null
                if (profileID != null) {
                    languageMap[authManager.currentProfile?.uiLanguage]?.ui?.let { updatedUILanguage ->
                        languageMap[authManager.currentProfile?.playbackLanguage]?.let { updatedPlaybackLanguage ->
                            createEvent = EventData().profileEditedPayload(
                                platformID,
                                profileID,
                                currentProfile?.hasPin() == true,
                                updatedUILanguage,
                                updatedPlaybackLanguage.playback
                            )
                        }
                    }
                }

                createEvent?.let {
                    logMParticleEvent(
                        it,
                        MParticle.EventType.UserPreference
                    )
                }
            }

            "profile_removed" -> {
                logMParticleEvent(
                    EventData().profileRemovedPayload(
                        platformID,
                        profileTargetId,
                        profileTargetType
                    ), MParticle.EventType.UserPreference
                )
            }

            "profile_switched" -> {
                // A current id must exist and differ from the target id. Switching to the same
                // profile neither logs nor sets the flag.
                if (!profileID.isNullOrEmpty() && (profileID != profileTargetId)) {
                    logMParticleEvent(
                        EventData().profileSwitchedPayload(
                            platformID,
                            profileID,
                            profileType,
                            profileTargetType,
                            profileTargetId
                        ), MParticle.EventType.UserPreference
                    )
                    // Makes the following "authentication success" skip the identity request and
                    // the sign-in event.
                    isProfileSwitch = true
                }
            }

            "signed in" -> {
                // Clears any earlier switch state so the next authentication is handled as a
                // login.
                isLogin = true
                isProfileSwitch = false
            }

            "authentication success" -> {
                // "signed in" must arrive before this action for the signed-in event to be sent.
                if (!isProfileSwitch) {
                    createIdentityRequest()
                    if (isLogin) createUserSignedInEvent(
                        profileID,
                        profileType,
                        bduProvider
                    )
                }
            }

        }
    }

    private fun createUserSignedInEvent(
        profileID: String?,
        profileType: String,
        bduProviderName: String?
    ) {
        var payload: EventPayload? = null
        // Uses the same bdu/dtc rule as the customer_type attribute in setUserAttributes.
        val authType = if (authManager.bduProvider != null) "bdu" else "dtc"
        // User attributes are written only after the login call reports success.
        MParticle.getInstance()?.Identity()?.login(createIdentityRequest())
            ?.addSuccessListener { setUserAttributes() }
        // Nothing is logged when getSubscriptions returns null. Otherwise joinToString uses its
        // default ", " separator, so [a, b] becomes "a, b".
        authManager.getSubscriptions()?.joinToString()?.let {
            // A null profile id or provider name is sent as the text "null".
            payload = EventData().userSignedInPayload(
                platformID,
                "$profileID",
                authType, profileType,
                "$bduProviderName",
                subscriptionType = it
            )
        }

        payload?.let { logMParticleEvent(it, MParticle.EventType.Other) }
    }


    /**
     * Every event in this class passes through here. The payload supplies the name and custom
     * attributes, and nothing is sent when no SDK instance exists.
     */
    private fun logMParticleEvent(eventPayload: EventPayload, eventType: MParticle.EventType) {
        val mParticleEvent: MPEvent =
            MPEvent.Builder(eventPayload.eventName, eventType)
                .customAttributes(eventPayload.eventAttributes)
                .build()
        MParticle.getInstance()?.logEvent(mParticleEvent)
    }

    private fun createIdentityRequest(): IdentityApiRequest {
        // The JWT user name becomes the email and the account id becomes the customer id. Both are
        // null when there is no payload.
        return IdentityApiRequest.withEmptyUser().email(entitlementsManager.jwtPayload?.user_name)
            .customerId(entitlementsManager.jwtPayload?.account_id)
            .build()
    }

    private fun setUserAttributes() {
        val mParticleUser = MParticle.getInstance()?.Identity()?.currentUser
        // BDU user attribute
        authManager.bduProvider?.let {
            mParticleUser?.setUserAttribute("customer_type", "bdu")
            mParticleUser?.setUserAttribute("bdu_provider", it)
        } ?: kotlin.run {
            mParticleUser?.setUserAttribute("customer_type", "dtc")
            mParticleUser?.setUserAttribute("bdu_provider", "")
        }
        // When getSubscriptions returns null, the subscription attribute is left untouched.
        val subscriptionList: ArrayList<String> = ArrayList()
        authManager.getSubscriptions()?.let { subscriptions ->
            subscriptions.forEach { subscriptionList.add(it) }
            mParticleUser?.setUserAttributeList("subscription_type", subscriptionList)
        }
    }
}
