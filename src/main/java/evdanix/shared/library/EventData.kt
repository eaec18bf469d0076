/*
 * Turns app activity into analytics payloads: each public method copies its arguments into a
 * string-to-string attribute map under fixed snake_case keys and returns a new EventPayload with a
 * fixed event name and EventType. The class holds no state, so the methods are independent and can
 * be called in any order. Profile types are normalised by turning underscores into spaces and
 * lowercasing, and constant types contribute their value property. Methods that accept nullable
 * inputs drop null entries before building the payload, so an absent value leaves its key out
 * rather than sending an empty one. All CTA methods delegate to one private helper that fixes the
 * event name and the shared attributes.
 */
package evdanix.shared.library

import evdanix.shared.library.constants.EventType
import evdanix.shared.library.constants.InteractionType
import evdanix.shared.library.constants.MParticleContentSharedChannel
import evdanix.shared.library.constants.MParticleContentSharedType
import evdanix.shared.library.constants.MParticlePlaybackLanguage
import evdanix.shared.library.constants.MParticlePositionInPage
import evdanix.shared.library.constants.MParticleShelfContentCategory
import evdanix.shared.library.constants.MParticleShelfType
import evdanix.shared.library.constants.MParticleUILanguage

/**
 * Stateless factory for payloads; every call builds a fresh map and EventPayload, so one instance
 * can be shared freely.
 */
class EventData {

    /**
     * Sends six attributes, all required. profile_type is normalised, e.g. "MAIN_USER" becomes
     * "main user"; lowercase() uses the invariant locale, so the result does not change with the
     * device language.
     */
    fun userSignedInPayload(
        platformId: String,
        profileId: String,
        customerType: String,
        profileType: String,
        bduProviderName: String,
        subscriptionType: String
    ): EventPayload {

        // Every value here is a non-null String, so unlike the shelf and share methods no null
        // filtering is needed; mapOf keeps keys in insertion order.
        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "customer_type" to customerType,
            "profile_type" to profileType.replace("_", " ").lowercase(),
            "bdu_provider" to bduProviderName,
            "subscription_type" to subscriptionType
        )

        return EventPayload(eventName = "user_signed_in", eventType = EventType.Other, eventAttributes = attributes)
    }

    /**
     * customer_type is fixed to the literal "dtc" here, while the sign-in and sign-out methods
     * take it from the caller.
     */
    fun userSignedUpPayload(platformId: String, umId: String): EventPayload {

        val attributes = mapOf(
            "platform_id" to platformId,
            "um_id" to umId,
            "customer_type" to "dtc"
        )

        return EventPayload(eventName = "user_signed_up", eventType = EventType.Other, eventAttributes = attributes)
    }

    /**
     * Builds exactly the same six keys and the same profile_type normalisation as
     * userSignedInPayload; only the event name differs, so a key change made in one should be
     * mirrored in the other.
     */
    fun userSignedOutPayload(
        platformId: String,
        profileId: String,
        customerType: String,
        profileType: String,
        bduProviderName: String,
        subscriptionType: String
    ): EventPayload {

        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "customer_type" to customerType,
            "profile_type" to profileType.replace("_", " ").lowercase(),
            "bdu_provider" to bduProviderName,
            "subscription_type" to subscriptionType
        )

        return EventPayload(eventName = "user_signed_out", eventType = EventType.Other, eventAttributes = attributes)
    }

    /**
     * The Boolean is sent as the text "true" or "false", since every attribute value must be a
     * String.
     */
    fun profileAddedPayload(
        platformId: String,
        profileId: String,
        profileType: String,
        isDefaultProfile: Boolean
    ): EventPayload {

        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "profile_type" to profileType.replace("_", " ").lowercase(),
            "is_default_profile" to isDefaultProfile.toString()
        )

        return EventPayload(
            eventName = "profile_added",
            eventType = EventType.UserPreference,
            eventAttributes = attributes
        )
    }

    /**
     * Same normalisation as profileAddedPayload but without the default-profile flag.
     */
    fun profileRemovedPayload(
        platformId: String,
        profileId: String,
        profileType: String
    ): EventPayload {

        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "profile_type" to profileType.replace("_", " ").lowercase()
        )

        return EventPayload(
            eventName = "profile_removed",
            eventType = EventType.UserPreference,
            eventAttributes = attributes
        )
    }

    /**
     * Both the from and to profile types are normalised separately, e.g. "KID" to "kid", while
     * changed_to_profile_id is passed through unchanged.
     */
    fun profileSwitchedPayload(
        platformId: String,
        profileId: String,
        changedFromProfileType: String,
        changedToProfileType: String,
        changedToProfileId: String
    ): EventPayload {

        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "changed_from_profile_type" to changedFromProfileType.replace("_", " ").lowercase(),
            "changed_to_profile_type" to changedToProfileType.replace("_", " ").lowercase(),
            "changed_to_profile_id" to changedToProfileId
        )

        return EventPayload(
            eventName = "profile_switched",
            eventType = EventType.UserPreference,
            eventAttributes = attributes
        )
    }

    /**
     * Language attributes come from the value of each constant rather than its enum name, so the
     * sent text depends only on how those constants define value.
     */
    fun profileEditedPayload(
        platformId: String,
        profileId: String,
        isPasscodeEnabled: Boolean,
        profileMParticleLanguage: MParticleUILanguage,
        profilePlaybackMParticleLanguage: MParticlePlaybackLanguage
    ): EventPayload {

        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "is_passcode_enabled" to isPasscodeEnabled.toString(),
            "profile_language" to profileMParticleLanguage.value,
            "profile_playback_language" to profilePlaybackMParticleLanguage.value
        )

        return EventPayload(
            eventName = "profile_edited",
            eventType = EventType.UserPreference,
            eventAttributes = attributes
        )
    }

    /**
     * Carries only the two identifiers; the Search event type groups it with the other search
     * events below.
     */
    fun searchIntentShownPayload(
        platformId: String,
        profileId: String
    ): EventPayload {

        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId
        )

        return EventPayload(eventName = "search_intent_shown", eventType = EventType.Search, eventAttributes = attributes)
    }

    /**
     * number_of_results_returned and results_found are set independently; nothing here derives one
     * from the other, so a caller passing 0 results with true sends both as given ("0", "true").
     */
    fun searchPerformedPayload(
        platformId: String,
        profileId: String,
        termSearched: String,
        numberOfResults: Int,
        resultsFound: Boolean
    ): EventPayload {

        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "term_searched" to termSearched,
            "number_of_results_returned" to numberOfResults.toString(),
            "results_found" to resultsFound.toString()
        )

        return EventPayload(eventName = "search_performed", eventType = EventType.Search, eventAttributes = attributes)
    }

    /**
     * Same two attributes as searchIntentShownPayload, differing only in event name.
     */
    fun searchAbandonedPayload(
        platformId: String,
        profileId: String
    ): EventPayload {

        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId
        )

        return EventPayload(eventName = "search_abandoned", eventType = EventType.Search, eventAttributes = attributes)
    }

    fun searchResultSelectedPayload(
        platformId: String,
        profileId: String,
        termSearched: String,
        isLockedByPlan: Boolean,
        mediaId: String,
        contentName: String
    ): EventPayload {

        // The content name is stored under the key content_show here, while the list events use
        // content_name.
        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "term_searched" to termSearched,
            "is_locked_by_plan" to isLockedByPlan.toString(),
            "media_id" to mediaId,
            "content_show" to contentName
        )

        return EventPayload(
            eventName = "search_result_selected",
            eventType = EventType.Search,
            eventAttributes = attributes
        )
    }

    fun listContentAddedPayload(
        platformId: String,
        profileId: String,
        mediaId: String,
        contentName: String
    ): EventPayload {

        // list_type and list_name are fixed literals, so every call reports the same list
        // regardless of input.
        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "media_id" to mediaId,
            "content_name" to contentName,
            "list_type" to "video",
            "list_name" to "my list",
        )

        return EventPayload(
            eventName = "list_content_added",
            eventType = EventType.UserPreference,
            eventAttributes = attributes
        )
    }

    fun listContentRemovedPayload(
        platformId: String,
        profileId: String,
        mediaId: String,
        contentName: String
    ): EventPayload {

        // Mirrors listContentAddedPayload key for key; only the event name differs.
        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "media_id" to mediaId,
            "content_name" to contentName,
            "list_type" to "video",
            "list_name" to "my list",
        )

        return EventPayload(
            eventName = "list_content_removed",
            eventType = EventType.UserPreference,
            eventAttributes = attributes
        )
    }

    /**
     * Optional parameters default to null and are left out of the payload when not given;
     * positionVertical is required even though it follows an optional parameter, so callers must
     * use named arguments to skip typeOfParentPage.
     */
    fun shelfOpenedPayload(
        platformId: String,
        profileId: String,
        shelfId: String,
        name: String,
        nameOfParentPage: String,
        typeOfParentPage: String? = null,
        positionVertical: String,
        shelfMediaTabName: String? = null,
        shelfType: MParticleShelfType? = null,
        shelfContentCategory: MParticleShelfContentCategory? = null
    ): EventPayload {

        // filterValues removes null entries, and the following mapValues narrows the type to
        // Map<String, String>; the !! cannot throw because every null was removed first. Example:
        // with typeOfParentPage, shelfMediaTabName, shelfType and shelfContentCategory all null,
        // only the six remaining keys are sent.
        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "shelf_id" to shelfId,
            "name" to name,
            "name_of_parent_page" to nameOfParentPage,
            "type_of_parent_page" to typeOfParentPage,
            "position_vertical" to positionVertical,
            "shelf_media_tab" to shelfMediaTabName,
            "shelf_type" to shelfType?.value,
            "shelf_content_category" to shelfContentCategory?.value
        ).filterValues { it != null }.mapValues { (_, v) -> v!! }

        return EventPayload(eventName = "shelf_opened", eventType = EventType.Other, eventAttributes = attributes)
    }

    // SHELF_CONTENT_VIEWED and SHELF_CONTENT_CLICKED events
    fun shelfContentViewedPayload(
        platformId: String,
        profileId: String,
        name: String,
        nameOfParentPage: String,
        typeOfParentPage: String? = null,
        shelfId: String,
        contentId: String,
        mediaId: String,
        papiCollectionId: String,
        interactionType: InteractionType,
        positionVertical: String?,
        positionHorizontal: String?,
        adId: String? = null,
        shelfMediaTabName: String? = null,
        shelfType: MParticleShelfType? = null,
        shelfContentCategory: MParticleShelfContentCategory? = null
    ): EventPayload {

        // positionVertical and positionHorizontal have no default, so callers must pass them, but
        // a null still drops the key. papiCollectionId is sent under the key shelf_PAPI_id as
        // written. The key interaction_type carries interactionType.value, while the event name
        // below stays the same for every interaction type.
        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "name" to name,
            "name_of_parent_page" to nameOfParentPage,
            "type_of_parent_page" to typeOfParentPage,
            "shelf_id" to shelfId,
            "content_id" to contentId,
            "media_id" to mediaId,
            "interaction_type" to interactionType.value,
            "position_vertical" to positionVertical,
            "position_horizontal" to positionHorizontal,
            "shelf_PAPI_id" to papiCollectionId,
            "ad_id" to adId,
            "shelf_media_tab" to shelfMediaTabName,
            "shelf_type" to shelfType?.value,
            "shelf_content_category" to shelfContentCategory?.value
        ).filterValues { it != null }.mapValues { (_, v) -> v!! }

        // The name is always shelf_content_viewed; interaction_type is the only attribute that
        // records the kind of interaction.
        return EventPayload(eventName = "shelf_content_viewed", eventType = EventType.Other, eventAttributes = attributes)
    }

    /**
     * content_type is lowercased, e.g. "Movie" becomes "movie", so casing differences from the
     * caller do not split the reports; content_id is sent unchanged.
     */
    fun mediaDownloadStartedPayload(
        platformId: String,
        profileId: String,
        contentType: String,
        contentId: String
    ): EventPayload {

        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "content_type" to contentType.lowercase(),
            "content_id" to contentId
        )

        return EventPayload(
            eventName = "media_download_started",
            eventType = EventType.Other,
            eventAttributes = attributes
        )
    }

    /**
     * Identical attributes to mediaDownloadStartedPayload, so the two events can be matched on
     * content_id.
     */
    fun mediaDownloadCompletedPayload(
        platformId: String,
        profileId: String,
        contentType: String,
        contentId: String
    ): EventPayload {

        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "content_type" to contentType.lowercase(),
            "content_id" to contentId
        )

        return EventPayload(
            eventName = "media_download_completed",
            eventType = EventType.Other,
            eventAttributes = attributes
        )
    }

    // Funnel Events
    fun packageSelected(
        platformId: String
    ): EventPayload {

        // step_name is the fixed literal "subscription" and marks this step of the purchase
        // funnel.
        val attributes = mapOf(
            "platform_id" to platformId,
            "step_name" to "subscription"
        )

        return EventPayload(eventName = "", eventType = EventType.Other, eventAttributes = attributes)
    }

    fun purchaseStarted(
        platformId: String
    ): EventPayload {

        // step_name "summary" identifies the step after package selection.
        val attributes = mapOf(
            "platform_id" to platformId,
            "step_name" to "summary"
        )

        return EventPayload(eventName = "", eventType = EventType.Other, eventAttributes = attributes)
    }

    fun purchaseComplete(
        platformId: String
    ): EventPayload {

        // Carries only platform_id, with no step name, unlike the two preceding funnel steps.
        val attributes = mapOf(
            "platform_id" to platformId
        )

        return EventPayload(eventName = "", eventType = EventType.Other, eventAttributes = attributes)
    }

    fun purchaseCompleteProduct(
        netPrice: Double,
        isPromoRedeemed: Boolean
    ): EventPayload {

        // price uses Double.toString, so 12.5 becomes "12.5" and 20.0 becomes "20.0", and values
        // of ten million or more switch to exponent form such as "1.0E7". is_gift_card_added is
        // always "false".
        val attributes = mapOf(
            "price" to netPrice.toString(),
            "is_promo_redeemed" to isPromoRedeemed.toString(),
            "is_gift_card_added" to false.toString()
        )

        return EventPayload(eventName = "", eventType = EventType.Other, eventAttributes = attributes)
    }


    // CTA Events
    fun appMenuSignInCTA(
        platformId: String,
        buttonText: String
    ): EventPayload {
        // Position is fixed to Top for this button; only the button text varies per call.
        return ctaPayload(
            platformId = platformId,
            buttonText = buttonText,
            action = "sign in",
            description = "app menu click to sign in",
            ctaPageTitle = "menu",
            position = MParticlePositionInPage.Top
        )
    }

    fun appMenuCreateAccountCTA(
        platformId: String,
        buttonText: String
    ): EventPayload {
        // Same page title and position as the sign-in menu CTA; action and description identify
        // the create-account button.
        return ctaPayload(
            platformId = platformId,
            buttonText = buttonText,
            action = "create account",
            description = "app menu click to create account",
            ctaPageTitle = "menu",
            position = MParticlePositionInPage.Top
        )
    }

    fun explainerPageCreateAccountCTA(
        platformId: String,
        buttonText: String,
        position: MParticlePositionInPage
    ): EventPayload {
        // Position comes from the caller, so the same action can be reported for buttons at
        // different places on the explainer page.
        return ctaPayload(
            platformId = platformId,
            buttonText = buttonText,
            action = "create account",
            description = "explainer page create account button",
            ctaPageTitle = "explainer page",
            position = position
        )
    }

    fun explainerPageDTCSignInCTA(
        platformId: String,
        buttonText: String
    ): EventPayload {
        // Position is fixed to Top here, while the BDU sign-in variant below takes it from the
        // caller.
        return ctaPayload(
            platformId = platformId,
            buttonText = buttonText,
            action = "sign in",
            description = "explainer page sign into existing DTC account",
            ctaPageTitle = "explainer page",
            position = MParticlePositionInPage.Top
        )
    }

    fun explainerPageBDUSignInCTA(
        platformId: String,
        buttonText: String,
        position: MParticlePositionInPage
    ): EventPayload {
        // Shares action "sign in" with the DTC variant; only the description distinguishes the two
        // sign-in paths.
        return ctaPayload(
            platformId = platformId,
            buttonText = buttonText,
            action = "sign in",
            description = "explainer page sign into BDU account",
            ctaPageTitle = "explainer page",
            position = position
        )
    }

    fun explainerPageFAQCTA(
        platformId: String,
        buttonText: String
    ): EventPayload {
        // Position is fixed to Bottom, and the action text states where the click leads.
        return ctaPayload(
            platformId = platformId,
            buttonText = buttonText,
            action = "navigate to faq on website",
            description = "explainer page faq clicked",
            ctaPageTitle = "explainer page",
            position = MParticlePositionInPage.Bottom
        )
    }

    /**
     * Shared builder for every cta_clicked event. name, action and description are lowercased
     * while cta_page_title is not, and type is always "button". Example: buttonText "Sign In"
     * becomes "sign in", and the description "explainer page sign into existing DTC account" is
     * sent with "dtc" in lowercase.
     */
    private fun ctaPayload(
        platformId: String,
        buttonText: String,
        action: String,
        description: String,
        ctaPageTitle: String,
        position: MParticlePositionInPage
    ) : EventPayload {
        val attributes = mapOf(
            "platform_id" to platformId,
            "name" to buttonText.lowercase(),
            "action" to action.lowercase(),
            "type" to "button",
            "cta_page_title" to ctaPageTitle,
            "position" to position.value,
            "description" to description.lowercase()
        )
        // Every CTA method ends here, so all of them share this event name and differ only in
        // attributes.
        return EventPayload(eventName = "cta_clicked", eventType = EventType.Other, eventAttributes = attributes)
    }

    // Content Sharing Event
    fun contentSharedPayload(
        platformId: String,
        profileId: String,
        smartId: String?,
        mediaId: String,
        contentId: String,
        type: MParticleContentSharedType,
        source: String,
        channel: MParticleContentSharedChannel
    ): EventPayload {

        // smartId is the only nullable input, so when it is null the payload has seven keys and no
        // smart_id. The filter-then-!! step works as in the shelf methods, and the !! cannot fail.
        val attributes = mapOf(
            "platform_id" to platformId,
            "profile_id" to profileId,
            "smart_id" to smartId,
            "media_id" to mediaId,
            "content_id" to contentId,
            "type" to type.value,
            "shared_from" to source,
            "channel" to channel.value
        ).filterValues { it != null }.mapValues { (_, v) -> v!! }

        // type and channel are sent as their constants' value text, while shared_from is the raw
        // source string.
        return EventPayload(eventName = "content_shared", eventType = EventType.Other, eventAttributes = attributes)
    }
}
