package ca.zenvazo.jasper.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A TV overlay that takes the remote's keys while it shows: the player view offers each key event
 * to it, and it answers whether it handled it.
 */
abstract class TvBaseSubview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract fun tryToHandleKeyEvent(event: KeyEvent?): Boolean
}
