/*
 * Marks a stream as either live or on-demand content.
 */
package ca.zenvazo.jasper.telemetry.listeners

enum class JasperMParticleStreamType {
    LIVE,
    ON_DEMAND
}
