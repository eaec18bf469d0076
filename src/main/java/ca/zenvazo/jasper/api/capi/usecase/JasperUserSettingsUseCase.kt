package ca.zenvazo.jasper.api.capi.usecase

import ca.zenvazo.jasper.player.models.JasperClosedCaptionsCoordinates
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperClosedCaptionsStyle

interface JasperUserSettingsUseCase {
    /**
     * Nullable settings allow no stored value; style, coordinates and languages are
     * non-null and always hold one.
     */
    var surroundSoundActive: Boolean?
    var muted: Boolean?
    var volume: Int?
    var closedCaptionsActive: Boolean?
    var closedCaptionsStyle: JasperClosedCaptionsStyle
    var closedCaptionsCoordinates: JasperClosedCaptionsCoordinates
    var qualityLevel: String?
    var wifiOnly: Boolean?
    var audioLanguage: String
    var textLanguage: String
    var describedVideoActive: Boolean?
    var playbackSpeed: Float?
}
