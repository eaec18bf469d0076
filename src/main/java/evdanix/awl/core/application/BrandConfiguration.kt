/*
 * Declares the per-brand settings each build supplies: keys, identifiers, display choices and
 * feature switches that callers read through one interface whatever the brand. Only two members
 * have bodies. playStoreUrl returns an empty string unless it is overridden. isBilingual derives
 * its answer from enabledLanguages, so a list of two languages gives true while one or none gives
 * false. isEnglishEnabled and isFrenchEnabled are declared on their own, so nothing here ties them
 * to the contents of enabledLanguages.
 */
package evdanix.awl.core.application

import android.content.Context
import evdanix.awl.core.session.ProfilePayload

/**
 * BrandConfiguration
 * Interface to outline brand-specific configuration items.
 */

interface BrandConfiguration {
    fun subscriptionMap(): Map<String, String>

    /**
     * This is the only setter among otherwise query-only members, so implementations hold this
     * flag as changeable state. isEmailVerificationFlowEnabled declares the matching read.
     */
    fun setEmailVerificationFlowEnabled(emailVerificationFlowEnabled: Boolean)

    fun getBduListBrand(): String

    fun cmsAppId(): String

    fun getOptInApiKey(): String

    fun getMagnitePrebidAccountId(): String

    fun getMagniteTabletBannerConfigId(): String

    fun getMagniteMobileBannerConfigId(): String

    fun getAmazonAppKey(): String

    fun getAmazonAdSizeSlotIdForTablet(): String

    fun getAmazonAdSizeSlotIdForPhone(): String

    fun getAdCustomFormatId(): String

    /**
     * The implementation decides which ProfilePayload.Maturity values the brand accepts and in
     * what order.
     */
    fun getSupportedProfileMaturities(): List<ProfilePayload.Maturity>

    fun getRedirectWebsiteResetPin(): String

    fun getBrandResetPin(): String

    fun isBmAccountEnabled(): Boolean

    /**
     * This getter and getWelredorAnalyticsKeys return two strings as a Pair. Which string comes
     * first is set by each implementation.
     */
    fun getMParticleAnalyticsKeys(): Pair<String, String>

    fun getWelredorAnalyticsKeys(): Pair<String, String>

    fun isRotatorIncludeNetworkLogo(): Boolean

    fun isBrandedRowEnabled(): Boolean

    fun enabledLanguages(): List<String>

    fun defaultLanguage(): String

    fun isOnboardingEnabled(): Boolean

    fun isUpsellMessageEnabled(): Boolean

    fun getUserAgentBrand(): String

    fun getBasicAuthToken(): String

    fun isRepackagedBrand(): Boolean

    fun getBrandSignature(): String

    fun is1x1TitleToBeShown(): Boolean

    fun getOptimizelyProdKey(): String

    fun getOptimizelyDevKey(): String

    fun shouldDisplayPromoTeaserLineImage(): Boolean

    fun getBrandName(): String

    fun getWelredorBrand(): String

    fun getUriScheme(): String

    fun getAccountManagementService(): String

    fun defaultPlaybackLanguage(): String

    fun isNoSubscriptionsAllowed(): Boolean

    fun isChannelAccessEnabled(): Boolean

    fun playStoreUrl(): String = ""

    fun isOptinUnauthEnabled(): Boolean

    fun getProductScreenTag(): String

    fun isMobilityLinkingEnabled(): Boolean

    fun getOneTrustSDKId(): String

    fun isOneTrustEnabled(): Boolean

    fun isOfflineDownloadEnabled(): Boolean

    fun isDtcEnabled(): Boolean

    fun isAuthConstraintEnabled(): Boolean

    /**
     * Return true if English language is supported for the current brand build.
     */
    fun isEnglishEnabled(): Boolean

    /**
     * Return true if French language is supported for the current brand build.
     */
    fun isFrenchEnabled(): Boolean

    /**
     * Return true if more than one language is supported for the current brand.
     */
    fun isBilingual(): Boolean = enabledLanguages().size > 1

    fun isIAPEnabled(): Boolean

    /**
     * This is the only member that takes a Context, so its answer can depend on device or platform
     * state rather than on fixed brand values.
     */
    fun isSurroundSoundEnabled(context: Context): Boolean

    fun isUHDVideoQualityEnabled(): Boolean

    fun videoPlaybackAdvertisementSize(): String

    fun usePromoTeaserSecondaryButtonStyleForNonPlayableContent(): Boolean

    fun isPapiEnabledForBrand(): Boolean

    fun getAdsEnabled(): Boolean

    fun isForecastingAnalyticsAdCallsEnabled(): Boolean

    fun isEmailVerificationFlowEnabled(): Boolean
}
