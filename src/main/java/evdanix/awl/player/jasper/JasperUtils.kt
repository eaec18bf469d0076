/*
 * Maps free-form strings to the Jasper brand and language enums, case-insensitively using ASCII
 * lowercasing, and returns null when no entry matches.
 */
package evdanix.awl.player.jasper

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.config.JasperBrand
import io.ktor.util.toLowerCasePreservingASCIIRules

fun String.toJasperBrand(): JasperBrand? {
    val thisLowerCase = this.toLowerCasePreservingASCIIRules()
    // A brand matches by its remote config name or by its enum name, both compared in lowercase.
    return JasperBrand.values().find {
        it.remoteConfigName == thisLowerCase || it.name.toLowerCasePreservingASCIIRules() == thisLowerCase
    }
}

fun String.toJasperLanguage(): JasperLanguage? {
    val thisLowerCase = this.toLowerCasePreservingASCIIRules()
    return JasperLanguage.values().find {
        it.code == thisLowerCase
    }
}
