package ca.zenvazo.jasper.api.config.models

/**
 * Values set in [other] take precedence; missing ones fall back to this configuration. A null
 * receiver returns [other] unchanged.
 */
fun JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes?.mergeWith(
    other: JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes
): JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes = if (this == null) {
    other
} else {
    JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes(
        protocols = other.protocols ?: protocols,
        mimes = other.mimes ?: mimes,
        apiList = other.apiList ?: apiList,
        size = other.size ?: size,
        maxAdDuration = other.maxAdDuration ?: maxAdDuration,
        timeout = other.timeout ?: timeout,
        brandExclusion = other.brandExclusion ?: brandExclusion,
        durations = other.durations ?: durations,
    )
}
