/*
 * Callback contract for creating an account, delivering a Boolean result.
 */
package bond.precious.callback.account

import bond.precious.callback.PreciousCallback

interface CreateAccountCallback: PreciousCallback<Boolean>
