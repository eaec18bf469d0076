/*
 * Declares what one row of the live channel switcher list exposes: a thumbnail, a channel logo,
 * and labels for the channel, title, now playing and schedule.
 */
package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

interface JasperLiveChannelSwitcherListItemViewModel : ListItemViewModel {
    val thumbnailImage: ImageViewModel
    val channelLogoImage: ImageViewModel
    val channelLabel: LabelViewModel
    val titleLabel: LabelViewModel
    val nowPlayingLabel: LabelViewModel
    val scheduleLabel: LabelViewModel
}
