/*
 * Null-object provider whose getUrl returns null; it backs JasperUrlProvider.none.
 */
package ca.zenvazo.jasper.url

class NoJasperUrlProvider : JasperUrlProvider {
    override fun getUrl(): String? = null
}
