/*
 * Each DRM scheme constant carries the display string sent as its New Relic name.
 */
package ca.zenvazo.jasper.analytics.newrelic

enum class JasperNewRelicDRMType(val newRelicName: String) {
    WIDEVINE("Widevine"),
    PLAY_READY("PlayReady"),
    FAIR_PLAY("FairPlay")
}
