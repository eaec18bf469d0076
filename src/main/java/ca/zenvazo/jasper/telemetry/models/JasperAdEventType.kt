/*
 * Lists the ad telemetry events: playback states, ad and break boundaries, pause-ad loading,
 * click-through and errors.
 */
package ca.zenvazo.jasper.telemetry.models

enum class JasperAdEventType : JasperTelemetryEventType {
    AD_PLAYBACK_PLAYING,
    AD_PLAYBACK_PAUSED,
    AD_PLAYBACK_ENDED,

    AD_STARTED,
    AD_ENDED,

    AD_BREAK_STARTED,
    AD_BREAK_ENDED,

    PAUSE_AD_LOADED,
    PAUSE_AD_FAILED_LOADING,

    AD_CLICK_THROUGH,

    AD_ERROR,
}
