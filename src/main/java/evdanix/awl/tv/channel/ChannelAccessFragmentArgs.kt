/*
 * Carries the screen's single showCloseButton argument between a Bundle or SavedStateHandle and a
 * typed value. Both readers fall back to true when the key is absent, which matches the
 * constructor default. Both writers store the value under that same key.
 */
package evdanix.awl.tv.channel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChannelAccessFragmentArgs(
    val showCloseButton: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("showCloseButton", this.showCloseButton)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("showCloseButton", this.showCloseButton)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelAccessFragmentArgs {
            bundle.classLoader = ChannelAccessFragmentArgs::class.java.classLoader
            val __showCloseButton : Boolean
            // A missing key means true; a key that is present is read as stored, so false stays
            // false.
            if (bundle.containsKey("showCloseButton")) {
                __showCloseButton = bundle.getBoolean("showCloseButton")
            } else {
                __showCloseButton = true
            }
            return ChannelAccessFragmentArgs(__showCloseButton)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChannelAccessFragmentArgs {
            // Nullable because the handle can hold null under the key; a stored null is rejected
            // with IllegalArgumentException instead of being defaulted.
            val __showCloseButton : Boolean?
            if (savedStateHandle.contains("showCloseButton")) {
                __showCloseButton = savedStateHandle["showCloseButton"]
                if (__showCloseButton == null) {
                    throw IllegalArgumentException("Argument \"showCloseButton\" of type boolean does not support null values")
                }
            } else {
                __showCloseButton = true
            }
            return ChannelAccessFragmentArgs(__showCloseButton)
        }
    }
}
