/*
 * Pairs each asset type constant with the string reported as its New Relic name.
 */
package ca.zenvazo.jasper.analytics.newrelic

enum class JasperNewRelicAssetType(val newRelicName: String) {
    LIVE("LIVE"),
    VOD("VOD")
}
