/*
 * Turns a payment status string into an enum value, matching case-insensitively, so "received"
 * gives RECEIVED and null or unknown text gives NONE.
 */
package bond.usermgmt.model

enum class PaymentState(val rawValue: String?) {
    NONE(null),

    RECEIVED("RECEIVED"),

    PENDING("PENDING");

    companion object {
        fun from(value: String?) = values().firstOrNull { it.rawValue.equals(value, true) } ?: NONE
    }
}
