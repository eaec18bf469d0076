/*
 * Describes the running platform as "Android" followed by its SDK level.
 */
package evdanix.shared.library

import android.os.Build

class Platform {
    val platform: String = "Android ${Build.VERSION.SDK_INT}"
}
