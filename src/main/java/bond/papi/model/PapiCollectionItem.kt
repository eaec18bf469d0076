/*
 * Response body: the collection plus its recommendations, whose entries may be null.
 */
package bond.papi.model

data class PapiCollectionItem(
    val collection: Collection? = null,
    val recommendations: List<Recommendation?>? = null
)
