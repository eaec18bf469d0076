/*
 * Declares the version-name contract plus a shared `none` placeholder instance.
 */
package ca.zenvazo.jasper

interface JasperPlatformConfiguration {
    val versionName: String
    companion object {
        val none: JasperPlatformConfiguration = NoJasperPlatformConfiguration()
    }
}
