/*
 * Base click listener that drops any click arriving within 600 ms of the previous one and passes
 * the rest to onSingleClick.
 */
package awl.application.util;

import android.os.SystemClock;
import android.view.View;

public abstract class SafeClick implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 600;
    private long mLastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // The time is stored even for clicks that are dropped, so tapping faster than the interval
        // keeps being ignored. mLastClickTime starts at 0, so the first click passes once uptime
        // exceeds 600 ms.
        mLastClickTime = currentClickTime;

        // ignore clicks that come within the minimum click interval
        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;

        onSingleClick(v);
    }
}
