/*
 * Plain ConstraintLayout subtype whose type marks live channel switcher items for the overlay's
 * focus handling.
 */
package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

class JasperTvLiveChannelSwitcherItemContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs)
