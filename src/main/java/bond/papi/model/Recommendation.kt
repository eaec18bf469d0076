/*
 * One recommended item: content and media ids plus its description.
 */
package bond.papi.model

data class Recommendation(
    val contentId: String? = null,
    val mediaId: String? = null,
    val desc: Desc? = null
)
