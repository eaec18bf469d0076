package ca.zenvazo.jasper.viewmodels.player.info.factory

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import org.reactivestreams.Publisher

/**
 * Provide factory methods for [LabelViewModel] to send the right content to the views.
 */
interface JasperInfoOverlayViewModelFactory {

    /**
     * Create a Content main title viewModel
     *
     * @param metadata updates when the metadata is updated
     */
    fun createContentMainTitle(metadata: Publisher<DataState<JasperContentMetadata, Throwable>>): LabelViewModel

    /**
     * Create a Content title viewModel
     *
     * @param metadata updates when the metadata is updated
     */
    fun createContentTitle(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        isInvalidSeasonTrimEnabled: Publisher<Boolean>
    ): LabelViewModel

    /**
     * Create a series title + season & episode viewModel
     *
     * @param metadata updates when the metadata is updated
     * @param isInvalidSeasonTrimEnabled updates when the trimming is enabled or disabled
     */
    fun createContentSeriesSubtitle(
        metadata: Publisher<DataState<JasperContentMetadata, Throwable>>,
        isInvalidSeasonTrimEnabled: Publisher<Boolean>
    ): LabelViewModel

    /**
     * Create a MediaType to text viewModel
     *
     * @param metadata updates when the metadata is updated
     */
    fun createSchedule(metadata: Publisher<DataState<JasperContentMetadata, Throwable>>): LabelViewModel

    /**
     * Create a image viewModel to hold the liveChannel logo
     *
     * @param metadata updates when the metadata is updated
     */
    fun createLiveChannelLogo(metadata: Publisher<DataState<JasperContentMetadata, Throwable>>): ImageViewModel

    /**
     * Create a LiveChannelName viewModel
     *
     * @param metadata updates when the metadata is updated
     */
    fun createLiveChannelName(metadata: Publisher<DataState<JasperContentMetadata, Throwable>>): MutableLabelViewModel
}
