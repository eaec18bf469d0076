/*
 * Player styling that takes the brand colour from app resources and uses an app drawable for the
 * live badge, and the colour needs the Application to be set statically first.
 */
package awl.application.vidi;

import android.app.Application;

import awl.application.R;

import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle;

public class VidiPlayerStyle extends VideoPlayerStyle {
    /**
     * Null until setApplication runs, so getBrandColorHex throws NullPointerException before that.
     */
    private static Application application;

    public static void setApplication(final Application applicationContext) {
        application = applicationContext;
    }

    @Override
    public String getBrandColorHex() {
        // Integer.toHexString drops leading zeros, so opaque red 0xFFFF0000 gives "#ffff0000" but
        // a colour with a small alpha gives fewer than eight digits.
        return "#" + Integer.toHexString(application.getResources().getColor(R.color.vidi_progress_bar_color));
    }

    @Override
    public int getLiveIndicatorDrawable() {
        return R.drawable.vidi_player_control_live_indicator;
    }
}
