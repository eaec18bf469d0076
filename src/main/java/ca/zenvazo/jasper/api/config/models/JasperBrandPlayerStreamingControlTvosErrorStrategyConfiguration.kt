/*
 * A serializable class with no properties, so it encodes as an empty object; DEFAULT is one shared
 * instance.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

@Serializable
class JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration {
    companion object {
        val DEFAULT = JasperBrandPlayerStreamingControlTvosErrorStrategyConfiguration()
    }
}
