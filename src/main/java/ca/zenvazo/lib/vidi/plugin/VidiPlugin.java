package ca.zenvazo.lib.vidi.plugin;

import android.os.Bundle;

/**
 * A feature the player runs beside playback (reco, blackout, concurrency, up next, schedule,
 * episodes). It reports results through its Callback.
 */
public interface VidiPlugin {
    void initialize();

    void release();

    /**
     * New auth values (e.g. "jwt") for a running plugin; plugins that don't use them ignore it.
     */
    default void refresh(Bundle extras) {
    }

    void setCallback(Callback callback);

    interface Callback {
        void onResult(Bundle bundle, VidiPlugin plugin);
    }
}
