/*
 * Adapts the JasperUserSettings store to the JasperUserSettingsUseCase interface. Most properties
 * pass straight through, so null reads and writes reach the store unchanged. The caption style and
 * coordinates are kept as strings: on write they are encoded with Json, and on every read they are
 * decoded with JasperHttpConfigurationUtils. The two language properties turn a stored null into
 * an empty string.
 */
package ca.zenvazo.jasper.api.capi.usecase.impl

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.player.models.JasperClosedCaptionsCoordinates
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.settings.JasperUserSettings
import ca.zenvazo.jasper.utils.JasperHttpConfigurationUtils
import kotlinx.serialization.json.Json

/**
 * The user's player settings, kept in the platform's settings store: the caption style and
 * position as JSON, a missing or unreadable one read as the default, and a missing language as
 * none ("").
 */
class JasperUserSettingsUseCaseImpl(private val userSettings: JasperUserSettings) : JasperUserSettingsUseCase {

    /**
     * Assigning null passes null to the store; no default is applied on either side of these
     * pass-through properties.
     */
    override var surroundSoundActive: Boolean?
        get() = userSettings.surroundSoundActive
        set(value) { userSettings.surroundSoundActive = value }

    override var muted: Boolean?
        get() = userSettings.muted
        set(value) { userSettings.muted = value }

    override var volume: Int?
        get() = userSettings.volume
        set(value) { userSettings.volume = value }

    override var closedCaptionsActive: Boolean?
        get() = userSettings.closedCaptionsActive
        set(value) { userSettings.closedCaptionsActive = value }

    /**
     * The getter decodes a fresh object on each read, so changing the returned style has no effect
     * until it is assigned back. Writing persists the full encoded JSON.
     */
    override var closedCaptionsStyle: JasperClosedCaptionsStyle
        get() = userSettings.closedCaptionsStyle
            ?.let { JasperHttpConfigurationUtils.decodeFromString(JasperClosedCaptionsStyle.serializer(), it) }
            ?: JasperClosedCaptionsStyle()
        set(value) { userSettings.closedCaptionsStyle = Json.encodeToString(JasperClosedCaptionsStyle.serializer(), value) }

    /**
     * With nothing stored, the getter returns the shared JasperClosedCaptionsCoordinates.default
     * rather than a newly built object.
     */
    override var closedCaptionsCoordinates: JasperClosedCaptionsCoordinates
        get() = userSettings.closedCaptionsCoordinates
            ?.let { JasperHttpConfigurationUtils.decodeFromString(JasperClosedCaptionsCoordinates.serializer(), it) }
            ?: JasperClosedCaptionsCoordinates.default
        set(value) { userSettings.closedCaptionsCoordinates = Json.encodeToString(JasperClosedCaptionsCoordinates.serializer(), value) }

    override var qualityLevel: String?
        get() = userSettings.qualityLevel
        set(value) { userSettings.qualityLevel = value }

    override var wifiOnly: Boolean?
        get() = userSettings.wifiOnly
        set(value) { userSettings.wifiOnly = value }

    /**
     * A stored null and a stored "" both read as "", so callers cannot tell an unset language from
     * an empty one.
     */
    override var audioLanguage: String
        get() = userSettings.audioLanguage ?: ""
        set(value) { userSettings.audioLanguage = value }

    override var textLanguage: String
        get() = userSettings.textLanguage ?: ""
        set(value) { userSettings.textLanguage = value }

    override var describedVideoActive: Boolean?
        get() = userSettings.describedVideoActive
        set(value) { userSettings.describedVideoActive = value }

    override var playbackSpeed: Float?
        get() = userSettings.playbackSpeed
        set(value) { userSettings.playbackSpeed = value }
}
