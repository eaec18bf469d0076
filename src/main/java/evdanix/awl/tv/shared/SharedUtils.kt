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
        // "h" becomes the hour word and the "00" right after it is dropped: "20h00-21h00" becomes
        // "20<hour>à21<hour>", "22h30-0h00" "22<hour>30à0<hour>". CoreUtils hands on to this one.
        val hour = resources.getString(R.string.content_description_hour)
        return str
            .replace("h", hour)
            .replace(hour + "00", hour)
            .replace("-", "à")
    }
}
