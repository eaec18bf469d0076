/*
 * Builds a Bookmark from a player event Bundle, copying its keyed values and turning numbers into
 * strings or Ints.
 */
package ca.zenvazo.lib.vidi.reco

import android.os.Bundle
import ca.zenvazo.lib.vidi.reco.model.Bookmark

fun Bundle.toBookmark(): Bookmark {
    val bookmark = Bookmark()
    bookmark.contentId = getString("video_id")
    // Absent int keys read as 0, so a missing media or package id becomes "0"; episode and season
    // default to "-1".
    bookmark.mediaId = getInt("media_id").toString()
    bookmark.mediaType = getString("media_type")
    bookmark.contentPackageId = getInt("package_Id").toString()
    bookmark.duration = getLong("duration").toInt()
    bookmark.episode = getInt("episode_no", -1).toString()
    bookmark.season = getInt("season_no", -1).toString()
    // Longs are narrowed with toInt, so values beyond Int range wrap.
    bookmark.offset = getLong("elapsed_time").toInt()
    bookmark.title = getString("title")
    bookmark.destination = getString("destination")
    bookmark.playbackLanguage = getString("playback_language")
    return bookmark
}
