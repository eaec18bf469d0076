/*
 * Wraps ExoPlayer's default load control so that each loading check first reports the buffered
 * duration, in microseconds, to a listener. The decision to keep loading is then left unchanged to
 * the default logic.
 */
package ca.zenvazo.lib.vidi.player.exoplayer;

import com.google.android.exoplayer2.DefaultLoadControl;

public class CustomLoadControl extends DefaultLoadControl {

    private ExoPlayerLayer.BufferedDurationListener bufferedDurationListener;

    CustomLoadControl(ExoPlayerLayer.BufferedDurationListener bufferedDurationListener) {
        super();
        this.bufferedDurationListener = bufferedDurationListener;
    }

    @Override
    public boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs,
            float playbackSpeed) {
        // The listener is called before the default decision on every check, so it must be
        // non-null.
        this.bufferedDurationListener.onBufferedDuration(bufferedDurationUs);
        return super.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed);
    }
}
