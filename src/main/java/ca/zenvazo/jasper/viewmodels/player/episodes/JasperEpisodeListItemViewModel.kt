/*
 * Declares what a view shows for one episode row: image and label view models for its content, a
 * selected-state indicator, and a Boolean stream telling whether authentication is required.
 */
package ca.zenvazo.jasper.viewmodels.player.episodes

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

interface JasperEpisodeListItemViewModel : ListItemViewModel {
    val thumbnail: ImageViewModel
    val contentName: LabelViewModel
    val selectedIndicator: ViewModel
    val contentDescription: LabelViewModel
    val authenticationIcon: ImageViewModel
    val duration: LabelViewModel
    val requiresAuthentication: Publisher<Boolean>
}
