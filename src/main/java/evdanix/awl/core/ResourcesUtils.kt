package evdanix.awl.core

import android.content.res.Resources
import android.util.TypedValue

class ResourcesUtils private constructor() {
    companion object {
        /**
         * Resolve the corresponding android resource for a themed custom resource.
         *
         * @param theme the theme in which to resolve the resource
         * @param id    the theme-dependent resource id to resolve
         * @return the resolved resource
         */
        fun resolveThemeResource(theme: Resources.Theme, id: Int): TypedValue {
            val resources = theme.resources

            // Rebuilds the id from its package, type and entry name, so the result is whatever id
            // that name maps to here, or 0 when nothing matches.
            val typeId = resources.getIdentifier(
                resources.getResourceEntryName(id),
                resources.getResourceTypeName(id),
                resources.getResourcePackageName(id)
            )

            val value = TypedValue()
            // The Boolean result is ignored, so an unresolved attribute comes back as an empty
            // TypedValue. Passing true follows references to the final value.
            theme.resolveAttribute(typeId, value, true)

            return value
        }

        /**
         * Resolve the corresponding android resource for a custom resource.
         *
         * @param resources the resources in which to resolve the resource
         * @param id        the resource id to resolve
         * @return the resolved resource
         */
        fun resolveResource(resources: Resources, id: Int): Int {
            // Returns 0 when the name lookup finds no match.
            return resources.getIdentifier(
                resources.getResourceEntryName(id),
                resources.getResourceTypeName(id),
                resources.getResourcePackageName(id)
            )
        }
    }
}
