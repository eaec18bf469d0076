/*
 * Callback contract for expiring a BDU link, whose result carries no value (Unit).
 */
package bond.precious.callback.expireBDULinkFromAccount

import bond.precious.callback.PreciousCallback

interface ExpireBDULinkFromAccountCallback : PreciousCallback<Unit>
