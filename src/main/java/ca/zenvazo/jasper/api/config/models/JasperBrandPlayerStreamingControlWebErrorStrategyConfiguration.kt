/*
 * Serializable holder of seven optional integer settings, each left null when omitted from input.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
data class JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration(

	val maxAttempts: Int? = null,

	val baseDelay: Int? = null,

	val backoffFactor: Int? = null,

	val fuzzFactor: Int? = null,

	val timeout: Int? = null,

	val stallTimeout: Int? = null,

	val connectionTimeout: Int? = null,

) {
	companion object {
		/**
		 * Shared instance with every setting null, created once when the companion object is first
		 * initialized.
		 */
		val DEFAULT = JasperBrandPlayerStreamingControlWebErrorStrategyConfiguration()
	}
}
