/*
 * Holds a chapter's number together with its start and end positions.
 */
package ca.zenvazo.lib.vidi.analytics.videoheartbeat

internal data class Chapter(val number: Int, val start: Int, val end: Int)
