/*
 * Contract for a layer the player drives: it receives state changes, optional style-and-variant
 * configuration changes, and a release call. The four state constants are distinct single bits.
 */
package ca.zenvazo.lib.vidi.player;

import androidx.annotation.IntDef;

import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface VideoPlayerLayer {

    int STATE_ENABLED = 0b1;
    int STATE_DISABLED = 0b10;
    int STATE_ACTIVE = 0b100;
    int STATE_INACTIVE = 0b1000;

    enum ControllerType {
        FULL_SCREEN,
        INLINE
    }

    /**
     * Limits onStateChange arguments to the four constants during lint checks; SOURCE retention
     * means the annotation is gone at runtime.
     */
    @IntDef({STATE_ENABLED, STATE_DISABLED, STATE_ACTIVE, STATE_INACTIVE})
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
    }

    void onStateChange(@VideoPlayerLayer.State int state);

    /**
     * A default no-op, so implementations override it only when they react to style changes.
     */
    default void onConfigurationChange(VideoPlayerStyle playerStyle, int variant) {
    }

    void release();
}
