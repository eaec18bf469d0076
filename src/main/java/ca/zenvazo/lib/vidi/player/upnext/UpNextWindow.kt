package ca.zenvazo.lib.vidi.player.upnext

/**
 * Up Next window.
 *
 * @param start The start time of the Up Next window.
 * @param end The end time of the Up Next window.
 */

data class UpNextWindow(val start: Double, val end: Double)
