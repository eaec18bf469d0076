package awl.application.brand

import android.content.Context
import android.content.res.Resources
import android.media.AudioFormat
import android.media.AudioManager
import awl.application.R
import awl.application.session.Subscription
import awl.core.application.BrandConfiguration
import evdanix.awl.core.session.ProfilePayload

/**
 * The phone app's brand: a bilingual, French-first brand whose names and CMS app id come from the
 * brand resources (res/values/brand_phone.xml). Third-party SDK keys are not part of this build:
 * they are left empty, which leaves those SDKs unconfigured.
 */
class AwlBrandConfiguration(private val resources: Resources) : BrandConfiguration {

    override val isEnglishEnabled: Boolean = true

    override val isFrenchEnabled: Boolean = true

    override val isChannelAccessEnabled: Boolean = true

    override val isNoSubscriptionsAllowed: Boolean = true

    override val isAuthConstraintEnabled: Boolean = true

    override val isDtcEnabled: Boolean = true

    override val is1x1TitleToBeShown: Boolean = false

    override val isBrazeAnalyticsEnabled: Boolean = false

    override fun cmsAppId(): String = resources.getString(R.string.brand_cms_app_id)

    override val isOptinUnauthEnabled: Boolean = false

    override fun defaultLanguage(): String = "fr"

    override fun enabledLanguages(): List<String> = listOf("fr", "en")

    /**
     * True when the device reports an output that can play 5.1 (AC-3) audio.
     */
    override fun isSurroundSoundEnabled(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return false
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            .any { device -> device.encodings.contains(AudioFormat.ENCODING_AC3) }
    }

    override val isUpsellMessageEnabled: Boolean = true

    override fun shouldDisplayPromoTeaserLineImage(): Boolean = false

    override val isOnboardingEnabled: Boolean = true

    /**
     * Resource code of each channel (the form of the content's codes and of the JWT's subscriptions) to its subscription
     * in the CMS's user context.
     */
    override fun subscriptionMap(): Map<String, String> =
        Subscription.values().filter { it != Subscription.OTHER }.associate { it.resourceCode to it.uaValue }

    override val brandName: String get() = resources.getString(R.string.brand_name)

    override val accountManagementService: String = "usermgmt"

    override val bduListBrand: String get() = brandName

    override val isRotatorIncludeNetworkLogo: Boolean = true

    override val isRepackagedBrand: Boolean = false

    override val isOfflineDownloadEnabled: Boolean = true

    override val adsEnabled: Boolean = false

    override fun videoPlaybackAdvertisementSize(): String = "640x480"

    override val amazonAdSizeSlotIdForTablet: String = ""

    override val amazonAdSizeSlotIdForPhone: String = ""

    override val amazonAppKey: String = ""

    override val mParticleAnalyticsKeys: Pair<String, String> = Pair("", "")

    /**
     * This build has no Welredor project: project id and API key are the nil UUID.
     */
    override val welredorAnalyticsKeys: Pair<String, String> = Pair("00000000-0000-0000-0000-000000000000", "00000000-0000-0000-0000-000000000000")

    override val welredorBrand: String get() = brandName

    override val optInApiKey: String = ""

    override val optimizelyKey: String = ""

    /**
     * The app's client id for the sign-in service, as HTTP basic credentials.
     */
    override val basicAuthToken: String get() = resources.getString(R.string.brand_basic_auth_token)

    override val supportedProfileMaturities: List<ProfilePayload.Maturity> = ProfilePayload.Maturity.values().toList()

    override val userAgentBrand: String get() = brandName

    override val brandResetPin: String get() = brandName

    override val brandSignature: String get() = brandName

    override val uriScheme: String get() = resources.getString(R.string.brand_uri_scheme)

    override val productScreenTag: String = "AwlProduct"

    override val redirectWebsiteResetPin: String get() = resources.getString(R.string.brand_reset_pin_url)
}
