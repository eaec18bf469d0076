package awl.application.app.base;

import awl.application.chromecast.ChromeCastProgressUpdateListener;
import awl.application.media.MediaManager;

import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener;
import ca.zenvazo.lib.vidi.player.cast.CastListener;
import ca.zenvazo.lib.vidi.player.cast.CastManager;

/**
 * Implemented by an activity delivering the ChromeCast service.
 */
public interface CastComponent extends WindowComponent {
    /**
     * Interface fields are implicitly public static final, so every implementer and caller shares
     * this one value, and changing it changes it for all of them. The value carries no unit of its
     * own, so check how it is read before changing it.
     */
    long CHROME_CAST_PROGRESS_UPDATE_INTERVAL = 32000L;

    /**
     * Adds a CastListener.
     *
     * @param listener - A CastListener callback
     */
    void addCastListener(CastListener listener);

    /**
     * Removes the specified CastListener.
     *
     * @param listener - A CastListener callback
     */
    void removeCastListener(CastListener listener);

    /**
     * Exposes the CastManager used by this media controller.
     *
     * @return A CastManager.
     */
    CastManager getCastManager();

    /**
     * Exposes the media manager used by this media controller.
     *
     * @return A MediaManager.
     */
    MediaManager getMediaManager();

    /**
     * Whether chrome cast is connected
     */
    boolean isCastConnected();

    /**
     * Adds a CastConnectionListener.
     *
     * @param castConnectionListener - A CastConnectionListener callback
     */
    void addCastConnectionListener(CastConnectionListener castConnectionListener);

    /**
     * Removes the CastConnectionListener
     *
     * @param castConnectionListener - the CastConnectionListener callback to remove.
     */
    void removeCastConnectionListener(CastConnectionListener castConnectionListener);

    /**
     * Add a callback that will notify of cast progress updates
     *
     * @param chromeCastProgressUpdateListener Listener that will be notified on update
     */
    void addCastProgressListener(ChromeCastProgressUpdateListener chromeCastProgressUpdateListener);

    /**
     * Remove a listener from update callback
     *
     * @param chromeCastProgressUpdateListener Listener that will no longer be notified on update
     */
    void removeCastProgressListener(ChromeCastProgressUpdateListener chromeCastProgressUpdateListener);
}
