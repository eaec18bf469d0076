/*
 * Serializable class with no properties; DEFAULT is one companion-held instance.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
class JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration {

    companion object {
        val DEFAULT = JasperBrandPlayerStreamingControlIosErrorStrategyConfiguration()
    }
}
