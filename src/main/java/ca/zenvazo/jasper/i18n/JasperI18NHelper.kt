/*
 * Reads translation files as classpath resources under /translations-jasper, returning null when
 * absent.
 */
package ca.zenvazo.jasper.i18n

import com.dralanor.trikot.kword.KWord

object JasperI18NHelper : JasperTranslationFileLoader {
    override fun loadTranslationFile(path: String): String? {
        return KWord::class.java.getResource("/translations-jasper/$path")?.readBytes()?.let { String(it) }
    }
}
