// Stand-in for the Appboy SDK entry point (not served): hands every call on to the served Braze SDK, which has the same API.
package com.appboy;

import android.content.Context;

import com.appboy.models.outgoing.AppboyProperties;
import com.braze.Braze;
import com.braze.BrazeUser;

public class Appboy {
    private final Braze braze;

    public Appboy(Context context) {
        this.braze = Braze.getInstance(context);
    }

    public static Appboy getInstance(Context context) {
        return new Appboy(context);
    }

    public BrazeUser getCurrentUser() {
        return braze.getCurrentUser();
    }

    public void changeUser(String userId) {
        braze.changeUser(userId);
    }

    public void logCustomEvent(String eventName, AppboyProperties properties) {
        braze.logCustomEvent(eventName, properties == null ? null : properties.toBrazeProperties());
    }
}
