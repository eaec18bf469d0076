/*
 * Reads playback fields from an event Bundle, using false for missing flags and 0 for missing
 * numbers; Long values are truncated to Int.
 */
package ca.zenvazo.lib.vidi.analytics.videoheartbeat

import android.os.Bundle

/**
 * For example omniture "Show" with 3 gives "Show - Chapter 3".
 */
internal fun Bundle.getChapterName(chapterNumber: Int): String =
    getString("omniture")?.let { "$it - Chapter ${chapterNumber.toInt()}" }
        ?: "Chapter ${chapterNumber.toInt()}"


internal fun Bundle.isContentLive(): Boolean =
    getBoolean("is_live", false)

internal fun Bundle.isFirstPlay(): Boolean =
    getBoolean("is_first_play", false)

internal fun Bundle.getContentDuration(): Int =
    getLong("duration", 0L).toInt()

internal fun Bundle.getPlayHeadPosition(): Int =
    getLong("elapsed_time", 0L).toInt()
