/*
 * Writes user custom attributes for a milestone by collecting key and value pairs into a map and
 * then appending each to the current user's attribute arrays. At 25 and 50 only the formatted show
 * info is stored; at 75 it stores the content id, genre and show info, plus the trailer title for
 * promo or extra media. Any other milestone, such as 0, leaves the map empty and writes nothing.
 */
package ca.zenvazo.lib.vidi.analytics.braze

import android.os.Bundle

import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_PLAYED_MILESTONE_25
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_PLAYED_MILESTONE_50
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_WATCHED_CONTENT_EPISODE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_WATCHED_CONTENT_GENRE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_WATCHED_CONTENT_ID
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_WATCHED_CONTENT_TITLE
import ca.zenvazo.lib.vidi.analytics.braze.Constants.ATTR_WATCHED_CONTENT_TYPE_TRAILER
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_25
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_50
import ca.zenvazo.lib.vidi.analytics.braze.Constants.MILESTONE_75

import com.appboy.Appboy

internal class BrazeAttributeHandler(private val brazeInstance: Appboy) {

    fun onMilestone(milestone: Int, bundle: Bundle) {
        val customAttributes = mutableMapOf<String, String>()

        when (milestone) {
            MILESTONE_25 -> {
                bundle.run(Bundle::getFormattedShowInfo)?.let {
                    customAttributes[ATTR_PLAYED_MILESTONE_25] = it
                }
            }
            MILESTONE_50 -> {
                bundle.run(Bundle::getFormattedShowInfo)?.let {
                    customAttributes[ATTR_PLAYED_MILESTONE_50] = it
                }
            }
            MILESTONE_75 -> {
                bundle.getContentId()?.let {
                    customAttributes[ATTR_WATCHED_CONTENT_ID] = it
                }
                bundle.getGenre()?.let {
                    customAttributes[ATTR_WATCHED_CONTENT_GENRE] = it
                }
                bundle.getFormattedShowInfo()?.let {
                    // Series content stores the season and episode form, like "Show S2E3", under
                    // the episode key; other content stores the bare title under the title key.
                    customAttributes[if (bundle.isContentEpisodic()) {
                        ATTR_WATCHED_CONTENT_EPISODE
                    } else {
                        ATTR_WATCHED_CONTENT_TITLE
                    }] = it
                }
                if (bundle.isPromoContent()) {
                    bundle.getFormattedTitleForTrailer()?.let {
                        customAttributes[ATTR_WATCHED_CONTENT_TYPE_TRAILER] = it
                    }
                }
            }
        }

        // With no current user the collected values are dropped; each value is appended to an
        // array rather than replacing one.
        brazeInstance.currentUser?.run {
            customAttributes.forEach { (key, value) -> addToCustomAttributeArray(key, value) }
        }
    }
}
