package ca.zenvazo.jasper.api.player

/**
 * One key and value describing a [JasperPlayerExternalEvent].
 */
public data class JasperPlayerExternalEventContext(
    public val key: String,
    public val value: String,
)
