/*
 * Answers the shared BrandConfiguration queries for this brand with fixed values. Only three
 * answers come from elsewhere: the CMS id from a string resource, ads from the auth manager, and
 * email verification from a flag that callers set. The Context and the BondApiAuthManager are held
 * only for those lookups. The flag is the one piece of mutable state, so what
 * isEmailVerificationFlowEnabled reports depends on earlier calls to
 * setEmailVerificationFlowEnabled.
 */
package evdanix.awl.tv.brand

import android.content.Context
import bond.core.BondApiAuthManager
import ca.zenvazo.awl.tv.R
import evdanix.awl.core.application.BrandConfiguration
import evdanix.awl.core.session.ProfilePayload
import evdanix.awl.tv.session.Subscription

/**
 * The TV brand's configuration: a French-only app whose CMS application is the one of
 * R.string.applicationScreensBrandId, with the TV's subscriptions and URI scheme. The TV uses no
 * phone-only feature (downloads, in-app purchases, opt-in, ad SDKs), and holds no SDK key.
 */
class BrandConfigurationImpl(
    private val context: Context,
    private val bondApiAuthManager: BondApiAuthManager,
) : BrandConfiguration {

    /**
     * Starts false and only the setter below changes it, so isEmailVerificationFlowEnabled returns
     * false until some caller turns the flow on.
     */
    private var emailVerificationFlowEnabled = false

    /**
     * Returns Subscription's defaultSubscriptionMap as it is, so this brand has no subscription
     * mapping of its own.
     */
    override fun subscriptionMap(): Map<String, String> = Subscription.defaultSubscriptionMap

    override fun setEmailVerificationFlowEnabled(emailVerificationFlowEnabled: Boolean) {
        this.emailVerificationFlowEnabled = emailVerificationFlowEnabled
    }

    override fun isEmailVerificationFlowEnabled(): Boolean = emailVerificationFlowEnabled

    override fun getBduListBrand(): String = BRAND

    /**
     * Reads the resource on every call rather than caching it, so the id follows whatever
     * R.string.applicationScreensBrandId resolves to in the held context.
     */
    override fun cmsAppId(): String = context.getString(R.string.applicationScreensBrandId)

    override fun getOptInApiKey(): String = ""

    override fun getMagnitePrebidAccountId(): String = ""

    override fun getMagniteTabletBannerConfigId(): String = ""

    override fun getMagniteMobileBannerConfigId(): String = ""

    override fun getAmazonAppKey(): String = ""

    override fun getAmazonAdSizeSlotIdForTablet(): String = ""

    override fun getAmazonAdSizeSlotIdForPhone(): String = ""

    override fun getAdCustomFormatId(): String = ""

    /**
     * Builds the list from every Maturity constant, in declaration order, so any constant added to
     * that enum is supported here with no change to this class.
     */
    override fun getSupportedProfileMaturities(): List<ProfilePayload.Maturity> = ProfilePayload.Maturity.values().toList()

    override fun getRedirectWebsiteResetPin(): String = ""

    override fun getBrandResetPin(): String = BRAND

    override fun isBmAccountEnabled(): Boolean = false

    override fun getMParticleAnalyticsKeys(): Pair<String, String> = "" to ""

    override fun getWelredorAnalyticsKeys(): Pair<String, String> = "" to ""

    override fun isRotatorIncludeNetworkLogo(): Boolean = true

    override fun isBrandedRowEnabled(): Boolean = true

    /**
     * The list holds only LANGUAGE, the same value that defaultLanguage and
     * defaultPlaybackLanguage return, so the default language is always one of the enabled ones.
     */
    override fun enabledLanguages(): List<String> = listOf(LANGUAGE)

    override fun defaultLanguage(): String = LANGUAGE

    override fun isOnboardingEnabled(): Boolean = true

    override fun isUpsellMessageEnabled(): Boolean = true

    override fun getUserAgentBrand(): String = BRAND

    override fun getBasicAuthToken(): String = ""

    override fun isRepackagedBrand(): Boolean = false

    override fun getBrandSignature(): String = BRAND

    override fun is1x1TitleToBeShown(): Boolean = false

    override fun getOptimizelyProdKey(): String = ""

    override fun getOptimizelyDevKey(): String = ""

    override fun shouldDisplayPromoTeaserLineImage(): Boolean = false

    override fun getBrandName(): String = BRAND

    override fun getWelredorBrand(): String = BRAND

    /**
     * Uses BRAND as the URI scheme, so any change to that constant also changes the scheme that
     * links to the app must use.
     */
    override fun getUriScheme(): String = BRAND

    override fun getAccountManagementService(): String = ""

    override fun defaultPlaybackLanguage(): String = LANGUAGE

    override fun isNoSubscriptionsAllowed(): Boolean = true

    override fun isChannelAccessEnabled(): Boolean = true

    override fun isOptinUnauthEnabled(): Boolean = false

    override fun getProductScreenTag(): String = ""

    override fun isMobilityLinkingEnabled(): Boolean = false

    override fun getOneTrustSDKId(): String = ""

    override fun isOneTrustEnabled(): Boolean = false

    override fun isOfflineDownloadEnabled(): Boolean = false

    override fun isDtcEnabled(): Boolean = false

    override fun isAuthConstraintEnabled(): Boolean = true

    override fun isEnglishEnabled(): Boolean = false

    override fun isFrenchEnabled(): Boolean = true

    override fun isIAPEnabled(): Boolean = false

    /**
     * Ignores its context argument and returns false for every device.
     */
    override fun isSurroundSoundEnabled(context: Context): Boolean = false

    override fun isUHDVideoQualityEnabled(): Boolean = false

    override fun videoPlaybackAdvertisementSize(): String = ""

    override fun usePromoTeaserSecondaryButtonStyleForNonPlayableContent(): Boolean = false

    override fun isPapiEnabledForBrand(): Boolean = true

    // Ads follow the signed-in account's token claims.
    override fun getAdsEnabled(): Boolean = bondApiAuthManager.isAdsEnabled() ?: false

    override fun isForecastingAnalyticsAdCallsEnabled(): Boolean = false

    /**
     * BRAND backs the BDU list brand, the reset-PIN brand, the user agent, the signature, the
     * brand name, the Welredor brand and the URI scheme. LANGUAGE backs all three language
     * answers. Changing either constant moves all of those answers at once.
     */
    private companion object {
        const val BRAND = "noovo"
        const val LANGUAGE = "fr"
    }
}
