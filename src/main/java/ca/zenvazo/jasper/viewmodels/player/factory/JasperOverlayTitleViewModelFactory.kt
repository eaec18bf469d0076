package ca.zenvazo.jasper.viewmodels.player.factory

import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Factory used to create ViewModels for the player overlay titles.
 */
interface JasperOverlayTitleViewModelFactory {
    /**
     * Returns the current content title `label`.
     *
     * @return the content title label viewModel
     */
    fun createContentTitle(): LabelViewModel

    /**
     * Returns the current content mainTitle `label`.
     *
     * @return the content mainTitle label viewModel
     */
    fun createContentMainTitle(): LabelViewModel

    /**
     * Returns the current content series subtitle `label`.
     *
     * @return the content series subtitle label viewModel
     */
    fun createContentSeriesSubtitle(): LabelViewModel
}
