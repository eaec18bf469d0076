/*
 * Image button that wraps its context in a theme built from the given style, defaulting to
 * JasperTvImageButtonStyles, and also passes that value as defStyleAttr.
 */
package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageButton

import ca.zenvazo.jasper.R

class JasperTvImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.JasperTvImageButtonStyles
) : AppCompatImageButton(ContextThemeWrapper(context, defStyleAttr), attrs, defStyleAttr)
