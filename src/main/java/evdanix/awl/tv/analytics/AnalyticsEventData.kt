/*
 * Turns one analytics Bundle plus the current session into a flat set of typed fields, read once
 * when the object is built. Each property is initialised in declaration order, either from the
 * SessionManager (profile and token data) or from the Bundle using the AnalyticsBundleExtra keys.
 * Later changes to the Bundle or session do not reach an existing instance. As a data class, its
 * equals, hashCode and toString use only metadata and sessionManager, not the derived fields.
 */
package evdanix.awl.tv.analytics

import android.os.Bundle
import evdanix.alexandria.core.session.Profile
import evdanix.alexandria.core.session.SessionManager
import evdanix.shared.library.constants.InteractionType
import java.util.Locale

data class AnalyticsEventData(val metadata : Bundle, val sessionManager: SessionManager) {
    /**
     * This is null when the session has no current profile, and then profileID is null too.
     */
    val profile: Profile? = sessionManager.getCurrentProfile()
    val profileID = profile?.id

    /**
     * This is empty when there is no decoded token or it has no maturity; otherwise it is the
     * maturity lowercased with locale-independent rules.
     */
    val profileType: String = sessionManager.getJwtDecoded()?.getMaturity()?.lowercase() ?: ""
    /**
     * This calls getJwtDecoded again and, unlike profileType, keeps null when the value is
     * missing.
     */
    val bduProviderName: String? = sessionManager.getJwtDecoded()?.bdu_provider

    /**
     * For an absent key getString returns null, and the string template turns that into the text
     * "null", not an empty string. The same holds for every "${getString(...)}" below.
     */
    val customerMobileNumber = "${metadata.getString(AnalyticsBundleExtra.USER_MOBILE_NUMBER)}"
    val targetedProfileID = "${metadata.getString(AnalyticsBundleExtra.PROFILE_ID)}"
    val targetedProfileType = "${metadata.getString(AnalyticsBundleExtra.PROFILE_TYPE)}"
    /**
     * Defaults to false when the key is absent.
     */
    val isDefaultProfile = metadata.getBoolean(AnalyticsBundleExtra.IS_DEFAULT_PROFILE)

    val contentID = "${metadata.getString(AnalyticsBundleExtra.CONTENT_ID)}"
    val contentType = "${metadata.getString(AnalyticsBundleExtra.CONTENT_TYPE)}"
    val shelfId = "${metadata.getString(AnalyticsBundleExtra.SHELF_ID)}"
    val name = "${metadata.getString(AnalyticsBundleExtra.SHOW_NAME)}"
    val nameOfParentPage = "${metadata.getString(AnalyticsBundleExtra.PARENT_PAGE_NAME)}"
    val positionVertical = "${metadata.getString(AnalyticsBundleExtra.POSITION_VERTICAL)}"
    val positionHorizontal = "${metadata.getString(AnalyticsBundleExtra.POSITION_HORIZONTAL)}"
    /**
     * This is the only Bundle string here read without a template, so it stays String? and is null
     * when absent.
     */
    val adUnitId = metadata.getString(AnalyticsBundleExtra.AD_UNIT_ID)
    val shelfContentCategory = "${metadata.getString(AnalyticsBundleExtra.SHELF_CONTENT_CATEGORY)}"

    val mediaID = "${metadata.getString(AnalyticsBundleExtra.MEDIA_ID)}"

    val shelfName = "${metadata.getString(AnalyticsBundleExtra.SHELF_NAME)}"

    // Browsing Events
    private val interactionTypeStr = "${metadata.getString(AnalyticsBundleExtra.INTERACTION_TYPE)}"
    /**
     * Only a case-insensitive match on PAGESCREEN's value gives PAGESCREEN. Anything else,
     * including the text "null" from a missing key, falls through to PLAYTHROUGH. The Bundle value
     * is uppercased with the device locale and the constant with locale-independent rules.
     */
    val interactionType: InteractionType = if(interactionTypeStr.uppercase(Locale.getDefault()) == InteractionType.PAGESCREEN.value.uppercase())
    InteractionType.PAGESCREEN else InteractionType.PLAYTHROUGH

    // Search Event
    val searchTerm = "${metadata.getString(AnalyticsBundleExtra.SEARCH_TERM)}"
    /**
     * An absent key gives false and 0.
     */
    val searchResultsFound = metadata.getBoolean(AnalyticsBundleExtra.SEARCH_RESULTS_FOUND)
    val searchResultsCount = metadata.getInt(AnalyticsBundleExtra.SEARCH_RESULTS_COUNT)

    /**
     * This reads the same MEDIA_ID key as mediaID, so the two always hold the same text.
     */
    val mediaId = "${metadata.getString(AnalyticsBundleExtra.MEDIA_ID)}"
    val isContentLocked = metadata.getBoolean(AnalyticsBundleExtra.IS_CONTENT_LOCKED)


    /**
     * This uses the same SHOW_NAME key as name, so both always match.
     */
    val showName =  "${metadata.getString(AnalyticsBundleExtra.SHOW_NAME)}"
    val title = "${metadata.getString(AnalyticsBundleExtra.TITLE)}"
    val screenType = "${metadata.getString(AnalyticsBundleExtra.SCREEN_TYPE)}"
    val referringScreen = "${metadata.getString(AnalyticsBundleExtra.REFERRING_SCREEN)}"
    val sectionLevel1 = "${metadata.getString(AnalyticsBundleExtra.SECTION_LEVEL1)}"
    val sectionLevel2 = "${metadata.getString(AnalyticsBundleExtra.SECTION_LEVEL2)}"
    val sectionLevel3 = "${metadata.getString(AnalyticsBundleExtra.SECTION_LEVEL3)}"

    val productAction = "${metadata.getString(AnalyticsBundleExtra.IAP_PRODUCT_ACTION)}"
    val transactionId = "${metadata.getString(AnalyticsBundleExtra.IAP_TRANSACTION_ID)}"
    val umId = "${metadata.getString(AnalyticsBundleExtra.IAP_UM_ID)}"
    val ctaType = "${metadata.getString(AnalyticsBundleExtra.IAP_CTA_TYPE)}"
    /**
     * IAP_CTA_POSITION and BUTTON_POSITION are both "position", so ctaPosition always equals
     * buttonPosition.
     */
    val ctaPosition =  "${metadata.getString(AnalyticsBundleExtra.IAP_CTA_POSITION)}"
    val customerType = "${metadata.getString(AnalyticsBundleExtra.IAP_CUSTOMER_TYPE)}"
    val productCheckoutStep =  "${metadata.getString(AnalyticsBundleExtra.IAP_PRODUCT_CHECKOUT_STEP)}"
    val changePlanFrom = "${metadata.getString(AnalyticsBundleExtra.IAP_CHANGE_PLAN_FROM)}"
    val changePlanTo = "${metadata.getString(AnalyticsBundleExtra.IAP_CHANGE_PLAN_TO)}"
    val planRenewalDate = "${metadata.getString(AnalyticsBundleExtra.IAP_PLAN_RENEWAL_DATE)}"
    val planModifiedDate = "${metadata.getString(AnalyticsBundleExtra.IAP_PLAN_MODIFIED_DATE)}"
    val productCheckoutName = "${metadata.getString(AnalyticsBundleExtra.IAP_PRODUCT_CHECKOUT_STEP_NAME)}"
    val productSku = "${metadata.getString(AnalyticsBundleExtra.IAP_PRODUCT_SKU)}"
    val smartId = "${metadata.getString(AnalyticsBundleExtra.IAP_SMART_ID_PROPERTY)}"
    val productVariant = "${metadata.getString(AnalyticsBundleExtra.IAP_PRODUCT_VARIANT)}"
    /**
     * getDouble gives 0.0 when the key is absent, so the text is "0.0" rather than "null"; a
     * stored 4.99 becomes "4.99".
     */
    val totalProductAmount = metadata.getDouble(AnalyticsBundleExtra.IAP_TOTAL_PRODUCT_AMOUNT).toString()
    val papiCollectionId = "${metadata.getString(AnalyticsBundleExtra.PAPI_COLLECTION_ID)}"
    /**
     * BUTTON_NAME is the same "name" key as IAP_PRODUCT_NAME, so this text is whatever was last
     * put under either.
     */
    val buttonText: String = "${metadata.getString(AnalyticsBundleExtra.BUTTON_NAME)}"
    val buttonPosition: String = "${metadata.getString(AnalyticsBundleExtra.BUTTON_POSITION)}"

    // User Settings Event
    val isUserAttributesIncluded = metadata.getBoolean(AnalyticsBundleExtra.IS_USER_ATTRIBUTES_INCLUDED)
}
