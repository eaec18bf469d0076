/*
 * Starts Jasper streaming playback of one content item, either on the local TV player view or on a
 * cast session. initializeStreamingPlayback turns a PlaybackReqParams into a streaming request, a
 * player configuration and a brand configuration override built by getJasperBrandConfig, then
 * picks the target from the isCasting flag. Callers should set that flag through
 * updateCastingState and register a callback through set before starting playback, because both
 * are read when the request runs. The player view is held only through a weak reference, so a
 * request made after the view has been collected does nothing.
 */
package evdanix.awl.player.jasper

import androidx.lifecycle.LifecycleOwner
import bond.raace.model.AdUnit
import ca.zenvazo.jasper.api.config.JasperBrandConfigurationEnvironment
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingAdUnitHierarchyConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandAnalyticsConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandApiConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandBrazeAnalyticsConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandChromecastConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandComscoreAnalyticsConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandErrorsConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandMoatAnalyticsConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandNewRelicAnalyticsConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandWelredorAnalyticsConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerTrickPlayConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerUpNextConfiguration
import ca.zenvazo.jasper.api.config.models.JasperMParticleAnalyticsConfiguration
import ca.zenvazo.jasper.common.JasperConfigurator
import ca.zenvazo.jasper.common.cast.JasperCaster
import ca.zenvazo.jasper.common.ui.JasperTvPlayerView
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.models.JasperAutoPlayStrategy
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperUpNextDisplayType
import java.lang.ref.WeakReference

class JasperHandler(private val jasperPlayer: WeakReference<JasperTvPlayerView>) {

    /**
     * Read once per playback request to choose between casting and local setup; it stays false
     * until updateCastingState changes it.
     */
    private var isCasting: Boolean = false
    private var currRequestParams: RequestParams? = null

    /**
     * Notified only after local player setup completes; the casting branch never calls it, and
     * setting a new callback replaces the previous one.
     */
    internal var callback: JasperPlayerCallback? = null

    fun set(callback: JasperPlayerCallback) {
        this.callback = callback
    }

    fun updateCastingState(isCasting: Boolean) {
        this.isCasting = isCasting
    }

    internal fun initializeStreamingPlayback(playbackParams: RequestParams.PlaybackReqParams) {

        currRequestParams = playbackParams

        // startPosition is in seconds (the bookmark's offset) and widened from Int, with a default
        // of 0 to start from the beginning.
        val playbackRequest = JasperPlaybackRequest.Streaming(
            contentId = playbackParams.contentId,
            startPositionInSeconds = playbackParams.startPosition.toLong()
        )

        // Both conversions must succeed before any player or cast work starts; an unrecognized
        // language or brand string throws RuntimeException and the view is left untouched.
        val language = playbackParams.langStr.toJasperLanguage()
            ?: throw RuntimeException("Invalid language string.")
        val expectedBrand = playbackParams.brandName.toJasperBrand()
            ?: throw RuntimeException("Invalid brand string.")

        val config = JasperPlayerConfiguration(
            destinationCode = playbackParams.destinationCode,
            brand = expectedBrand,
            playbackLanguage = language,
            brandConfigurationEnvironment = playbackParams.env,
        )

        // The same brand override serves both targets, and the single isAdsEnabled flag drives ads
        // for both VOD and live.
        val jasperBranConfig = getJasperBrandConfig(
            adUnit = playbackParams.adUnit,
            isPipAllowed = playbackParams.isPipAllowed,
            isChromecastEnabled = playbackParams.isChromecastEnabled,
            isSurroundSoundEnabled = playbackParams.isSurroundSoundEnabled,
            isAutoplayEnabled = playbackParams.isAutoplayEnabled,
            adsEnabledForVOD = playbackParams.isAdsEnabled,
            adsEnabledForLive = playbackParams.isAdsEnabled,
        )

        // If the weak reference has been cleared, the cast is skipped silently, with no error and
        // no callback.
        if (isCasting) {
            jasperPlayer.get()?.context?.let { context ->
                JasperConfigurator.updateCastPlayerConfigurationOverride(jasperBranConfig)

                // The cast override is stored before cast is called, and isLive is used only on
                // this path; the player configuration passed here carries the same four values as
                // config.
                JasperCaster.getInstance(context).cast(
                    playbackRequest = playbackRequest,
                    playerConfig = JasperPlayerConfiguration(
                        destinationCode = playbackParams.destinationCode,
                        brand = expectedBrand,
                        playbackLanguage = language,
                        brandConfigurationEnvironment = playbackParams.env
                    ),
                    isLive = playbackParams.isLive
                )
            }
        } else {
            // Local playback is bound to the caller's lifecycle owner; a cleared view reference
            // skips setup, so the completion block below never runs.
            jasperPlayer.get()?.setup(
                playbackRequest = playbackRequest,
                lifecycleOwner =  playbackParams.lifecycleOwner,
                configuration = config,
                configurationOverride = jasperBranConfig,
            ) {
                // Once local setup completes, the cast override is refreshed with this request's
                // settings, and only then is the callback told.
                JasperConfigurator.updateCastPlayerConfigurationOverride(jasperBranConfig)
                callback?.jasperStartPlaybackCompletion()
            }
        }
    }

    /**
     * Assembles the brand override from the request flags; the user's quality setting caps
     * streaming quality, while trick play and every analytics provider are enabled whatever the
     * input.
     */
    private fun getJasperBrandConfig(adUnit: AdUnit?, isPipAllowed: Boolean,
                                     isChromecastEnabled: Boolean, isSurroundSoundEnabled: Boolean,
                                     isAutoplayEnabled: Boolean, adsEnabledForVOD: Boolean,
                                     adsEnabledForLive: Boolean) : JasperBrandConfiguration {

        // The autoplay strategy is always ALWAYS; isAutoplayEnabled only switches Up Next between
        // its default and a disabled display type, so false yields
        // JasperUpNextDisplayType.DISABLED.
        val configuration = JasperBrandPlayerConfiguration(
            maxStreamingQuality = JasperConfigurator.getUserSettings().qualityLevel,
            autoPlayStrategy = JasperAutoPlayStrategy.ALWAYS.autoPlayStrategy,
            pictureInPictureEnabled = isPipAllowed,
            upNext = if (isAutoplayEnabled)
                JasperBrandPlayerUpNextConfiguration.DEFAULT else
                JasperBrandPlayerUpNextConfiguration(
                    JasperUpNextDisplayType.DISABLED.displayType),

            trickPlay = JasperBrandPlayerTrickPlayConfiguration(true),
        )

        // With a null adUnit the default advertising configuration is used and both ad enable
        // flags are ignored; a null keyValue yields a null adTarget.
        val jasperAdConfig = adUnit?.let { unit ->
            JasperBrandAdvertisingConfiguration(
                adUnit = JasperBrandAdvertisingAdUnitConfiguration(
                    hierarchy = JasperBrandAdvertisingAdUnitHierarchyConfiguration(
                        adTarget = unit.keyValue?.adTarget,
                        attributes = JasperBrandAdvertisingAdUnitHierarchyConfiguration.Attributes(
                            heroBrand = unit.heroBrand,
                            pageType = unit.pageType,
                            revShare = unit.revShare,
                        ),
                    )
                ),
                videoAd = JasperBrandAdvertisingVideoAdConfiguration(
                    enabledForVOD = adsEnabledForVOD,
                    enabledForLive = adsEnabledForLive,
                )
            )
        } ?: JasperBrandAdvertisingConfiguration()

        // Chromecast availability and surround sound come straight from the request.
        val chromecastConfig = JasperBrandChromecastConfiguration(
            isChromecastEnabled,
            surroundSoundEnabled = isSurroundSoundEnabled)

        val jasperBrandAnalyticsConfiguration = JasperBrandAnalyticsConfiguration(
            braze = JasperBrandBrazeAnalyticsConfiguration(true),
            moat = JasperBrandMoatAnalyticsConfiguration(true),
            comscore = JasperBrandComscoreAnalyticsConfiguration(enabled = true),
            mParticle = JasperMParticleAnalyticsConfiguration(true),
            welredor = JasperBrandWelredorAnalyticsConfiguration(true),
            newRelic = JasperBrandNewRelicAnalyticsConfiguration(true),
        )

        // API and error settings are left at their defaults.
        return JasperBrandConfiguration(
            playerConfiguration = configuration,
            advertisingConfiguration = jasperAdConfig,
            chromecastConfiguration = chromecastConfig,
            analyticsConfiguration = jasperBrandAnalyticsConfiguration,
            apiConfiguration = JasperBrandApiConfiguration(),
            errorsConfiguration = JasperBrandErrorsConfiguration()
        )
    }

    /**
     * initializeStreamingPlayback accepts PlaybackReqParams directly rather than this sealed
     * parent.
     */
    sealed class RequestParams {

        /**
         * langStr and brandName must map to a Jasper language and brand or playback throws; isLive
         * matters only when casting, and startPosition defaults to 0.
         */
        data class PlaybackReqParams(
            val contentId: String,
            val destinationCode: String,
            val brandName: String,
            val langStr: String,
            val lifecycleOwner: LifecycleOwner,
            val env: JasperBrandConfigurationEnvironment,
            val adUnit: AdUnit?,
            val isAdsEnabled: Boolean,
            val isPipAllowed: Boolean,
            val isChromecastEnabled: Boolean,
            val isSurroundSoundEnabled: Boolean,
            val isAutoplayEnabled: Boolean,
            val startPosition: Int = 0,
            val isLive: Boolean,

            ) : RequestParams()

    }


    /**
     * Implemented by the caller to learn when local player setup has finished; it is not invoked
     * for cast playback.
     */
    interface JasperPlayerCallback {

        fun jasperStartPlaybackCompletion()

    }

}
