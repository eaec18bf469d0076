/*
 * Pairs an optional SimpleProfile list, null by default, with a required changePasswordRequired
 * flag that callers must always supply.
 */
package evdanix.hagrid.model

import evdanix.awl.core.session.SimpleProfile

data class BDULoginResponse(val profiles: List<SimpleProfile>? = null, val changePasswordRequired: Boolean)
