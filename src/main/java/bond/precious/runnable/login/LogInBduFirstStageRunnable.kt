/*
 * Runs a two-step login in which each network call is started with a listener and then followed by
 * a blocking doWait(). The first step authenticates with the stored magic link on a
 * basic-authorized client. The second step stores the returned tokens, switches that same client
 * to bearer and requests profiles. A false result from doWait() ends run() with no callback from
 * this class. On success, each profile is wrapped in a SimpleProfile and the list is delivered. A
 * profile error becomes a GENERIC error with an empty message.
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
 * This runnable logs in with the stored BDU magic link, switches to bearer
 * authentication and loads the profile list.
 */

class LogInBduFirstStageRunnable : PreciousRunnable<PreciousCallback<List<SimpleProfile>>> {

    /**
     * Created with basic authorization for the magic link call. run() changes this same instance
     * to bearer, so a second run would start out in bearer mode.
     */
    private var userMgmtApiClient: UserMgmtApiClient

    constructor(
            bondProvider: BondProvider,
            bondApiClientProvider: BondApiClientProvider,
            callback: PreciousCallback<List<SimpleProfile>>,
            handler: Handler)
    : super(bondProvider, bondApiClientProvider, callback, handler) {
        userMgmtApiClient = bondApiClientProvider.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC)
    }

    override fun run() {
        super.run()

        log.d("Doing stage 1 of authentication.")
        val login = doPrimaryLogin()

        // Check for whether stage 1 authentication succeeded.

        login ?: let {
            // No callback is made here, because the failure has already been reported or the wait
            // was abandoned.
            log.e("Stage 1 authentication failed, aborting.")
            return
        }

        log.d("Configuring for Bearer authenticaiton.")

        // The tokens are stored before the client switches to bearer, so they are in place before
        // the profiles request.
        bondProvider.apiAuthManager.setAccessTokens(login.accessToken, login.refreshToken)
        userMgmtApiClient.setAuthorizationMethod(SimpleBondApiClient.AuthorizationMethod.BEARER)

        log.d("Retrieving profiles.")

        val listener = LoadProfilesListener(this@LogInBduFirstStageRunnable, handler, callback)
        userMgmtApiClient.getProfiles(listener)

        // If the wait fails, run() returns silently and neither success nor error is published.
        if (!doWait()) return

        // Publish the final result here based on the outcome of the profile request.

        if (listener.isError) {
            callback.onRequestError(ErrorCodes.GENERIC, "", null)
        } else {
            val coreProfiles = mutableListOf<SimpleProfile>()
            // A missing profile list is not an error: onRequestSuccess receives an empty list.
            if (listener.profiles != null) {
                for (p in listener.profiles) {
                    coreProfiles.add(SimpleProfile(p))
                }
            }

            callback.onRequestSuccess(coreProfiles)

        }
    }

    private fun doPrimaryLogin(): UserMgmtLogin? {

        val magicLink = bondProvider.apiAuthManager.bduLoginMagicLink

        // With no magic link no request is made; an error is reported and run() aborts.
        if (magicLink == null) {
            log.d("Magic Link Missing")
            callback.onRequestError(ErrorCodes.GENERIC, "", null)
            return null
        }

        val listener = LogInListener(this, handler, callback)
        log.d("Logging in with magic link.")
        userMgmtApiClient.doMagicLinkAuthentication(magicLink, listener)

        // A true wait can still yield a null login if the listener never set one. Either way, null
        // makes run() abort.
        return if (doWait()) {
            listener.login
        } else {
            null
        }
    }

}
