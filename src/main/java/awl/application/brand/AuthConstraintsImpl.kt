/*
 * Decides call-to-action states from playback options, sign-in state and subscription
 * entitlements. Auth is required or not according to the first French playback option, and when it
 * is required, content is locked if the entitlements manager reports a subscription is needed for
 * the resource codes. The primary methods check sign-in, then the lock, then choose a play or
 * resume label. A locked detail page yields UNKNOWN, while locked promo content yields
 * HOW_TO_UNLOCK. The secondary method acts only when the media has a constraint now.
 */
package awl.application.brand

import android.content.res.Resources

import awl.application.R
import awl.application.v4.session.AuthManager
import awl.core.LanguageManager

import bond.core.auth.VideoEntitlementsManager
import bond.precious.model.details.SimpleMediaDetails
import bond.raace.model.MobileAxisContent

import javax.inject.Inject

class AuthConstraintsImpl @Inject constructor(var resources: Resources, var authManager: AuthManager, var entitlementsManager: VideoEntitlementsManager, var languageManager: LanguageManager) : AuthConstraints {

    /**
     * When auth is not required, the result is false without consulting entitlements. For example,
     * a French option with authRequired false gives false, while a null array requires auth and
     * leaves the answer to the entitlements manager.
     */
    override fun isContentLocked(userAvailablePlaybackOptions: Array<MobileAxisContent.AvailablePlaybackOption>?,
                                 resourceCodes: Array<String>?): Boolean {
        val authRequired = isAuthRequired(userAvailablePlaybackOptions)
        return if (authRequired) {
            entitlementsManager.isSubscriptionRequired(resourceCodes, true)
        } else false
    }

    // Auth is required unless a French playback option says otherwise.
    private fun isAuthRequired(userAvailablePlaybackOptions: Array<MobileAxisContent.AvailablePlaybackOption>?): Boolean {
        // Only the first option whose language equals "fr", ignoring case, counts. A null array,
        // no French option, or a null authConstraint or authRequired all give true. For example,
        // [en with false, FR with false] gives false, while [en with false] gives true.
        return userAvailablePlaybackOptions?.firstOrNull { it.language.equals("fr", true) }?.authConstraint?.authRequired ?: true
    }

    private fun isValidContent(details: SimpleMediaDetails): Boolean {
        // Valid content needs axisContent to be a MobileAxisContent whose
        // userAvailablePlaybackOptions is non-null.
        return (details.axisContent != null && (details.axisContent as MobileAxisContent).userAvailablePlaybackOptions != null)
    }

    private fun hasBookmark(details: SimpleMediaDetails): Boolean {
        // A resume point needs a non-empty bookmark list and a progression that is neither 0 nor
        // 100; for example, 45 counts, but 0 and 100 do not.
        return details.bookmarks != null && details.bookmarks!!.isNotEmpty() &&
                details.progression != 0 && details.progression != 100
    }

    private fun isDetailsContentLocked(impl: AuthConstraintsImpl, details: SimpleMediaDetails): Boolean {
        // The media's userAvailablePlaybackLanguages serve as the playback options for the lock
        // check.
        return impl.isContentLocked(details.userAvailablePlaybackLanguages, details.resourceCodes)
    }

    /**
     * Validity is judged on axisContent's options, while the auth and lock checks read
     * userAvailablePlaybackLanguages. Example: auth required, user authorized, not locked, a
     * series with progression 0 gives PLAY with play_season_episode; with progression 40 it gives
     * RESUME instead. Without required auth, non-resumable media gives UNAUTHED_PLAY.
     */
    override fun getPrimaryCtaDetails(simpleMediaDetails: SimpleMediaDetails): Pair<AuthConstraints.PrimaryCtaButtonState, Int?> {
        if (!isValidContent(simpleMediaDetails)) {
            return AuthConstraints.PrimaryCtaButtonState.UNKNOWN to null
        }

        if (isAuthRequired(simpleMediaDetails.userAvailablePlaybackLanguages)) {
            return if (!isValidContent(simpleMediaDetails)) {
                AuthConstraints.PrimaryCtaButtonState.UNKNOWN to null
            } else if (!authManager.isAuthorized()) {
                AuthConstraints.PrimaryCtaButtonState.SIGN_IN to R.string.welcome_sign_in
            } else if (isDetailsContentLocked(this, simpleMediaDetails)) {
                AuthConstraints.PrimaryCtaButtonState.UNKNOWN to null
            } else if (hasBookmark(simpleMediaDetails)) {
                AuthConstraints.PrimaryCtaButtonState.RESUME to R.string.resume_all_caps
            } else if (simpleMediaDetails.mediaType != "series") {
                AuthConstraints.PrimaryCtaButtonState.PLAY to R.string.play_all_caps
            } else {
                AuthConstraints.PrimaryCtaButtonState.PLAY to R.string.play_season_episode
            }
        } else {
            return if (!isValidContent(simpleMediaDetails)) {
                AuthConstraints.PrimaryCtaButtonState.UNKNOWN to null
            } else if (hasBookmark(simpleMediaDetails)) {
                AuthConstraints.PrimaryCtaButtonState.RESUME to R.string.resume_all_caps
            } else if (simpleMediaDetails.mediaType != "series") {
                AuthConstraints.PrimaryCtaButtonState.UNAUTHED_PLAY to R.string.play_all_caps
            } else {
                AuthConstraints.PrimaryCtaButtonState.UNAUTHED_PLAY to R.string.play_season_episode
            }
        }
    }

    /**
     * The null-or-empty guard means isAuthRequired's default of true never applies here. Media
     * that needs no auth gets UNAUTHED_PLAY with no label, unlike getPrimaryCtaDetails, which
     * supplies a play label.
     */
    override fun getPrimaryCtaDetailsForPromo(userAvailablePlaybackOptions: Array<MobileAxisContent.AvailablePlaybackOption>?, resourceCodes: Array<String>?): Pair<AuthConstraints.PrimaryCtaButtonState, Int?> {
        if (userAvailablePlaybackOptions == null || userAvailablePlaybackOptions.isEmpty()) {
            return AuthConstraints.PrimaryCtaButtonState.UNKNOWN to null
        }
        return if (isAuthRequired(userAvailablePlaybackOptions)) {
            if (!authManager.isAuthorized()) {
                AuthConstraints.PrimaryCtaButtonState.SIGN_IN to R.string.welcome_sign_in
            } else if (isPromoContentLocked(this, userAvailablePlaybackOptions, resourceCodes)) {
                AuthConstraints.PrimaryCtaButtonState.HOW_TO_UNLOCK to R.string.primary_cta_how_to_unlock
            } else {
                AuthConstraints.PrimaryCtaButtonState.PLAY to R.string.play_all_caps
            }
        } else {
            AuthConstraints.PrimaryCtaButtonState.UNAUTHED_PLAY to null
        }
    }

    private fun isPromoContentLocked(impl: AuthConstraintsImpl,
                                     availablePlaybackOptions: Array<MobileAxisContent.AvailablePlaybackOption>?,
                                     resourceCodes: Array<String>?): Boolean {
        return impl.isContentLocked(availablePlaybackOptions, resourceCodes)
    }

    private fun isSubscriptionRequired(impl: AuthConstraintsImpl, details: SimpleMediaDetails): Boolean {
        // Asks entitlements directly, without the French auth-required gate that isContentLocked
        // applies.
        return impl.entitlementsManager.isSubscriptionRequired(details.resourceCodes, true)
    }

    override fun getSecondaryCtaDetails(simpleMediaDetails: SimpleMediaDetails): Pair<AuthConstraints.SecondaryCtaState, Int?> {
        // A null hasConstraintNow is treated the same as false and yields NONE.
        val isBlackout: Boolean? = simpleMediaDetails.axisMedia.hasConstraintNow

        if (isBlackout == null) {
            return AuthConstraints.SecondaryCtaState.NONE to null
        }

        // Example: constraint active, user not authorized, a series gives SIGN_IN with the series
        // string. If the user is authorized and a subscription is required, the result is
        // REQUIRE_UPGRADE; otherwise it is NONE.
        return if (isBlackout.not()) {
            AuthConstraints.SecondaryCtaState.NONE to null
        } else if (!authManager.isAuthorized()) {
            if (simpleMediaDetails.mediaType == "series") {
                AuthConstraints.SecondaryCtaState.SIGN_IN to R.string.secondary_cta_series_not_logged_in
            } else {
                AuthConstraints.SecondaryCtaState.SIGN_IN to R.string.secondary_cta_not_logged_in
            }
        } else if (isSubscriptionRequired(this, simpleMediaDetails)) {
            AuthConstraints.SecondaryCtaState.REQUIRE_UPGRADE to R.string.secondary_cta_contact_tv_provider
        } else {
            AuthConstraints.SecondaryCtaState.NONE to null
        }
    }
}
