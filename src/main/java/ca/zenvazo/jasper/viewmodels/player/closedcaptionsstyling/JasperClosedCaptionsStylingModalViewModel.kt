/*
 * Declares the closed captions styling modal as a title, a preview text and a close button,
 * followed by one section for each caption setting. Each section pairs a title label with a picker
 * typed by its style model. The font and background colors use color pickers, and every other
 * setting uses a drop-down. A reset button follows the last section. Every picker exposes the
 * current choice as a stream and takes new choices through setSelectedItem.
 */
package ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling

import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperBackgroundColor
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperBackgroundOpacity
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperCharacterEdge
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperFontColor
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperFontFamily
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperFontOpacity
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperFontSizeMultiplier

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

interface JasperClosedCaptionsStylingModalViewModel : ViewModel {
    // region Closed Caption Settings
    val captionsStyleTitle: LabelViewModel
    val previewText: LabelViewModel
    val closeButton: ButtonViewModel

    val fontTitle: LabelViewModel
    val fontFamilies: JasperDropDownViewModel<JasperFontFamily>

    val fontColorTitle: LabelViewModel
    /**
     * Colors use a color picker, so each choice carries RGB values, unlike the text-only drop-down
     * items.
     */
    val fontColors: JasperColorPickerViewModel<JasperFontColor>

    val fontOpacityTitle: LabelViewModel
    val fontOpacities: JasperDropDownViewModel<JasperFontOpacity>

    val fontSizeTitle: LabelViewModel
    val fontSizeMultipliers: JasperDropDownViewModel<JasperFontSizeMultiplier>

    val fontEdgeTitle: LabelViewModel
    val characterEdges: JasperDropDownViewModel<JasperCharacterEdge>

    val backgroundColorTitle: LabelViewModel
    val backgroundColors: JasperColorPickerViewModel<JasperBackgroundColor>

    val backgroundOpacityTitle: LabelViewModel
    val backgroundOpacities: JasperDropDownViewModel<JasperBackgroundOpacity>

    val resetToDefaultButton: ButtonViewModel

    // endregion
}
