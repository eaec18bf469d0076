/*
 * Builds the ExoPlayer pieces a player needs. These are a track selector, an HTTP data source
 * factory that sends a bearer token, media sources for DASH, progressive and WebVTT subtitle
 * content, and a bandwidth meter whose samples go to registered listeners. The constructor creates
 * the selector and meter first, then builds and caches the data source factory around that meter.
 * That cached factory, with the constructor's token, serves every source from
 * createLeafMediaSource. Subtitle sources instead get a fresh factory carrying the video's JWT.
 */
package ca.zenvazo.lib.vidi.player.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata;
import zenvazo.log.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayerDataSource {

    /**
     * Static and reassigned by every constructor, so all instances share whichever meter was built
     * last. A factory built earlier keeps the meter it was given.
     */
    public static DefaultBandwidthMeter BANDWIDTH_METER;

    private String USER_AGENT = "(Linux;Android " + Build.VERSION.RELEASE + ")ExoPlayerLib/2.14.2";

    protected Context context;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;

    private Log log = Log.Companion.getInstance();
    private DataSource.Factory dataSourceFactory;
    private List<Listener> bandwidthListeners;

    public ExoPlayerDataSource(Context context, @Nullable String refreshToken) {
        this.context = context;

        bandwidthListeners = new ArrayList<>();

        if (trackSelectorParameters == null) {
            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(context).build();
        }

        if (trackSelector == null) {
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
            trackSelector.setParameters(trackSelectorParameters);
        }

        BANDWIDTH_METER = new DefaultBandwidthMeter.Builder(context).build();

        // The result is cached, so the refresh token passed here is fixed for the life of this
        // instance. Built after the meter, so its transfers reach this instance's meter.
        dataSourceFactory = getDataSourceFactory(refreshToken);

        // forward every bandwidth sample to the registered listeners
        // new Handler() binds to the constructing thread's Looper. Construct on a thread that has
        // one; samples are delivered on that thread.
        BANDWIDTH_METER.addEventListener(new Handler(), (elapsedMs, bytes, bitrateEstimate) ->{
            for (Listener listener: bandwidthListeners) {
                listener.onBandwidthSample(elapsedMs, bytes, bitrateEstimate);
            }
        });
    }

    /**
     * Called when a player has been created.
     * @param sessionId unique player session id
     */
    public void setPlayerCreated(int sessionId) {
        // currently session id does nothing
    }

    public DefaultTrackSelector getTrackSelector() {
        return trackSelector;
    }

    public DataSource.Factory getDataSourceFactory(String refreshToken) {
        // Returns the cached factory once one exists and ignores the token argument on later
        // calls.
        if (dataSourceFactory == null) {
            dataSourceFactory = buildHttpDataSourceFactory(refreshToken);
        }
        return dataSourceFactory;
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory(String refreshToken) {
        // Builds a new, uncached factory on each call, tied to the current static meter so its
        // transfers are measured.
        DefaultHttpDataSourceFactory factory = new DefaultHttpDataSourceFactory(USER_AGENT, BANDWIDTH_METER);
        // Every request from this factory carries an Authorization header of Bearer followed by
        // the given token.
        factory.getDefaultRequestProperties().set("Authorization", "Bearer " + refreshToken);
        return factory;
    }

    public MediaSource getVttMediaSource(VideoMetadata action) {

        // Live videos and videos without a subtitle URI get no subtitle source, so callers must
        // handle the null.
        if (action.isLive() || action.getVttUri() == null) return null;

        String vttLang = action.getVttLang();
        // A missing subtitle language falls back to English.
        if (vttLang == null) vttLang = "en";

        Format subtitleFormat = new Format.Builder()
                .setLanguage(vttLang)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .setSampleMimeType(MimeTypes.TEXT_VTT)
                .build();

        // Subtitles are fetched with the video's own JWT, not the token behind the cached factory.
        // A new factory is built on each call.
        return new SingleSampleMediaSource.Factory(buildHttpDataSourceFactory(action.getJwtToken()))
                .createMediaSource(action.getVttUri(), subtitleFormat, 50000L);
    }

    public void addListener(Listener listener) {
        // Null and already registered listeners are ignored, so each listener gets a given sample
        // at most once.
        if (listener != null && !bandwidthListeners.contains(listener)) {
            bandwidthListeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        if (listener != null) {
            bandwidthListeners.remove(listener);
        }
    }



    public MediaSource createLeafMediaSource(
            Uri uri, DrmSessionManager drmSessionManager) {
        // The type is inferred from the URI's path. A path ending in .mpd is treated as DASH, HLS
        // and SmoothStreaming types throw, and anything else is loaded progressively.
        @C.ContentType int type = Util.inferContentType(uri);
        switch (type) {
            case C.TYPE_DASH:
                // Both branches use the cached factory, so their requests carry the constructor's
                // token.
                return new DashMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .setDrmSessionManager(drmSessionManager)
                        .createMediaSource(uri);
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Returns a Widevine provider set to the requested security level. It falls back to the
     * framework default when the level is empty or the DRM instance cannot be created.
     */
    private ExoMediaDrm.Provider createMediaDrmProvider(String drmSecureLevel) {
        ExoMediaDrm.Provider provider = null;
        FrameworkMediaDrm drm = null;

        try {
            if (!TextUtils.isEmpty(drmSecureLevel)) {
                drm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
                // The level is upper-cased, so "l3" is sent as "L3". If this call throws, drm is
                // already assigned, so that instance is still used, just without the level
                // applied.
                drm.setPropertyString("securityLevel", drmSecureLevel.toUpperCase());
            }
        } catch (IllegalArgumentException iae) {
            log.e("Failed to set DRM security level.", iae);
        } catch (UnsupportedDrmException e) {
            log.e("Failed to create DRM instance.", e);
        }

        if (drm != null) {
            provider = new ExoMediaDrm.AppManagedProvider(drm);
        } else {
            provider = FrameworkMediaDrm.DEFAULT_PROVIDER;
        }

        return provider;
    }

    /**
     * Receives each sample the bandwidth meter reports.
     */
    public interface Listener {

        /**
         * Called when a new bandwidth / bitrate sample has been taken.
         *
         * @param elapsedMs the time from attempted contact to finished download
         *                 transferring data
         * @param bytes the total number of bytes transferred
         * @param bitrateEstimate the current estimate
         */
        void onBandwidthSample(
                int elapsedMs, long bytes, long bitrateEstimate);

    }
}
