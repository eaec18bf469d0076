/*
 * Serves translations for whichever language a publisher last emitted, starting from EN. At
 * construction, one DefaultI18N is built per JasperLanguage from its JSON translation file, with
 * that language's overrides merged in. Each lookup goes to the I18N of the current language.
 * Replacing strings from outside is refused.
 */
package ca.zenvazo.jasper.i18n

import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import com.dralanor.trikot.foundation.concurrent.AtomicReference
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.kword.KWordKey
import com.dralanor.trikot.kword.KWordSource
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.subscribe
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

class JasperDynamicI18N(
    language: Publisher<JasperLanguage>,
    translationFileLoader: JasperTranslationFileLoader,
    private val overrides: Map<JasperLanguage, Map<String, String>>,
    private val cancellableManager: CancellableManager,
) : I18N {
    /**
     * Declared above the init block so it is already set when the subscription starts.
     */
    private var currentLanguage: AtomicReference<JasperLanguage> = AtomicReference(JasperLanguage.EN)

    init {
        // Subscribes through the cancellable manager, so the language stops updating once that
        // manager is cancelled.
        observeLanguage(language, currentLanguage)
    }

    /**
     * Every enum value gets an entry, so the getValue lookup below always finds one.
     */
    private val languages: Map<JasperLanguage, I18N> = JasperLanguage.values().associateWith {
        val i18n = DefaultI18N()
        val languageFilePath = "translation-jasper.${it.code}.json"
        // A missing file throws here during construction, and malformed JSON makes decoding throw.
        i18n.changeLocaleStrings(Json.decodeFromString<Map<String, String>>(translationFileLoader.loadTranslationFile(languageFilePath) ?: error("Unable to parse JSON at $languageFilePath")).applyOverrides(it))
        i18n
    }

    /**
     * Override entries replace file entries with the same key in a copied map. With no overrides
     * for the language, the original map is returned.
     */
    private fun Map<String, String>.applyOverrides(language: JasperLanguage): Map<String, String> {
        return overrides[language]?.let {
            return@let HashMap(this).also { map -> map.putAll(it) }
        } ?: this
    }

    private fun getCurrentI18N(): I18N {
        return languages.getValue(currentLanguage.value)
    }

    private fun observeLanguage(
        language: Publisher<JasperLanguage>,
        atomicLanguage: AtomicReference<JasperLanguage>,
    ) {
        // Replaces the stored language with each emitted value.
        language.subscribe(cancellableManager) { atomicLanguage.compareAndSet(atomicLanguage.value, it) }
    }

    /**
     * Both changeLocaleStrings variants throw IllegalStateException, because the strings are fixed
     * at construction.
     */
    override fun changeLocaleStrings(source: KWordSource) {
        error("Not supported")
    }

    override fun changeLocaleStrings(strings: Map<String, String>) {
        error("Not supported")
    }

    /**
     * This and each t overload forward the key and arguments unchanged to the current language's
     * I18N.
     */
    override fun get(key: KWordKey): String {
        return getCurrentI18N()[key]
    }

    override fun t(key: KWordKey): String {
        return getCurrentI18N().t(key)
    }

    override fun t(key: KWordKey, vararg arguments: Pair<String, String>): String {
        return getCurrentI18N().t(key = key, arguments = arguments)
    }

    override fun t(key: KWordKey, count: Int, vararg arguments: Pair<String, String>): String {
        return getCurrentI18N().t(key = key, count = count, arguments = arguments)
    }
}
