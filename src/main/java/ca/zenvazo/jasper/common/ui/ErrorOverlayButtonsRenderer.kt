/*
 * Fills an error overlay's button row with one themed Android button per styled button model, and
 * binds each button to the player view's lifecycle owner wrapper.
 */
package ca.zenvazo.jasper.common.ui

import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.LinearLayout
import ca.zenvazo.jasper.common.utils.StylingUtils
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperStyledButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder

/**
 * Helper class to render the list of [JasperStyledButtonViewModel] inside the provided [buttonsContainer].
 */
private class ErrorOverlayButtonsRenderer(private val buttonsContainer: LinearLayout, private val view: JasperMobilePlayerView) : (List<JasperStyledButtonViewModel>) -> Unit {
    override fun invoke(viewModelsList: List<JasperStyledButtonViewModel>) {
        // Clearing first makes each call replace the row rather than add to it; an empty list
        // leaves the row empty.
        buttonsContainer.removeAllViews()
        viewModelsList.forEach { styledButtonViewModel ->
            val buttonStyle = StylingUtils.getStyleRes(styledButtonViewModel.style)
            // The style goes in twice, as the theme and as the default style resource.
            val button = Button(ContextThemeWrapper(view.context, buttonStyle), null, buttonStyle).apply {
                // Text auto-sizes from 10 to 16 dp in 2 dp steps.
                setAutoSizeTextTypeUniformWithConfiguration(
                    10,
                    16,
                    2,
                    TypedValue.COMPLEX_UNIT_DIP
                )
                ButtonViewModelBinder.bind(
                    this,
                    styledButtonViewModel,
                    view.lifecycleOwnerWrapper
                )
            }
            // Buttons are appended in list order.
            buttonsContainer.addView(button)
        }
    }
}
