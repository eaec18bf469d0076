package ca.zenvazo.jasper.viewmodels.cast.skip

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * A view model that handles the skip intro/recap button display when casting.
 */
interface JasperCastSkipViewModel : ViewModel {
    /**
     * The platform specific [ImageViewModel] used to display the skip image
     */
    val skipImage: ImageViewModel

    /**
     * The platform specific [LabelViewModel] used to display the skip text
     */
    val messageLabel: LabelViewModel

    /**
     * Use this field to transfer the logic of the hidden to the view-model
     */
    val customHiddenPublisher: Publisher<Boolean>
}
