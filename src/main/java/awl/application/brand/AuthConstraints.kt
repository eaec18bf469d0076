/*
 * Declares the checks that decide whether content is locked and which primary and secondary
 * call-to-action state to show. Each call-to-action method returns its state paired with an
 * optional Int, which the implementation fills with a string resource id or null.
 */
package awl.application.brand

import bond.precious.model.details.SimpleMediaDetails
import bond.raace.model.MobileAxisContent

interface AuthConstraints {
    fun isContentLocked(episode: Array<MobileAxisContent.AvailablePlaybackOption>?,
                        resourceCodes: Array<String>?): Boolean

    enum class PrimaryCtaButtonState {
        SIGN_IN, HOW_TO_UNLOCK, PLAY, RESUME, SUBSCRIBE, SUBSCRIBE_TO_WATCH, GET_ADD_ON, TRAILER, UNKNOWN, EXTERNAL, UNAUTHED_PLAY
    }

    enum class SecondaryCtaState {
        SIGN_IN, NONE, REQUIRE_UPGRADE
    }

    fun getPrimaryCtaDetails(simpleMediaDetails: SimpleMediaDetails): Pair<PrimaryCtaButtonState, Int?>
    fun getPrimaryCtaDetailsForPromo(userAvailablePlaybackOptions: Array<MobileAxisContent.AvailablePlaybackOption>?,
                                     resourceCodes: Array<String>?): Pair<PrimaryCtaButtonState, Int?>

    fun getSecondaryCtaDetails(simpleMediaDetails: SimpleMediaDetails): Pair<SecondaryCtaState, Int?>
}
