package ca.zenvazo.jasper.viewmodels.player.settings

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/*
 * View model for the Settings panel's Playback Speed menu.
 */
interface JasperPlaybackSpeedsViewModel : ViewModel, JasperSettingsSubMenuViewModel {
    /**
     * The title of the Playback Speed menu.
     */
    val title: LabelViewModel

    /**
     * The icon that sits next to the title.
     */
    val titleIcon: ImageViewModel

    /**
     * The list of possible playback speeds for the user to choose from.
     */
    val speedOptions: ListViewModel<JasperOptionListItemViewModel>

    /**
     * The list of possible playback speeds for the user to choose from, for TV.
     */
    val speedOptionsTV: Publisher<JasperPlaybackSpeedOptionsTV>

    /**
     * The message to show when speed options are unavailable on this particular stream.
     */
    val unavailableMessage: LabelViewModel
}
