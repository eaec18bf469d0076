/*
 * Lists six named TV and console platforms, plus an UNSET value.
 */
package ca.zenvazo.jasper.player

enum class JasperPlatformWebTvOS {
    WEBOS,
    TIZEN,
    VIDAA,
    PS4,
    PS5,
    XBOX_ONE,
    UNSET
}
