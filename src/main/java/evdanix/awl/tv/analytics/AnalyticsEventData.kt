package evdanix.awl.tv.analytics

import android.os.Bundle
import evdanix.alexandria.core.session.Profile
import evdanix.alexandria.core.session.SessionManager
import evdanix.shared.library.constants.InteractionType
import java.util.Locale

/**
 * Every property is read from metadata and sessionManager once, at construction, so later changes
 * to the Bundle or the session are not seen. equals, hashCode and copy() cover only the two
 * constructor values, and copy() reads everything again.
 */
data class AnalyticsEventData(val metadata : Bundle, val sessionManager: SessionManager) {
    val profile: Profile? = sessionManager.getCurrentProfile()
    val profileID = profile?.id

    /**
     * Empty when there is no decoded token or it has no maturity; otherwise the maturity is
     * lower-cased.
     */
    val profileType: String = sessionManager.getJwtDecoded()?.getMaturity()?.lowercase() ?: ""
    val bduProviderName: String? = sessionManager.getJwtDecoded()?.bdu_provider

    /**
     * For an absent key getString returns null, and toString() turns that into the text "null",
     * not an empty string. The same holds for every getString(...).toString() below.
     */
    val customerMobileNumber = metadata.getString(AnalyticsBundleExtra.USER_MOBILE_NUMBER).toString()
    val targetedProfileID = metadata.getString(AnalyticsBundleExtra.PROFILE_ID).toString()
    val targetedProfileType = metadata.getString(AnalyticsBundleExtra.PROFILE_TYPE).toString()
    val isDefaultProfile = metadata.getBoolean(AnalyticsBundleExtra.IS_DEFAULT_PROFILE)

    val contentID = metadata.getString(AnalyticsBundleExtra.CONTENT_ID).toString()
    val contentType = metadata.getString(AnalyticsBundleExtra.CONTENT_TYPE).toString()
    val shelfId = metadata.getString(AnalyticsBundleExtra.SHELF_ID).toString()
    val name = metadata.getString(AnalyticsBundleExtra.SHOW_NAME).toString()
    val nameOfParentPage = metadata.getString(AnalyticsBundleExtra.PARENT_PAGE_NAME).toString()
    val positionVertical = metadata.getString(AnalyticsBundleExtra.POSITION_VERTICAL).toString()
    val positionHorizontal = metadata.getString(AnalyticsBundleExtra.POSITION_HORIZONTAL).toString()
    /**
     * Unlike the other string fields this one stays nullable, so an absent key gives null rather
     * than "null".
     */
    val adUnitId = metadata.getString(AnalyticsBundleExtra.AD_UNIT_ID)
    val shelfContentCategory = metadata.getString(AnalyticsBundleExtra.SHELF_CONTENT_CATEGORY).toString()

    val mediaID = metadata.getString(AnalyticsBundleExtra.MEDIA_ID).toString()

    val shelfName = metadata.getString(AnalyticsBundleExtra.SHELF_NAME).toString()

    // Browsing Events
    private val interactionTypeStr = metadata.getString(AnalyticsBundleExtra.INTERACTION_TYPE).toString()
    /**
     * Anything that does not match PAGESCREEN's value after upper-casing becomes PLAYTHROUGH. That
     * includes an absent key, which reads as "null".
     */
    val interactionType: InteractionType = if(interactionTypeStr.uppercase(Locale.getDefault()) == InteractionType.PAGESCREEN.value.uppercase())
    InteractionType.PAGESCREEN else InteractionType.PLAYTHROUGH

    // Search Event
    val searchTerm = metadata.getString(AnalyticsBundleExtra.SEARCH_TERM).toString()
    /**
     * An absent flag reads as false and an absent count reads as 0.
     */
    val searchResultsFound = metadata.getBoolean(AnalyticsBundleExtra.SEARCH_RESULTS_FOUND)
    val searchResultsCount = metadata.getInt(AnalyticsBundleExtra.SEARCH_RESULTS_COUNT)

    val mediaId = metadata.getString(AnalyticsBundleExtra.MEDIA_ID).toString()
    val isContentLocked = metadata.getBoolean(AnalyticsBundleExtra.IS_CONTENT_LOCKED)


    val showName =  metadata.getString(AnalyticsBundleExtra.SHOW_NAME).toString()
    val title = metadata.getString(AnalyticsBundleExtra.TITLE).toString()
    val screenType = metadata.getString(AnalyticsBundleExtra.SCREEN_TYPE).toString()
    val referringScreen = metadata.getString(AnalyticsBundleExtra.REFERRING_SCREEN).toString()
    val sectionLevel1 = metadata.getString(AnalyticsBundleExtra.SECTION_LEVEL1).toString()
    val sectionLevel2 = metadata.getString(AnalyticsBundleExtra.SECTION_LEVEL2).toString()
    val sectionLevel3 = metadata.getString(AnalyticsBundleExtra.SECTION_LEVEL3).toString()

    val productAction = metadata.getString(AnalyticsBundleExtra.IAP_PRODUCT_ACTION).toString()
    val transactionId = metadata.getString(AnalyticsBundleExtra.IAP_TRANSACTION_ID).toString()
    val umId = metadata.getString(AnalyticsBundleExtra.IAP_UM_ID).toString()
    val ctaType = metadata.getString(AnalyticsBundleExtra.IAP_CTA_TYPE).toString()
    val ctaPosition =  metadata.getString(AnalyticsBundleExtra.IAP_CTA_POSITION).toString()
    val customerType = metadata.getString(AnalyticsBundleExtra.IAP_CUSTOMER_TYPE).toString()
    val productCheckoutStep =  metadata.getString(AnalyticsBundleExtra.IAP_PRODUCT_CHECKOUT_STEP).toString()
    val changePlanFrom = metadata.getString(AnalyticsBundleExtra.IAP_CHANGE_PLAN_FROM).toString()
    val changePlanTo = metadata.getString(AnalyticsBundleExtra.IAP_CHANGE_PLAN_TO).toString()
    val planRenewalDate = metadata.getString(AnalyticsBundleExtra.IAP_PLAN_RENEWAL_DATE).toString()
    val planModifiedDate = metadata.getString(AnalyticsBundleExtra.IAP_PLAN_MODIFIED_DATE).toString()
    val productCheckoutName = metadata.getString(AnalyticsBundleExtra.IAP_PRODUCT_CHECKOUT_STEP_NAME).toString()
    val productSku = metadata.getString(AnalyticsBundleExtra.IAP_PRODUCT_SKU).toString()
    val smartId = metadata.getString(AnalyticsBundleExtra.IAP_SMART_ID_PROPERTY).toString()
    val productVariant = metadata.getString(AnalyticsBundleExtra.IAP_PRODUCT_VARIANT).toString()
    /**
     * An absent or non-Double amount reads as 0.0 and becomes "0.0", never "null". For example,
     * 12.5 becomes "12.5".
     */
    val totalProductAmount = metadata.getDouble(AnalyticsBundleExtra.IAP_TOTAL_PRODUCT_AMOUNT).toString()
    val papiCollectionId = metadata.getString(AnalyticsBundleExtra.PAPI_COLLECTION_ID).toString()
    val buttonText: String = metadata.getString(AnalyticsBundleExtra.BUTTON_NAME).toString()
    val buttonPosition: String = metadata.getString(AnalyticsBundleExtra.BUTTON_POSITION).toString()

    // User Settings Event
    val isUserAttributesIncluded = metadata.getBoolean(AnalyticsBundleExtra.IS_USER_ATTRIBUTES_INCLUDED)
}
