package ca.zenvazo.jasper.analytics

import kotlinx.serialization.Serializable

/**
 * Where in the host application's browse pages the content was started: the page, the shelf's
 * collection and the tile's row and column. Unknown parts stay empty.
 */
@Serializable
data class JasperShelfTrackData(
    val shelfPage: String = "",
    val verticalPosition: String = "",
    val horizontalPosition: String = "",
    val collectionId: String = "",
    val collectionName: String = "",
) {
    fun toAttributes(): Map<String, String> = mapOf(
        "shelf_page" to shelfPage,
        "shelf_vertical_position" to verticalPosition,
        "shelf_horizontal_position" to horizontalPosition,
        "shelf_collection_id" to collectionId,
        "shelf_collection_name" to collectionName,
    )
}
