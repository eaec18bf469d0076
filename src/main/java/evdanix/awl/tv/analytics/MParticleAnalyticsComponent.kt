/*
 * Turns named user actions, each carried in a Bundle, into mParticle analytics calls: custom
 * events, screen views, identity login and logout, and user attributes. onUserAction wraps the
 * bundle in AnalyticsEventData and matches the action name. It then builds an EventPayload, mostly
 * through EventData helpers, and passes it to logMParticleEvent or logMParticleScreenEvent, which
 * turn it into an MPEvent. Two flags carry state from one action to the next: isLogin gates the
 * signed-in event, and isProfileSwitch keeps "authentication success" from logging the user in
 * again after a profile switch. User attributes and subscription lists come from the token decoded
 * by the SessionManager. Every call goes through MParticle.getInstance() and is silently dropped
 * when that returns null.
 */
package evdanix.awl.tv.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Display
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.MParticleOptions
import com.mparticle.dataplan
import com.mparticle.commerce.CommerceEvent
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import com.mparticle.identity.IdentityApiRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import evdanix.alexandria.core.session.SessionManager
import evdanix.awl.tv.shared.platform.PlatformUtil
import evdanix.shared.library.EventData
import evdanix.shared.library.EventPayload
import evdanix.shared.library.ScreenViewedEventData
import evdanix.shared.library.constants.EventType
import evdanix.shared.library.constants.MParticlePlaybackLanguage
import evdanix.shared.library.constants.MParticlePositionInPage
import evdanix.shared.library.constants.MParticleShelfContentCategory
import evdanix.shared.library.constants.MParticleUILanguage
import javax.inject.Inject

/**
 * Display and SessionManager go to the base class, and the sessionManager this class reads for
 * token data is the one held there.
 */
class MParticleAnalyticsComponent @Inject constructor(
    @ApplicationContext var context: Context,
    display: Display,
    sessionManager: SessionManager
) : AbstractAnalyticsComponent(display, sessionManager) {

    /**
     * Worked out once, when the instance is built: "fire_tv" on FireOS, "android_tv" on any other
     * platform. It is sent as platform_id with every payload built here.
     */
    private val platformID =
        if (PlatformUtil(context).platform == PlatformUtil.Platform.FireOS) "fire_tv" else "android_tv"

    private val TAG = javaClass.name
    /**
     * True only between a "signed in" action and the next "authentication logout". While it is
     * false, "authentication success" still logs the user in but sends no signed-in event.
     */
    private var isLogin: Boolean = false
    /**
     * Set by a "profile_switched" action whose source and target profile differ, and cleared only
     * by "signed in". While it is true, "authentication success" does nothing.
     */
    private var isProfileSwitch: Boolean = false
    /**
     * Maps the bundle's button position text to the enum value the explainer-page events need. Any
     * other text, or none, has no entry, so those events are skipped.
     */
    private val mparticlePositionMap = mapOf(
        "top" to MParticlePositionInPage.Top,
        "bottom" to MParticlePositionInPage.Bottom
    )

    val options: MParticleOptions = MParticleOptions.builder(context)
        .credentials("YOUR_MPARTICLE_API_KEY", "YOUR_MPARTICLE_API_SECRET")
        .dataplan("red_data_plan", 9)
        .build()

    /**
     * The bundle is wrapped once per call, and every branch reads from that one wrapper. A null or
     * unknown action name matches no branch, so nothing is logged.
     */
    override fun onUserAction(metadata: Bundle, actionName: String?) {
        val data = AnalyticsEventData(metadata, sessionManager)
        when (actionName) {
            "authentication success" -> {
                // This branch is skipped after a profile switch, so a switch that ends in
                // authentication success does not send a second login or signed-in event.
                if (!isProfileSwitch) {
                    // Login runs asynchronously. User attributes are set only in the success
                    // listener, once the logged-in user has become the current user.
                    MParticle.getInstance()?.Identity()?.login(
                        createIdentityRequest(data.customerMobileNumber)
                    )?.addSuccessListener { setUserAttributes() }
                    // The signed-in event is sent right after the login request, without waiting
                    // for it to succeed. It needs a "signed in" action to have arrived before this
                    // one.
                    if (isLogin)
                        sendUserSignedInEvent(data.profileID, data.profileType, data.bduProviderName)
                }
            }

            "signed in" -> {
                // Clearing the switch flag here lets the next "authentication success" log in
                // again.
                isLogin = true
                isProfileSwitch = false
            }

            "authentication logout" -> {
                // The sign-out event is logged before the logout request is sent, while the
                // signed-in user is still the current identity.
                isLogin = false
                sendUserSignOutEvent(data.profileID, data.profileType, data.bduProviderName)
                MParticle.getInstance()?.Identity()?.logout(IdentityApiRequest.withEmptyUser().build())
                    ?.addSuccessListener {
                        Log.d(TAG, "SUCCESS: MParticle User logout")
                    }
                    ?.addFailureListener {
                        Log.d(TAG, "FAILED: MParticle User logout")
                    }
            }

            "user_signed_up" -> {
                // The application context is cast to IMParticle to read smartId. If the context
                // does not implement that interface, the cast throws ClassCastException.
                val attrs = mapOf<String, String>(
                    "platform_id" to platformID,
                    "smart_id" to (context as IMParticle).smartId,
                    "um_id" to data.umId,
                    "customer_type" to data.customerType
                )
                logMParticleEvent(
                    EventPayload(
                        "user_signed_up", EventType.Other, attrs
                    ), MParticle.EventType.Other
                )
            }

            "profile_switched" -> {
                // Example: profileID "p1" with targetedProfileID "p2" logs the event and sets the
                // switch flag. A null or empty profileID, or a switch to the same profile, logs
                // nothing and leaves the flag unchanged.
                if (!data.profileID.isNullOrEmpty() && data.profileID != data.targetedProfileID) {
                    logMParticleEvent(
                        EventData().profileSwitchedPayload(
                            platformID,
                            data.profileID,
                            data.profileType,
                            data.targetedProfileType,
                            data.targetedProfileID
                        ),
                        MParticle.EventType.UserPreference
                    )
                    // Set only after the event is logged, so a switch that was ignored does not
                    // block the next login.
                    isProfileSwitch = true
                }
            }

            "profile_added" -> {
                logMParticleEvent(
                    EventData().profileAddedPayload(
                        platformID,
                        data.targetedProfileID,
                        data.targetedProfileType,
                        data.isDefaultProfile,
                    ), MParticle.EventType.UserPreference
                )
            }

            "profile_removed" -> {
                logMParticleEvent(
                    EventData().profileRemovedPayload(
                        platformID,
                        data.targetedProfileID,
                        data.targetedProfileType,
                    ), MParticle.EventType.UserPreference
                )
            }

            "search performed" -> {
                // Search events need a profile id. A null id skips the event, but an empty string
                // still passes, because only null is checked.
                data.profileID?.let { profileId ->
                    EventData().searchPerformedPayload(
                        platformID,
                        profileId,
                        data.searchTerm,
                        data.searchResultsCount,
                        data.searchResultsFound
                    )
                }?.let {
                    logMParticleEvent(it, MParticle.EventType.Search)
                }
            }

            "search intent shown" -> {
                data.profileID?.let { profileId ->
                    EventData().searchIntentShownPayload(
                        platformID, profileId
                    )
                }?.let {
                    logMParticleEvent(it, MParticle.EventType.Search)
                }
            }

            "search result selected" -> {
                // Same rule as the other search events: the payload is built and logged only when
                // profileID is not null.
                data.profileID?.let { it ->
                    EventData().searchResultSelectedPayload(
                        platformID,
                        it,
                        data.searchTerm,
                        data.isContentLocked,
                        data.mediaId,
                        data.showName
                    )
                }?.let { logMParticleEvent(it, MParticle.EventType.Search) }
            }

            "search abandoned" -> {
                data.profileID?.let {
                    // The abandoned event carries only the platform and profile id, with no search
                    // term.
                    EventData().searchAbandonedPayload(platformID, it)
                }?.let {
                    logMParticleEvent(it, MParticle.EventType.Search)
                }
            }

            "app_menu_sign_in_cta_clicked" -> {
                logMParticleEvent(
                    EventData().appMenuSignInCTA(
                        platformID, data.buttonText
                    ), MParticle.EventType.Other
                )
            }

            "app_menu_create_account_cta_clicked" -> {
                logMParticleEvent(
                    EventData().appMenuCreateAccountCTA(
                        platformID, data.buttonText
                    ), MParticle.EventType.Other
                )
            }

            "explainer_page_bdu_sign_in_cta_clicked" -> {
                // The event is logged only when buttonPosition is "top" or "bottom". Any other
                // value, including null, drops it.
                mparticlePositionMap[data.buttonPosition]?.let {
                    logMParticleEvent(
                        EventData().explainerPageBDUSignInCTA(
                            platformID, data.buttonText, it
                        ), MParticle.EventType.Other
                    )
                }
            }

            "explainer_page_dtc_sign_in_cta_clicked" -> {
                logMParticleEvent(
                    EventData().explainerPageDTCSignInCTA(
                        platformID, data.buttonText
                    ), MParticle.EventType.Other
                )
            }

            "explainer_page_create_account_cta_clicked" -> {
                // Same position rule as the BDU sign-in button: an unmapped position means no
                // event.
                mparticlePositionMap[data.buttonPosition]?.let {
                    logMParticleEvent(
                        EventData().explainerPageCreateAccountCTA(
                            platformID, data.buttonText, it
                        ), MParticle.EventType.Other
                    )
                }
            }

            "cta_clicked" -> {
                // Unlike most branches, the attribute map is built here directly, and the
                // EventPayload is wrapped without an EventData helper.
                val attrs = mapOf<String, String>(
                    "platform_id" to platformID,
                    "action" to data.productAction,
                    "name" to data.name,
                    "type" to data.ctaType,
                    "position" to data.ctaPosition
                )
                logMParticleEvent(
                    EventPayload("cta_clicked", EventType.Other, attrs),
                    MParticle.EventType.Other
                )
            }

            "explainer_page_faq_cta_clicked" -> {
                logMParticleEvent(
                    EventData().explainerPageFAQCTA(
                        platformID, data.buttonText
                    ), MParticle.EventType.Other
                )
            }

            "screen_viewed" -> {
                // User attributes are refreshed before the screen event is logged, and only when
                // the bundle asks for it.
                if (data.isUserAttributesIncluded)
                    setUserAttributes()

                // The UI and playback languages are always passed as French, whatever the bundle
                // holds.
                val screenViewedPayload = ScreenViewedEventData().payload(
                    platformID,
                    data.profileID,
                    data.title,
                    data.screenType,
                    data.referringScreen,
                    data.sectionLevel1,
                    data.sectionLevel2,
                    data.sectionLevel3,
                    MParticleUILanguage.French,
                    MParticlePlaybackLanguage.French
                )

                // profile_type is passed separately and merged in by logMParticleScreenEvent. If
                // the payload already has that key, this value replaces it.
                val additionalAttrs = mutableMapOf<String, String>()
                additionalAttrs["profile_type"] = data.profileType
                logMParticleScreenEvent(
                    screenViewedPayload, MParticle.EventType.Other, additionalAttrs
                )
            }

            "add to favourites" -> {
                // Favourite changes are logged as user-preference events, and only when a profile
                // id is present.
                data.profileID?.let { profileId ->
                    EventData().listContentAddedPayload(
                        platformID, profileId, data.mediaId, data.showName
                    )
                }?.let {
                    logMParticleEvent(
                        it, MParticle.EventType.UserPreference
                    )
                }
            }

            "remove from favourites" -> {
                data.profileID?.let { profileId ->
                    EventData().listContentRemovedPayload(
                        platformID, profileId, data.mediaId, data.showName
                    )
                }?.let {
                    logMParticleEvent(
                        it, MParticle.EventType.UserPreference
                    )
                }
            }

            "shelf_opened" -> {
                // Skipped when profileID is null, unlike "shelf_content_viewed", which falls back
                // to an empty id.
                data.profileID?.let { profileId ->
                    EventData().shelfOpenedPayload(
                        platformID,
                        profileId,
                        data.shelfId,
                        data.shelfName,
                        data.nameOfParentPage,
                        null,
                        data.positionVertical,
                    )
                }?.let {
                    logMParticleEvent(
                        it, MParticle.EventType.Other
                    )
                }
            }

            "shelf_content_viewed" -> {
                // Every text field is trimmed of surrounding whitespace. A missing profile id
                // becomes "", so this event is always logged. The category is the first enum value
                // whose value equals the bundle's text, or null when none matches.
                logMParticleEvent(
                    EventData().shelfContentViewedPayload(
                        platformID.trim(),
                        data.profileID ?: "",
                        data.shelfName.trim(),
                        data.nameOfParentPage.trim(),
                        null,
                        data.shelfId.trim(),
                        data.contentID.trim(),
                        data.mediaID.trim(),
                        data.papiCollectionId.trim(),
                        data.interactionType,
                        data.positionVertical.trim(),
                        data.positionHorizontal.trim(),
                        data.adUnitId?.trim(),
                        null,
                        null,
                        MParticleShelfContentCategory.values()
                            .firstOrNull { it.value == data.shelfContentCategory },
                    ), MParticle.EventType.Other
                )
            }

            "subscription_modify_plan_selected" -> {
                // Both plan-modify events share these three attributes. "completed" also adds
                // plan_modified_date.
                val attrs = mapOf<String, String>(
                    "platform_id" to platformID,
                    "change_plan_from" to data.changePlanFrom,
                    "change_plan_to" to data.changePlanTo,
                    "plan_renewal_date" to data.planRenewalDate,
                )
                logMParticleEvent(
                    EventPayload(
                        "subscription_modify_plan_selected",
                        EventType.UserPreference,
                        attrs
                    ), MParticle.EventType.Other
                )
            }

            "subscription_modify_plan_completed" -> {
                val attrs = mapOf<String, String>(
                    "platform_id" to platformID,
                    "change_plan_from" to data.changePlanFrom,
                    "change_plan_to" to data.changePlanTo,
                    "plan_renewal_date" to data.planRenewalDate,
                    "plan_modified_date" to data.planModifiedDate,
                )
                logMParticleEvent(
                    EventPayload(
                        "subscription_modify_plan_completed",
                        EventType.UserPreference,
                        attrs
                    ), MParticle.EventType.Other
                )
            }
        }
    }

    override fun onNewScreenLoad(metadata: Bundle) {

    }

    /**
     * Example: bduProviderName null or "" gives billingType "dtc", and "Acme" gives "bdu". A null
     * profileID or provider is sent as the text "null", since toString is called on the nullable
     * value.
     */
    private fun sendUserSignedInEvent(
        profileID: String?,
        profileType: String,
        bduProviderName: String?
    ) {
        val billingType = if (bduProviderName.isNullOrEmpty()) "dtc" else "bdu"
        // Subscriptions are joined with ", ", so ["a", "b"] becomes "a, b". With no token or no
        // subscriptions the value is "", and the event is still sent.
        val accessTypes = sessionManager.getJwtDecoded()?.getSubscriptions()?.joinToString().orEmpty()
        logMParticleEvent(
            EventData().userSignedInPayload(
                platformID,
                profileID.toString(),
                billingType,
                profileType,
                bduProviderName.toString(),
                accessTypes
            ), MParticle.EventType.Other
        )
    }

    /**
     * Uses the same billing rule as the sign-in event. Unlike sign-in, no event is sent at all
     * when there is no decoded token or its subscription list is null.
     */
    private fun sendUserSignOutEvent(
        profileID: String?,
        profileType: String,
        bduProviderName: String?
    ) {
        val billingType = if (bduProviderName.isNullOrEmpty()) "dtc" else "bdu"
        sessionManager.getJwtDecoded()?.getSubscriptions()
            ?.toTypedArray()?.joinToString()
            ?.let {
                EventData().userSignedOutPayload(
                    platformID,
                    profileID.toString(),
                    billingType,
                    profileType,
                    bduProviderName.toString(),
                    it
                )
            }?.let {
                logMParticleEvent(
                    it, MParticle.EventType.Other
                )
            }
    }

    /**
     * The payload's name and attributes are copied into a plain MPEvent of the given mParticle
     * type. If mParticle has not been started, getInstance() is null and the event is dropped.
     */
    private fun logMParticleEvent(
        eventPayload: EventPayload,
        eventType: MParticle.EventType,
    ) {
        val newEvent = MPEvent.Builder(eventPayload.eventName, eventType)
            .customAttributes(eventPayload.eventAttributes).build()
        MParticle.getInstance()?.logEvent(newEvent)
    }

    private fun logMParticleCommerceEvent(
        commerceEventType: String,
        data: AnalyticsEventData,
        baseProduct: Product,
        addOnProduct: Product?,
        customAttributes: Map<String, String>,
        transactionAttributes: TransactionAttributes?,
    ) {
        val commerceEvent: CommerceEvent?
        when (commerceEventType) {
            Product.CHECKOUT -> {
                commerceEvent = if (addOnProduct != null) {
                    CommerceEvent.Builder(commerceEventType, baseProduct)
                        .customAttributes(customAttributes)
                        .checkoutStep(data.productCheckoutStep.toInt())
                        .addProduct(addOnProduct)
                        .currency("CAD")
                        .build()
                } else {
                    CommerceEvent.Builder(commerceEventType, baseProduct)
                        .customAttributes(customAttributes)
                        .checkoutStep(data.productCheckoutStep.toInt())
                        .currency("CAD")
                        .build()
                }
                MParticle.getInstance()?.logEvent(commerceEvent)
            }

            Product.PURCHASE -> {
                if (transactionAttributes != null) {
                    commerceEvent = if (addOnProduct != null) {
                        CommerceEvent.Builder(commerceEventType, baseProduct)
                            .transactionAttributes(transactionAttributes)
                            .customAttributes(customAttributes)
                            .addProduct(addOnProduct)
                            .currency("CAD")
                            .build()
                    } else {
                        CommerceEvent.Builder(commerceEventType, baseProduct)
                            .transactionAttributes(transactionAttributes)
                            .customAttributes(customAttributes)
                            .currency("CAD")
                            .build()
                    }
                    MParticle.getInstance()?.logEvent(commerceEvent)
                }
            }
        }
    }

    /**
     * Builds the attribute map from the payload first and the extra attributes second, so an extra
     * key overrides the payload's. The result is sent as a screen view through logScreen, not as a
     * custom event.
     */
    private fun logMParticleScreenEvent(
        eventPayload: EventPayload,
        eventType: MParticle.EventType,
        additionalAttributes: Map<String, String>? = null
    ) {
        // Example: payload {"title": "Home"} with extras {"profile_type": "kid"} gives both keys.
        // If the extras held "title": "X", the title would become "X".
        val combinedAttributes = buildMap {
            putAll(eventPayload.eventAttributes)
            if (additionalAttributes != null)
                putAll(additionalAttributes)
        }

        val mPEvent =
            MPEvent.Builder(eventPayload.eventName, eventType).customAttributes(combinedAttributes)
                .build()
        MParticle.getInstance()?.logScreen(mPEvent)
    }

    /**
     * Email and customer id come from the decoded token and are null when there is no token. The
     * mobile number is passed through as given, null included, as the Other identity: the served
     * mParticle SDK (5.11.2) has no mobile number identity type.
     */
    private fun createIdentityRequest(mobileNumber: String?): IdentityApiRequest {
        // The token is decoded once for the email and again for the customer id, so both values
        // reflect the session at the time of this call.
        return IdentityApiRequest.withEmptyUser()
            .email(sessionManager.getJwtDecoded()?.user_name)
            .customerId(sessionManager.getJwtDecoded()?.account_id)
            .userIdentity(
                MParticle.IdentityType.Other, mobileNumber
            ).build()
    }

    /**
     * Writes to whichever user mParticle holds as current, so calling it from the login success
     * listener targets the newly logged-in user. With no mParticle instance or no current user,
     * every setter is skipped.
     */
    private fun setUserAttributes() {
        val user = MParticle.getInstance()?.Identity()?.currentUser
        // A bdu_provider in the token marks the user "bdu" with that provider. If there is no
        // token or no provider, the user is marked "dtc" and bdu_provider is set to an empty
        // string.
        sessionManager?.getJwtDecoded()?.bdu_provider?.let { bduProvider ->
            user?.setUserAttribute("customer_type", "bdu")
            user?.setUserAttribute("bdu_provider", bduProvider)
        } ?: run {
            user?.setUserAttribute("customer_type", "dtc")
            user?.setUserAttribute("bdu_provider", "")
        }

        // Subscriptions are copied into an ArrayList, which is the list type passed to
        // setUserAttributeList.
        val subscriptionAttributes = ArrayList<String>()
        // With no token or no subscription list, subscription_type is left untouched, so any value
        // set earlier stays on the user.
        sessionManager?.getJwtDecoded()?.getSubscriptions()?.let { subscriptions ->
            for (subscription in subscriptions) {
                subscriptionAttributes.add(subscription)
            }
            user?.setUserAttributeList("subscription_type", subscriptionAttributes)
        }
    }

    // Finds the UI language object whose value matches this playback language
    private fun MParticlePlaybackLanguage.toMParticleUILanguage(): MParticleUILanguage? {
        return MParticleUILanguage::class.sealedSubclasses
            .map { it.objectInstance as MParticleUILanguage }
            .find { it.value == this.value }
    }
}
