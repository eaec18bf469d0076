package bond.precious.callback.relinkProvider

import bond.precious.callback.PreciousCallback
import bond.usermgmt.model.LinkedBDUFromDTCAccounts

/**
 * Callback for getting a list of linked BDU accounts for a specific DTC provider
 */
interface LinkedBDUFromDTCAccountsCallback : PreciousCallback<List<LinkedBDUFromDTCAccounts>>
