/*
 * Pairs a required email address string with an optional Boolean emailExist flag that defaults to
 * null.
 */
package evdanix.hagrid.model

data class UserInfo(val emailExist: Boolean? = null, val emailAddress: String)
