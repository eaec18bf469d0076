/*
 * Registers an account and then logs in with the same email and password, on a worker thread that
 * blocks between the two network steps. The run method sends the create request, and its listener
 * posts the outcome to the handler, records success in a shared flag and wakes the waiting thread.
 * If creation succeeded, the thread performs email authentication, waits again and reads the login
 * held by the listener. It then stores the returned tokens and posts success to the callback.
 */
package bond.precious.runnable.account

import android.os.Handler

import bond.BondApiClientProvider
import bond.SimpleBondApiClient
import bond.core.BondProvider
import bond.precious.PreciousNetworkRequestListener
import bond.precious.callback.account.CreateAccountCallback
import bond.precious.callback.login.LogInListener
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.model.UserMgmtAccountPayload
import bond.usermgmt.model.UserMgmtLogin

import retrofit2.Call
import retrofit2.Response

class CreateAccountRunnable(private val emailAddress: String, private val password: String, private val phoneNumber: String?, bondProvider: BondProvider, bondApiClientProvider: BondApiClientProvider, callback: CreateAccountCallback, handler: Handler) : PreciousRunnable<CreateAccountCallback>(bondProvider, bondApiClientProvider, callback, handler) {
//fields
    private var accountCreated = false
    /**
     * One BASIC-authorized client serves both account creation and the follow-up email
     * authentication.
     */
    private val apiClient = bondApiClientProvider.newUserMgmtInstance(SimpleBondApiClient.AuthorizationMethod.BASIC)
//methods
    override fun run() {
        super.run()
        val payload = UserMgmtAccountPayload(this.emailAddress, this.password, this.phoneNumber)
        // The listener runs asynchronously, so run continues to doWait below and resumes only
        // after doNotifyAll.
        this.apiClient.createAccount(payload, object: PreciousNetworkRequestListener<UserMgmtAccountPayload>(this.handler, this.callback) {
            override fun onSuccess(call: Call<UserMgmtAccountPayload>?, response: Response<UserMgmtAccountPayload>?) {
                this@CreateAccountRunnable.handler.post {
                    // A null response or one outside 200–299 counts as failure, reporting
                    // NETWORK_FAIL while leaving accountCreated false.
                    if (response != null && response.isSuccessful) {
                        this@CreateAccountRunnable.accountCreated = true
                        this@CreateAccountRunnable.doNotifyAll()
                    } else {
                        this@CreateAccountRunnable.callback.onRequestError(ErrorCodes.NETWORK_FAIL, "Unable to register account", null)
                        this@CreateAccountRunnable.doNotifyAll()
                    }
                }
            }

            override fun onFailure(call: Call<UserMgmtAccountPayload>?, response: Response<UserMgmtAccountPayload>?, throwable: Throwable?) {
                this@CreateAccountRunnable.handler.post {
                    this@CreateAccountRunnable.callback.onRequestError(ErrorCodes.NETWORK_FAIL, "Error while creating account.", throwable)
                    this@CreateAccountRunnable.doNotifyAll()
                }
            }
        })

        // A false result from doWait ends the run without any further callback.
        if (!this.doWait()) return

        if (this.accountCreated) {
            this.log.v("Account created.")
            this.log.v("Doing stage 1 of authentication.")
            val login = this.doPrimaryLogin()
            // Here no success or error is posted from this method; only the log records the abort.
            if (login == null) {
                this.log.e("Stage 1 authentication failed, aborting.")
                return
            }
            this.log.v("Setting access tokens")
            // Tokens are stored before onRequestSuccess is posted, so the callback already sees an
            // authenticated state.
            this.bondProvider.apiAuthManager.setAccessTokens(login.accessToken, login.refreshToken)
            this.handler.post { this.callback.onRequestSuccess(true) }
        } else {
            this.log.v("Unable to create account.")
        }
    }

    private fun doPrimaryLogin(): UserMgmtLogin? {
        val listener = LogInListener(this, this.handler, this.callback)
        // The login arrives through the listener, so the result is read only after the second wait
        // completes.
        this.apiClient.doEmailAuthentication(this.emailAddress, this.password, listener)
        if (!this.doWait()) return null
        return listener.login
    }
}
