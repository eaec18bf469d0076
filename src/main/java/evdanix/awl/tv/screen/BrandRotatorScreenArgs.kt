/*
 * Carries the two required string navigation arguments, cmsId and title, and moves them into and
 * out of a Bundle or a SavedStateHandle under the keys "cmsId" and "title". The to* methods write
 * both keys. The from* factories read them back and throw IllegalArgumentException when a key is
 * absent or holds null. So a round trip through either container gives back an equal instance.
 */
package evdanix.awl.tv.screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BrandRotatorScreenArgs(
  val cmsId: String,
  val title: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cmsId", this.cmsId)
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cmsId", this.cmsId)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BrandRotatorScreenArgs {
      // The class loader is set before any read, so values stored in the bundle are unpacked with
      // the loader that loaded this class.
      bundle.setClassLoader(BrandRotatorScreenArgs::class.java.getClassLoader())
      val __cmsId : String?
      if (bundle.containsKey("cmsId")) {
        __cmsId = bundle.getString("cmsId")
        if (__cmsId == null) {
          throw IllegalArgumentException("Argument \"cmsId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cmsId\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // cmsId is checked before title, so a bundle that lacks both reports only the missing cmsId.
      return BrandRotatorScreenArgs(__cmsId, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrandRotatorScreenArgs {
      // These are the same presence and null checks as fromBundle, with the same key names, but no
      // class loader step is needed for a SavedStateHandle.
      val __cmsId : String?
      if (savedStateHandle.contains("cmsId")) {
        __cmsId = savedStateHandle["cmsId"]
        if (__cmsId == null) {
          throw IllegalArgumentException("Argument \"cmsId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cmsId\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return BrandRotatorScreenArgs(__cmsId, __title)
    }
  }
}
