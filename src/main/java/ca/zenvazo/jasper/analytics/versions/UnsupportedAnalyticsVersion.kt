/*
 * A throwable that carries the analytics version entry it concerns, so callers can raise it.
 */
package ca.zenvazo.jasper.analytics.versions

internal class UnsupportedAnalyticsVersion(val analytic: JasperAnalyticsVersions) : Throwable()
