/*
 * Parses price change state strings case-insensitively; "applied" gives APPLIED, while null, empty
 * or unknown text gives PRICE_CHANGE_STATE_UNSPECIFIED.
 */
package bond.usermgmt.model

enum class PriceChangeState(val rawValue: String) {

    PRICE_CHANGE_STATE_UNSPECIFIED(""),

    OUTSTANDING("OUTSTANDING"),

    CONFIRMED("CONFIRMED"),

    APPLIED("APPLIED");

    companion object {
        fun from(value: String?) = values().firstOrNull { it.rawValue.equals(value, true) } ?: PRICE_CHANGE_STATE_UNSPECIFIED
    }
}
