// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource

/**
 * Finds the drawable of an image resource: the one named after it in lower case.
 */
internal object TrikotImageResources {
    fun drawableId(context: Context, resource: TrikotImageResource): Int {
        val name = ((resource as? Enum<*>)?.name ?: resource.toString()).lowercase()
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }

    fun drawable(context: Context, resource: TrikotImageResource): Drawable? =
        drawableId(context, resource).takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) }
}
