package ca.zenvazo.jasper.analytics

import ca.zenvazo.jasper.analytics.braze.JasperPlatformBrazeAnalyticsProvider
import ca.zenvazo.jasper.analytics.comscore.JasperPlatformComscoreAnalyticsProvider
import ca.zenvazo.jasper.analytics.moat.JasperPlatformMoatAnalyticsProvider
import ca.zenvazo.jasper.analytics.mparticle.JasperPlatformMParticleAnalyticsProvider
import ca.zenvazo.jasper.analytics.newrelic.JasperPlatformNewRelicAnalyticsProvider
import ca.zenvazo.jasper.analytics.welredor.JasperPlatformWelredorAnalyticsProvider

/**
 * The analytics SDKs of the host platform, one provider per service; a service the platform
 * lacks is null and is then not tracked.
 */
interface JasperPlatformAnalyticsProvider {
    val brazeAnalyticsProvider: JasperPlatformBrazeAnalyticsProvider?
    val comscoreAnalyticsProvider: JasperPlatformComscoreAnalyticsProvider?
    val welredorAnalyticsProvider: JasperPlatformWelredorAnalyticsProvider?
    val mParticleAnalyticsProvider: JasperPlatformMParticleAnalyticsProvider?
    val newRelicAnalyticsProvider: JasperPlatformNewRelicAnalyticsProvider?
    val moatAnalyticsProvider: JasperPlatformMoatAnalyticsProvider?
}
