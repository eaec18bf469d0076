/*
 * Builds Profile entries from the session's profiles and authorizes a chosen profile. On success
 * the returned tokens are stored in the session manager and the query cache is cleared before
 * success is returned. On failure the error's code and message are passed back unchanged.
 */
package evdanix.awl.tv.onboard.profile

import ca.zenvazo.awl.tv.R
import evdanix.alexandria.Alexandria
import evdanix.alexandria.core.session.SessionManager
import evdanix.alexandria.extension.auth.AuthorizationResponse
import evdanix.alexandria.extension.auth.doAuthorization
import evdanix.awl.tv.shared.CoreUtils
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SelectProfileModel @Inject constructor(
    internal val sessionManager: SessionManager,
    private val alexandria: Alexandria
) {

    /**
     * Icons repeat in order: a sixth profile (index 5) gets icons[5 % 5], which is ic_profile_1.
     */
    private val icons = listOf(
        R.drawable.ic_profile_1,
        R.drawable.ic_profile_2,
        R.drawable.ic_profile_3,
        R.drawable.ic_profile_4,
        R.drawable.ic_profile_5
    )

    /**
     * Computed again on every read, and null when the session manager returns no profile list.
     */
    val profiles: List<Profile>?
        get() = sessionManager.getProfiles()?.mapIndexed { index, profile ->
            Profile(
                id = profile.id,
                name = profile.name,
                hasPin = profile.hasPin,
                iconDrawableId = icons[index % icons.size]
            )
        }

    suspend fun doAuthorization(profileId: String, pin: Int? = null): SelectProfileResponse {
        return when(val response = alexandria.doAuthorization(profileId, pin)) {
            is AuthorizationResponse.Success -> {
                // The session update runs in GlobalScope, so cancelling the caller does not stop
                // it. Success is returned once it has finished.
                GlobalScope.launch {
                    sessionManager.setAuthInfo(response.jwt, response.refresh)
                    // The cache is cleared only after the new tokens are stored.
                    CoreUtils.clearShoeQlCache()
                }.join()

                SelectProfileResponse.Success
            }
            is AuthorizationResponse.Error -> {
                SelectProfileResponse.Error(response.code, response.message)
            }
        }
    }
}
