/*
 * Player action context naming the current and upcoming content, with a millisecond timestamp held
 * as an Int.
 */
package ca.zenvazo.jasper.api.player

public data class JasperUpNextContext(
    val currentContentId: String,
    val upNextContentId: String,
    val currentTimestampInMs: Int
) : JasperPlayerExternalActionContext
