/*
 * Recommendation description holding an optional content name.
 */
package bond.papi.model

data class Desc(
    val contentName: String? = null
)
