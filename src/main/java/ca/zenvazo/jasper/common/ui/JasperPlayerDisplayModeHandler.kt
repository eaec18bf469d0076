package ca.zenvazo.jasper.common.ui

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setPadding
import ca.zenvazo.jasper.common.ui.overlay.ConfirmationPopupOverlay
import ca.zenvazo.jasper.common.ui.overlay.LanguageOverlay
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.databinding.ViewJasperPlayerBinding
import kotlinx.atomicfu.atomic

/**
 * This is a single object, so the active size is shared by every player in the process. The last
 * player to set a mode decides what the overlays read. The atomic only guards the reference; the
 * views are still changed on the calling thread.
 */
object JasperPlayerDisplayModeHandler {

    /**
     * Specifies size configurations for all elements in the player.
     */
    sealed class Size(
        val playButtonSize: Int,
        val buttonSize: Int,
        val adFullscreenButtonSize: Int,
        val margin: Int,
        val backButtonSize: Int,
        val toolbarButtonSize: Int,
        val seekbarTextSize: Float,
        val useSmallThumb: Boolean = false,
        val displayOptionContainerBottomMargin: Int = 32,
        val skipBreaksButtonBottomMargin: Int = 48,
        val toastButtonBottomMargin: Int = 50,
        val toastButtonTopMargin: Int = 50,
        val errorSizes: ErrorSizes,
        val popupSizes: PopupSizes,
        val optionsContainerSizes: OptionsContainerSizes = OptionsContainerSizes(),
        val loadingSizes: LoadingSizes = LoadingSizes(),
        val languageSizes: LanguageSizes = LanguageSizes()
    ) {

        /**
         * Specifies size configurations for all dialogs contained in the confirmations popups shown
         * in the player.
         *
         * @property titleSize The size of the title in sp.
         * @property messageTopMargin The top margin of the confirmation message in dp.
         * @property messageSize The size of the confirmation message in sp.
         * @property containerPadding The inner padding of the container in dp.
         * @property buttonsTopMargin The top margin of the buttons container in dp.
         * @property buttonsSpacing The spacing between the accept and decline buttons in dp.
         * @property buttonsHeight The height of the buttons in dp.
         */
        data class PopupSizes(
            internal val titleSize: Float,
            internal val messageTopMargin: Int,
            internal val messageSize: Float,
            internal val containerPadding: Int,
            internal val buttonsTopMargin: Int,
            internal val buttonsSpacing: Int,
            internal val buttonsHeight: Int,
        )

        /**
         * Specifies size configurations for the dialog contained in the error overlay shown
         * in the player.
         *
         * @property titleTopMargin The top margin of the error title in dp.
         * @property titleSize The size of the error title in sp.
         * @property messageTopMargin The top margin of the error message in dp.
         * @property messageSize The size of the error message in sp.
         * @property imageSize The size of the error image in dp.
         * @property containerMargin The horizontal margin of the container in dp.
         */
        data class ErrorSizes(
            internal val titleTopMargin: Int,
            internal val titleSize: Float,
            internal val messageTopMargin: Int,
            internal val messageSize: Float,
            internal val imageSize: Int,
            internal val containerMargin: Int
        )

        /**
         * Options container properties when placed on top or bottom.
         *
         * @property positionTop Whether to place options container on top or bottom. [false] bottom.
         * @property bottomMargin Custom bottom margin of the options container in dp.
         */
        data class OptionsContainerSizes(
            val positionTop: Boolean = false,
            val bottomMargin: Int = 8
        )

        /**
         * Loading overlay properties.
         *
         * @property indicatorBottomMargin The margin of the loading indicator from bottom of the player.
         * @property warningButtonTopMargin The margin of the warning message from the indicator.
         * @property warningButtonHeight The height of the warning button in dp.
         * @property warningTextSize The size of the warning button text in sp.
         */
        data class LoadingSizes(
            val indicatorBottomMargin: Int = 24,
            val warningButtonTopMargin: Int = 12,
            val warningButtonHeight: Int = 40,
            val warningTextSize: Float = 16f,
        )

        /**
         * Language menu properties.
         *
         * @property titleHorizontalMargin Horizontal margin of the title in dp.
         * @property titleVerticalMargin Vertical margin of the title in dp.
         * @property listHeaderTopMargin Top margin of the list header in dp.
         * @property listTopMargin Top margin of the list in dp.
         * @property listHorizontalMargin Horizontal margin of the list in dp.
         */
        data class LanguageSizes(
            val titleHorizontalMargin: Int = 16,
            val titleVerticalMargin: Int = 12,
            val listHeaderTopMargin: Int = 12,
            val listTopMargin: Int = 4,
            val listHorizontalMargin: Int = 16,
        )

        /**
         * These values are computed with truncation. 0.8f×35 = 28 and 0.7f×35 → 24. 8/4 = 2 and
         * 10/4 = 2 use integer division. 26/2f = 13f. Both toast margins are 0.3f×35 → 10.
         */
        class Mini : Size(
            .8f.times(35).toInt(),
            .7f.times(35).toInt(),
            16,
            8,
            36,
            32,
            14f,
            useSmallThumb = true,
            errorSizes = ErrorSizes(
                8 / 4,
                26 / 2f, 10 / 4, 11f, 30, 8
            ),
            toastButtonBottomMargin = .3f.times(35).toInt(),
            toastButtonTopMargin = .3f.times(35).toInt(),
            popupSizes = PopupSizes(26f / 2, 10 / 4, 11f, 8, 12, 4, 30),
            optionsContainerSizes = OptionsContainerSizes(positionTop = true)
        )

        /**
         * These values are computed as 0.8f×45 = 36 for buttons and 0.8f×50 = 40 for both toast
         * margins. The popup message top margin is 8/2 = 4.
         */
        class Small : Size(
            52,
            .8f.times(45).toInt(),
            16,
            12,
            40,
            38,
            14f,
            useSmallThumb = true,
            displayOptionContainerBottomMargin = 24,
            skipBreaksButtonBottomMargin = 36,
            toastButtonBottomMargin = .8f.times(50).toInt(),
            toastButtonTopMargin = .8f.times(50).toInt(),
            errorSizes = ErrorSizes(
                8, 16f, 10, 12f, 30, 8
            ),
            popupSizes = PopupSizes(14f, 8 / 2, 12f, 10, 12, 4, 32),
            loadingSizes = LoadingSizes(
                indicatorBottomMargin = 20,
                warningButtonTopMargin = 8,
                warningButtonHeight = 30,
                warningTextSize = 12f
            )
        )

        /**
         * Large and XLarge extend this class without overriding anything, so all three use
         * identical sizes.
         */
        open class Medium : Size(
            80,
            48,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            16,
            44,
            44,
            18f,
            errorSizes = ErrorSizes(
                8, 26f, 9, 16f, ViewGroup.LayoutParams.WRAP_CONTENT, 30
            ),
            popupSizes = PopupSizes(26f, 9, 16f, 24, 30, 8, 40),
            languageSizes = LanguageSizes(24, 16, 16, 8, 32)
        )

        class Large : Medium()

        class XLarge : Medium()
    }

    /**
     * Size configuration of the current player display mode
     */
    private val mActiveSize = atomic<Size?>(null)

    /**
     * Each call builds a fresh Size instance, and that instance replaces the active one.
     */
    internal fun ViewJasperPlayerBinding.setMiniDisplayMode() =
        setDisplayMode(this, Size.Mini())

    internal fun ViewJasperPlayerBinding.setSmallDisplayMode() =
        setDisplayMode(this, Size.Small())

    internal fun ViewJasperPlayerBinding.setMediumDisplayMode() =
        setDisplayMode(this, Size.Medium())

    internal fun ViewJasperPlayerBinding.setLargeDisplayMode() =
        setDisplayMode(this, Size.Large())

    internal fun ViewJasperPlayerBinding.setXLargeDisplayMode() =
        setDisplayMode(this, Size.XLarge())

    internal fun LanguageOverlay.setLanguageMenuSpacing() {
        // Before any display mode has been set, this does nothing and the menu keeps its layout
        // defaults.
        val size = mActiveSize.value ?: return

        with(binding) {
            titleContainer.overrideConstraintLayoutParams {
                marginStart = size.languageSizes.titleHorizontalMargin.dpToPx
                marginEnd = size.languageSizes.titleHorizontalMargin.dpToPx
                topMargin = size.languageSizes.titleVerticalMargin.dpToPx
            }

            audioTitle.overrideConstraintLayoutParams {
                topMargin = size.languageSizes.listHeaderTopMargin.dpToPx
            }
            ccTitle.overrideConstraintLayoutParams {
                topMargin = size.languageSizes.listHeaderTopMargin.dpToPx
            }

            audioOptions.overrideConstraintLayoutParams {
                marginStart = size.languageSizes.listHorizontalMargin.dpToPx
                marginEnd = size.languageSizes.listHorizontalMargin.dpToPx
                topMargin = size.languageSizes.listTopMargin.dpToPx
            }

            ccOptions.overrideConstraintLayoutParams {
                marginStart = size.languageSizes.listHorizontalMargin.dpToPx
                marginEnd = size.languageSizes.listHorizontalMargin.dpToPx
                topMargin = size.languageSizes.listTopMargin.dpToPx
            }
        }
    }

    private fun setDisplayMode(playerBinding: ViewJasperPlayerBinding, modeSize: Size) {
        // The size is stored before any view is changed. LanguageOverlay and
        // ConfirmationPopupOverlay read it later, when they are shown, rather than being resized
        // here.
        mActiveSize.value = modeSize

        playerBinding.setPlayerOverlay(modeSize)
        playerBinding.setLoadingOverlay(modeSize)
        playerBinding.setAdOverlay(modeSize)
        playerBinding.setErrorOverlay(modeSize)
        playerBinding.setBlackoutOverlay(modeSize)
        playerBinding.setSkipBreaksButton(modeSize)
        playerBinding.setToast(modeSize)
    }

    private fun ViewJasperPlayerBinding.setPlayerOverlay(sizes: Size) {
        playerOverlay.playPauseButton.setLayoutSize(sizes.playButtonSize)
        playerOverlay.skipBackwardButton.setLayoutSize(sizes.buttonSize)
        playerOverlay.skipForwardButton.setLayoutSize(sizes.buttonSize)
        playerOverlay.displayModeButton.setLayoutSize(sizes.toolbarButtonSize)
        playerOverlay.describedVideoButton.setLayoutSize(sizes.toolbarButtonSize)
        playerOverlay.closedCaptionsButton.setLayoutSize(sizes.toolbarButtonSize)
        playerOverlay.fullscreenButton.setLayoutSize(sizes.toolbarButtonSize)
        playerOverlay.settingsButton.setLayoutSize(sizes.toolbarButtonSize)
        playerOverlay.seek.seekBar.useSmallThumb = sizes.useSmallThumb
        playerOverlay.backButton.setLayoutSize(sizes.backButtonSize)
        // The loading spinner deliberately shares the play button's size.
        loadingSpinner.setLayoutSize(sizes.playButtonSize)
        playerOverlay.topLeftButtonsContainer.overrideViewGroupLayoutParams {
            topMargin = sizes.margin.dpToPx
            marginStart = sizes.margin.dpToPx
        }

        // The text size is passed in sp and the margin in dp, without conversion.
        playerOverlay.seek.seekbarTooltip.setTooltipSize(
            sizes.seekbarTextSize,sizes.margin)

        // Each branch sets one vertical anchor and UNSETs the other. This way, switching between
        // modes never leaves the container constrained both to the top and to the seek bar. The
        // top branch leaves the margins as the previous mode set them.
        if (sizes.optionsContainerSizes.positionTop) {
            playerOverlay.displayOptionsContainer.overrideConstraintLayoutParams {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
        } else {
            playerOverlay.displayOptionsContainer.overrideConstraintLayoutParams {
                // The container is anchored to the seek bar. goneBottomMargin takes effect instead
                // of bottomMargin when the seek bar's root is GONE.
                bottomToBottom = playerOverlay.seek.root.id
                goneBottomMargin = sizes.optionsContainerSizes.bottomMargin.dpToPx
                topToTop = ConstraintLayout.LayoutParams.UNSET
                bottomMargin = sizes.displayOptionContainerBottomMargin.dpToPx
            }
        }
    }

    private fun ViewJasperPlayerBinding.setLoadingOverlay(sizes: Size) {
        // Margins and heights are converted to pixels here. warningTextSize stays in sp, and
        // backButtonSize is passed in dp unconverted.
        loadingOverlay.updateSizes(
            sizes.loadingSizes.indicatorBottomMargin.dpToPx,
            sizes.loadingSizes.warningButtonTopMargin.dpToPx,
            sizes.loadingSizes.warningButtonHeight.dpToPx,
            sizes.loadingSizes.warningTextSize,
            sizes.backButtonSize,
            sizes.margin.dpToPx
        )
    }

    private fun ViewJasperPlayerBinding.setErrorOverlay(sizes: Size) {
        errorOverlay.apply {
            errorImage.setLayoutSize(sizes.errorSizes.imageSize)
            // TextView.textSize is interpreted in sp, so the sizes are assigned as they are.
            title.textSize = sizes.errorSizes.titleSize
            title.overrideViewGroupLayoutParams {
                topMargin = sizes.errorSizes.titleTopMargin.dpToPx
            }
            errorMessage.textSize = sizes.errorSizes.messageSize
            errorMessage.overrideViewGroupLayoutParams {
                topMargin = sizes.errorSizes.messageTopMargin.dpToPx
            }
            // containerMargin is applied to both sides, so the error content stays horizontally
            // centered within its margins.
            errorContainer.overrideViewGroupLayoutParams {
                marginStart = sizes.errorSizes.containerMargin.dpToPx
                marginEnd = sizes.errorSizes.containerMargin.dpToPx
            }

            backButton.setLayoutSize(sizes.backButtonSize)
            backButton.overrideViewGroupLayoutParams {
                topMargin = sizes.margin.dpToPx
                marginStart = sizes.margin.dpToPx
            }
        }
    }

    internal fun ConfirmationPopupOverlay.adjustSize() {
        // Before any display mode has been set, this does nothing and the popup keeps its layout
        // defaults.
        val size = mActiveSize.value ?: return
        binding.apply {
            title.textSize = size.popupSizes.titleSize
            description.textSize = size.popupSizes.messageSize
            description.overrideViewGroupLayoutParams {
                topMargin = size.popupSizes.messageTopMargin.dpToPx
            }
            // This applies the same padding to all four sides of the container.
            container.setPadding(size.popupSizes.containerPadding.dpToPx)
            // The height is changed in place and only takes effect because the override that
            // follows reassigns the same params object. Keep this line before that call.
            acceptButton.layoutParams.height = size.popupSizes.buttonsHeight.dpToPx
            acceptButton.overrideViewGroupLayoutParams {
                topMargin = size.popupSizes.buttonsTopMargin.dpToPx
            }
            // This height relies on the override that follows, just like the accept button's
            // height.
            declineButton.layoutParams.height = size.popupSizes.buttonsHeight.dpToPx
            declineButton.overrideViewGroupLayoutParams {
                topMargin = size.popupSizes.buttonsSpacing.dpToPx
            }
        }
    }

    private fun ViewJasperPlayerBinding.setBlackoutOverlay(sizes: Size) {
        // The blackout back button uses the same size and inset as the player and ad overlays, so
        // it stays in the same place when the overlays switch.
        blackoutOverlay.backButton.setLayoutSize(sizes.backButtonSize)
        blackoutOverlay.backButton.overrideViewGroupLayoutParams {
            topMargin = sizes.margin.dpToPx
            marginStart = sizes.margin.dpToPx
        }
    }

    private fun ViewJasperPlayerBinding.setAdOverlay(sizes: Size) {
        playerAdOverlay.apply {
            fullscreenButton.setLayoutSize(sizes.adFullscreenButtonSize)
            playPauseButton.setLayoutSize(sizes.playButtonSize)
            backButton.setLayoutSize(sizes.backButtonSize)
            topLeftButtonsContainer.overrideViewGroupLayoutParams {
                topMargin = sizes.margin.dpToPx
                marginStart = sizes.margin.dpToPx
            }
        }
    }

    private fun ViewJasperPlayerBinding.setSkipBreaksButton(sizes: Size) {
        skipBreaksButton.root.overrideConstraintLayoutParams {
            bottomMargin = sizes.skipBreaksButtonBottomMargin.dpToPx
        }
    }

    private fun ViewJasperPlayerBinding.setToast(sizes: Size) {
        toastView.overrideConstraintLayoutParams {
            bottomMargin = sizes.toastButtonBottomMargin.dpToPx
            topMargin = sizes.toastButtonTopMargin.dpToPx
        }
    }

    /**
     * Sets the size of a UI element in the player
     */
    private fun View.setLayoutSize(size: Int) {
        // Only positive values are dp and get converted. Zero and negative layout constants such
        // as ViewGroup.LayoutParams.WRAP_CONTENT (-2) pass through unchanged, so Medium and its
        // subclasses can keep the ad fullscreen button and the error image at their content size.
        val sizePixels = if (size > 0) size.dpToPx else size
        // Assigning layoutParams back makes the view request a new layout. Only mutating the
        // existing params would not re-measure a view that is already laid out.
        layoutParams = layoutParams.apply {
            height = sizePixels
            width = sizePixels
        }
    }

    /**
     * Overrides existing [ConstraintLayout.LayoutParams]
     */
    private fun View.overrideConstraintLayoutParams(
        block: ConstraintLayout.LayoutParams.() -> Unit
    ) {
        (layoutParams as? ConstraintLayout.LayoutParams)?.run {
            block(this)
            // This reassignment is what applies the changes. If the view's params are not
            // ConstraintLayout.LayoutParams, the block is skipped without any error.
            layoutParams = this
        }
    }

    /**
     * Overrides existing [ViewGroup.MarginLayoutParams]
     */
    private fun View.overrideViewGroupLayoutParams(
        block: ViewGroup.MarginLayoutParams.() -> Unit
    ) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            block(this)
            // Same rule as above: views whose params are not MarginLayoutParams are left
            // untouched.
            layoutParams = this
        }
    }
}
