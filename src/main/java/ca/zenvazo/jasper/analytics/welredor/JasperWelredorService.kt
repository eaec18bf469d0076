/*
 * Supplies a nullable user id hash and cohort list; none returns null for both.
 */
package ca.zenvazo.jasper.analytics.welredor

interface JasperWelredorService {
    fun getCurrentUserIdHash(): String?
    fun getCurrentCohorts(): List<String>?

    companion object {
        val none = NoJasperWelredorService()
    }
}
