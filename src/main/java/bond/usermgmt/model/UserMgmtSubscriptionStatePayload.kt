/*
 * Holds four private strings, compared and printed by value as a data class.
 */
package bond.usermgmt.model

data class UserMgmtSubscriptionStatePayload(
    private val apiVersion: String,
    private val packageName: String,
    private val token: String,
    private val signature: String
)
