/*
 * Turns one content record into a strip entry whose parts are built from constant single-value
 * publishers. The entry is exposed to accessibility as a single element labeled with the title.
 * The thumbnail and duration labels hide themselves when there is nothing to show.
 */
package ca.zenvazo.jasper.viewmodels.player.strip.impl

import ca.zenvazo.jasper.utils.toTimestampLabel
import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripItemViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import kotlin.time.Duration
import org.reactivestreams.Publisher

class JasperContentStripItemViewModelImpl(
    val contentId: String,
    val contentTitle: String,
    contentThumbnailUrl: String?,
    val contentDuration: Duration?
) : MutableListItemViewModel(), JasperContentStripItemViewModel {

    /**
     * A single-value flow; the image factory below ignores both arguments and returns this same
     * publisher.
     */
    private val thumbnailImageFlowPublisher: Publisher<ImageFlow> = just(
        SimpleImageFlow(url = contentThumbnailUrl)
    )
    override var isAccessibilityElement: Publisher<Boolean> = just(true)
    override var accessibilityLabel: Publisher<String> = just(contentTitle)
    override val thumbnailImage: MutableImageViewModel = MutableImageViewModel { _, _ ->
        thumbnailImageFlowPublisher
    }.apply {
        // Hidden before any image state arrives, then hidden only while the state is ERROR.
        hidden = imageState.map { it == ImageState.ERROR }.startWith(true)
    }
    override val title: MutableLabelViewModel = MutableLabelViewModel().apply {
        // Kept out of accessibility because the whole item already reads contentTitle through
        // accessibilityLabel.
        isAccessibilityElement = just(false)
        text = just(contentTitle)
    }
    override val duration: MutableLabelViewModel = MutableLabelViewModel().apply {
        // A null duration gives empty text and a hidden label.
        text = just(contentDuration?.toTimestampLabel() ?: "")
        hidden = just(contentDuration == null)
    }
    /**
     * Set from contentId, so items sharing an id get equal values whatever their titles.
     */
    override var comparableId = contentId
}
