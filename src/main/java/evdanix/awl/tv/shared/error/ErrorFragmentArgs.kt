/*
 * Holds the error screen's two navigation arguments: a required, nullable title and a message that
 * defaults to "Erreur inconnue". It converts them to and from a Bundle or a SavedStateHandle under
 * the keys "title" and "message". The two writers always store both keys, even when a value is
 * null. The two readers throw when "title" is absent but use the default when "message" is absent.
 */
package evdanix.awl.tv.shared.error

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ErrorFragmentArgs(
    val title: String?,
    val message: String? = "Erreur inconnue",
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("title", this.title)
        __result.putString("message", this.message)
        return __result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["title"] = this.title
        __result["message"] = this.message
        return __result
    }

    companion object {
        @Suppress("CanBeVal", "UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
            // The class loader is set before any read so that the bundle unparcels with this app's
            // classes.
            bundle.classLoader = ErrorFragmentArgs::class.java.classLoader
            val __title: String?
            if (bundle.containsKey("title")) {
                // A present key holding null passes and gives a null title; only a missing key
                // fails.
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __message: String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
            } else {
                // The default applies only when the key is absent; a stored null message stays
                // null.
                __message = "Erreur inconnue"
            }
            return ErrorFragmentArgs(__title, __message)
        }

        @Suppress("CanBeVal", "UNCHECKED_CAST")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ErrorFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle["message"]
            } else {
                // Same rule as the bundle reader: the key is absent here, so the default is used.
                __message = "Erreur inconnue"
            }
            return ErrorFragmentArgs(__title, __message)
        }
    }
}
