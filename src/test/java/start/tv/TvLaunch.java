package start.tv;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartApp;

/**
 * The TV app's start: its Application comes from this package's robolectric.properties, its
 * launcher is the manifest's LEANBACK_LAUNCHER activity.
 */
@RunWith(RobolectricTestRunner.class)
public class TvLaunch {
    @Test
    public void start() throws Exception {
        StartApp.run(Intent.CATEGORY_LEANBACK_LAUNCHER);
    }
}
