/*
 * Builds the set of Android analytics providers that the shared analytics layer reads from, with
 * one property per vendor. Only the Braze provider receives a context; the others take none, and
 * the Moat slot is left null.
 */
package ca.zenvazo.jasper.common.analytics

import android.content.Context

import ca.zenvazo.jasper.analytics.JasperPlatformAnalyticsProvider
import ca.zenvazo.jasper.common.analytics.braze.AndroidBrazeSDKAnalyticsProvider
import ca.zenvazo.jasper.common.analytics.comscore.AndroidComscoreAnalyticsProvider
import ca.zenvazo.jasper.common.analytics.mparticle.AndroidMParticleAnalyticsProvider
import ca.zenvazo.jasper.common.analytics.newrelic.AndroidNewRelicAnalyticsProvider
import ca.zenvazo.jasper.common.analytics.welredor.AndroidWelredorAnalyticsProvider

class AndroidAnalyticsProvider(context: Context) : JasperPlatformAnalyticsProvider {
    /**
     * Uses the application context, which lives as long as the process, instead of whatever
     * context the caller passed in.
     */
    private val applicationContext = context.applicationContext

    override val brazeAnalyticsProvider = AndroidBrazeSDKAnalyticsProvider(this.applicationContext)

    override val comscoreAnalyticsProvider = AndroidComscoreAnalyticsProvider()

    override val welredorAnalyticsProvider = AndroidWelredorAnalyticsProvider()

    override val mParticleAnalyticsProvider = AndroidMParticleAnalyticsProvider()

    override val newRelicAnalyticsProvider = AndroidNewRelicAnalyticsProvider()

    override val moatAnalyticsProvider = null
}
