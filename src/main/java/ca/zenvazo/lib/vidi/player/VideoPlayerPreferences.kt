/*
 * Exposes the player settings as typed properties backed by a single named preferences store. Each
 * property reads from or writes to the Preferences wrapper on every access, with no caching, and
 * maps one-to-one to a private key.
 */
package ca.zenvazo.lib.vidi.player

import android.content.Context

import zenvazo.persistence.Preferences

class VideoPlayerPreferences(context: Context) {

    companion object {
        /**
         * Every instance opens the same store name, so all instances see the same values for a
         * given context.
         */
        private const val PREFS_NAME: String = "bml_player_preferences"

        private const val IS_CELLULAR_ALLOWED = "is_cellular_allowed"
        private const val IS_CAPTIONING_ENABLED = "is_captioning_enabled"
        private const val IS_ZOOM_ENABLED = "is_zoom_enabled"
        private const val VIDEO_QUALITY = "video_quality"
        private const val IS_CHROMECAST_DISABLED = "is_chromecast_disabled"
        private const val ARE_ADS_DISABLED = "are_ads_disabled"
        private const val IS_DEVELOPER_VIEW_ENABLED = "is_developer_view_enabled"
        private const val IS_UPNEXT_ENABLED = "is_upnext_enabled"
        private const val IS_SURROUND_ENABLED = "is_surround_enabled"
        private const val IS_SKIP_BREAK_ENABLED = "is_skip_break_enabled"
    }

    private val preferences = Preferences(context, PREFS_NAME)

    var isCellularAllowed: Boolean
        get() = preferences.getBoolean(IS_CELLULAR_ALLOWED)
        set(isAllowed) = preferences.putBoolean(IS_CELLULAR_ALLOWED, isAllowed)

    var isCaptioningEnabled: Boolean
        get() = preferences.getBoolean(IS_CAPTIONING_ENABLED)
        set(isAllowed) = preferences.putBoolean(IS_CAPTIONING_ENABLED, isAllowed)

    var isZoomEnabled: Boolean
        get() = preferences.getBoolean(IS_ZOOM_ENABLED)
        set(isAllowed) = preferences.putBoolean(IS_ZOOM_ENABLED, isAllowed)

    /**
     * Holds a raw quality code. VideoQuality treats a stored value of zero or less as unset.
     */
    var videoQuality: Int
        get() = preferences.getInt(VIDEO_QUALITY)
        set(quality) = preferences.putInt(VIDEO_QUALITY, quality)

    var isChromecastDisabled: Boolean
        get() = preferences.getBoolean(IS_CHROMECAST_DISABLED)
        set(isDisabled) = preferences.putBoolean(IS_CHROMECAST_DISABLED, isDisabled)

    var areAdsDisabled: Boolean
        get() = preferences.getBoolean(ARE_ADS_DISABLED)
        set(isDisabled) = preferences.putBoolean(ARE_ADS_DISABLED, isDisabled)

    var isDeveloperViewEnabled: Boolean
        get() = preferences.getBoolean(IS_DEVELOPER_VIEW_ENABLED)
        set(isEnabled) = preferences.putBoolean(IS_DEVELOPER_VIEW_ENABLED, isEnabled)

    /**
     * Lets callers tell whether up-next was ever written, since isUpNextEnabled returns the
     * getter's default when the key is missing.
     */
    val isUpNextSet: Boolean
        get() = preferences.sharedPreferences.contains(IS_UPNEXT_ENABLED)

    var isUpNextEnabled: Boolean
        get() = preferences.getBoolean(IS_UPNEXT_ENABLED)
        set(isEnabled) = preferences.putBoolean(IS_UPNEXT_ENABLED, isEnabled)

    var isSurroundEnabled: Boolean
        get() = preferences.getBoolean(IS_SURROUND_ENABLED)
        set(isEnabled) = preferences.putBoolean(IS_SURROUND_ENABLED, isEnabled)

    /**
     * The list is stored as a set, so duplicate entries collapse into one when written and come
     * back as a single entry.
     */
    var enabledSkipBreaks: List<String>
        get() = preferences.getStringSet(IS_SKIP_BREAK_ENABLED).toList()
        set(value) = preferences.putStringSet(IS_SKIP_BREAK_ENABLED, value.toSet())

}
