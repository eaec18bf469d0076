/*
 * Lists five named web browsers, plus an UNSET value.
 */
package ca.zenvazo.jasper.player

enum class JasperPlatformWebBrowser {
    CHROME,
    SAFARI,
    EDGE,
    FIREFOX,
    OPERA,
    UNSET
}
