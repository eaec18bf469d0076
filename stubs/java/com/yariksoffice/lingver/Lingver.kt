// Stand-in for the Lingver app-locale library (not served by any registry): keeps the chosen locale as the default and on the application's resources.
package com.yariksoffice.lingver

import android.content.Context
import java.util.Locale

/**
 * Holds the app's locale, chosen at run time.
 */
class Lingver private constructor() {

    var locale: Locale = Locale.getDefault()
        private set

    /**
     * Makes [locale] the default locale and the locale of the application context's resources.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, locale: Locale) {
        this.locale = locale
        Locale.setDefault(locale)
        val resources = context.applicationContext.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    companion object {
        private val instance = Lingver()

        @JvmStatic
        fun getInstance(): Lingver = instance
    }
}
