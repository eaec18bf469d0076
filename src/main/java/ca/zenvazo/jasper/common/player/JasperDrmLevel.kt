/*
 * Widevine security levels, each exposing its enum name as the property value.
 */
package ca.zenvazo.jasper.common.player

public enum class JasperDrmLevel {
    L1,
    L2,
    L3,
    ;

    public val securityLevel: String = name
}
