/*
 * Same shape as BDULoginResponse: a SimpleProfile list that defaults to null, plus a required
 * Boolean changePasswordRequired flag.
 */
package evdanix.hagrid.model

import evdanix.awl.core.session.SimpleProfile

data class UserLoginInfo(val profiles: List<SimpleProfile>? = null, val changePasswordRequired: Boolean)
