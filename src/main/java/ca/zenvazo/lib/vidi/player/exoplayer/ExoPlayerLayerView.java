/*
 * Wraps an ExoPlayer SimpleExoPlayer in a FrameLayout and drives one video at a time.
 * setVideoMetadata tears down any previous player and builds a new one, with its data source, load
 * control, audio attributes, analytics listeners and media session binding. onVideoPlay then
 * builds the media source, wraps it for IMA ads when an ad tag is given, seeks and prepares. The
 * source is either online, with Widevine DRM and optional VTT subtitles, or a supplied offline
 * source. Player state, errors, bandwidth samples, buffered duration and IMA ad events are passed
 * to the registered player and ad listener lists. release frees the player, DRM instance, ad
 * loader and listeners and marks the view recycled, so pause, resume and stop throw until
 * setVideoMetadata runs again.
 */
package ca.zenvazo.lib.vidi.player.exoplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.session.MediaButtonReceiver;

import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManagerProvider;
import ca.zenvazo.lib.shared.exception.BMIllegalStateException;
import ca.zenvazo.lib.vidi.player.ExoPlayerListenerBridge;
import ca.zenvazo.lib.vidi.player.R;
import ca.zenvazo.lib.vidi.player.VideoPlayerLayer;
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences;
import ca.zenvazo.lib.vidi.player.caption.LiveCaptionHelper;
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;
import ca.zenvazo.lib.vidi.player.utils.ExoPlayerDataSource;
import zenvazo.log.Log;

import com.bumptech.glide.Glide;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Main Vidi video player main class
 */
public class ExoPlayerLayerView extends FrameLayout implements ExoPlayerLayer, Player.EventListener, AnalyticsListener  {
    /*-------------------------------------------------------------------*/
    /** ATTRIBUTES                                                       */
    /*-------------------------------------------------------------------*/
    private boolean isRecycled;

    /**
     * Context passed to the constructor; it is used for the data source, player builder,
     * preferences, ad loader and the blackout image view.
     */
    private Context context;
    /**
     * Embedded view that renders the player and owns the subtitle view and the overlay frame used
     * for blackout images; created once in the constructor and kept across videos.
     */
    private PlayerView playerView;
    /**
     * Current player; null before setVideoMetadata and after release, and replaced on each
     * setVideoMetadata call.
     */
    private SimpleExoPlayer player;
    /**
     * Per-video data source supplying the track selector, HTTP factories and leaf media sources;
     * created with the video's JWT token in setVideoMetadata and nulled in release.
     */
    private ExoPlayerDataSource dataSource;

    /**
     * IMA loader created lazily by createAdContent on the first play with an ad tag, then reused
     * until release nulls it.
     */
    private ImaAdsLoader imaAdsLoader;
    private AdsManagerEventListener adsManagerEventListener;
    private AdErrorEvent.AdErrorListener adErrorListener;
    private AdsManager adsManager;

    // current downstream video format
    private Format currentVideoFormat;

    // listeners
    private List<OnPlayerEventListener> listener;
    /**
     * Ad listeners, cleared by release; since setVideoMetadata begins with release, listeners must
     * be registered after that call.
     */
    private List<OnAdEventListener> adListener;
    private ExoPlayerDataSource.Listener bandwidthListener;
    /**
     * Metadata of the current video; play throws while it is null.
     */
    private VideoMetadata videoMetadata;

    // Live caption helper
    private LiveCaptionHelper captionHelper;
    /**
     * Mirrors the last setCaptionState call and is passed to the live caption helper on every
     * player state change.
     */
    private boolean isCaptioningEnabled = false;

    // media session
    private MediaSessionConnector mediaSessionConnector;
    /**
     * Session created once in the constructor with a MediaButtonReceiver component; it is active
     * only between setVideoMetadata and release.
     */
    private MediaSessionCompat mediaSession;

    // drm
    private String forcedDrmLevel = null;
    /**
     * DRM instance created for a forced security level; kept so that release, or the next
     * createMediaDrmProvider call, can release it.
     */
    @Nullable
    private FrameworkMediaDrm appManagedMediaDrm;

    // download content
    @Nullable
    private MediaSource offlineMediaSource;

    /**
     * Tagged with the runtime class's simple name, so subclasses log under their own name.
     */
    private Log log = Log.Companion.getInstance(this.getClass().getSimpleName());

    /*-------------------------------------------------------------------*/
    /** CONSTRUCTOR                                                      */
    /*-------------------------------------------------------------------*/
    public ExoPlayerLayerView(Context context) {
        this(context, null);
    }

    public ExoPlayerLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExoPlayerLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Both lists are plain ArrayLists, so callbacks run in registration order.
        listener = new ArrayList<>();
        adListener = new ArrayList<>();

        // init player view
        playerView = new PlayerView(context, attrs);
        playerView.setBackgroundColor(Color.BLACK);
        // The built-in controls are off, so playback is driven only through this class's methods.
        playerView.setUseController(false);
        playerView.requestFocus();

        // initialize media session
        mediaSession = new MediaSessionCompat(
                context,
                this.getClass().getSimpleName(),
                new ComponentName(context, MediaButtonReceiver.class),
                null
        );
        // The connector has no player until setVideoMetadata binds one; toggleZoom below runs
        // before the view is added, using the preference and orientation at construction time.
        mediaSessionConnector = new MediaSessionConnector(mediaSession);

        // initialize zoom ui elements
        toggleZoom();

        // add views
        addView(playerView);
    }

    /*-------------------------------------------------------------------*/
    /** EVENT TRACKING                                                   */
    /*-------------------------------------------------------------------*/

    /**
     * Dispatches player state changes to the player event listeners.
     *
     * @param playWhenReady If true, player is playing.
     * @param playbackState One of the state listed in {@link Player}
     *  <ul>
     *      <li>STATE_IDLE</li>
     *      <li>STATE_BUFFERING</li>
     *      <li>STATE_READY</li>
     *      <li>STATE_ENDED</li>
     *  </ul>
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Each state maps to one listener callback; READY is split by playWhenReady, so a pause
        // while ready reports onPlayerPause and a resume reports onPlayerPlay.
        switch (playbackState) {
            case Player.STATE_IDLE:
                log.d("PlayerStateChanged to STATE_IDLE");

                for (OnPlayerEventListener playerEventListener: listener) {
                    playerEventListener.onPlayerIdle();
                }
                break;

            case Player.STATE_BUFFERING:
                log.d("PlayerStateChanged to STATE_BUFFERING");

                for (OnPlayerEventListener playerEventListener: listener) {
                    playerEventListener.onPlayerBuffering();
                }
                break;

            case Player.STATE_READY:
                log.d("PlayerStateChanged to STATE_READY");

                for (OnPlayerEventListener playerEventListener: listener) {
                    if (playWhenReady) {
                        playerEventListener.onPlayerPlay();

                    } else {
                        playerEventListener.onPlayerPause();
                    }
                }
                break;

            case Player.STATE_ENDED:
                log.d("PlayerStateChanged to STATE_ENDED");

                // ENDED notifies only while playWhenReady is still true; an end reached while
                // paused fires no onPlayerFinish.
                for (OnPlayerEventListener playerEventListener: listener) {
                    if (playWhenReady) {
                        playerEventListener.onPlayerFinish();
                    }
                }
                break;

            default:
                // Other state values are only logged; the caption metrics below still update.
                log.w("Unhandled ExoPlayer playbackState " + playbackState);
        }

        // update closed caption
        if (captionHelper != null) {
            // Runs after every state change, not only READY, with the current caption flag; the
            // helper is created only for live videos in setVideoMetadata.
            captionHelper.updateMetrics(player, isCaptioningEnabled);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Logs the message, then forwards the same exception to every player listener.
        log.e("Exoplayer ExoPlaybackException: " + error.getMessage());

        for (OnPlayerEventListener playerEventListener : listener) {
            playerEventListener.onPlayerError(error);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        String strReason;

        // Turns the reason into a name used only in the log line below; values not listed become
        // UNKNOWN.
        switch (reason) {
            case Player.DISCONTINUITY_REASON_AUTO_TRANSITION:
                strReason = "AUTO_TRANSITION";
                break;
            case Player.DISCONTINUITY_REASON_INTERNAL:
                strReason = "INTERNAL";
                break;
            case Player.DISCONTINUITY_REASON_REMOVE:
                strReason = "REMOVE";
                break;
            case Player.DISCONTINUITY_REASON_SEEK:
                strReason = "SEEK";
                break;
            case Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT:
                strReason = "SEEK_ADJUSTMENT";
                break;
            case Player.DISCONTINUITY_REASON_SKIP:
                strReason = "SKIP";
                break;
            default:
                strReason = "UNKNOWN";
                break;
        }

        // Reads the title and id from videoMetadata, which is set between setVideoMetadata and
        // release.
        log.w(
                "ExoPlayer position discontinuity for video "
                + videoMetadata.getTitle() + " [" + videoMetadata.getId() + "]"
                + " - reason: " + strReason
        );
    }

    /**
     * Registered on the data source in setVideoMetadata and removed in release; each sample is
     * passed unchanged to every player listener.
     */
    private class BandwidthListener implements ExoPlayerDataSource.Listener {
        @Override
        public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
            for (OnPlayerEventListener playerEventListener : listener) {
                playerEventListener.onBandwidthSample(elapsedMs, bytes, bitrateEstimate);
            }
        }
    }

    private class AdsManagerErrorListener implements AdErrorEvent.AdErrorListener {

        @Override
        public void onAdError(com.google.ads.interactivemedia.v3.api.AdErrorEvent adErrorEvent) {
            // A null event is only logged; otherwise the numeric code, the type name (or "unknown"
            // when the type is null) and the message go to every ad listener.
            if (adErrorEvent != null && adListener != null) {
                AdError error = adErrorEvent.getError();
                int errorCode = error.getErrorCodeNumber();
                String errorType = error.getErrorType() != null ?
                        error.getErrorType().toString() : "unknown";
                String errorMessage = error.getMessage();

                log.e("AdEvent.Error: " + errorMessage);

                for (OnAdEventListener listener : adListener) {
                    listener.onError(errorCode, errorType, errorMessage);
                }

            } else {
                log.e("AdEvent.Error: error undefined");
            }
        }
    }

    private class AdsManagerEventListener implements AdEvent.AdEventListener {

        @Override
        public void onAdEvent(AdEvent adEvent) {
            Ad ad = adEvent.getAd();
            AdEvent.AdEventType type = adEvent.getType();

            if (type != AdEvent.AdEventType.AD_PROGRESS) {
                // track everything except AdEvent.AdEventType.AD_PROGRESS.
                log.d("AdEvent.Type: " + type.name());
            }

            // Events without an ad are dropped, except CONTENT_RESUME_REQUESTED and
            // ALL_ADS_COMPLETED, whose callbacks take none.
            if ((ad != null
                    || type == AdEvent.AdEventType.CONTENT_RESUME_REQUESTED
                    || type == AdEvent.AdEventType.ALL_ADS_COMPLETED)
                    && adListener != null) {
                // Each event type maps to one ad listener callback; types not listed fall to the
                // default branch and are ignored.
                switch (type) {
                    case LOADED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onLoaded(ad);
                        }
                        break;
                    case STARTED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onPlay(ad);
                        }
                        break;
                    case PAUSED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onPause(ad);
                        }
                        break;
                    case RESUMED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onResume(ad);
                        }
                        break;
                    case LOG:
                        String errorMessage;
                        int errorCode;
                        String errorType;

                        // LOG events carry their details in the ad data map; absent keys fall back
                        // to code 500, type "unknown" and a fixed message string.
                        Map<String, String> adData = adEvent.getAdData();
                        if (adData.containsKey("errorCode")) {
                            // Integer.parseInt throws NumberFormatException if the errorCode value
                            // is not a decimal integer, and that exception leaves this callback.
                            errorCode = Integer.parseInt(adData.get("errorCode"));

                        } else {
                            errorCode = 500;
                        }

                        if (adData.containsKey("type")) {
                            errorType = adData.get("type");

                        } else {
                            errorType = "unknown";
                        }

                        if (adData.containsKey("errorMessage")) {
                            errorMessage = adData.get("errorMessage");
                        } else {
                            errorMessage = "errorMessage";
                        }

                        log.w("AdEvent.Log: " + errorMessage);

                        for (OnAdEventListener listener : adListener) {
                            listener.onLog(errorCode, errorType, errorMessage);
                        }
                        break;
                    // AD_PROGRESS is dispatched to listeners even though it is not logged above.
                    case AD_PROGRESS:
                        for (OnAdEventListener listener : adListener) {
                            listener.onProgress(ad);
                        }
                        break;
                    case COMPLETED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onComplete(ad);
                        }
                        break;
                    case CONTENT_PAUSE_REQUESTED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onContentPause(ad);
                        }
                        break;
                    case CONTENT_RESUME_REQUESTED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onContentResume();
                        }
                        break;
                    case CLICKED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onClick(ad);
                        }
                        break;
                    case SKIPPED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onSkip(ad);
                        }
                        break;
                    case ALL_ADS_COMPLETED:
                        for (OnAdEventListener listener : adListener) {
                            listener.onAllAdsCompleted();
                        }
                        break;
                    default:
                        // nothing to do
                        break;
                }
            }
        }
    }

    /*-------------------------------------------------------------------*/
    /** PUBLIC INTERFACE                                                 */
    /*-------------------------------------------------------------------*/

    /**
     * Release any player resource and references.
     */
    @Override
    public void release() {
        // release exo player
        if (player != null) {
            // The analytics listener is removed before the player is released, and the field is
            // nulled so later calls see no player.
            player.removeAnalyticsListener(this);
            player.release();
            player = null;
        }

        // release app-managed drm instance
        if (appManagedMediaDrm != null) {
            appManagedMediaDrm.release();
            appManagedMediaDrm = null;
        }

        // release ad loader
        if (imaAdsLoader != null) {
            // The loader is detached from the player before its own release.
            imaAdsLoader.setPlayer(null);
            imaAdsLoader.release();
            imaAdsLoader = null;
        }

        // remove view group from overlay
        if (playerView != null) {
            // Clears the blackout image placed by setBlackoutView.
            FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();

            if (overlayFrameLayout != null) {
                overlayFrameLayout.removeAllViews();
            }
        }

        // cleanup exoplayer listener
        adListener.clear();
        // Both listener lists are emptied here, so listeners added before setVideoMetadata, which
        // starts with release, are dropped.
        listener.clear();

        // cleanup exoplayer data source
        if (dataSource != null) {
            // The bandwidth listener is detached before the data source reference is dropped.
            if (bandwidthListener != null) {
                dataSource.removeListener(bandwidthListener);
            }

            dataSource = null;
        }

        // release persistent objects
        videoMetadata = null;
        // From here onVideoPause, onVideoResume and onVideoStop throw BMIllegalStateException
        // until setVideoMetadata clears the flag.
        isRecycled = true;

        // release ads manager
        if (adsManager != null) {
            // Each listener is removed only if it was created by createAdContent.
            if (adErrorListener != null) {
                adsManager.removeAdErrorListener(adErrorListener);
            }

            if (adsManagerEventListener != null) {
                adsManager.removeAdEventListener(adsManagerEventListener);
            }

            adsManager = null;
        }

        // release media session
        mediaSession.setActive(false);
    }

    @Override
    public void addOnPlayerEventListener(@Nullable OnPlayerEventListener listener) {
        // Null and any listener equal to one already registered are ignored, so each registered
        // listener is called once per event.
        if (listener != null && !this.listener.contains(listener)) {
            this.listener.add(listener);
        }
    }

    @Override
    public void removeOnPlayerEventListener(OnPlayerEventListener listener) {
        // Null is ignored; removing a listener that is not registered has no effect.
        if (listener != null) {
            this.listener.remove(listener);
        }
    }

    @Override
    public void addOnAdEventListener(@Nullable OnAdEventListener listener) {
        // Same rules as the player listener list: null and duplicates are skipped.
        if (listener != null && !adListener.contains(listener)) {
            adListener.add(listener);
        }
    }

    @Override
    public void removeOnAdEventListener(OnAdEventListener listener) {
        // Null is ignored; an unregistered listener is left alone.
        if (listener != null) {
            adListener.remove(listener);
        }
    }

    /**
     * Rebuilds the whole player for a new video. release runs first, so any previous player, DRM
     * instance, ad loader and every registered listener are discarded before the new objects are
     * made. The data source must exist before the caption helper and the player builder, because
     * both take its track selector.
     */
    @Override
    public void setVideoMetadata(
            @NonNull VideoMetadata videoMetadata,
            @Nullable MediaSource offlineMediaSource,
            @Nullable String forcedDrmLevel
    ) {
        // release exoplayer
        release();

        // store offline media source
        this.offlineMediaSource = offlineMediaSource;

        // actually set metadata
        this.videoMetadata = videoMetadata;

        // setup event listener
        bandwidthListener = new BandwidthListener();

        // store forced drm security level
        this.forcedDrmLevel = forcedDrmLevel;

        // create the data source for exoplayer
        this.dataSource = new ExoPlayerDataSource(context, videoMetadata.getJwtToken());
        // Bandwidth samples from this data source reach the player listeners through
        // BandwidthListener.
        this.dataSource.addListener(bandwidthListener);

        // setup caption
        if (videoMetadata.isLive()) {
            // Only live videos get a caption helper; setCaptionState returns early for other
            // videos before touching it.
            captionHelper = new LiveCaptionHelper(dataSource.getTrackSelector());
        }

        // initialize exoplayer configuration
        CustomLoadControl loadControl =
                new CustomLoadControl(
                    new BufferedDurationListener() {
                        // Buffered duration reported by the load control goes to every player
                        // listener registered at that moment.
                        @Override
                        public void onBufferedDuration(long runtimeMs) {
                            for (OnPlayerEventListener listener: ExoPlayerLayerView.this.listener) {
                                listener.onBufferedDuration(runtimeMs);
                            }
                        }
                    }
                );

        // The player uses the data source's track selector, so the caption helper and the player
        // work through the same selector.
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        builder.setTrackSelector(dataSource.getTrackSelector());
        builder.setLoadControl(loadControl);

        // create exoplayer
        player = builder.build();
        // This view receives state, error and discontinuity events as the player's event listener.
        player.addListener(this);

        // set audio capture policy (if any)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            videoMetadata.getExtras() != null
        ) {
            // On Android Q and later, when extras exist, the capture policy comes from the
            // audio_capture_policy extra, defaulting to 3; the true argument lets the player
            // handle audio focus.
            player.setAudioAttributes(
                new AudioAttributes.Builder()
                    .setAllowedCapturePolicy(
                        videoMetadata.getExtras().getInt(
                            "audio_capture_policy",
                            3
                        )
                    )
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_MOVIE)
                    .build(),
                true
            );
        }

        // check if exoplayer analytics listener is set
        AnalyticsListener analyticsListener = ExoPlayerListenerBridge
                .getInstance()
                .getAnalyticsListener();

        // An app-wide analytics listener from the bridge, when one is set, is attached before this
        // view's own.
        if (analyticsListener != null) {
            player.addAnalyticsListener(analyticsListener);
        }

        // add our own analytics listener
        player.addAnalyticsListener(this);

        // bind player to player view
        playerView.setPlayer(player);

        // bind player with media session
        mediaSessionConnector.setPlayer(player);
        // The session becomes active only once a player is bound to it; release deactivates it.
        mediaSession.setActive(true);

        // set flag not recycled
        isRecycled = false;

        // notify data source that the player was created
        if (dataSource != null) {
            // Integer.parseInt needs the metadata id to be a decimal integer; otherwise
            // NumberFormatException is thrown after the player has already been built.
            dataSource.setPlayerCreated(Integer.parseInt(videoMetadata.getId()));
        }
    }

    @Override
    public void onVideoPlay(@Nullable String adTagUrl, int playbackTime) {
        // Delegates to play, so the same preconditions and exceptions apply.
        this.play(adTagUrl, playbackTime);
    }

    /**
     * (Re)Start the video playback.
     *
     * @param adTagUrl optional: UrlTag for ImaAds
     * @param playbackTime Playback time in seconds (negative -> no seek)
     */
    private void play(@Nullable String adTagUrl, int playbackTime) {
        // check if metadata is not set
        if (videoMetadata == null) {
            // The checks run in this order, so both before the first setVideoMetadata and after
            // release (which nulls the metadata) the metadata error is the one reported.
            throw new IllegalStateException("video metadata has not been set.");
        }

        // check if exoplayer is not set
        if (player == null) {
            throw new IllegalStateException("exoplayer was not created.");
        }

        // check for recycled status
        if (isRecycled) {
            throw new IllegalStateException("view has been recycled.");
        }

        // create media source when using online content
        MediaSource mediaSource;

        // check if we are using the offline media source
        if (offlineMediaSource == null) {
            // log
            log.d("Using online MediaSource");

            // create drm callback
            HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(
                    videoMetadata.getLicenseUri().toString(),
                    dataSource.buildHttpDataSourceFactory(videoMetadata.getJwtToken())
            );

            // drm session manager
            DefaultDrmSessionManager drmSessionManager = new DefaultDrmSessionManager.Builder()
                    .setUuidAndExoMediaDrmProvider(
                            C.WIDEVINE_UUID,
                            createMediaDrmProvider(forcedDrmLevel)
                    )
                    .build(drmCallback);

            // License requests go to the metadata's license URI through an HTTP factory built with
            // the same JWT token. The Widevine session manager uses either the default or an
            // app-managed DRM from createMediaDrmProvider, and the leaf source for the content URI
            // is built with it.
            mediaSource = dataSource.createLeafMediaSource(
                    videoMetadata.getUri(),
                    drmSessionManager
            );

            // check if we have subtitles
            MediaSource subtitleMediaSource = dataSource.getVttMediaSource(videoMetadata);
            if (subtitleMediaSource != null) {
                // With a VTT subtitle source, content and subtitles are merged so they play as one
                // source.
                mediaSource = new MergingMediaSource(mediaSource, subtitleMediaSource);
            }
        } else {
            // log
            log.d("Using offline MediaSource");

            // just use the one passed to set setVideoMetadata
            mediaSource = offlineMediaSource;
        }

        // create ad content (if needed)
        MediaSource adsMediaSource = this.createAdContent(mediaSource, adTagUrl);
        // When an ad tag is given, the content source (merged or offline) becomes the content part
        // of an ads source; otherwise it plays as is.
        if (adsMediaSource != null) {
            mediaSource = adsMediaSource;
        }

        // prepare media
        player.setPlayWhenReady(true);

        // Offline playback near the end restarts from the beginning: with a duration of 600, a
        // playbackTime of 597 is above 595 and becomes 0.
        if (isDownloaded() && playbackTime > videoMetadata.getDuration() - 5L) {
            // reset timer when running offline playback and it is close to end time
            playbackTime = 0;
        }

        // A negative time means no seek. For -1, onPositionUpdate is skipped and setMediaSource
        // resets to the default start position; for 0 or more the seek runs first and
        // resetPosition false keeps that position.
        boolean resumeFromPlaybackPosition = playbackTime >= 0;

        // only seek to position if resuming from playback position
        if (resumeFromPlaybackPosition) {
            this.onPositionUpdate(playbackTime);
        }

        player.setMediaSource(mediaSource, !resumeFromPlaybackPosition);
        // prepare starts loading; playWhenReady is already true, so playback begins once the
        // player reaches READY.
        player.prepare();

        // initialize analytics manager
        AnalyticsManagerProvider
                .getInstance()
                .onPreparePlayer(player, videoMetadata.getUri());
    }

    private boolean isDownloaded() {
        // Offline means a media source was passed to setVideoMetadata.
        return (offlineMediaSource != null);
    }

    /**
     * Instantiate MediaDrm.Provider with the given security level.
     *
     * @param securityLevel forced DRM security level, or null/empty for the default provider.
     * @return MediaDrm.Provider instance
     */
    private ExoMediaDrm.Provider createMediaDrmProvider(@Nullable String securityLevel) {
        // Without a level, or when creating the instance throws UnsupportedDrmException, the
        // default framework provider is returned. If creation succeeds but setting the upper-cased
        // level throws IllegalArgumentException, the created instance is still used, without the
        // forced level.
        FrameworkMediaDrm mediaDrm = null;

        // check if we have a secure level configuration
        try {
            if (!TextUtils.isEmpty(securityLevel)) {
                mediaDrm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
                mediaDrm.setPropertyString("securityLevel", securityLevel.toUpperCase());

            }

        } catch (IllegalArgumentException e) {
            log.e("Failed to set DRM security level.", e);

        } catch (UnsupportedDrmException e) {
            log.e("Failed to create DRM instance.", e);
        }

        // check for drm instance
        if (mediaDrm == null) {
            return FrameworkMediaDrm.DEFAULT_PROVIDER;
        }

        // Only one app-managed instance is held: the previous one is released before it is
        // replaced, and release frees the last one.
        if (appManagedMediaDrm != null) {
            appManagedMediaDrm.release();
        }
        appManagedMediaDrm = mediaDrm;

        // The app-managed provider gives the session manager this configured instance instead of
        // creating a new one.
        return new ExoMediaDrm.AppManagedProvider(mediaDrm);
    }

    @Nullable
    private MediaSource createAdContent(MediaSource mediaSource, String adTagUrl) {
        // An ad tag that is null or empty means no ads; the method then returns null and play
        // keeps the content source.
        boolean hasAdTag = !TextUtils.isEmpty(adTagUrl);

        if (hasAdTag) {
            // Settings, listeners and loader are built only once; a later play with a different
            // tag reuses them until release nulls the loader.
            if (imaAdsLoader == null) {
                // video was requested with ad tag, create and init ad loading
                ImaSdkSettings imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();

                // check if we have extras
                if (videoMetadata.getExtras() != null) {
                    // The hashed publisher-provided id is passed to IMA only when this extras key
                    // holds a string.
                    String ppid = videoMetadata.getExtras().getString(
                            "ca.zenvazo.lib.vidi.player.metadata.ADS_HASHED_PUBLISHER_PROVIDED_ID"
                    );

                    if (ppid != null) {
                        // set ppid if we have it
                        imaSdkSettings.setPpid(ppid);
                    }
                }

                // The IMA language is the content language enum constant's name in lower case.
                imaSdkSettings.setLanguage(
                        videoMetadata.getContentLanguage().name().toLowerCase()
                );

                // create event listeners
                adsManagerEventListener = new AdsManagerEventListener();
                // These two listener objects go to the loader below; the media load timeout is the
                // metadata value times 1000, so 8 seconds becomes 8000 ms.
                adErrorListener = new AdsManagerErrorListener();

                // create loader
                imaAdsLoader = new ImaAdsLoader.Builder(context)
                        .setImaSdkSettings(imaSdkSettings)
                        .setMediaLoadTimeoutMs(videoMetadata.getAdLoadVideoTimeoutInSeconds() * 1000)
                        .setAdEventListener(adsManagerEventListener)
                        .setAdErrorListener(adErrorListener)
                        .build();
            }

            // Builds the sources used for ad media. Only setDrmSessionManager stores anything,
            // with null mapped to DRM_UNSUPPORTED; the other setters ignore their argument and
            // return this. Each ad URI becomes a leaf source from the data source.
            MediaSourceFactory sourceFactory =
                    new MediaSourceFactory() {
                        private DrmSessionManager drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;

                        @Override
                        public MediaSourceFactory setDrmSessionManager(
                                @Nullable DrmSessionManager drmSessionManager
                        ) {
                            this.drmSessionManager =
                                    (drmSessionManager == null)
                                    ? DrmSessionManager.DRM_UNSUPPORTED
                                    : drmSessionManager;

                            return this;
                        }

                        @Override
                        public MediaSourceFactory setDrmHttpDataSourceFactory(
                                @Nullable HttpDataSource.Factory drmHttpDataSourceFactory
                        ) {
                            return this;
                        }

                        @Override
                        public MediaSourceFactory setDrmUserAgent(@Nullable String userAgent) {
                            return this;
                        }

                        @Override
                        public MediaSourceFactory setLoadErrorHandlingPolicy(
                                @Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy
                        ) {
                            return this;
                        }

                        @Override
                        public MediaSourceFactory setDrmSessionManagerProvider(
                                @Nullable DrmSessionManagerProvider drmSessionManagerProvider
                        ) {
                            return this;
                        }

                        @Override
                        public int[] getSupportedTypes() {
                            // Declares support for DASH and the generic other type only.
                            return new int[] {C.TYPE_OTHER, C.TYPE_DASH};
                        }

                        @Override
                        public MediaSource createMediaSource(MediaItem mediaItem) {
                            // Reads the dataSource field when called, so it needs the data source
                            // to still be set when ads load.
                            return dataSource.createLeafMediaSource(
                                    mediaItem.playbackProperties.uri,
                                    drmSessionManager
                            );
                        }
            };

            // The loader is attached to the current player before the ads source is returned;
            // release detaches it.
            imaAdsLoader.setPlayer(player);
            // The DataSpec and the ads id both come from the same tag URL string; playerView hosts
            // the ad overlay views.
            return new AdsMediaSource(
                    mediaSource,
                    new DataSpec(Uri.parse(adTagUrl)),
                    adTagUrl,
                    sourceFactory,
                    imaAdsLoader,
                    playerView //view to which the player should attach its overlay views
            );

        } else {
            return null;
        }
    }

    /**
     * Throws after release; before the first setVideoMetadata the player is null and this does
     * nothing.
     */
    @Override
    public void onVideoPause() {
        // check for released state
        if (isRecycled) {
            throw new BMIllegalStateException("view has been released.");
        }

        // pause playback
        if (player != null) {
            // The player stays prepared; when it is READY, onPlayerStateChanged reports
            // onPlayerPause to listeners.
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Same release check as onVideoPause; a null player makes this a no-op.
     */
    @Override
    public void onVideoResume() {
        // check for released state
        if (isRecycled) {
            throw new BMIllegalStateException("view has been released.");
        }

        // resume playback
        if (player != null) {
            // When the player is READY, the resulting state change reports onPlayerPlay.
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Same release check; without a player nothing happens.
     */
    @Override
    public void onVideoStop() {
        // check for released state
        if (isRecycled) {
            throw new BMIllegalStateException("view has been released.");
        }

        // stop playback
        if (player != null) {
            // The player object is kept, so a later onVideoPlay can set a source and prepare it
            // again.
            player.stop();
        }
    }

    /**
     * Glide loads the image asynchronously into the overlay image view, and the request is tied to
     * this view.
     */
    @Override
    public void drawBlackoutView(String imageUrl) {
        // set blackout view
        ImageView imageView = setBlackoutView();

        // set blackout image
        Glide.with(this).load(imageUrl).into(imageView);
    }

    /**
     * Local drawables are stretched to fill the overlay with FIT_XY, while URL images keep the
     * image view's default scale type.
     */
    @Override
    public void drawBlackoutView(int drawableId) {
        // set blackout view
        ImageView imageView = setBlackoutView();

        // set scale type
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // render image
        imageView.setImageResource(drawableId);
    }

    /**
     * Replaces everything in the player's overlay with a new frame holding one image view. If the
     * PlayerView has no overlay frame, the image view is still returned but never shown.
     */
    private ImageView setBlackoutView() {
        // create overlay holder group
        FrameLayout frameLayout = new FrameLayout(this.getContext());

        // create image view
        ImageView imageView = new ImageView(context);
        frameLayout.addView(imageView);

        // remove other view and add this one
        FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
        if (overlayFrameLayout != null) {
            overlayFrameLayout.removeAllViews();
            overlayFrameLayout.addView(frameLayout);
        }

        return imageView;
    }

    @Override
    public void clearBlackoutView() {
        // remove view group from overlay
        FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
        // Removes the blackout image set by drawBlackoutView.
        if (overlayFrameLayout != null) {
            overlayFrameLayout.removeAllViews();
        }
    }

    @Override
    public void onPositionUpdate(final int positionInSeconds) {
        // Converts seconds to milliseconds for seekTo, so 90 becomes 90000; the int is widened to
        // long before multiplying. Without a player nothing happens.
        if (this.player != null) {
            long positionToSet = (long) positionInSeconds;
            positionToSet = Math.min(Long.MAX_VALUE, positionToSet * 1000);
            this.player.seekTo(positionToSet);
        }
    }

    @Override
    public int getPlaybackPosition() {
        // Returns -1 without a player; otherwise whole seconds, truncated, so 125499 ms gives 125,
        // and a negative position gives 0.
        if (this.player == null) {
            return -1;

        } else {
            int exoTime = (int) this.player.getCurrentPosition();

            // format time to seconds (max int)
            exoTime = exoTime / 1000;
            exoTime = Math.max(0, exoTime);
            exoTime = Math.min(Integer.MAX_VALUE, exoTime);

            // created formatted number
            return exoTime;
        }
    }

    @Override
    public Player getPlayer() {
        // Null before setVideoMetadata and after release.
        return player;
    }

    @Override
    public void toggleZoom() {
        // set zoom mode
        int resizeMode;
        // Zoom fills the view only when the preference is on and the device is in landscape; any
        // other case fits the video.
        int orientation = getResources().getConfiguration().orientation;
        // Preferences are read on every call, so a changed setting takes effect on the next toggle
        // or configuration change.
        VideoPlayerPreferences preferences = new VideoPlayerPreferences(context);
        boolean isZoomEnabled = preferences.isZoomEnabled();
        boolean isLandscape = (orientation == Configuration.ORIENTATION_LANDSCAPE);

        if (isZoomEnabled && isLandscape) {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
        } else {
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        }

        // calculate caption margin
        int captionBottomPadding = 0;
        if (isZoomEnabled && isLandscape) {
            Resources resources = getResources();
            // In zoom mode the subtitle view gets equal top and bottom padding from a dimension
            // resource; otherwise the padding is reset to 0.
            captionBottomPadding = resources.getDimensionPixelSize(
                    R.dimen.bml_player_zoom_captioning_padding
            );
        }

        // apply top and bottom padding to the subtitle view
        playerView.findViewById(R.id.exo_subtitles).setPadding(
                0, captionBottomPadding, 0, captionBottomPadding
        );

        // set view zoom mode
        playerView.setResizeMode(resizeMode);
    }

    @Override
    public void onConfigurationChange(VideoPlayerStyle videoPlayerStyle, int newConfig) {
        // Only re-evaluates zoom; the style and configuration arguments are not used.
        this.toggleZoom();
    }

    @Override
    public void setCaptionState(int captionState) {
        // set caption boolean
        isCaptioningEnabled = captionState == VideoPlayerLayer.STATE_ENABLED;

        // apply new state
        SubtitleView subtitleView = playerView.getSubtitleView();
        // Visibility follows the flag, GONE when disabled; the isLive check below reads
        // videoMetadata, so this call must follow setVideoMetadata.
        if (subtitleView != null) {
            subtitleView.setVisibility(isCaptioningEnabled ? VISIBLE : GONE);
        }

        // caption helper only exists for live streams
        if (!videoMetadata.isLive()) {
            return;
        }

        // update caption
        captionHelper.enableCaptions(isCaptioningEnabled);
    }

    @Override
    public void onStateChange(int state) {
        // Only STATE_ENABLED shows the view; any other value hides it and removes it from layout.
        this.setVisibility((state == VideoPlayerLayer.STATE_ENABLED) ? VISIBLE : GONE);
    }

    /**
     * Any downstream format replaces the stored one, so a format without dimensions makes
     * getVideoResolution return null until one with them arrives.
     */
    @Override
    public void onDownstreamFormatChanged(
            EventTime eventTime,
            MediaLoadData mediaLoadData
    ) {
        // store current video format
        currentVideoFormat = mediaLoadData.trackFormat;
    }

    @Override
    public Resolution getPlayerResolution() {
        // Current size of the player view in pixels, which is 0 by 0 before layout.
        return new Resolution(playerView.getWidth(), playerView.getHeight());
    }

    @Nullable
    @Override
    public Resolution getVideoResolution() {
        // Null until a downstream format with both width and height known has been seen.
        if (currentVideoFormat != null
                && currentVideoFormat.width != Format.NO_VALUE
                && currentVideoFormat.height != Format.NO_VALUE) {
            return new Resolution(currentVideoFormat.width, currentVideoFormat.height);

        } else {
            return null;
        }
    }

    /**
     * Required by the listener interface; loading changes and track changes are not used here.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        // no implementation
    }

    @Override
    public void onTracksChanged(
            TrackGroupArray trackGroups,
            TrackSelectionArray trackSelections
    ) {
        // no implementation
    }
}
