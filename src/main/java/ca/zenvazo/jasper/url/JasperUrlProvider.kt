/*
 * Supplies an optional URL, and the shared none instance returns null.
 */
package ca.zenvazo.jasper.url

interface JasperUrlProvider {
    fun getUrl(): String?

    companion object {
        val none: JasperUrlProvider = NoJasperUrlProvider()
    }
}
