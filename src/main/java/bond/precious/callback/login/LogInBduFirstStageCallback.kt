package bond.precious.callback.login

import bond.precious.callback.PreciousCallback
import bond.precious.model.SimpleProfile

/**
 * Delivers the SimpleProfile list, which may be null, on success.
 */
interface LogInBduFirstStageCallback : PreciousCallback<List<SimpleProfile>?> {
    /**
     * Called when the user must change the password before logging in
     */
    fun onChangePasswordRequired()
}
