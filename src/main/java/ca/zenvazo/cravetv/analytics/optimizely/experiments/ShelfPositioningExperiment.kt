/*
 * Runs the shelf-position experiment: it decides per profile whether the "shelfposition" feature
 * is on and whether rotators swap, and reports play, browse and add-to-list events for items
 * opened from the just-added TV show or movie shelves. Each track method checks the feature, reads
 * the shared shelf session's metadata for the media id, and sends an event named after the row the
 * item came from.
 */
package ca.zenvazo.cravetv.analytics.optimizely.experiments

import android.content.Context

import awl.application.AwlApplication
import awl.application.R
import awl.core.LanguageManager

import bond.core.BondApiAuthManager

import ca.zenvazo.awl.optimizely.di.OptimizelyScope
import ca.zenvazo.cravetv.analytics.optimizely.Experiment

import com.optimizely.ab.android.sdk.OptimizelyManager

import javax.inject.Inject

@OptimizelyScope
class ShelfPositioningExperiment @Inject constructor(
        val context: Context,
        val optimizelyManager: OptimizelyManager,
        val apiAuthManager: BondApiAuthManager,
        val languageManager: LanguageManager):
        Experiment(context, optimizelyManager, apiAuthManager){

    /**
     * Determine whether or not the experiment's feature is enabled for
     * the profile of [apiAuthManager]; it needs a profile id and subscriptions,
     * and the display language has to be English
     * */
    fun isFeatureEnabled(): Boolean {
        val profileId = apiAuthManager.profileId?: return false
        val attributes = getAttributes()?: return false
        val featureEnabled =  optimizelyManager
                .optimizely.isFeatureEnabled("shelfposition", profileId, attributes)
        
        // On only when Optimizely enables it and the display language is exactly "en"; "fr" gives
        // false even for an enabled profile.
        return featureEnabled && languageManager.displayLanguage.value == "en"
    }

    fun shouldSwapRotators(): Boolean? {
        // Does not check isFeatureEnabled or the language; without a profile id or subscriptions
        // it returns false, else Optimizely's "shelfSwapPosition" value as is.
        val profileId = apiAuthManager.profileId?: return false
        val attributes = getAttributes()?: return false
        return optimizelyManager.optimizely.getFeatureVariableBoolean(
            "shelfposition", "shelfSwapPosition", profileId, attributes)
    }

    fun trackPlay(mediaId: Int){
        if(isFeatureEnabled()){
            // The id is turned into a string to match the session; the metadata is null unless the
            // current session is for this item.
            val metaData = AwlApplication.shelfTrackingManager.generateMetaData(mediaId.toString())
            if(metaData != null){
                // A session without a collection name ends here.
                val collectionName = metaData.getString("collectionName")?: return
                // Only the just-added TV show and movie shelves count, matched against the
                // localized string resources.
                if(collectionName == context.resources.getString(R.string.just_added_tv_show) || 
                        collectionName == context.resources.getString(R.string.just_added_movies)){
                    val verticalPosition = metaData.getString("verticalPosition")
                    if(verticalPosition != null){
                        // Rows compare as strings: "3" sends playRotator4, "4" sends playRotator5,
                        // any other row sends nothing.
                        if(verticalPosition == "3"){
                            track("playRotator4")
                        } else if(verticalPosition == "4"){
                            track("playRotator5")
                        }
                    }
                }
            }

        }
    }

    /**
     * Same flow as trackPlay, with browseRotator4 and browseRotator5 events.
     */
    fun trackBrowse(mediaId: Int){
        if(isFeatureEnabled()){
            val metaData = AwlApplication.shelfTrackingManager.generateMetaData(mediaId.toString())
            if(metaData != null){
                val collectionName = metaData.getString("collectionName")?: return
                if(collectionName == context.resources.getString(R.string.just_added_tv_show) || 
                        collectionName == context.resources.getString(R.string.just_added_movies)){
                    val verticalPosition = metaData.getString("verticalPosition")
                    if(verticalPosition != null){
                        if(verticalPosition == "3"){
                            track("browseRotator4")
                        } else if(verticalPosition == "4"){
                            track("browseRotator5")
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as trackPlay, with addToWishListRotator4 and addToWishListRotator5 events.
     */
    fun trackAddToList(mediaId: Int){
        if(isFeatureEnabled()){
            val metaData = AwlApplication.shelfTrackingManager.generateMetaData(mediaId.toString())
            if(metaData != null){
                val collectionName = metaData.getString("collectionName")?: return
                if(collectionName == context.resources.getString(R.string.just_added_tv_show) || 
                        collectionName == context.resources.getString(R.string.just_added_movies)){
                    val verticalPosition = metaData.getString("verticalPosition")
                    if(verticalPosition != null) {
                        if (verticalPosition == "3") {
                            track("addToWishListRotator4")
                        } else if (verticalPosition == "4") {
                            track("addToWishListRotator5")
                        }
                    }
                }
            }
        }
    }
}
