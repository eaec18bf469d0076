/*
 * Holds optional video ad settings as a serializable model, and defines equality and hashing so
 * that two instances with the same array contents count as equal.
 */
package ca.zenvazo.jasper.api.config.models

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding accepts input with any of these keys absent.
 */
@Serializable
data class JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes(
    val protocols: Array<Int>? = null,
    val mimes: Array<String>? = null,
    val apiList: Array<Int>? = null,
    val size: String? = null,
    val maxAdDuration: Int? = null,
    val timeout: Int? = null,
    val brandExclusion: Int? = null,
    var durations: Array<Int>? = null
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes instead of using an is-check.
        if (other == null || javaClass != other.javaClass) return false

        other as JasperBrandAdvertisingVideoAdIndexExchangeCommonAttributes

        // Two null arrays count as equal, while a null array and an empty array do not.
        if (!protocols.contentEquals(other.protocols)) return false
        if (!mimes.contentEquals(other.mimes)) return false
        if (!apiList.contentEquals(other.apiList)) return false
        if (size != other.size) return false
        if (maxAdDuration != other.maxAdDuration) return false
        if (timeout != other.timeout) return false
        if (brandExclusion != other.brandExclusion) return false
        if (!durations.contentEquals(other.durations)) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31, and null counts as 0, so an instance
        // with every field null hashes to 0.
        var result = protocols?.contentHashCode() ?: 0
        result = 31 * result + (mimes?.contentHashCode() ?: 0)
        result = 31 * result + (apiList?.contentHashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        // Integer fields add their value directly, so null and 0 hash the same even though equals
        // tells them apart.
        result = 31 * result + (maxAdDuration ?: 0)
        result = 31 * result + (timeout ?: 0)
        result = 31 * result + (brandExclusion ?: 0)
        result = 31 * result + (durations?.contentHashCode() ?: 0)
        return result
    }
}
