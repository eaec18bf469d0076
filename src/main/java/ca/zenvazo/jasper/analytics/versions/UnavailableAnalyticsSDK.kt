package ca.zenvazo.jasper.analytics.versions

/**
 * The platform has not started the analytics SDK a provider needs; that service is then not
 * tracked, and it is not reported as a player error.
 */
internal class UnavailableAnalyticsSDK : Throwable("The analytics SDK is not available")
