/*
 * A fixed table pairing each listed analytics platform with a display name and a version string.
 */
package ca.zenvazo.jasper.analytics.versions

internal enum class JasperAnalyticsVersions(val platformName: String, val version: String) {
    BRAZE_WEB("Braze", "4.8"),
    COMSCORE_WEB("comScore", "7.7.0+211006"),
    MPARTICLE_WEB("mParticle", "2.23.6"),
}
