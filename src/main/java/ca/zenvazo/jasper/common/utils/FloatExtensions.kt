/*
 * Converts between dp and pixels using the system display metrics, not a context's.
 */
package ca.zenvazo.jasper.common.utils

import android.content.res.Resources
import android.util.TypedValue

import kotlin.math.roundToInt

val Float.dpToPx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * Truncates: at density 2.625, 10 dp is 26.25, giving 26 px.
 */
val Int.dpToPx: Int
    get() = toFloat().dpToPx.toInt()

val Int.pxToDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).roundToInt()
