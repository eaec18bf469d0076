/*
 * Lists device form factors, with UNKNOWN and UNSET as separate values.
 */
package ca.zenvazo.jasper.player

enum class JasperPlatformType {
    DESKTOP,
    PHONE,
    TABLET,
    TV,
    UNKNOWN,
    UNSET
}
