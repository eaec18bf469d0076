/*
 * Configuration whose versionName getter always throws, reusing the single NotImplementedError
 * created when the object is built.
 */
package ca.zenvazo.jasper

class NoJasperPlatformConfiguration : JasperPlatformConfiguration {
    private val notImplementedError = NotImplementedError("A PlatformConfiguration must be set")
    override val versionName: String
        get() {
            throw notImplementedError
        }
}
