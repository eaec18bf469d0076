/*
 * Maps each info row kind to the layout it is inflated from. The adapter uses that id as the view
 * type, so DESCRIPTION and CHANNEL_NAME share one layout and its recycled views.
 */
package ca.zenvazo.lib.vidi.player.info

import androidx.annotation.LayoutRes
import ca.zenvazo.lib.vidi.player.R

internal enum class ContentInfoType(@LayoutRes val layoutResId: Int) {
    HEADER(R.layout.bmlib_player_info_content_header),
    BROADCAST_DATE(R.layout.bmlib_player_info_content_broadcast_date),
    DESCRIPTION(R.layout.bmlib_player_info_content_description),
    DURATION(R.layout.bmlib_player_info_content_duration),
    AGVOT_RATING(R.layout.bmlib_player_info_content_agvot_rating),
    QFR_RATING(R.layout.bmlib_player_info_content_qfr_rating),
    CHANNEL_NAME(R.layout.bmlib_player_info_content_description),
}
