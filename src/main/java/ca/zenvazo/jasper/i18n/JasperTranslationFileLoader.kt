/*
 * Fetches translation file text by path. A null result makes JasperDynamicI18N fail on
 * construction.
 */
package ca.zenvazo.jasper.i18n

interface JasperTranslationFileLoader {
    fun loadTranslationFile(path: String): String?
}
