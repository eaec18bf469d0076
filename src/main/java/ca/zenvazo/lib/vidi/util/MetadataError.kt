package ca.zenvazo.lib.vidi.util

/**
 * The error body of a failed metadata call.
 */
data class MetadataError(val code: String = "", val message: String? = null)
