/*
 * Declares user preferences for audio, captions, playback speed, volume and network use, each
 * nullable so an implementation can report a setting with no value.
 */
package ca.zenvazo.jasper.settings

interface JasperUserSettings {
    var surroundSoundActive: Boolean?
    var describedVideoActive: Boolean?
    var closedCaptionsActive: Boolean?
    var playbackSpeed: Float?
    var volume: Int?
    var muted: Boolean?
    var audioLanguage: String?
    var textLanguage: String?
    var closedCaptionsStyle: String?
    var closedCaptionsCoordinates: String?
    var wifiOnly: Boolean?
    var qualityLevel: String?
}
