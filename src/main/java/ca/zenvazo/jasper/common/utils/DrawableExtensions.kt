/*
 * Tints a drawable through DrawableCompat; callers must use the returned wrapper.
 */
package ca.zenvazo.jasper.common.utils

import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.setColor(color: Int): Drawable {
    val drawable = DrawableCompat.wrap(this)
    DrawableCompat.setTint(drawable, color)
    return drawable
}
