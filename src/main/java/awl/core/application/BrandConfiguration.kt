package awl.core.application

import android.content.Context
import evdanix.awl.core.session.ProfilePayload

/**
 * Per-brand settings and keys; each brand provides its own implementation.
 */
interface BrandConfiguration {

    /**
     * Derived from enabledLanguages: two or more enabled languages give true, one gives false. An
     * implementation overriding this property can make it disagree with enabledLanguages.
     */
    val isBilingual: Boolean
        get() = enabledLanguages().size > 1

    val isEnglishEnabled: Boolean

    val isFrenchEnabled: Boolean

    val isChannelAccessEnabled: Boolean

    val isNoSubscriptionsAllowed: Boolean

    val isAuthConstraintEnabled: Boolean

    val isDtcEnabled: Boolean

    val is1x1TitleToBeShown: Boolean

    val isBrazeAnalyticsEnabled: Boolean

    fun cmsAppId(): String

    val isOptinUnauthEnabled: Boolean

    fun defaultLanguage(): String

    fun enabledLanguages(): List<String>

    fun isSurroundSoundEnabled(context: Context): Boolean

    val isUpsellMessageEnabled: Boolean

    fun shouldDisplayPromoTeaserLineImage(): Boolean

    val isOnboardingEnabled: Boolean

    fun subscriptionMap(): Map<String, String>

    val brandName: String

    val accountManagementService: String

    val bduListBrand: String

    val isRotatorIncludeNetworkLogo: Boolean

    val isRepackagedBrand: Boolean

    val isOfflineDownloadEnabled: Boolean

    val adsEnabled: Boolean

    fun videoPlaybackAdvertisementSize(): String

    val amazonAdSizeSlotIdForTablet: String

    val amazonAdSizeSlotIdForPhone: String

    val amazonAppKey: String

    /**
     * These are pairs of strings; their order is fixed by each implementation.
     */
    val mParticleAnalyticsKeys: Pair<String, String>

    val welredorAnalyticsKeys: Pair<String, String>

    val welredorBrand: String

    val optInApiKey: String

    val optimizelyKey: String

    val basicAuthToken: String

    val supportedProfileMaturities: List<ProfilePayload.Maturity>

    val userAgentBrand: String

    val brandResetPin: String

    val brandSignature: String

    val uriScheme: String

    /**
     * String value that is used to tag Product screen logs in Logcat. This will help developer filter logs on
     * Logcat. Each brand might have different names.
     */
    val productScreenTag: String

    /**
     * Returns the complete Website URL to reset the PIN for the given brand.
     */
    val redirectWebsiteResetPin: String
}
