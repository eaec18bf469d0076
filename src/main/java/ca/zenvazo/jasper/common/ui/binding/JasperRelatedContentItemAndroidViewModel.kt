/*
 * Wraps a content strip item view model with an extra header label, so a related content row can
 * show a header alongside the same item data.
 */
package ca.zenvazo.jasper.common.ui.binding

import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripItemViewModel

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * `JasperContentStripItemViewModel` copied from another `JasperContentStripItemViewModel`, with an added header title.
 *
 * @property headerTitle: Title of the header, empty when none is given
 **/

class JasperRelatedContentItemAndroidViewModel(
    headerTitleLabelViewModel: LabelViewModel?,
    jasperContentStripItemViewModel: JasperContentStripItemViewModel
) : MutableViewModel(), JasperContentStripItemViewModel {

    /**
     * Action and comparableId are read once at construction. Reassigning them here leaves the
     * wrapped view model unchanged.
     */
    override var action: Publisher<ViewModelAction> = jasperContentStripItemViewModel.action
    /**
     * The copied comparableId gives the wrapper the same id as the view model it wraps.
     */
    override var comparableId: String = jasperContentStripItemViewModel.comparableId

    /**
     * The wrapper holds the same label and image objects as the wrapped item, so it shows whatever
     * those objects hold.
     */
    override val title: LabelViewModel = jasperContentStripItemViewModel.title
    override val duration: LabelViewModel = jasperContentStripItemViewModel.duration
    override val thumbnailImage: ImageViewModel =
        jasperContentStripItemViewModel.thumbnailImage

    /**
     * When no header is given, each wrapper gets its own new MutableLabelViewModel instance.
     */
    val headerTitle = headerTitleLabelViewModel ?: MutableLabelViewModel()
}
