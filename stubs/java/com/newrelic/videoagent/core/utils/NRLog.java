// Stand-in for the New Relic video agent's logger (not served): writes to the platform log.
package com.newrelic.videoagent.core.utils;

import android.util.Log;

public class NRLog {
    private static final String TAG = "NRVideo";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
