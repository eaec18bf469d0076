/*
 * Bridges the app's analytics events to a Conviva monitoring session for video playback.
 * onEventPosted routes events by name. video_player_created builds or reuses the client in a
 * static field shared by all instances, opens a session from the event's tags, and creates the
 * player and ad interfaces for that session key. State, error and scrub events go to the player
 * interface, and video_player_destroyed stops and cleans up both interfaces and releases the
 * client. IMA ad manager changes go to the ad interface, and events that arrive before a player
 * exists are ignored because both interfaces start null.
 */
package ca.zenvazo.lib.vidi.analytics.conviva;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import ca.zenvazo.lib.shared.analytics.events.AnalyticsEvent;
import ca.zenvazo.lib.shared.analytics.manager.AnalyticsManager;
import ca.zenvazo.lib.shared.analytics.plugin.AnalyticsComponent;
import ca.zenvazo.lib.vidi.analytics.conviva.metadata.CustomMetadata;
import zenvazo.util.ApplicationUtil;
import zenvazo.log.Log;

import com.conviva.api.AndroidSystemInterfaceFactory;
import com.conviva.api.Client;
import com.conviva.api.ClientSettings;
import com.conviva.api.ContentMetadata;
import com.conviva.api.ConvivaException;
import com.conviva.api.SystemFactory;
import com.conviva.api.SystemSettings;
import com.conviva.api.player.PlayerStateManager;
import com.conviva.api.system.SystemInterface;
import com.google.ads.interactivemedia.v3.api.AdsManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConvivaAnalyticsComponent implements AnalyticsComponent,
    AnalyticsManager.ImaMetricsListener
{
    /**
     * The episode asset name is built from the video id, show, season, episode number and episode
     * name, for example [abc123] Show - S2E5 - Pilot.
     */
    private static final String FORMAT_ASSET_NAME = "[%s] %s - S%dE%d - %s";
    /**
     * This format is used when no positive episode number is present, giving for example [abc123]
     * Title.
     */
    private static final String FORMAT_MOVIE_ASSET_NAME = "[%s] %s";

    private final ConvivaConfig convivaConfig;
    private Log log = Log.Companion.getInstance(this.getClass().getSimpleName());
    private ConvivaAdInterface adInterface;
    private ConvivaPlayerInterface playerInterface;
    private SystemFactory androidSystemFactory;
    private String exoPlayerVersion;
    /**
     * This field is static, so all components share one client; a later created event reuses it
     * unless it is null or reports that it is not initialized.
     */
    private static Client convivaClient;
    private CustomMetadata customMetadata;

    /**
     * Constructor
     *
     * @param convivaConfig is the configuration
     */
    public ConvivaAnalyticsComponent(Context context, ConvivaConfig convivaConfig)
    {
        // exo_player_version is read from the bundle returned by ApplicationUtil.getMetadata and
        // is passed to the player interface and to the custom tags.
        Bundle appMetadata = ApplicationUtil.getMetadata(context);
        exoPlayerVersion = appMetadata.getString("exo_player_version");
        this.convivaConfig = convivaConfig;
        customMetadata = new CustomMetadata(context);

        // The system interface provides services like logging, timers etc. to the Conviva client library
        SystemInterface systemInt = AndroidSystemInterfaceFactory.buildSecure(context);

        // Only proceed for systemInt which are properly initialized
        if (systemInt.isInitialized()) {
            // The factory is built only here; if the system interface is not initialized,
            // androidSystemFactory stays null and a later client construction receives that null.
            SystemSettings systemSettings = new SystemSettings();
            systemSettings.logLevel = SystemSettings.LogLevel.DEBUG; // Note that DEBUG SHOULD NOT be used in production
            systemSettings.allowUncaughtExceptions = false;
            androidSystemFactory = new SystemFactory(systemInt, systemSettings);
        }
    }

    /**
     * Handles events specific to analytics backend and sets tag values.
     *
     * @param event is the {@link AnalyticsEvent}
     */
    @Override
    public void onEventPosted(AnalyticsEvent event)
    {
        final Bundle tags = event.getBundle();
        final String name = event.getName();
        // Names not matched by the cases below have no effect.
        switch (name) {
            case "video_player_created":
                onVideoPlayerCreated(tags);
                break;

            case "video_player_destroyed":
                onVideoPlayerSessionEnd();
                break;

            case "video_player_error":
                if (playerInterface != null) {
                    playerInterface.setPlayerError(tags);
                }
                break;
            case "video_player_state_ended":
                if (playerInterface != null) {
                    playerInterface.setPlayerState(PlayerStateManager.PlayerState.STOPPED);
                }
                break;
            case "video_player_state_buffering":
                if (playerInterface != null) {
                    playerInterface.setPlayerState(PlayerStateManager.PlayerState.BUFFERING);
                }
                break;
            case "video_player_state_playing":
                if (playerInterface != null) {
                    playerInterface.setPlayerState(PlayerStateManager.PlayerState.PLAYING);
                }
                break;
            case "video_player_state_paused":
                if (playerInterface != null) {
                    playerInterface.setPlayerState(PlayerStateManager.PlayerState.PAUSED);
                }
                break;
            case "video_player_start_scrub":
                if (playerInterface != null) {
                    playerInterface.setSeekStart(tags);
                }
                break;
            case "video_player_stop_scrub":
                if (playerInterface != null) {
                    playerInterface.setSeekEnd();
                }
                break;
        }
    }

    /**
     * Adds support for the specified video analytics events.
     *
     * @return List<String> representing the supported events.
     */
    @Override
    public List<String> getSupportedEvents()
    {
        // These are the same nine names that onEventPosted handles. Arrays.asList returns a
        // fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(
            "video_player_created",
            "video_player_state_ended",
            "video_player_destroyed",
            "video_player_error",
            "video_player_state_buffering",
            "video_player_state_playing",
            "video_player_state_paused",
            "video_player_start_scrub",
            "video_player_stop_scrub"
        );
    }

    /**
     * A callback that informs when the Ad for the Video changes, holds a current Ad Manager
     * object.
     *
     * @param currentAdManager Current instance of the AdsManager
     */
    @Override
    public void onManagerChanged(AdsManager currentAdManager, View content)
    {
        // Ad manager updates that arrive before a player was created are dropped.
        if (adInterface != null) {
            adInterface.currentAdManager(currentAdManager);
        }
    }

    private void onVideoPlayerCreated(Bundle tags)
    {
        try {
            //Initialize client settings with the customer key
            ClientSettings clientSettings = new ClientSettings(convivaConfig.customer_key);

            // Create Client
            if (convivaClient == null || !convivaClient.isInitialized()) {
                // Because the client is rebuilt only when it is absent or not initialized, it is
                // kept across players; after a destroyed event releases it, this check decides
                // whether a new one is built.
                convivaClient = new Client(clientSettings, androidSystemFactory);
            }

            //Add metadata and produce Conviva key
            ContentMetadata metadata = getMetadata(tags);
            // The returned session key binds the player and ad interfaces below to this session.
            int key = convivaClient.createSession(metadata);

            //Create PlayerInterface to observe player internal state
            playerInterface = new ConvivaPlayerInterface(
                convivaClient,
                exoPlayerVersion,
                key
            );
            // Each created event replaces both interfaces with ones bound to the new key.
            adInterface = new ConvivaAdInterface(convivaClient, key);

        }
        catch (ConvivaException ex) {
            // A Conviva failure is only logged, and any earlier interfaces stay in place.
            log.e(ex.getMessage());
        }
    }

    //Cleans session on end of content or ads with proper status.
    private void onVideoPlayerSessionEnd()
    {
        try {
            if (playerInterface != null) {
                // The stopped state is sent first and the interface is cleaned up afterwards, so
                // STOPPED is the last state reported.
                playerInterface.setPlayerState(PlayerStateManager.PlayerState.STOPPED);
                playerInterface.cleanup();
            }

            if (adInterface != null) {
                adInterface.cleanUp();
            }

            if (convivaClient != null) {
                // This releases the shared static client for all instances, but the field itself
                // is kept, so the next created event relies on isInitialized to decide whether to
                // build a new client.
                convivaClient.release();
            }

        }
        catch (ConvivaException ex) {
            log.e(ex.getMessage());
        }
    }

    private ContentMetadata getMetadata(Bundle tags)
    {
        ContentMetadata metadata = new ContentMetadata();
        // A missing video_id defaults to empty; show_name and episode_name have no default, so a
        // missing one is formatted as null.
        String videoId = tags.getString("video_id", "");
        String show = tags.getString("show_name");
        int episode = tags.getInt("episode_no", 0);

        // mandatory fields
        //Constructing specific Meta Data for given content object.
        if (episode > 0) {
            metadata.assetName = String.format(Locale.getDefault(), FORMAT_ASSET_NAME, videoId,
                show, tags.getInt("season_no", 0), episode,
                tags.getString("episode_name"));
        }
        else {
            metadata.assetName = String.format(Locale.getDefault(), FORMAT_MOVIE_ASSET_NAME,
                videoId, tags.getString("title"));
        }

        // viewerId falls back to NA when ais_id is absent.
        metadata.viewerId = tags.getString("ais_id", "NA");

        String brand = tags.getString("brand_name", "");
        // A brand of X gives X VIDI Android; an empty or missing brand gives VIDI Android.
        String applicationName = (brand.isEmpty()) ? "" : brand + " ";
        applicationName += "VIDI Android";

        metadata.applicationName = applicationName;
        // The same manifest_host value fills both streamUrl and defaultResource.
        metadata.streamUrl = metadata.defaultResource = tags.getString("manifest_host");
        // The duration is read as a long and narrowed to int.
        metadata.duration = (int) tags.getLong("duration", 0);
        // The frame rate is fixed at 30 instead of being read from the tags.
        metadata.encodedFrameRate = 30;

        // recommended fields
        metadata.streamType = tags.getBoolean("is_live") ? ContentMetadata.StreamType.LIVE :
                              ContentMetadata.StreamType.VOD;

        //Setting up custom tags
        metadata.custom = customMetadata.getTags(tags, exoPlayerVersion);

        return metadata;
    }

    @Override
    public boolean equals(Object object)
    {
        // Two components are equal when their customer-key hashes match, so instances built from
        // the same key compare equal.
        return object instanceof ConvivaAnalyticsComponent &&
               this.hashCode() == object.hashCode();
    }

    @Override
    public int hashCode()
    {
        // A null key adds nothing, which gives a hash of 0.
        int result = 0;
        if (convivaConfig.customer_key != null) {
            result += convivaConfig.customer_key.hashCode();
        }
        return result;
    }
}
