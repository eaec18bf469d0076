/*
 * Seek bar marker positioned by a timestamp in milliseconds.
 */
package ca.zenvazo.jasper.viewmodels.player.seekbar

data class JasperSeekBarMarker(
    val timestampInMilliseconds: Long
)
