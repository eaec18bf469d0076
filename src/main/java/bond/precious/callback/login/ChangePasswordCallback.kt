package bond.precious.callback.login

import bond.precious.callback.PreciousCallback

/**
 * Callback of a password change; success carries the server's answer.
 */
interface ChangePasswordCallback : PreciousCallback<String>
