/*
 * Property delegate that stores a String property of an Intent as the extra under the given name.
 * It returns null when the extra is absent.
 */
package awl.application.v4.extension

import android.content.Intent
import kotlin.reflect.KProperty

class IntentExtraString(private val name: String)
{
    operator fun getValue(intent: Intent, property: KProperty<*>): String?
    {
        return intent.getStringExtra(name)
    }

    operator fun setValue(intent: Intent, property: KProperty<*>, value: String?)
    {
        intent.putExtra(name, value)
    }
}
