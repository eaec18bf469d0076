/*
 * Manages one process-wide Conviva client, its player state manager and at most one tracked
 * session, all held in static fields. initClient must run first: it builds the system factory, the
 * client and the player state manager once, guarded by the initialized flag. createConvivaSession
 * cleans up any earlier session, opens a new one from a string map and attaches the player state
 * manager, and cleanupConvivaSession ends that session. deinitClient releases the player state
 * manager, the client and the factory and clears the flag, so initClient can build them again.
 */
package ca.zenvazo.lib.vidi.analytics.conviva;

import android.content.Context;

import zenvazo.log.Log;

import com.conviva.api.AndroidSystemInterfaceFactory;
import com.conviva.api.Client;
import com.conviva.api.ClientSettings;
import com.conviva.api.ContentMetadata;
import com.conviva.api.SystemFactory;
import com.conviva.api.SystemSettings;
import com.conviva.api.player.PlayerStateManager;
import com.conviva.api.system.SystemInterface;

import java.util.Map;

/**
 * Controls the start and close of the Conviva analytics session and client.
 */
public class ConvivaSessionManager
{
    /**
     * Set only after every object in initClient has been built; deinitClient clears it.
     */
    private static boolean initialized = false;
    /**
     * -1 marks that no session is open; cleanupConvivaSession acts only on keys of 0 or more.
     */
    private static int sessionKey = -1;
    private static SystemFactory androidSystemFactory;
    private static Client client;
    private static PlayerStateManager playerStateManager;
    private static final Log log = Log.Companion.getInstance(ConvivaSessionManager.class.getSimpleName());

    /**
     * Repeated calls return the existing client and ignore new arguments until deinitClient runs.
     */
    public static Client initClient(Context context, String gatewayUrl, String customerKey)
    {
        try {
            if (!initialized) {
                // Constructing a SystemInterface instance
                SystemInterface si = AndroidSystemInterfaceFactory.build(context);

                //Constructing a SystemSettings instance
                SystemSettings systemSettings = new SystemSettings();
                systemSettings.logLevel = SystemSettings.LogLevel.DEBUG;
                systemSettings.allowUncaughtExceptions = false;

                //Constructing the SystemFactory which provides services like logging, timers etc. to the Conviva client lib
                androidSystemFactory = new SystemFactory(si, systemSettings);

                //Initialize client settings with the customer key
                ClientSettings clientSettings = new ClientSettings(customerKey);

                clientSettings.heartbeatInterval = 5;//secs
                // A null or empty gateway URL leaves the default from ClientSettings in place.
                if (gatewayUrl != null && !gatewayUrl.isEmpty()) {
                    clientSettings.gatewayUrl = gatewayUrl;
                }
                //Create Conviva client
                client = new Client(clientSettings, androidSystemFactory);
                //Creates a new instance of the the player state manager
                playerStateManager = new PlayerStateManager(androidSystemFactory);
                // If any step above throws, the flag stays false and the error is only logged; the
                // returned client may then be null or one built before the failure.
                initialized = true;
            }
        }
        catch (Exception e) {
            log.e("Failed to init " + e.getMessage());
        }
        return client;
    }

    public static PlayerStateManager getPlayerStateManager()
    {
        // Builds a manager lazily from the current factory, which is null before initClient runs
        // and after deinitClient.
        if (playerStateManager == null) {
            playerStateManager = new PlayerStateManager(androidSystemFactory);
        }
        return playerStateManager;
    }

    /**
     * Release the playerStateManager instance.
     */
    public static void releasePlayerStateManager()
    {
        try {
            if (playerStateManager != null) {
                playerStateManager.release();
                // The field is cleared only after a successful release; if release throws, it
                // keeps the old instance.
                playerStateManager = null;
            }
        }
        catch (Exception e) {
            log.e("Error releasing PSM " + e.getMessage());
        }
    }

    public static void deinitClient()
    {
        // Returns quietly when the client was never initialized; if the flag is set but the client
        // is missing, only a warning is logged and the flag stays set.
        if (!initialized) {
            return;
        }
        if (client == null) {
            log.w("Client is not initialized");
            return;
        }
        try {
            releasePlayerStateManager();
            client.release();
            // Released last: the player state manager and the client use its services.
            if (androidSystemFactory != null)
                androidSystemFactory.release();
        }
        catch (Exception e) {
            log.e("Failed to release client " + e.getMessage());
        }
        // These are cleared even when a release above threw, so a later initClient starts from
        // scratch.
        androidSystemFactory = null;
        client = null;
        initialized = false;
    }

    public static void createConvivaSession(String streamURL,
        Map<String,String> convivaMetaData)
    {
        try {
            // Only a warning is logged here; the code below still runs, and the outer handler
            // catches any failure it meets.
            if (!initialized || client == null) {
                log.w("Unable to create session client not initialized");
            }
            try {
                // Ends any session that is still open, so only one session key is tracked at a
                // time.
                cleanupConvivaSession();
            }
            catch (Exception e) {
                log.e("Unable to cleanup session " + e.getMessage());
            }

            // Creation of the ContentMetadata instance
            ContentMetadata contentMetaData = new ContentMetadata();

            contentMetaData.assetName = convivaMetaData.get("assetName");
            // The whole map, including assetName, viewerId and the other keys read here, is also
            // sent as custom tags.
            contentMetaData.custom = convivaMetaData;
            contentMetaData.viewerId = convivaMetaData.get("viewerId");
            contentMetaData.applicationName = convivaMetaData.get("applicationName");

            contentMetaData.streamUrl = streamURL;

            contentMetaData.streamType = ContentMetadata.StreamType.VOD;
            // A missing or non-numeric videoDurationInSec throws NumberFormatException, which the
            // outer catch logs, and no session is created.
            contentMetaData.duration = Integer.parseInt(convivaMetaData.get("videoDurationInSec"));
            contentMetaData.encodedFrameRate = -1;

            // Conviva session
            sessionKey = client.createSession(contentMetaData);

            // Attaches the manager built by initClient or getPlayerStateManager to the new session
            // key.
            client.attachPlayer(sessionKey, playerStateManager);

        }
        catch (Exception e) {
            log.e("Failed to create session " + e.getMessage());
        }
    }

    public static void cleanupConvivaSession()
    {
        if (initialized && client != null) {
            if (sessionKey >= 0) {
                try {
                    client.cleanupSession(sessionKey);
                }
                catch (Exception e) {
                    log.e("Failed to cleanup " + e.getMessage());
                }
            }
            // The key is reset even when cleanupSession threw, so a failed cleanup is not retried.
            sessionKey = -1;
        }
        else {
            log.w("Unable to clean session, client not initialized");
        }
    }
}
