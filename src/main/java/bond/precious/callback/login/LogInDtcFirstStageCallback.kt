package bond.precious.callback.login

import bond.precious.callback.PreciousCallback
import evdanix.awl.core.session.SimpleProfile

/**
 * Delivers the SimpleProfile list on success.
 */
interface LogInDtcFirstStageCallback : PreciousCallback<List<SimpleProfile>> {
    /**
     * Called when the user must change the password before logging in
     */
    fun onChangePasswordRequired()
}
