/*
 * Stores a user's playback and accessibility preferences in a key-value Settings store, with one
 * fixed key for each nullable property. Each getter reads the typed value under its key and
 * returns null when the key is absent. Each setter writes the value, or removes the key when given
 * null, so null always reads back as "unset". The store is picked once, on the first property
 * access, and every property after that shares it.
 */
package ca.zenvazo.jasper.settings

import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.russhwolf.settings.Settings
import com.russhwolf.settings.set

/**
 * The reference is read only once, inside the lazy settings initializer, so a Settings set on it
 * after the first property access is never used.
 */
class UserSettingsRepositoryImpl(
    private val settingsReference: AtomicReference<Settings?>
) : JasperUserSettings {

    /**
     * Each key string is what the stored data is saved under: renaming one leaves older saved
     * values unreachable, and two properties sharing a key would overwrite each other.
     */
    companion object {
        private const val TEXT_LANGUAGE_KEY = "jasper_text_language"
        private const val AUDIO_LANGUAGE_KEY = "jasper_audio_language"
        private const val CLOSED_CAPTIONS_KEY = "jasper_cc_active"
        private const val DESCRIBED_VIDEO_KEY = "jasper_described_video_active"
        private const val SURROUND_SOUND_VIDEO_KEY = "jasper_surround_sound_active"
        private const val PLAYBACK_SPEED_KEY = "jasper_playback_speed"
        private const val VOLUME_KEY = "jasper_volume"
        private const val MUTED_KEY = "jasper_muted"
        private const val WIFI_ONLY_KEY = "jasper_wifi_only"
        private const val QUALITY_LEVEL_KEY = "jasper_quality_level"
        private const val CLOSED_CAPTIONS_STYLE = "jasper_closed_captions_style"
        private const val CLOSED_CAPTIONS_COORDINATES = "jasper_closed_captions_coordinates"
    }

    // Falls back to the default platform settings when no instance was provided
    private val settings: Settings by lazy {
        // Because this runs once, a null reference at first access locks in the default store for
        // the life of this object.
        settingsReference.value ?: Settings()
    }

    override var textLanguage: String?
        get() = settings.getStringOrNull(TEXT_LANGUAGE_KEY)
        set(value) {
            // Removing the key rather than storing a placeholder means that after textLanguage =
            // "fr" and then textLanguage = null, the getter returns null again.
            if (value == null) settings.remove(TEXT_LANGUAGE_KEY) else settings[TEXT_LANGUAGE_KEY] = value
        }
    override var audioLanguage: String?
        get() = settings.getStringOrNull(AUDIO_LANGUAGE_KEY)
        set(value) {
            if (value == null) settings.remove(AUDIO_LANGUAGE_KEY) else settings[AUDIO_LANGUAGE_KEY] = value
        }
    /**
     * The OrNull read keeps "never set" (null) apart from an explicit false.
     */
    override var closedCaptionsActive: Boolean?
        get() = settings.getBooleanOrNull(CLOSED_CAPTIONS_KEY)
        set(value) {
            if (value == null) settings.remove(CLOSED_CAPTIONS_KEY) else settings[CLOSED_CAPTIONS_KEY] = value
        }
    override var describedVideoActive: Boolean?
        get() = settings.getBooleanOrNull(DESCRIBED_VIDEO_KEY)
        set(value) {
            if (value == null) settings.remove(DESCRIBED_VIDEO_KEY) else settings[DESCRIBED_VIDEO_KEY] = value
        }
    override var surroundSoundActive: Boolean?
        get() = settings.getBooleanOrNull(SURROUND_SOUND_VIDEO_KEY)
        set(value) {
            if (value == null) settings.remove(SURROUND_SOUND_VIDEO_KEY) else settings[SURROUND_SOUND_VIDEO_KEY] = value
        }
    /**
     * No range check is done, so any float, including zero or a negative value, is stored as
     * given.
     */
    override var playbackSpeed: Float?
        get() = settings.getFloatOrNull(PLAYBACK_SPEED_KEY)
        set(value) {
            if (value == null) settings.remove(PLAYBACK_SPEED_KEY) else settings[PLAYBACK_SPEED_KEY] = value
        }
    /**
     * Volume is stored without clamping, and its range is up to the caller.
     */
    override var volume: Int?
        get() = settings.getIntOrNull(VOLUME_KEY)
        set(value) {
            if (value == null) settings.remove(VOLUME_KEY) else settings[VOLUME_KEY] = value
        }
    override var muted: Boolean?
        get() = settings.getBooleanOrNull(MUTED_KEY)
        set(value) {
            if (value == null) settings.remove(MUTED_KEY) else settings[MUTED_KEY] = value
        }
    override var wifiOnly: Boolean?
        get() = settings.getBooleanOrNull(WIFI_ONLY_KEY)
        set(value) {
            if (value == null) settings.remove(WIFI_ONLY_KEY) else settings[WIFI_ONLY_KEY] = value
        }
    override var qualityLevel: String?
        get() = settings.getStringOrNull(QUALITY_LEVEL_KEY)
        set(value) {
            if (value == null) settings.remove(QUALITY_LEVEL_KEY) else settings[QUALITY_LEVEL_KEY] = value
        }
    /**
     * The style and coordinates are kept as opaque strings, and their format is defined by whoever
     * writes them.
     */
    override var closedCaptionsStyle: String?
        get() = settings.getStringOrNull(CLOSED_CAPTIONS_STYLE)
        set(value) {
            if (value == null) settings.remove(CLOSED_CAPTIONS_STYLE) else settings[CLOSED_CAPTIONS_STYLE] = value
        }
    override var closedCaptionsCoordinates: String?
        get() = settings.getStringOrNull(CLOSED_CAPTIONS_COORDINATES)
        set(value) {
            if (value == null) settings.remove(CLOSED_CAPTIONS_COORDINATES) else settings[CLOSED_CAPTIONS_COORDINATES] = value
        }
}
