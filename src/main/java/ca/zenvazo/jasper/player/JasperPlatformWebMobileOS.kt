/*
 * Lists the ANDROID and IOS mobile systems, plus an UNSET value.
 */
package ca.zenvazo.jasper.player

enum class JasperPlatformWebMobileOS {
    ANDROID,
    IOS,
    UNSET
}
