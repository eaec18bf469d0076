package evdanix.awl.core.session

import androidx.lifecycle.MutableLiveData
import evdanix.awl.core.application.AppData
import evdanix.awl.core.application.BrandConfiguration
import java.util.Locale

/**
 * The display language of the app: the one stored for the session, else the device's, held to a
 * language that the brand offers.
 */
class LanguageManager(private val appData: AppData, private val brandConfiguration: BrandConfiguration) {

    /**
     * A null value or a language the brand has not enabled falls back to the brand default.
     */
    val displayLanguage = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            super.setValue(value?.takeIf { brandConfiguration.enabledLanguages().contains(it) }
                ?: brandConfiguration.defaultLanguage())
        }
    }

    /**
     * The device's language when the brand offers it, else the brand default.
     */
    val deviceLanguage: String
        get() = Locale.getDefault().language.takeIf { brandConfiguration.enabledLanguages().contains(it) }
            ?: brandConfiguration.defaultLanguage()

    init {
        displayLanguage.postValue(appData.curUiLang ?: deviceLanguage)
    }
}
