/*
 * Parses subscription state strings case-insensitively; "cancelled" gives CANCELLED, while null or
 * unknown text gives NONE.
 */
package bond.usermgmt.model

enum class SubscriptionState(val rawValue: String?) {
    NONE(null),

    ACTIVE("ACTIVE"),

    CANCELLED("CANCELLED");

    companion object {
        fun from(value: String?) = values().firstOrNull { it.rawValue.equals(value, true) } ?: NONE
    }
}
