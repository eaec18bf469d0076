package evdanix.awl.core.util

import java.text.NumberFormat
import java.util.Locale

object CurrencyUtil {

    /**
     * Gets the provided price in Currency formatted.
     *
     * @param price The given channel oar price.
     * @param displayLanguage The given language either en or fr.
     *
     * @return formatted currency
     */
    fun getFormattedCurrency(
        price: Double?,
        displayLanguage: String
    ): String {
        var curr = ""
        // Any language other than en, ignoring case, gets French Canadian formatting.
        if (displayLanguage.equals("en", ignoreCase = true)) {
            curr = NumberFormat.getCurrencyInstance(Locale.CANADA).format(price)
        } else {
            var frenchPrice = NumberFormat.getCurrencyInstance(Locale.CANADA_FRENCH).format(price)
            // Removes every "CA" from the French output, then trims the surrounding whitespace.
            frenchPrice = frenchPrice.replace("CA", "")
            curr = frenchPrice.trim()
        }

        return curr
    }
}
