/*
 * Declares the two selectable lists of the language overlay, one for audio tracks and one for text
 * tracks.
 */
package ca.zenvazo.jasper.viewmodels.player.language

import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel

import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperTrackListViewModel : ViewModel {
    val audioTracksList: ListViewModel<JasperOptionListItemViewModel>
    val textTracksList: ListViewModel<JasperOptionListItemViewModel>
}
