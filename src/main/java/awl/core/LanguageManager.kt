/*
 * Keeps the display language and the playback language as LiveData, restricted to the languages
 * the brand configuration enables. Both start from the stored current profile, or from the device
 * locale when there is no profile. An observer on the display language rebuilds the date and time
 * formatters on every change, so getConvertedDate and getConvertedTime follow the current display
 * language.
 */
package awl.core

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import awl.core.application.AppData
import awl.core.application.BrandConfiguration

import evdanix.awl.core.session.SimpleProfile

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LanguageManager(private val appData: AppData, private val  brandConfiguration: BrandConfiguration) {
    companion object {
        const val FRENCH = "fr"
        const val ENGLISH = "en"

        private val englishTimeFormat = "h:mm a"
        private val frenchTimeFormat = "HH'h'mm"
    }

    private val gson: Gson = Gson()

    val displayLanguage = Phase1MutableLiveData()
    var playbackLanguage = Phase2MutableLiveData()
    inner class Phase1MutableLiveData: MutableLiveData<String>() {
        // A null value, or a language not in enabledLanguages(), is replaced by defaultLanguage().
        // For example, "de" is stored as the default when only "en" and "fr" are enabled.
        override fun setValue(value: String?) {
            var consistentValue = value
            val default = brandConfiguration.defaultLanguage()
            if (consistentValue == null) consistentValue = default
            else if (!brandConfiguration.enabledLanguages().contains(consistentValue)) consistentValue = default
            super.setValue(consistentValue)
        }
    }
    inner class Phase2MutableLiveData: MutableLiveData<String>() {
        /**
         * English is forced only when French is disabled. Otherwise the value passes through
         * unchecked, including null.
         */
        override fun setValue(value: String?) {
            val consistentValue = value
            super.setValue(
                if (!brandConfiguration.isFrenchEnabled) ENGLISH else consistentValue
            )
        }
    }

    /**
     * Maps the device language to a supported one. "fr" stays French if French is enabled,
     * otherwise it becomes English. Any other language becomes English if English is enabled,
     * otherwise French. For example, device "es" with English disabled gives "fr".
     */
    fun langBaseOnDevice() {
        val language = when(selectLanguage()) {
            FRENCH -> if (brandConfiguration.isFrenchEnabled) FRENCH else ENGLISH
            else -> if (brandConfiguration.isEnglishEnabled) ENGLISH else FRENCH
        }
        displayLanguage.value = language
        playbackLanguage.value = language
    }

    init {
        val profile = getCurrentProfile()
        // The observer is registered before the first value is set, so its first run assigns the
        // lateinit formatters before init ends. observeForever keeps it active for the manager's
        // whole lifetime.
        displayLanguage.observeForever {
            dateFormatter = getDateFormatter()
            timeFormatter = getTimeFormatter()
        }
        if (profile != null) {
            displayLanguage.value = profile.getUiLanguage()
            playbackLanguage.value = profile.getPlaybackLanguage()
        } else {
            langBaseOnDevice()
        }

    }

    fun selectLanguage(): String {
        // Reads the first locale of the system resources, not of the app's own configuration.
        val locale = Resources.getSystem().configuration.locales[0]
        return locale.language
    }

    private lateinit var dateFormatter: DateFormat
    private lateinit var timeFormatter: SimpleDateFormat

    fun getConvertedDate(date: Date): String? {
        return doDateTimeConversion(dateFormatter, date)
    }

    fun getConvertedTime(date: Date): String? {
        return doDateTimeConversion(timeFormatter, date)
    }

    /**
     * Any exception thrown while formatting yields null instead of propagating.
     */
    private fun doDateTimeConversion(formatter: DateFormat, date: Date): String? {
        var returnValue: String? = null
        try {
            returnValue = formatter.format(date)
        } catch (e: Exception) {
        }

        return returnValue
    }

    private fun getProfiles(): List<SimpleProfile> {
        val jsonVerifiedProfiles = appData.listOfProfiles
        val verifiedProfiles = jsonVerifiedProfiles?.let {
            val listType = object : TypeToken<List<SimpleProfile>>() {}.type
            // When listOfProfiles is null, the method returns an empty list.
            gson.fromJson<Any>(it, listType) as List<SimpleProfile>
        }

        return verifiedProfiles ?: ArrayList()
    }

    private fun getCurrentProfile(): SimpleProfile? {
        val currentProfile = appData.currentProfile
        // A null or empty stored profile counts as no profile, so init falls back to the device
        // language.
        if (currentProfile.isNullOrEmpty()) return null

        var profile: SimpleProfile? = null
        try {
            profile = gson.fromJson(currentProfile, SimpleProfile::class.java)
        } catch (e: Exception) {
            val verifiedProfiles = getProfiles()
            if (verifiedProfiles.isNotEmpty()) {
                profile = verifiedProfiles[0]
            }
        }

        return profile
    }

    private fun getDateFormatter(): DateFormat {
        // Any display language other than English, including null, gets the Canada French long
        // date format.
        val locale = if (displayLanguage.value == ENGLISH) Locale.CANADA else Locale.CANADA_FRENCH
        val dateFormatter = DateFormat.getDateInstance(DateFormat.LONG, locale)
        dateFormatter.timeZone = TimeZone.getDefault()

        return dateFormatter
    }

    private fun getTimeFormatter(): SimpleDateFormat {
        val format = if (displayLanguage.value == ENGLISH) englishTimeFormat else frenchTimeFormat
        // Locale.US fixes the symbols, so 14:05 formats as "2:05 PM" in English and "14h05" in
        // French.
        val timeFormatter = SimpleDateFormat(format, Locale.US)
        timeFormatter.timeZone = TimeZone.getDefault()

        return timeFormatter
    }

    fun defaultLanguage(): String {
        return brandConfiguration.defaultLanguage()
    }
}
