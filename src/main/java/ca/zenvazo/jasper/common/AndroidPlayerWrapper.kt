/*
 * Implements the platform player on Android by wrapping a media3 ExoPlayer built on demand through
 * AdExoPlayer, and mirrors its state into behavior subjects that are exposed as publishers.
 * Loading goes through setPlaybackInformation or setOfflinePlaybackInformation. Both reach
 * startPlayback, which attaches a new ExoPlayerEventListener, sets the media source and prepares
 * it, and loadExternalTextTrack can then merge a WebVTT source into it. ensurePlayer builds the
 * player, track selector and tracks helper and starts a main thread loop that polls position and
 * buffer. releasePlayer, run when the shared player reports DESTROYED, stops that loop and drops
 * the player. Cast, AirPlay and ad controls are fixed publishers or no-ops, and view callbacks are
 * forwarded to the view.
 */
package ca.zenvazo.jasper.common

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.text.TextRenderer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.player.JasperUpNextContext
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.common.player.PlayerDataSource
import ca.zenvazo.jasper.common.ui.JasperPlayerViewInterface
import ca.zenvazo.jasper.common.utils.isAndroidTv
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatformPlayer
import ca.zenvazo.jasper.player.JasperPlayerConfiguration
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsPosition
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperIMAParameters
import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperStreamingControlConfiguration
import ca.zenvazo.jasper.player.models.JasperVideoQuality
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperFontSizeMultiplier
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.filterNotNull
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.subscribe

import java.util.UUID

import kotlinx.datetime.Instant

import org.reactivestreams.Publisher

/**
 * The media3 ExoPlayer behind the shared player on Android. The ExoPlayer is built on the first
 * load and attached to the view's PlayerView; it is released when the shared player reports
 * DESTROYED.
 */
class AndroidPlayerWrapper(
    private val view: JasperPlayerViewInterface,
    private val drmLevel: JasperDrmLevel?,
    private val uiLanguageStream: Publisher<JasperLanguage>
) : JasperPlatformPlayer {

    /**
     * Read once from the view; used for the track selector, renderers, data sources and the
     * Android TV check.
     */
    private val context = view.playerViewContext
    /**
     * Main looper handler: the position loop and unloadCurrentContentIfNeeded both post here, so
     * their work runs on the main thread whatever thread calls them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Null before the first ensurePlayer and after releasePlayer; every control method uses a safe
     * call, so it does nothing while the player is null.
     */
    var player: ExoPlayer? = null
        private set

    private var adExoPlayer: AdExoPlayer? = null
    private var trackSelector: DefaultTrackSelector? = null
    private var tracksHelper: ExoPlayerTracksHelper? = null
    private var eventListener: ExoPlayerEventListener? = null
    private var playerDataSource: PlayerDataSource? = null
    /**
     * The source last given to the player; loadExternalTextTrack wraps it, so a load must set it
     * first. It is cleared by unloading and by releasePlayer.
     */
    private var currentMediaSource: MediaSource? = null
    /**
     * Last volume on a 0 to 1 scale, kept so that unmuting restores it; setVolume(40) stores 0.4.
     */
    private var lastVolume: Float = 1f

    /**
     * Starts at CREATED; both the event listener and setPlayerState write it.
     */
    private val playerState = BehaviorSubjectImpl(JasperPlayerState.CREATED)
    /**
     * An empty optional means no error; each startPlayback resets it to empty.
     */
    private val playerErrorSubject = BehaviorSubjectImpl(JasperOptional<JasperPlatformPlayerError>())
    private val durationSubject = BehaviorSubjectImpl(JasperOptional<Long>())
    /**
     * Has no initial value; liveDate filters out nulls, so subscribers get only real dates.
     */
    private val liveDateSubject = BehaviorSubjectImpl<Instant?>()
    private val currentTimeSubject = BehaviorSubjectImpl(0L)
    private val bufferPercentSubject = BehaviorSubjectImpl(0)
    private val playerTracksSubject = BehaviorSubjectImpl<List<JasperPlayerTrack>>(emptyList())
    private val selectedAudioTrackSubject = BehaviorSubjectImpl(JasperPlayerTrack.Audio.none)
    private val selectedTextTrackSubject = BehaviorSubjectImpl(JasperPlayerTrack.Text.none)
    /**
     * Nullable and seeded with AUTO; qualityLevels filters nulls, so a null written here is not
     * forwarded to subscribers.
     */
    private val qualityLevelsSubject = BehaviorSubjectImpl<List<JasperQualityLevel>?>(listOf(JasperQualityLevel.AUTO))
    private val selectedQualityLevelSubject = BehaviorSubjectImpl(JasperQualityLevel.AUTO)
    private val manuallySelectedClosedCaptionsSubject = BehaviorSubjectImpl(false)
    private val manuallySelectedDescribedVideoSubject = BehaviorSubjectImpl(false)
    private val isFullscreenSubject = BehaviorSubjectImpl(false)
    private val isPictureInPictureActiveSubject = BehaviorSubjectImpl(false)
    private val isMutedSubject = BehaviorSubjectImpl(false)
    private val volumeSubject = BehaviorSubjectImpl(100)
    private val playbackSpeedSubject = BehaviorSubjectImpl(1f)
    /**
     * Gets the ExoPlayer as soon as ensurePlayer builds one.
     */
    private val nativePlayerSubject = BehaviorSubjectImpl<Any>()
    /**
     * A running total that only grows: the analytics listener adds to it and nothing resets it
     * between contents or players.
     */
    private val droppedFrameCountSubject = BehaviorSubjectImpl(0)
    private val bitrateSubject = BehaviorSubjectImpl(0L)
    private val closedCaptionsSubject = BehaviorSubjectImpl<List<String>>(emptyList())
    private val manifestTypeSubject = BehaviorSubjectImpl<JasperManifestType>()
    private val adEventSubject = BehaviorSubjectImpl<JasperAdEvent>()
    private val currentAdContentSubject = BehaviorSubjectImpl(JasperAdContent.noAd)
    private val adBreakCurrentTimeSubject = BehaviorSubjectImpl(0L)
    private val adBreakDurationSubject = BehaviorSubjectImpl(0L)
    private val adBreakTotalAdsSubject = BehaviorSubjectImpl(0)
    private val adBreakAdPositionSubject = BehaviorSubjectImpl(0)
    private val analyticsTelemetryEventSubject = BehaviorSubjectImpl<JasperTelemetryEvent>()

    /**
     * The casting, AirPlay, picture in picture availability and external protection publishers are
     * constants on this platform; only the ones backed by subjects change.
     */
    override val isPlayerAllowedToStartPlaying: Publisher<Boolean> = just(true)
    override val isAutoPlayAllowed: Publisher<Boolean> = just(true)
    override val isCasting: Publisher<Boolean> = just(false)
    override val isCastingAvailable: Publisher<Boolean> = just(false)
    override val isAirplayStreaming: Publisher<Boolean> = just(false)
    override val isAirplayAvailable: Publisher<Boolean> = just(false)
    override val isFullscreen: Publisher<Boolean> = isFullscreenSubject
    override val isPlaybackObscuredDueToInsufficientExternalProtection: Publisher<Boolean> = just(false)
    override val isPictureInPictureActive: Publisher<Boolean> = isPictureInPictureActiveSubject
    override val isPictureInPictureAvailable: Publisher<Boolean> = just(false)
    override val isMuted: Publisher<Boolean> = isMutedSubject
    override val airplayExternalDisplay: Publisher<String> = just("")
    override val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio> = selectedAudioTrackSubject
    override val selectedTextTrack: Publisher<JasperPlayerTrack.Text> = selectedTextTrackSubject
    override val manuallySelectedClosedCaptionsActiveState: Publisher<Boolean> = manuallySelectedClosedCaptionsSubject
    override val manuallySelectedDescribedVideoActiveState: Publisher<Boolean> = manuallySelectedDescribedVideoSubject
    override val liveDate: Publisher<Instant> = liveDateSubject.filterNotNull()
    override val adBreaks: Publisher<List<JasperAdBreak>> = just(emptyList())
    override val duration: Publisher<JasperOptional<Long>> = durationSubject
    override val currentTime: Publisher<Long> = currentTimeSubject
    override val bufferPercent: Publisher<Int> = bufferPercentSubject
    override val nativePlayer: Publisher<Any> = nativePlayerSubject
    /**
     * A new random id for each wrapper instance, not for each player it builds.
     */
    override val playerId: String = UUID.randomUUID().toString()
    override val adEvent: Publisher<JasperAdEvent> = adEventSubject
    override val selectedQualityLevel: Publisher<JasperQualityLevel> = selectedQualityLevelSubject
    override val playbackSpeedFactor: Publisher<Float> = playbackSpeedSubject
    override val adBreakTotalAds: Publisher<Int> = adBreakTotalAdsSubject
    override val adBreakAdPosition: Publisher<Int> = adBreakAdPositionSubject
    override val adBreakCurrentTime: Publisher<Long> = adBreakCurrentTimeSubject
    override val adBreakDuration: Publisher<Long> = adBreakDurationSubject
    override val defaultStreamingControlConfiguration: JasperStreamingControlConfiguration = JasperStreamingControlConfiguration()
    override val volume: Publisher<Int> = volumeSubject
    override val playerError: Publisher<JasperOptional<JasperPlatformPlayerError>> = playerErrorSubject
    override val droppedFrameCount: Publisher<Int> = droppedFrameCountSubject
    override val bitrate: Publisher<Long> = bitrateSubject
    override val qualityLevels: Publisher<List<JasperQualityLevel>> = qualityLevelsSubject.filterNotNull()
    override val playerTracks: Publisher<List<JasperPlayerTrack>> = playerTracksSubject
    override val chromecastCurrentTime: Publisher<Long> = just(0L)
    override val currentAdContent: Publisher<JasperAdContent> = currentAdContentSubject
    override val effectiveManifestType: Publisher<JasperManifestType> = manifestTypeSubject
    override val analyticsTelemetryEvent: Publisher<JasperTelemetryEvent> = analyticsTelemetryEventSubject

    private val playerListener = object : Player.Listener {
        override fun onCues(cueGroup: CueGroup) {
            // Keeps only cues that carry text, each as a plain string; cues without text are
            // dropped. getCurrentClosedCaptions exposes the result.
            closedCaptionsSubject.value = cueGroup.cues.mapNotNull { it.text?.toString() }
        }
    }

    private val analyticsListener = object : AnalyticsListener {
        override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
            // Adds each batch to the total, with null counted as 0; batches of 3 and then 2 give
            // 5.
            droppedFrameCountSubject.value = (droppedFrameCountSubject.value ?: 0) + droppedFrames
        }

        override fun onBandwidthEstimate(eventTime: AnalyticsListener.EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
            // Each new estimate replaces the last one.
            bitrateSubject.value = bitrateEstimate
        }
    }

    /**
     * Reports the position, the buffer and the live date while a player exists.
     */
    private val positionUpdater = object : Runnable {
        override fun run() {
            // Without a player the loop returns without reposting, so it ends after release even
            // if a tick was already queued.
            val exoPlayer = player ?: return
            // During an ad, currentTime keeps the last content position instead of taking the ad's
            // position.
            if (!exoPlayer.isPlayingAd) {
                currentTimeSubject.value = exoPlayer.currentPosition
            }
            bufferPercentSubject.value = exoPlayer.bufferedPercentage
            eventListener?.updateLiveDate()
            // Reposts itself every 500 ms. Only ensurePlayer starts it, and only when it builds a
            // player, so each player has one loop.
            mainHandler.postDelayed(this, POSITION_UPDATE_INTERVAL_IN_MS)
        }
    }

    private fun ensurePlayer(): ExoPlayer {
        // Lazy: an existing player is returned as is, and the selector, helper and player are
        // otherwise built together.
        player?.let { return it }
        val selector = DefaultTrackSelector(context)
        trackSelector = selector
        // The helper writes tracks, selections and quality levels straight into these subjects,
        // which is how track state reaches the publishers.
        tracksHelper = ExoPlayerTracksHelper(
            selector = selector,
            playerTracks = playerTracksSubject,
            selectedAudioTrack = selectedAudioTrackSubject,
            selectedTextTrack = selectedTextTrackSubject,
            qualityLevels = qualityLevelsSubject,
            selectedQualityLevel = selectedQualityLevelSubject
        )
        // Each player gets a new IMA ads loader; resetAdLoader releases it together with the
        // player.
        val built = AdExoPlayer(
            context = context,
            imaAdsLoader = ImaAdsLoader(),
            jasperPlayerView = view,
            // The side-loaded WebVTT file comes as raw text/vtt samples, which the text renderer decodes only with legacy decoding.
            playerBuilder = ExoPlayer.Builder(context, RenderersFactory { handler, video, audio, text, metadata ->
                DefaultRenderersFactory(context).createRenderers(handler, video, audio, text, metadata)
                    .onEach { (it as? TextRenderer)?.experimentalSetLegacyDecodingEnabled(true) }
            }).setTrackSelector(selector)
        )
        adExoPlayer = built
        val exoPlayer = built.player
        // The caption and analytics listeners are added once per player; the content event
        // listener is swapped in startPlayback for each load.
        exoPlayer.addListener(playerListener)
        exoPlayer.addAnalyticsListener(analyticsListener)
        player = exoPlayer
        nativePlayerSubject.value = exoPlayer
        // Attaches the player to the view's PlayerView so video and subtitles render there.
        view.setPlayer(exoPlayer)
        mainHandler.post(positionUpdater)
        return exoPlayer
    }

    private fun releasePlayer() {
        // Removing the pending tick ends the loop at once.
        mainHandler.removeCallbacks(positionUpdater)
        // The ads loader is detached and released before the player itself.
        resetAdLoader()
        player?.release()
        player = null
        adExoPlayer = null
        // The next startPlayback builds a new listener. trackSelector, tracksHelper and
        // playerDataSource are left in place and replaced by the next ensurePlayer or load.
        eventListener = null
        currentMediaSource = null
    }

    /**
     * Releases the ads loader of the current player; the next player builds a new one.
     */
    fun resetAdLoader() {
        // Detaches the loader from the player before releasing it; with no AdExoPlayer both calls
        // do nothing.
        adExoPlayer?.imaAdsLoader?.setPlayer(null)
        adExoPlayer?.imaAdsLoader?.release()
    }

    private fun buildDrmSessionManager(
        dataSource: PlayerDataSource,
        playbackInformation: JasperPlaybackInformation,
        manifestType: JasperManifestType
    ): DrmSessionManager {
        // Only DASH_WIDEVINE gets a DRM manager; every other manifest type gets DRM_UNSUPPORTED,
        // so it can play only clear content.
        if (manifestType != JasperManifestType.DASH_WIDEVINE) return DrmSessionManager.DRM_UNSUPPORTED
        // Widevine uses the device's drmLevel for the media DRM provider, and licence requests go
        // to the manifest's licence server URL through the data source's HTTP factory.
        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, dataSource.createMediaDrmProvider(drmLevel))
            .build(
                HttpMediaDrmCallback(
                    playbackInformation.manifestMetadata.widevineDrmLicenceServerUrl,
                    dataSource.buildHttpDataSourceFactory()
                )
            )
    }

    private fun startPlayback(
        mediaSource: MediaSource,
        startPositionInSeconds: Double,
        startMuted: Boolean,
        isLive: Boolean
    ) {
        val exoPlayer = ensurePlayer()
        // Removes the previous load's listener, so only one event listener writes the state
        // subjects.
        eventListener?.let { exoPlayer.removeListener(it) }
        val listener = ExoPlayerEventListener(
            player = exoPlayer,
            playerState = playerState,
            playerError = playerErrorSubject,
            duration = durationSubject,
            liveDate = liveDateSubject,
            exoPlayerTracksHelper = tracksHelper,
            isLive = isLive
        )
        eventListener = listener
        exoPlayer.addListener(listener)
        // Clears an error left by earlier content before the new source loads.
        playerErrorSubject.value = JasperOptional()
        currentMediaSource = mediaSource
        // Seconds become milliseconds: 12.5 gives 12500. Zero or a negative value sets the source
        // without a position, so the player starts at its default position.
        if (startPositionInSeconds > 0) {
            exoPlayer.setMediaSource(mediaSource, (startPositionInSeconds * 1000).toLong())
        } else {
            exoPlayer.setMediaSource(mediaSource)
        }
        // startMuted can only mute; false leaves an earlier mute in place.
        if (startMuted) setMute(true)
        // playWhenReady is set before prepare so playback begins as soon as enough is buffered.
        exoPlayer.playWhenReady = true
        exoPlayer.prepare()
    }

    override fun setPlaybackInformation(
        cancellableManager: CancellableManager,
        playbackInformation: JasperPlaybackInformation,
        imaParameters: JasperIMAParameters,
        advertisingConfiguration: JasperBrandAdvertisingConfiguration?,
        overrideContentBasedExclusionRule: Boolean,
        completion: () -> Unit
    ) {
        val metadata = playbackInformation.manifestMetadata
        val manifestUrl = metadata.manifestUrl
        // Without a manifest URL nothing is loaded but completion still runs, and the previous
        // content and its state stay as they were.
        if (manifestUrl == null) {
            completion()
            return
        }
        // The manifest type comes from the URL and is published before anything loads.
        val manifestType = JasperManifestType.fromFileUrl(manifestUrl)
        manifestTypeSubject.value = manifestType
        val dataSource = PlayerDataSource(context, playbackInformation.streamingControlConfiguration)
        playerDataSource = dataSource
        // Every new token replaces the data source's authorization header for as long as
        // cancellableManager keeps the subscription.
        playbackInformation.bearerAuthToken.subscribe(cancellableManager) { token ->
            dataSource.setAuthorizationHeader(token.value)
        }
        // The player must exist before the ads source is built, because adExoPlayer supplies the
        // ads factory, loader and view provider.
        val exoPlayer = ensurePlayer()
        val mediaItem = MediaItem.Builder()
            .setUri(manifestUrl)
            .setMediaId(metadata.contentId)
            .build()
        val contentSource = dataSource.createMediaSource(
            Uri.parse(manifestUrl),
            buildDrmSessionManager(dataSource, playbackInformation, manifestType),
            mediaItem,
            null
        )
        val adTag = imaParameters.adTag
        val ads = adExoPlayer
        val mediaSource =
            if (!adTag.isNullOrEmpty() && ads != null && !context.isAndroidTv()) {
                dataSource.createAdsMediaSource(
                    contentMediaSource = contentSource,
                    adMediaSourceFactory = ads.mediaSourceFactory,
                    adTag = adTag,
                    adsLoader = ads.imaAdsLoader,
                    adViewProvider = ads.adViewProvider,
                    contentId = metadata.contentId
                )
            } else {
                contentSource
            }
        // ensurePlayer inside startPlayback returns the same player built above.
        startPlayback(mediaSource, playbackInformation.startPositionInSeconds, playbackInformation.startMuted, metadata.isLive)
        // Runs after startPlayback because loadExternalTextTrack needs currentMediaSource; the
        // promise it returns is not waited for.
        metadata.manifestWebVTTUrl?.let { loadExternalTextTrack(it) }
        // Reapplies the stored speed, so a speed chosen earlier carries over to new content; the
        // default is 1.
        exoPlayer.setPlaybackSpeed(playbackSpeedSubject.value ?: 1f)
        completion()
    }

    override fun setOfflinePlaybackInformation(
        playbackInformation: JasperPlaybackInformation,
        playerConfig: JasperPlayerConfiguration,
        brandConfiguration: JasperBrandConfiguration,
        offlinePlaybackRequest: JasperPlaybackRequest.Offline,
        completion: () -> Unit,
    ) {
        val offlineData = offlinePlaybackRequest.data
        // The data source is kept only for a later loadExternalTextTrack; the offline media source
        // uses the download's own data source factory.
        playerDataSource = PlayerDataSource(context, playbackInformation.streamingControlConfiguration)
        // Offline playback has no DRM manager, no ads and no manifest type update, and it always
        // plays as not live.
        val mediaSource = DefaultMediaSourceFactory(offlineData.dataSourceFactory)
            .createMediaSource(offlineData.downloadRequest.toMediaItem())
        startPlayback(mediaSource, playbackInformation.startPositionInSeconds, playbackInformation.startMuted, false)
        completion()
    }

    /** On the player's thread: a session's answer (e.g. watch again's) comes on a network thread, where the player refuses to stop. */
    override fun unloadCurrentContentIfNeeded(): Promise<Unit> =
        Promise.create { resolve, _ ->
            mainHandler.post {
                // Tracks are reset and the source cleared on the main thread before the unload;
                // the promise settles through the resolve handed to unloadCurrentContent.
                tracksHelper?.reset()
                currentMediaSource = null
                unloadCurrentContent(this, resolve)
            }
        }

    override fun loadExternalTextTrack(manifestUrl: String): Promise<Unit> {
        val exoPlayer = player
        val source = currentMediaSource
        val dataSource = playerDataSource
        // Rejects unless a player, a source and a data source all exist, that is after a load has
        // reached startPlayback.
        if (exoPlayer == null || source == null || dataSource == null) {
            return Promise.reject(IllegalStateException("No content loaded"))
        }
        // Wraps whatever source is current, so a second call merges again; two calls give content
        // merged with the first text track, then merged with the second.
        val merged = MergingMediaSource(source, dataSource.getVttMediaSource(Uri.parse(manifestUrl), null))
        currentMediaSource = merged
        // False keeps the playback position, and prepare reloads the merged source.
        exoPlayer.setMediaSource(merged, false)
        exoPlayer.prepare()
        // Resolves as soon as prepare is called, not when the text track has loaded.
        return Promise.resolve(Unit)
    }

    override fun play() {
        player?.play()
    }

    override fun pause() {
        player?.pause()
    }

    override fun seekTo(timestampInMilliseconds: Long, completion: () -> Unit) {
        player?.let {
            it.seekTo(timestampInMilliseconds)
            // The position is read back at once so currentTime moves without waiting for the next
            // tick; completion runs even without a player.
            currentTimeSubject.value = it.currentPosition
        }
        completion()
    }

    override fun resumeToLive() {
        // The default position, which for live streams is the live edge.
        player?.seekToDefaultPosition()
    }

    override fun setPlaybackSpeed(value: Float, overrideCurrent: Boolean) {
        player?.setPlaybackSpeed(value)
        // The speed is stored even without a player, and the next setPlaybackInformation applies
        // it.
        playbackSpeedSubject.value = value
    }

    override fun setVolume(volume: Int) {
        // The 0 to 100 scale maps to 0 to 1, so 75 gives 0.75; a null mute state counts as
        // unmuted.
        lastVolume = volume / 100f
        volumeSubject.value = volume
        if (isMutedSubject.value != true) player?.volume = lastVolume
    }

    override fun setMute(muted: Boolean) {
        isMutedSubject.value = muted
        // Unmuting restores lastVolume: after setVolume(40), mute and then unmute, the volume
        // returns to 0.4.
        player?.volume = if (muted) 0f else lastVolume
    }

    override fun setPlayerState(playerState: JasperPlayerState) {
        // Updates only the reported state; the ExoPlayer itself is not touched.
        this.playerState.value = playerState
    }

    override fun getPlayerState(): Publisher<JasperPlayerState> = playerState

    override fun getCurrentClosedCaptions(): Publisher<List<String>> = closedCaptionsSubject

    /**
     * The position in milliseconds, or 0 when there is no player.
     */
    override fun getInitialCastTime(): Promise<Long> = Promise.resolve(player?.currentPosition ?: 0L)

    /* region Track */
    override fun setAudioTrack(audioTrack: JasperPlayerTrack.Audio) {
        // The described video flag follows whichever audio track is picked; the subject is set
        // even when no tracks helper exists yet.
        manuallySelectedDescribedVideoSubject.value = audioTrack.isDescribedVideo
        tracksHelper?.selectAudioTrack(audioTrack)
    }

    override fun setQualityLevel(qualityLevel: JasperQualityLevel) {
        // The chosen level is published before the helper applies it, and even when there is no
        // helper.
        selectedQualityLevelSubject.value = qualityLevel
        tracksHelper?.selectVideoTrack(qualityLevel)
    }

    override fun setTextTrack(textTrack: JasperPlayerTrack.Text) {
        // Any text track other than none counts as captions turned on.
        manuallySelectedClosedCaptionsSubject.value = textTrack != JasperPlayerTrack.Text.none
        tracksHelper?.selectTextTrack(textTrack)
    }
    /* endregion Track */

    override fun setInitialQualityLevel(videoQuality: JasperVideoQuality?) {
        videoQuality?.let {
            // Builds the player early if needed so a tracks helper exists to cap quality; the cap
            // uses the quality's peak bitrate and resolution.
            ensurePlayer()
            tracksHelper?.selectMaxQualityLevel(JasperQualityLevel(bandwidth = it.peakBitrate, resolution = it.resolution, quality = it))
        }
    }

    // media3's default load control has no initial segment limit to switch.
    override fun setCustomInitialSegmentLimitEnabled(enabled: Boolean) = Unit

    /* region Closed captions */
    override fun setClosedCaptionsHandledExternally(handledExternally: Boolean) {
        // The player's subtitle view is hidden while captions are drawn elsewhere.
        view.showSubtitleView(!handledExternally)
    }

    override fun setClosedCaptionsStyle(closedCaptionsStyle: JasperClosedCaptionsStyle) {
        // The size is the default fraction of the view times the multiplier: 1.5 gives about 0.08.
        view.playerView.subtitleView?.setFractionalTextSize(
            DEFAULT_SUBTITLE_FRACTION * closedCaptionsStyle.fontSizeMultiplier.value.toFloat()
        )
    }

    override fun setClosedCaptionsFontSize(fontSizeInPixel: Int, fontSizeMultiplier: JasperFontSizeMultiplier) {
        // A fixed pixel size overrides the fractional one: 20 px at a multiplier of 1.5 gives 30
        // px.
        view.playerView.subtitleView?.setFixedTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (fontSizeInPixel * fontSizeMultiplier.value).toFloat()
        )
    }

    /**
     * Caption position is not applied on this platform.
     */
    override fun setClosedCaptionsPosition(closedCaptionsPosition: JasperClosedCaptionsPosition) = Unit
    /* endregion Closed captions */

    // region view callbacks
    override fun onPlayerItemChanged(contentMetadata: JasperContentMetadata) = view.onPlayerItemChanged(contentMetadata)

    override fun onPlayerStateChanged(state: JasperPlayerState) {
        view.onPlayerStateChanged(state)
        // The view hears of DESTROYED first, then the player is released; a later load builds a
        // new one.
        if (state == JasperPlayerState.DESTROYED) releasePlayer()
    }

    override fun onPlayerPlaybackSessionEnded() = view.onPlayerPlaybackSessionEnded()

    override fun onAdEvent(event: JasperAdEvent) = view.onAdEvent(event)

    override fun onUserInteraction(userInteraction: JasperUserInteraction) = view.onUserInteraction(userInteraction)

    override fun onPlayerPositionChanged(positionInSeconds: Int) = view.onPlayerPositionChanged(positionInSeconds)

    override fun handleError(error: JasperPlayerError): Boolean = view.handleError(error)

    override fun navigateBack() = view.navigateBack()

    override fun openMultiplex() = view.openMultiplex()

    override fun handleNavigationToSignIn() = view.handleNavigationToSignIn()

    override fun handleNavigationToSignInForUpNext(context: JasperUpNextContext) = view.handleNavigationToSignInForUpNext(context)

    override fun toggleFullscreen() {
        // Flips the flag, with null counted as false, before the view toggles.
        isFullscreenSubject.value = isFullscreenSubject.value != true
        view.toggleFullscreen()
    }

    override fun setIsFullscreen(isFullscreen: Boolean) {
        isFullscreenSubject.value = isFullscreen
    }

    override fun startPictureInPicture() {
        // The flag is set only when the view reports that picture in picture started.
        if (view.startPictureInPicture()) isPictureInPictureActiveSubject.value = true
    }

    override fun stopPictureInPicture() {
        // Stopping only clears the flag and does not ask the view to leave picture in picture.
        isPictureInPictureActiveSubject.value = false
    }

    override fun setIsPictureInPictureActive(isActive: Boolean) {
        isPictureInPictureActiveSubject.value = isActive
    }

    /**
     * Floating transitions need nothing on this platform.
     */
    override fun handleFloatTransition(isFloating: Boolean) = Unit
    // endregion view callbacks

    // Up next is run by the shared player; the platform player has nothing to switch.
    override fun setUpNextDisabled(disabled: Boolean) = Unit

    // region ads: the IMA loader here inserts no ad, so there is no ad request to replay or click through
    override fun requestAdsWithCurrentAdRequest(playAdsAfterTimeInSeconds: Int) = Unit

    override fun onAdClickThrough(fromButton: Boolean) = Unit

    /**
     * Ad volume is not controlled here.
     */
    override fun setAdsVolume(factor: Double) = Unit
    // endregion ads

    // region cast and AirPlay: casting goes through the cast services, AirPlay does not exist on Android
    override fun setAirplayEnabled(enabled: Boolean) = Unit

    override fun airplayContent() = Unit

    override fun castContent(
        playbackRequest: JasperPlaybackRequest.Streaming,
        isLive: Boolean,
        playerConfig: JasperPlayerConfiguration,
        brandConfiguration: JasperBrandConfiguration
    ) = Unit

    override fun onCastStarted() {
        // Once casting starts, local playback pauses.
        player?.pause()
    }
    // endregion cast and AirPlay

    private companion object {
        /**
         * Polling interval of the position loop.
         */
        const val POSITION_UPDATE_INTERVAL_IN_MS = 500L
        /**
         * Default subtitle text size as a fraction of the view, scaled by the style's multiplier.
         */
        const val DEFAULT_SUBTITLE_FRACTION = 0.0533f
    }
}
