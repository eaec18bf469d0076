/*
 * Builds a display name for a played asset. Any positive episodeNo gives the episode form with
 * content id, show, season, episode and episode name. Otherwise only the content id and title are
 * used.
 */
package ca.zenvazo.lib.vidi.analytics.qos

import java.util.Locale

object AssetNameFormatter {
    private const val FORMAT_ASSET_NAME = "[%s] %s - S%dE%d - %s"
    private const val FORMAT_MOVIE_ASSET_NAME = "[%s] %s"

    fun formatAssetName(
        contentId: String,
        showName: String,
        episodeName: String,
        episodeNo: Int,
        seasonNo: Int,
        title: String
    ): String {
        // Zero or negative episodeNo takes the movie branch; for example, episodeNo 0 yields "[id]
        // title".
        return if (episodeNo > 0) {
            String.format(
                Locale.getDefault(),
                FORMAT_ASSET_NAME,
                contentId,
                showName,
                seasonNo,
                episodeNo,
                episodeName
            )
        } else {
            String.format(
                Locale.getDefault(),
                FORMAT_MOVIE_ASSET_NAME,
                contentId,
                title
            )
        }
    }
}
