/*
 * Sends the user on from sign-in once the profile list is known. An empty or missing list opens
 * the profile-add screen, and any other list opens the profile chooser with the profiles attached.
 * Both screens are reached through the custom action "awl.application.VIEW" and a URI built from
 * the caller's scheme, so another component must handle that action and scheme. The calling
 * activity is finished right after each launch.
 */
package evdanix.awl.auth.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import evdanix.awl.core.session.SimpleProfile

import java.util.ArrayList

object ProfileHelper {
    /**
     * process the getProfiles response using [ArrayList<SimpleProfile>]
     * @param profiles [ArrayList<SimpleProfile>]
     */
    fun processProfiles(
        profiles: ArrayList<SimpleProfile>?,
        activity: Activity,
        uriScheme: String
    ) {
        // isNullOrEmpty treats a null list and a zero-size list the same, so both lead to the add
        // screen.
        if (profiles.isNullOrEmpty()) {
            launchProfileAddScreen(activity, uriScheme)
        } else {
            launchProfileChooserScreen(profiles, activity, uriScheme)
        }
    }

    /**
     * function used to launch profile chooser screen from Awl auth screens
     * @param simpleProfiles [ArrayList<SimpleProfile>]
     */
    private fun launchProfileChooserScreen(
        simpleProfiles: ArrayList<SimpleProfile>,
        activity: Activity,
        uriScheme: String
    ) {
        val intent = Intent(
            "awl.application.VIEW", Uri.parse(
                "$uriScheme://profile/awl-auth-profile-selection"
            )
        ).apply {
            val bundle = Bundle().apply {
                putBoolean("EXTRA_DISABLE_BACK_PROFILE_CHOOSER", true)
                // putParcelableArrayList requires SimpleProfile to be Parcelable.
                putParcelableArrayList("profileDetails", ArrayList(simpleProfiles))
            }
            putExtras(bundle)
        }
        activity?.startActivity(intent)
        // Finishing after startActivity takes the auth screen off the back stack.
        activity?.finish()
    }

    /**
     * function used to launch profile add screen from Awl auth screens
     */
    private fun launchProfileAddScreen(activity: Activity, uriScheme: String) {
        val intent =
            Intent("awl.application.VIEW", Uri.parse("${uriScheme}://profile/add")).apply {
                putExtra("EXTRA_DISABLE_BACK_PROFILE_CHOOSER", true)
                putExtra("createMasterProfile", true)
            }
        activity?.startActivity(intent)
        activity?.finish()
    }
}
