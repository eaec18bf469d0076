/*
 * Treats WebVTT validation as passing only when it is VALID or NOT_REQUIRED; every other state,
 * including any added later, yields false.
 */
package ca.zenvazo.jasper.player

private object JasperKorePlayerWebVttValidSelector : (JasperManifestWebVTTValidationState) -> Boolean {
    override fun invoke(webVTTValidationState: JasperManifestWebVTTValidationState) =
        when (webVTTValidationState) {
            JasperManifestWebVTTValidationState.VALID, JasperManifestWebVTTValidationState.NOT_REQUIRED -> true
            else -> false
        }
}
