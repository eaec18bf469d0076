/*
 * Stateless helpers that turn short labels into localized, spoken-friendly text through string
 * resources, check accessibility state, and clear the ShoeQl cache without waiting on its outcome.
 */
package evdanix.awl.tv.shared

import android.content.Context
import android.content.res.Resources
import android.view.accessibility.AccessibilityManager

import bond.precious.R
import bond.shoeql.ShoeQl

import com.apollographql.apollo.cache.normalized.ApolloStoreOperation

import kotlin.ReplaceWith

object CoreUtils {

    /**
     * A null context, or a service that is not an AccessibilityManager, yields false. Otherwise
     * the result is whether touch exploration is on.
     */
    fun isTalkBackEnabled(context: Context?): Boolean {
        val accessibilityManager: Any? = context?.getSystemService(Context.ACCESSIBILITY_SERVICE)
        return (accessibilityManager as? AccessibilityManager)?.isTouchExplorationEnabled ?: false
    }

    @Deprecated(
        "This method will be replaced by the one in awl-core, once project is updated to latest bond library",
        ReplaceWith("CoreUtils.getStringAsSeasonAndEpisodeNumber()", "evdanix.awl.core.util.CoreUtils")
    )
    /**
     * Only the first "S" and the first "E" are swapped for the resource words, so "S2 E5" becomes
     * "<season>2 <episode>5".
     */
    fun getStringAsSeasonAndEpisodeNumber(str: String, resources: Resources): String {
        return str
            .replaceFirst("S", resources.getString(R.string.season))
            .replaceFirst("E", resources.getString(R.string.episode))
    }

    // Makes a time range such as "20h00-21h00" readable for accessibility services.
    // The transformation is SharedUtils': "20h00-21h00" becomes "20<hour>à21<hour>".
    fun getReadableStringForTimeRange(str: String, resources: Resources): String =
        SharedUtils.getReadableStringForTimeRange(str, resources)

    fun clearShoeQlCache() {
        // Both callbacks are empty, so the call returns at once and callers learn neither success
        // nor failure.
        ShoeQl.clearCache(object : ApolloStoreOperation.Callback<Boolean> {
            override fun onSuccess(result: Boolean) {}
            override fun onFailure(t: Throwable) {}
        })
    }
}
