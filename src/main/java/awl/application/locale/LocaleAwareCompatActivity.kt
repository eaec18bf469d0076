/*
 * Base activity that builds its context in the language held by LanguageManager and remembers the
 * language it last drew in lastDrawnUiLanguage. Injection runs in init, before the framework calls
 * attachBaseContext, so languageManager is ready by then. attachBaseContext keeps the given
 * context when the language is unchanged, and otherwise switches to a Canada-country locale.
 * applyOverrideConfiguration keeps that locale while preserving uiMode. onConfigurationChanged
 * reapplies the locale after a language change. Start and stop are also reported to
 * ApplicationStateMonitor.
 */
package awl.application.locale

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import awl.application.AwlApplication
import awl.core.LanguageManager
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.yariksoffice.lingver.Lingver
import java.util.Locale
import javax.inject.Inject

open class LocaleAwareCompatActivity : AppCompatActivity() {

    @Inject
    lateinit var languageManager: LanguageManager
    var lastDrawnUiLanguage: String? = null

    init {
        AwlApplication.sharedComponent.injectLocaleAwareCompatActivity(this)
    }

    override fun attachBaseContext(context: Context) {
        // On first attach lastDrawnUiLanguage is null, so the plain context is kept only if
        // displayLanguage is also null. For example, last drawn "en" and stored "fr" gives
        // Locale("fr", "CA").
        val baseContext = if (lastDrawnUiLanguage == languageManager.displayLanguage.value) {
            context
        } else {
            null
        }
        val newLanguage = baseContext
            ?: run {
                lastDrawnUiLanguage = languageManager.displayLanguage.value
                    ?: languageManager.defaultLanguage()
                val newLocale = Locale(
                    lastDrawnUiLanguage as String, Locale.CANADA.country
                )
                getContextForNewLocaleResources(context, newLocale)
            }
        super.attachBaseContext(newLanguage)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let {
            val uiMode = overrideConfiguration.uiMode
            // This overwrites the override with the base configuration, which carries the chosen
            // locale, then restores the uiMode saved above so the override's night-mode setting
            // survives.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The check compares against LanguageManager, not against newConfig, so only a change of
        // the stored language causes the locale to be reapplied.
        if (didDisplayLanguageChanged()) {
            lastDrawnUiLanguage = newConfig.locale.language
            getContextForNewLocaleResources(baseContext, newConfig.locale)
            baseContext.resources.updateConfiguration(newConfig, baseContext.resources.displayMetrics)
        }
    }

    fun getContextForNewLocaleResources(
        context: Context,
        locale: Locale
    ): Context {
        // The locale is applied in three places: the JVM default, Lingver, and the returned
        // configuration context.
        Locale.setDefault(locale)
        Lingver.getInstance().setLocale(context, locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    private fun restartActivityByNewTask() {
        val intent = Intent(this, javaClass)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    fun didDisplayLanguageChanged(): Boolean {
        // If both values are null this returns false, because Kotlin's nullable equals treats null
        // as equal to null.
        return !lastDrawnUiLanguage.equals(languageManager.displayLanguage.value)
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

}
