package ca.zenvazo.jasper.api.capi.models

/**
 * A field that can be listed in an `include` query param. Use with [buildIncludeQueryParam].
 *
 * [value] is the field name sent as-is in the include list.
 */
interface JasperIncludeFields {
    val value: String
}

/**
 * Builds an `include` query param value: the field values comma-separated, no spaces,
 * wrapped in brackets, e.g. `"[a,b]"`.
 */
fun <T : JasperIncludeFields> buildIncludeQueryParam(fields: Array<T>): String {
    // An empty array yields "[]", and each value is inserted without escaping.
    return fields.joinToString(",", "[", "]") { it.value }
}
