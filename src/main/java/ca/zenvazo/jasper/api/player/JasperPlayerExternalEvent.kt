/*
 * Pairs a telemetry event type with an array of contexts. It overrides equality and hashing
 * because a data class would otherwise compare the array by reference.
 */
package ca.zenvazo.jasper.api.player

import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEventType

public data class JasperPlayerExternalEvent(
    public val type: JasperTelemetryEventType,
    public val context: Array<JasperPlayerExternalEventContext>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JasperPlayerExternalEvent
        if (this.type != other.type) return false

        // contentEquals compares the two arrays element by element in order, so events built from
        // separate arrays with equal contents are equal.
        if (!this.context.contentEquals(other.context)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.type.hashCode()
        // contentHashCode keeps the hash consistent with contentEquals, and the multiplier 31
        // mixes the two fields.
        result = 31 * result + this.context.contentHashCode()
        return result
    }
}
