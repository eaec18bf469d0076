/*
 * Resolves a theme attribute from any resource id by looking up the identifier with the same name,
 * type and package, then letting the theme resolve it and follow references.
 */
package evdanix.awl.core.util

import android.content.res.Resources
import android.util.TypedValue

class ResourcesUtils private constructor(){
    companion object {
        fun resolveThemeResource(theme: Resources.Theme, id: Int): TypedValue {
            val resources = theme.resources
            // getIdentifier returns 0 when no match exists, and resolveAttribute's result is
            // ignored, so the TypedValue may come back unfilled.
            val styleClass= resources.getIdentifier(
                resources.getResourceEntryName(id),
                resources.getResourceTypeName(id),
                resources.getResourcePackageName(id))

            val typedValue = TypedValue()
            theme.resolveAttribute(styleClass, typedValue, true)
            return typedValue
        }
    }
}
