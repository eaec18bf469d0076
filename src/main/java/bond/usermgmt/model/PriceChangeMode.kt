/*
 * Parses price change mode strings case-insensitively; "price_increase" gives PRICE_INCREASE,
 * while null, empty or unknown text gives PRICE_CHANGE_MODE_UNSPECIFIED.
 */
package bond.usermgmt.model

enum class PriceChangeMode(val rawValue: String) {

    PRICE_CHANGE_MODE_UNSPECIFIED(""),

    PRICE_DECREASE("PRICE_DECREASE"),

    PRICE_INCREASE("PRICE_INCREASE"),

    OPT_OUT_PRICE_INCREASE("OPT_OUT_PRICE_INCREASE");

    companion object {
        fun from(value: String?) = values().firstOrNull { it.rawValue.equals(value, true) } ?: PRICE_CHANGE_MODE_UNSPECIFIED
    }
}
