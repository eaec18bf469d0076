/*
 * Property delegate that stores a Parcelable property of an Intent as the extra under the given
 * name. It reads back null when that extra is absent.
 */
package awl.application.v4.extension

import android.content.Intent
import android.os.Parcelable
import kotlin.reflect.KProperty

class IntentExtraParcelable(private val name: String)
{
    operator fun getValue(intent: Intent, property: KProperty<*>): Parcelable?
    {
        return intent.getParcelableExtra(name)
    }

    operator fun setValue(
            intent: Intent,
            property: KProperty<*>,
            value: Parcelable?)
    {
        intent.putExtra(name, value)
    }
}
