package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Error configuration with internal error code, retry option and localized texts.
 */
@Serializable
data class JasperBrandErrorConfiguration(
    /**
     * Internal error code
     */
    val internalCode: String? = null,
    /**
     * Boolean indicating if the user should be able to retry.
     */
    val allowUserRetry: Boolean? = ALLOW_USER_RETRY_DEFAULT,
    /**
     * Languages configuration for the error state.
     */
    val languages: JasperBrandErrorLanguagesConfiguration? = null
) {
    /**
     * When allowUserRetry is absent from decoded input, it takes this default of false, so retry
     * stays off unless the configuration turns it on.
     */
    companion object {
        /**
         * Default [allowUserRetry] value
         */
        const val ALLOW_USER_RETRY_DEFAULT = false
    }
}
