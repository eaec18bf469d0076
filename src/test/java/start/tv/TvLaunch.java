package start.tv;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import start.StartApp;

/**
 * The TV app's start: its Application comes from this package's robolectric.properties, its
 * launcher is the manifest's LEANBACK_LAUNCHER activity; the app is created by the start.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TvLaunch {
    /** What the device and the network give the TV before it starts: the keystore, and the stand-in behind its fixed URLs. */
    @org.junit.BeforeClass
    public static void device() {
        backend.AndroidKeyStoreStandIn.install();
        TvStart.INSTANCE.pointTvAt("http://127.0.0.1:" + backend.BackendStandIn.DEFAULT_PORT);
    }

    @Test
    public void start() throws Exception {
        TvStart.INSTANCE.decodesAac();
        StartApp.run(Intent.CATEGORY_LEANBACK_LAUNCHER);
    }
}
