package awl.application.profile.manage

import evdanix.awl.core.session.SimpleProfile

/**
 * The remove-profile adapter calls this with the profile that was tapped.
 */
interface OnProfileClick {
    /**
     * Method to be called when the user taps on a profile
     */
    fun profileClicked(profile: SimpleProfile)
}
