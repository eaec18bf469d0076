/*
 * Builds the view model for the closed-captions styling modal. It exposes seven pickers for font
 * and background settings, a set of translated titles, a preview label, a reset button and a close
 * button. Each picker starts from the style held by the user-settings use case when the view model
 * is built. A picker change sends a copy of that style, with the one changed field, to the style
 * callback. Reset moves every picker back to the default style and then reports a default caption
 * position. Closing goes through the modal-close callback.
 */
package ca.zenvazo.jasper.viewmodels.player.closedcaptionsstyling

import ca.zenvazo.jasper.api.capi.usecase.JasperUserSettingsUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperBackgroundColor
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperBackgroundOpacity
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperCharacterEdge
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperClosedCaptionsStyle
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperFontColor
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperFontFamily
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperFontOpacity
import ca.zenvazo.jasper.player.models.closedcaptionsstyle.JasperFontSizeMultiplier
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * The three function parameters are how this view model reaches the outside. The close callback is
 * always given null here. The style callback receives a full style object. The position callback
 * receives an optional position id.
 */
class JasperClosedCaptionsStylingModalViewModelImpl(userSettingsUseCase: JasperUserSettingsUseCase,
                                                    i18n: I18N,
                                                    platform: JasperPlatform,
                                                    closeClosedCaptionsStylingModal: ((() -> Unit)?) -> Unit,
                                                    setClosedCaptionsStyle: (JasperClosedCaptionsStyle) -> Unit,
                                                    setClosedCaptionsDefaultPosition: (String?) -> Unit) : MutableViewModel(),
        JasperClosedCaptionsStylingModalViewModel {

    /**
     * The view model's own action closes the modal with no completion callback, the same as the
     * close button does.
     */
    override var action: Publisher<ViewModelAction> = just(ViewModelAction {
        closeClosedCaptionsStylingModal(null)
    })

    /**
     * Each picker's change handler reads the use case's current style at the moment of the change,
     * not the values of the other pickers here. For example, choosing a new font colour keeps
     * whatever font family the use case holds at that time. Only the initial selection is read
     * once, while this object is being built.
     */
    override val fontColors: JasperColorPickerViewModel<JasperFontColor> = JasperColorPickerViewModelImpl(
            i18n = i18n,
            initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.fontColor,
            elements = JasperFontColor.values(),
            onItemChanged = { setClosedCaptionsStyle(userSettingsUseCase.closedCaptionsStyle.copy(fontColor = it)) }
    )

    override val fontFamilies: JasperDropDownViewModel<JasperFontFamily> = JasperDropDownViewModelImpl(
            initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.fontFamily,
            values = JasperFontFamily.values(),
            onItemChanged = { setClosedCaptionsStyle(userSettingsUseCase.closedCaptionsStyle.copy(fontFamily = it)) }
    )

    override val fontOpacities: JasperDropDownViewModel<JasperFontOpacity> = JasperDropDownViewModelImpl(
            initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.fontOpacity,
            values = JasperFontOpacity.values(),
            onItemChanged = { setClosedCaptionsStyle(userSettingsUseCase.closedCaptionsStyle.copy(fontOpacity = it)) }
    )

    override val fontSizeMultipliers: JasperDropDownViewModel<JasperFontSizeMultiplier> = JasperDropDownViewModelImpl(
            initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.fontSizeMultiplier,
            values = JasperFontSizeMultiplier.values(),
            onItemChanged = { setClosedCaptionsStyle(userSettingsUseCase.closedCaptionsStyle.copy(fontSizeMultiplier = it)) }
    )

    override val characterEdges: JasperDropDownViewModel<JasperCharacterEdge> = JasperDropDownViewModelImpl(
            initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.characterEdge,
            values = JasperCharacterEdge.values(),
            onItemChanged = { setClosedCaptionsStyle(userSettingsUseCase.closedCaptionsStyle.copy(characterEdge = it)) }
    )

    override val backgroundOpacities: JasperDropDownViewModel<JasperBackgroundOpacity> = JasperDropDownViewModelImpl(
            initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.backgroundOpacity,
            values = JasperBackgroundOpacity.values(),
            onItemChanged = { setClosedCaptionsStyle(userSettingsUseCase.closedCaptionsStyle.copy(backgroundOpacity = it)) }
    )

    /**
     * The two colour pickers also take i18n, which the drop-down pickers do not. Apart from that,
     * this one follows the same copy-one-field pattern as the font colour picker.
     */
    override val backgroundColors: JasperColorPickerViewModel<JasperBackgroundColor> = JasperColorPickerViewModelImpl(
            i18n = i18n,
            initialSelectedItem = userSettingsUseCase.closedCaptionsStyle.backgroundColor,
            elements = JasperBackgroundColor.values(),
            onItemChanged = { setClosedCaptionsStyle(userSettingsUseCase.closedCaptionsStyle.copy(backgroundColor = it)) }
    )

    /**
     * The title labels use fixed translated text wrapped in a single-value publisher, so they
     * never change while the modal is open.
     */
    override val captionsStyleTitle: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_TITLE])
    }

    override val fontTitle: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_FONT_TITLE])
    }

    override val fontColorTitle: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_FONT_COLOR_TITLE])
    }

    override val fontOpacityTitle: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_FONT_OPACITY_TITLE])
    }

    override val fontSizeTitle: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_FONT_SIZE_TITLE])
    }

    override val fontEdgeTitle: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_FONT_EDGE_TITLE])
    }

    override val backgroundColorTitle: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_BACKGROUND_COLOR_TITLE])
    }

    override val backgroundOpacityTitle: LabelViewModel = label {
        text = just(i18n[JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_BACKGROUND_OPACITY_TITLE])
    }

    /**
     * This must stay below fontSizeMultipliers. Kotlin runs property initializers in declaration
     * order, so reading that picker any earlier would find it not yet set. The two largest sizes,
     * 200% and 150%, get the short preview text. Any other size gets the long one. For example,
     * picking 150% switches the label to the short text.
     */
    override val previewText: LabelViewModel = label {
        text = fontSizeMultipliers.selectedItem.map {
            when (it) {
                JasperFontSizeMultiplier.TWO_HUNDRED_PERCENT, JasperFontSizeMultiplier.HUNDRED_FIFTY_PERCENT -> i18n[JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_SHORT_PREVIEW_TEXT]
                else -> i18n[JasperKWordTranslation.CLOSED_CAPTIONS_STYLING_LONG_PREVIEW_TEXT]
            }
        }
    }

    /**
     * The visible text and the accessibility label both use the same translation key.
     */
    override val resetToDefaultButton: ButtonViewModel = button {
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_CLOSED_CAPTIONS_STYLING_RESET_BUTTON])

        text = just(i18n[JasperKWordTranslation.ACCESSIBILITY_CLOSED_CAPTIONS_STYLING_RESET_BUTTON])

        action = just(ViewModelAction {
            // On web, the action value carries the default captions position
            val defaultPositionId = when(platform){
                // On web, the value passed to the action must be a String holding the position id.
                // A null value or any other type is logged as an error and treated as no position.
                JasperPlatform.WEB -> it as? String ?: run {
                    JasperLogger.instance.e("JasperClosedCaptionsStylingModalViewModelImpl",
                            "Value passed in the action of the resetToDefaultButton was null or not a String")
                    null
                }
                else -> null
            }

            // The style reset runs before the position callback. Each picker gets the value from
            // the default style, and then the position is reported, with null on every platform
            // other than web.
            setDefaultClosedCaptionsStyle()
            setClosedCaptionsDefaultPosition(defaultPositionId)
        })
    }

    /**
     * The StateSelector pairs the normal close image with the highlighted one, so the view can
     * pick an image by button state.
     */
    override val closeButton: ButtonViewModel = button {
        accessibilityLabel = just(i18n[JasperKWordTranslation.ACCESSIBILITY_CLOSE_CLOSED_CAPTIONS_STYLING_BUTTON])

        imageResource = just(StateSelector(
                JasperImageResource.CLOSE_BUTTON,
                JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED
        ))

        action = just(ViewModelAction {
            closeClosedCaptionsStylingModal(null)
        })
    }

    /**
     * This sets all seven pickers, including both colour pickers, from the same default style
     * object. Adding a new style field means adding a matching line here, or reset will leave that
     * field as it was.
     */
    private fun setDefaultClosedCaptionsStyle() {
        fontFamilies.setSelectedItem(JasperClosedCaptionsStyle.default.fontFamily)
        fontOpacities.setSelectedItem(JasperClosedCaptionsStyle.default.fontOpacity)
        fontSizeMultipliers.setSelectedItem(JasperClosedCaptionsStyle.default.fontSizeMultiplier)
        characterEdges.setSelectedItem(JasperClosedCaptionsStyle.default.characterEdge)
        backgroundOpacities.setSelectedItem(JasperClosedCaptionsStyle.default.backgroundOpacity)
        fontColors.setSelectedItem(JasperClosedCaptionsStyle.default.fontColor)
        backgroundColors.setSelectedItem(JasperClosedCaptionsStyle.default.backgroundColor)
    }
}
