/*
 * Checks that a brand configuration's API URLs are well formed and logs each bad field. isValid
 * passes each URL property to validate as a predicate, and validate logs through JasperLogger
 * under TAG. A null URL passes the check.
 */
package ca.zenvazo.jasper.api.config.validation.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.validation.JasperBrandConfigurationValidator
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.origin

class JasperBrandConfigurationValidatorImpl : JasperBrandConfigurationValidator {

    companion object {
        const val TAG = "JasperBrandConfigurationValidatorImpl"
    }

    override fun isValid(configuration: JasperBrandConfiguration): Boolean {
        var valid = true
        // With no apiConfiguration this block is skipped, so the configuration counts as valid.
        configuration.apiConfiguration?.apply {
            // Cannot use short-circuiting here because we want to run all validations to show all possible errors in the logs
            valid = validate(capiBaseUrl::isNullOrValidUrl, "capiBaseUrl should be a valid URL") and valid
            valid = validate(recoBaseUrl::isNullOrValidUrl, "recoBaseUrl should be a valid URL") and valid
            valid = validate(recoBookmarkIntervalUrl::isNullOrValidUrl, "recoBookmarkIntervalUrl should be a valid URL") and valid
            valid = validate(drmLicenceServerUrl::isNullOrValidUrl, "drmLicenceServerUrl should be a valid URL") and valid
        }

        return valid
    }

    /**
     * Runs the predicate once and logs errorMessage as an error only when the result is false. The
     * result is then returned unchanged.
     */
    private fun validate(predicate: () -> Boolean, errorMessage: String = ""): Boolean {
        val valid = predicate.invoke()
        if (!valid) {
            JasperLogger.getInstance().e(TAG, errorMessage)
        }
        return valid
    }
}

// An unparseable string resolves to the default origin, so it is treated as invalid
private fun String?.isNullOrValidUrl(): Boolean = if (this != null) {
    try {
        // A string is valid only if its parsed form does not start with URLBuilder.origin. Any
        // exception thrown while parsing returns false.
        !Url(this).toString().startsWith(URLBuilder.origin)
    } catch (e: Throwable) {
        false
    }
} else true
