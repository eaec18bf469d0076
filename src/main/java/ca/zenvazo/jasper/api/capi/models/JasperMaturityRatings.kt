package ca.zenvazo.jasper.api.capi.models

import kotlinx.serialization.Serializable

/**
 * The host application's own ratings, shown instead of the content's AGVOT and QFR codes.
 */
@Serializable
data class JasperMaturityRatings(
    val agvotClassificationRating: String? = null,
    val qfrClassificationRating: String? = null,
)
