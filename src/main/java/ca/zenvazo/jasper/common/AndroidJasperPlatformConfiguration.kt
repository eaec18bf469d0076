/*
 * Supplies the Android platform's fixed version name to shared configuration.
 */
package ca.zenvazo.jasper.common

import ca.zenvazo.jasper.JasperPlatformConfiguration

class AndroidJasperPlatformConfiguration : JasperPlatformConfiguration {
    override val versionName = "11.3.0-TV.0"
}
