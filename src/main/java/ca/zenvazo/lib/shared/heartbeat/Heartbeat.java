/*
 * Repeats a listener call on the main looper. start schedules the first beat one interval ahead,
 * and each beat schedules the next one after calling the listener.
 */
package ca.zenvazo.lib.shared.heartbeat;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its listener on the main thread every interval, from start until stop.
 */
public class Heartbeat {
    public interface Listener {
        void onHeartBeat();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private final long intervalMillis;
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            listener.onHeartBeat();
            handler.postDelayed(this, intervalMillis);
        }
    };

    public Heartbeat(Listener listener, int intervalSeconds) {
        this.listener = listener;
        // Multiplying by 1000L does the math in long, e.g. 30 seconds gives 30000 ms.
        this.intervalMillis = intervalSeconds * 1000L;
    }

    public void start() {
        // Removing a pending beat first keeps repeated start calls from running two chains of
        // beats at once.
        handler.removeCallbacks(beat);
        handler.postDelayed(beat, intervalMillis);
    }

    public void stop() {
        handler.removeCallbacks(beat);
    }
}
