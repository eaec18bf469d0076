/*
 * Builds Media3 media sources and a Widevine DRM provider over one shared HTTP data source
 * factory. The factory sends a fixed user agent and reports transfers to bandwidthMeter. When the
 * streaming control configuration's error strategy is enabled, it also takes its timeouts from
 * that configuration, and the same configuration tunes retry delay and count in
 * loadErrorHandlingPolicy. createMediaSource first sets the bearer header on the shared factory,
 * then picks DASH, HLS or progressive by URI, so later subtitle sources reuse that header. DRM
 * falls back to the framework default provider when no level is given or setup fails.
 */
package ca.zenvazo.jasper.common.player

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration
import ca.zenvazo.jasper.player.models.JasperStreamingControlConfiguration
import io.ktor.http.HttpHeaders
import kotlin.math.min

public class PlayerDataSource(
    context: Context,
    private val streamingControlConfiguration: JasperStreamingControlConfiguration?,
) {

    /**
     * Also set as the transfer listener on factories from buildHttpDataSourceFactory, so it
     * measures bandwidth across their loads.
     */
    public val bandwidthMeter: DefaultBandwidthMeter =
        DefaultBandwidthMeter.Builder(context).build()

    /**
     * Shared and mutated by setAuthorizationHeader; every media and subtitle source built here
     * reads through it.
     */
    private var dataSourceFactory: HttpDataSource.Factory = buildHttpDataSourceFactory()

    private val loadErrorHandlingPolicy =
        object : DefaultLoadErrorHandlingPolicy() {
            // Non-null only when the error strategy is enabled; otherwise both overrides fall back
            // to the library defaults.
            val errorStrategyConfiguration: JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration? =
                streamingControlConfiguration?.let { conf ->
                    if (conf.errorStrategyConfiguration?.enabled == true) {
                        conf.errorStrategyConfiguration?.android
                    } else {
                        null
                    }
                }

            // Returns the smaller of the default delay and the configured value, e.g. a default of
            // 3000 and a configured 1000 give 1000. Without a configured value, the default is
            // used.
            override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
                return errorStrategyConfiguration?.minimumDelayBetweenRetriesInMilliseconds
                    ?.let { minimumDelayBetweenRetries ->
                        min(super.getRetryDelayMsFor(loadErrorInfo), minimumDelayBetweenRetries.toLong())
                    } ?: super.getRetryDelayMsFor(loadErrorInfo)
            }

            override fun getMinimumLoadableRetryCount(dataType: Int): Int {
                // A configured count replaces the default for every data type.
                return errorStrategyConfiguration?.minimumNumberOfRetries ?: super.getMinimumLoadableRetryCount(
                    dataType,
                )
            }
        }

    public fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return applyStreamingControlConfiguration(DefaultHttpDataSource.Factory())
            .setUserAgent(USER_AGENT)
            .setTransferListener(bandwidthMeter)
    }

    private fun applyStreamingControlConfiguration(factory: DefaultHttpDataSource.Factory): DefaultHttpDataSource.Factory {
        // Any timeout the configuration leaves null keeps the library default, so a partial
        // configuration changes only the values it sets.
        return if (streamingControlConfiguration?.errorStrategyConfiguration?.enabled == true) {
            val android = streamingControlConfiguration.errorStrategyConfiguration?.android
            factory
                .setConnectTimeoutMs(android?.connectionTimeoutInMilliseconds ?: DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
                .setReadTimeoutMs(android?.readTimeoutInMilliseconds ?: DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS)
        } else {
            factory
        }
    }

    public fun createMediaSource(
        uri: Uri,
        drmSessionManager: DrmSessionManager,
        mediaItem: MediaItem,
        bearerAuthToken: String?,
    ): MediaSource {
        // Done before building the source so the shared factory already carries the header when
        // loads begin.
        setAuthorizationHeader(bearerAuthToken)

        // Inferred from the URI, e.g. a .mpd path gives DASH and .m3u8 gives HLS. Any other
        // inferred type, such as Smooth Streaming, throws.
        return when (val type = Util.inferContentType(uri)) {
            C.CONTENT_TYPE_DASH ->
                DashMediaSource.Factory(dataSourceFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setDrmSessionManagerProvider { drmSessionManager }
                    .createMediaSource(mediaItem)
            C.CONTENT_TYPE_HLS ->
                HlsMediaSource.Factory(dataSourceFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setDrmSessionManagerProvider { drmSessionManager }
                    .createMediaSource(mediaItem)
            // Plain files such as MP4 go here, using the same error policy and DRM manager.
            C.CONTENT_TYPE_OTHER ->
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setDrmSessionManagerProvider { drmSessionManager }
                    .createMediaSource(mediaItem)
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    public fun setAuthorizationHeader(bearerAuthToken: String?) {
        // A null token changes nothing, so any header set by an earlier call stays in place.
        bearerAuthToken?.let {
            dataSourceFactory
                .setDefaultRequestProperties(mapOf(HttpHeaders.Authorization to bearerAuthToken))
        }
    }

    public fun getVttMediaSource(uri: Uri, vttLang: String?): MediaSource {
        val language = vttLang ?: "en"
        val subtitle = MediaItem.SubtitleConfiguration.Builder(uri)
            .setMimeType(MimeTypes.TEXT_VTT) // The correct MIME type (required).
            .setLanguage(language) // The subtitle language (optional).
            .build()

        // Loaded through the shared factory, so it carries the same user agent and any
        // authorization header.
        return SingleSampleMediaSource.Factory(dataSourceFactory)
            .createMediaSource(subtitle, C.TIME_UNSET)
    }

    /**
     * Wraps the content source so adsLoader can insert ads fetched from the adTag URI, with ad
     * media built by adMediaSourceFactory.
     */
    public fun createAdsMediaSource(
        contentMediaSource: MediaSource,
        adMediaSourceFactory: MediaSource.Factory,
        adTag: String,
        adsLoader: AdsLoader,
        adViewProvider: AdViewProvider,
        contentId: String,
    ): AdsMediaSource = AdsMediaSource(
        contentMediaSource,
        DataSpec(Uri.parse(adTag)),
        contentId,
        adMediaSourceFactory,
        adsLoader,
        adViewProvider,
    )

    public fun createMediaDrmProvider(drmLevel: JasperDrmLevel?): ExoMediaDrm.Provider {
        // Null when no level is given or setup fails, which selects the default provider below.
        val provider = try {
            drmLevel?.securityLevel?.let { securityLevel ->
                FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID).apply {
                    // The new instance is released before the error is rethrown, so a failed
                    // property set does not leak the MediaDrm instance.
                    try {
                        setPropertyString(SECURITY_LEVEL, securityLevel)
                    } catch (e: Exception) {
                        release()
                        throw e
                    }
                }
            }
        } catch (iae: IllegalArgumentException) {
            // Only this exception and UnsupportedDrmException fall back to the default provider;
            // any other failure propagates to the caller.
            Log.e(this.javaClass.simpleName, "Failed to set DRM security level.", iae)
            null
        } catch (uds: UnsupportedDrmException) {
            Log.e(this.javaClass.simpleName, "Failed to create DRM instance.", uds)
            null
        }

        return when {
            // AppManagedProvider hands out this one configured instance, so the chosen security
            // level applies to playback.
            provider != null -> ExoMediaDrm.AppManagedProvider(provider)
            else -> FrameworkMediaDrm.DEFAULT_PROVIDER
        }
    }

    private companion object {
        private const val SECURITY_LEVEL = "securityLevel"
        /**
         * Embeds the device's Android release in the user agent sent with every request from this
         * factory.
         */
        private val USER_AGENT = "(Linux;Android ${Build.VERSION.RELEASE})ExoPlayerLib/1.1.1"
    }
}
