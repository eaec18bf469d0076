/*
 * ExoPlayer video renderer listener whose only active callback reports dropped frames, while the
 * others do nothing. Each report is logged as a warning, and a heavy burst is also logged as an
 * error that says whether the stored Widevine level is L3.
 */
package awl.application.vidi;

import android.content.Context;

import awl.application.AwlApplication;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class VideoRendererEventListenerImpl implements VideoRendererEventListener {

    /**
     * Start of the error text, with true or false added after it.
     */
    public static final String DROPPED_FRAME_PREAMBLE = "Excessive frame drop detected, forced L3 is ";
    private final Context context;

    VideoRendererEventListenerImpl(final Context context) {
        this.context = context;
    }

    @Override
    public void onVideoEnabled(final DecoderCounters counters) {
    }

    @Override
    public void onVideoDecoderInitialized(
        final String decoderName,
        final long initializedTimestampMs,
        final long initializationDurationMs
    ) {
    }

    @Override
    public void onVideoInputFormatChanged(final Format format) {
    }

    @Override
    public void onDroppedFrames(final int count, final long elapsedMs) {
        // A heavy burst is at least 20 frames within at most 5000 ms, so 25 frames in 3000 ms logs
        // the error while 25 in 6000 ms or 10 in 3000 ms does not.
        if (elapsedMs <= 5000 && count >= 20) {
            VidiPreferences vidiPreferences = new VidiPreferences(this.context);
            // An unset level reads as null, and equalsIgnoreCase(null) gives false.
            AwlApplication.LOGGER.e(
                DROPPED_FRAME_PREAMBLE + VidiPreferences.L3.equalsIgnoreCase(vidiPreferences.getWidevineLevel())
            );
        }
        // Logged for every report, burst or not.
        AwlApplication.LOGGER.w("Dropped " + count + " frames in " + elapsedMs);
    }

    @Override
    public void onVideoDisabled(final DecoderCounters counters) {
    }
}
