/*
 * Gives each stream format constant the exact string reported to New Relic.
 */
package ca.zenvazo.jasper.analytics.newrelic

enum class JasperNewRelicStreamFormat(val newRelicName: String) {
    DASH("DASH"),
    HLS("HLS")
}
