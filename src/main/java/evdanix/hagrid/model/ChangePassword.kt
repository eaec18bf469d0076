/*
 * Wraps one nullable string that has no default, so callers must pass it explicitly, even when it
 * is null.
 */
package evdanix.hagrid.model

data class ChangePassword(val responseString: String?)
