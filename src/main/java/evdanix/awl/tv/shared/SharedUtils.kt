package evdanix.awl.tv.shared

import android.content.Context
import android.content.res.Resources
import android.view.accessibility.AccessibilityManager

import ca.zenvazo.awl.tv.R

object SharedUtils {

    fun isTalkBackEnabled(context: Context?): Boolean {
        val accessibilityManager: Any? = context?.getSystemService(Context.ACCESSIBILITY_SERVICE)
        return (accessibilityManager as? AccessibilityManager)?.isTouchExplorationEnabled ?: false

    }

    fun hasRequiredSubscription(subs: List<String>, resCode: List<String>): Boolean {
        // True when at least one code in resCode also appears in subs. It is false if either list
        // is empty, and duplicates have no effect.
        return resCode.intersect(subs.toSet()).isNotEmpty()
    }

    // Makes a time range such as "20h00-21h00" readable for accessibility services.
    fun getReadableStringForTimeRange(str :String, resources: Resources) : String {
        // This is the same transformation as in CoreUtils: "20h00-21h00" becomes
        // "20<hour>à21<hour>".
        return str
            .replace("h", resources.getString(R.string.content_description_hour))
            .replace(resources.getString(R.string.content_description_hour) + "00", resources.getString(R.string.content_description_hour))
            .replace("-", "à")
    }
}
