/*
 * Builds and registers the analytics components enabled in a brand's configuration, and exposes ad
 * values that those components supply. At construction, if the brand name is non-empty, it gives
 * the manager from AnalyticsManagerProvider.getInstance() the brand name plus the caller's extras.
 * It then builds each enabled component, registers it as an IMA or ExoPlayer listener where
 * applicable, and records it in local lists. release() unregisters only what those lists hold.
 * With no brand name, nothing is built, so release() does nothing, the custom params are empty and
 * the publisher ID is null.
 */
package ca.zenvazo.lib.vidi

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle

import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager.ExoPlayerListener
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager.ImaMetricsListener
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.braze.BrazeAnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.comscore.ComscoreComponentProvider
import ca.zenvazo.lib.vidi.analytics.conviva.ConvivaComponentProvider
import ca.zenvazo.lib.vidi.analytics.conviva.model.ConvivaData
import ca.zenvazo.lib.vidi.analytics.ga.GoogleAnalyticsComponentProvider
import ca.zenvazo.lib.vidi.analytics.mparticle.MParticleAnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.welredor.WelredorComponentProvider
import ca.zenvazo.lib.vidi.analytics.qos.QosAnalyticsComponent
import ca.zenvazo.lib.vidi.analytics.videoheartbeat.AdobeHeartbeatAnalyticsComponent
import ca.zenvazo.lib.vidi.util.AdsCustomParamsProvider
import ca.zenvazo.lib.vidi.util.AdsPublisherProvidedIdProvider
import ca.zenvazo.lib.vidi.util.sha256

import java.security.NoSuchAlgorithmException

internal class AnalyticsTrigger(
    private val context: Context,
    private val configuration: BrandConfigData,
    extras: Bundle = Bundle()
) : AnalyticsCustomDataProvider {

    /**
     * Read from the host app's manifest flags; picks the Conviva test or prod key and is passed to
     * the Comscore and Adobe components.
     */
    private fun isHostAppDebug() =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Holds components in build order, and that order matters later. In adsCustomParams, later
     * components override earlier keys, and adsHashedPublisherProviderId uses the first matching
     * provider.
     */
    private val analyticsList: MutableList<AnalyticsComponent> = mutableListOf()
    private val imaListeners: MutableList<ImaMetricsListener> = mutableListOf()
    private val exoPlayerListeners : MutableList<ExoPlayerListener> = mutableListOf()

    /**
     * This block must stay below the three list declarations, because Kotlin runs initializers in
     * source order; placed earlier, the lists would still be null while components are added.
     */
    init {
        getConfiguredAnalyticsManager(extras)
    }

    fun release() {
        AnalyticsManagerProvider.getInstance().apply {
            analyticsList.forEach {
                removeAnalyticsComponent(it)
            }
            imaListeners.forEach {
                removeImaMetricsListener(it)
            }
            exoPlayerListeners.forEach {
                removeExoPlayerListener(it)
            }
        }
    }

    /**
     * The returned manager is ignored by init; only the registration side effects and the filled
     * lists matter.
     */
    private fun getConfiguredAnalyticsManager(videoMetadata: Bundle): AnalyticsManager =
    // Start-up conditions for Analytics Manager
        AnalyticsManagerProvider.getInstance().apply {
            // If there is no brand name, return the manager as it is
            configuration.generalConfig?.brandName?.takeIf { it.isNotEmpty() }?.let { brandName ->
                // if not, follow through with the custom configuration
                // Pass brandName and metadata to the manager
                val extra = Bundle().apply {
                    putString("brand_name", brandName)
                    // putAll runs after putString, so a "brand_name" key in the caller's extras
                    // replaces the configured brand name.
                    putAll(videoMetadata)
                }
                setExtras(extra)

                configuration.analyticsConfig.apply {
                    // Build analytics components
                    convivaConfig?.let {
                        if (it.isEnabled) {
                            val convivaKey = if (isHostAppDebug()) {
                                it.testKey
                            } else {
                                it.prodKey
                            }

                            // A null or blank key for the selected build type skips Conviva
                            // entirely, even when it is enabled.
                            if (!convivaKey.isNullOrBlank()) {
                                ConvivaData(convivaKey).let { data ->
                                    val component =
                                        ConvivaComponentProvider.buildComponent(context, data)
                                    // The cast throws ClassCastException unless the built
                                    // component also implements ImaMetricsListener.
                                    addImaMetricsListener(component as ImaMetricsListener)
                                    imaListeners.add(component)
                                    analyticsList.add(component)
                                }

                            }
                        }
                    }

                    comscoreConfig?.let {
                        // The ID is force-unwrapped below, so it must be non-null whenever
                        // isConfigurable() returns true.
                        if (it.isConfigurable()) {
                            ComscoreComponentProvider.buildComponent(
                                context,
                                it.id!!,
                                isHostAppDebug()
                            ).apply {
                                analyticsList.add(this)
                            }
                        }
                    }

                    adobeHeartbeatConfig?.let {
                        // The brace-less if covers the whole construct-and-register chain, so
                        // nothing is built when rsid is null or blank.
                        if (it.isEnabled && !it.rsid.isNullOrBlank())
                            AdobeHeartbeatAnalyticsComponent(
                                context.applicationContext,
                                isHostAppDebug(),
                                it.rsid!!
                            ).let { component ->
                                addImaMetricsListener(component)
                                imaListeners.add(component)
                                analyticsList.add(component)
                            }
                    }

                    googleConfig?.let {
                        if (it.isEnabled) {
                            if (!it.tracker.isNullOrBlank())
                                analyticsList.add(
                                    GoogleAnalyticsComponentProvider.getGoogleAnalyticsComponent(
                                        context,
                                        it.tracker!!
                                    )
                                )
                        }
                    }

                    qosConfig?.let {
                        if(it.isEnabled){
                            // This is the only component registered both as an ExoPlayer listener
                            // and as an IMA metrics listener, so it appears in all three lists and
                            // release() removes it from both listener sets.
                            QosAnalyticsComponent(
                                context,
                                it.activePercentage,
                                it.heartbeatFrequency,
                                it.adsTracking
                            ).let { component ->
                                addExoPlayerListener(component)
                                addImaMetricsListener(component)
                                exoPlayerListeners.add(component)
                                imaListeners.add(component)
                                analyticsList.add(component)
                            }
                        }
                    }

                    welredorConfig?.let {
                        if (it.isConfigurable()) {
                            // projectId and apiKey must be non-null whenever isConfigurable()
                            // returns true; user_id comes from the raw caller extras and may be
                            // null.
                            WelredorComponentProvider.getWelredorComponent(
                                context,
                                it.projectId!!,
                                it.apiKey!!,
                                videoMetadata.getString("user_id")
                            ).apply {
                                analyticsList.add(this)
                            }
                        }
                    }


                    braze?.let {
                        if (it.isEnabled)
                            // Braze takes no player listeners and is only added as an analytics
                            // component.
                            BrazeAnalyticsComponent(context, it.isEnabledForLive).let { component ->
                                analyticsList.add(component)
                            }

                    }

                    mParticleConfig?.let {
                        if (it.isEnabled)
                            MParticleAnalyticsComponent().let { component ->
                                addImaMetricsListener(component)
                                imaListeners.add(component)
                                analyticsList.add(component)
                            }

                    }
                    // Add the components to the manager
                    analyticsList.forEach {
                        // Components join the manager only after every one is built, in list
                        // order, whereas their listener registrations happened during the build.
                        addAnalyticsComponent(it)
                    }
                }
            }
        }


    /**
     * Recomputed on every read by merging the non-null results of each AdsCustomParamsProvider in
     * list order. For example, {a=1} followed by {a=2, b=3} yields {a=2, b=3}.
     */
    override val adsCustomParams: Map<String, String>
        get() {
            var customParams: Map<String, String> = mapOf()
            analyticsList.forEach {
                if (it is AdsCustomParamsProvider) {
                    it.buildCustomParams()?.let { params -> customParams = customParams.plus(params) }
                }
            }
            return customParams
        }

    override val adsHashedPublisherProviderId: String?
        @Throws(NoSuchAlgorithmException::class)
        get() {
            // Only the first provider in list order is consulted. If its ID is null, the result is
            // null even when a later provider could supply one; sha256 may throw
            // NoSuchAlgorithmException.
            val publisherProvidedId =
                analyticsList.firstOrNull { it is AdsPublisherProvidedIdProvider }
            publisherProvidedId?.let {
                return (it as AdsPublisherProvidedIdProvider).getPublisherProvidedId()?.sha256()
            }
            return null
        }
}
