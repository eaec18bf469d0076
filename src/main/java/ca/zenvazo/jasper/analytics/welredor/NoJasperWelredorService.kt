package ca.zenvazo.jasper.analytics.welredor

/**
 * Service used when Welredor is not available; it provides no user id hash and no cohorts.
 */
class NoJasperWelredorService : JasperWelredorService {
    override fun getCurrentUserIdHash(): String? = null
    /**
     * Returns null rather than an empty list, so callers must null-check.
     */
    override fun getCurrentCohorts(): List<String>? = null
}
