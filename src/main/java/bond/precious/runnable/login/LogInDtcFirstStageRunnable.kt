/*
 * Performs the same two-step login as the magic-link variant, but the first step is email and
 * password authentication on a basic-authorized client. After doWait() returns true and a login is
 * present, the tokens go to apiAuthManager and the client is switched to bearer. Profiles are then
 * requested and awaited with doWait() again. They are converted to SimpleProfile objects, or a
 * GENERIC error with an empty message is sent. A false wait at either step returns without a
 * callback from this class.
 */
package bond.precious.runnable.login

import android.os.Handler

import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.precious.callback.PreciousCallback
import bond.precious.callback.login.LogInListener
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.UserMgmtApiClient
import bond.usermgmt.model.UserMgmtLogin

import evdanix.awl.core.session.SimpleProfile

/**
 * This runnable logs in with an email and password, switches to bearer
 * authentication and loads the profile list.
 */

class LogInDtcFirstStageRunnable : PreciousRunnable<PreciousCallback<List<SimpleProfile>>> {

    private var userMgmtApiClient: UserMgmtApiClient

    /**
     * The credentials are kept until run() sends them in the first request.
     */
    private val email: String
    private val password: String

    constructor(
            email: String,
            password: String,
            bondProvider: BondProvider,
            bondApiClientProvider: BondApiClientProvider,
            callback: PreciousCallback<List<SimpleProfile>>,
            handler: Handler)
    : super(bondProvider, bondApiClientProvider, callback, handler) {
        this.email = email
        this.password = password
        // This single client serves both requests. Its authorization is changed from basic to
        // bearer inside run().
        userMgmtApiClient = bondApiClientProvider.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC)
    }

    override fun run() {
        super.run()

        log.d("Doing stage 1 of authentication.")
        val login = doPrimaryLogin()

        // Check for whether stage 1 authentication succeeded.

        login ?: let {
            log.e("Stage 1 authentication failed, aborting.")
            return
        }

        log.d("Configuring for Bearer authenticaiton.")

        // Storing the tokens before the switch to bearer means the profiles request is sent with
        // them already set.
        bondProvider.apiAuthManager.setAccessTokens(login.accessToken, login.refreshToken)

        userMgmtApiClient.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BEARER)

        log.d("Retrieving profiles.")

        val listener = LoadProfilesListener(this@LogInDtcFirstStageRunnable, handler, callback)
        userMgmtApiClient.getProfiles(listener)

        // When doWait() returns false, nothing more is published from this runnable.
        if (!doWait()) return

        // Publish the final result here based on the outcome of the profile request.

        if (listener.isError) {
            callback.onRequestError(ErrorCodes.GENERIC, "", null)
        } else {
            val coreProfiles = mutableListOf<SimpleProfile>()
            // A null profile list still counts as success and delivers an empty list.
            if (listener.profiles != null) {
                for (p in listener.profiles) {
                    coreProfiles.add(SimpleProfile(p))
                }
            }

            callback.onRequestSuccess(coreProfiles)

        }
    }

    /**
     * There is no precondition check here, so the email request is always sent. A null result
     * comes from a failed wait or from a listener that holds no login.
     */
    private fun doPrimaryLogin(): UserMgmtLogin? {

        val listener = LogInListener(this, handler, callback)
        userMgmtApiClient.doEmailAuthentication(email, password, listener)

        return if (doWait()) {
            listener.login
        } else {
            null
        }
    }

}
