/*
 * Holds two optional URL strings and an optional list of nested Bdu entries, all three defaulting
 * to null.
 */
package evdanix.hagrid.model

data class BduProviderInfo(val successUrl: String? = null, val failUrl: String? = null, val bdus: List<Bdu>? = null) {
    /**
     * Every Bdu property, including the Boolean isDirect, is nullable and defaults to null, so any
     * subset may be given.
     */
    data class Bdu(val id: String? = null, val displayName: String? = null, val isDirect: Boolean? = null, val url: String? = null, val logo: String? = null)
}
