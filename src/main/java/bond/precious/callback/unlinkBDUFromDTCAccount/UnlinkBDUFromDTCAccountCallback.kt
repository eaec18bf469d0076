/*
 * Callback contract for unlinking a BDU from a DTC account, whose result is Unit.
 */
package bond.precious.callback.unlinkBDUFromDTCAccount

import bond.precious.callback.PreciousCallback

interface UnlinkBDUFromDTCAccountCallback : PreciousCallback<Unit>
