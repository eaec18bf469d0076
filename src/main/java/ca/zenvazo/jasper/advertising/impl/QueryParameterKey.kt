/*
 * Formats query parameters as "key=value" strings; each object fixes one key, and a null value
 * yields null instead of a pair.
 */
package ca.zenvazo.jasper.advertising.impl

import ca.zenvazo.jasper.api.config.models.JasperBrandAdvertisingVideoAdDeviceIdentifierType

sealed class QueryParameterKey(val key: String) {
    fun toKeyValue(value: String?) = value?.let { "${key}=$it" }

    data object DEVICE_ID : QueryParameterKey("rdid")
    data object TYPE : QueryParameterKey("idtype") {
        fun toKeyValue(value: JasperBrandAdvertisingVideoAdDeviceIdentifierType?) = super.toKeyValue(value?.type)
    }
    data object LIMIT_AD_TRACKING : QueryParameterKey("is_lat") {
        /**
         * Encodes true as "1" and false as "0".
         */
        fun toKeyValue(value: Boolean?) = super.toKeyValue(value?.let { if (it) "1" else "0" })
    }
}
