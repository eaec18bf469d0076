/*
 * Declares the Dagger providers that give the app's graph one shared instance each of the logger,
 * JWT manager, session and entitlement managers, watch managers and the Alexandria instance.
 * System properties feed device properties, which feed the runtime configuration. That
 * configuration, together with the JWT manager, the logger and the entitlement manager, builds the
 * session manager. The session manager, JWT manager, logger and a base URI chosen from the
 * configured environment then assemble Alexandria.
 */
package evdanix.awl.tv.dependency

import android.content.Context

import bond.precious.Precious

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import evdanix.alexandria.Alexandria
import evdanix.alexandria.core.session.SessionManager
import evdanix.alexandria.core.session.VideoEntitlementsManager
import evdanix.alexandria.um.UserMgmtApiClient
import evdanix.awl.tv.dependency.kmm.Base64DecoderDelegate
import evdanix.awl.tv.shared.config.ConfigurationRepository
import evdanix.awl.tv.shared.config.Environment
import evdanix.mpp.core.config.DeviceProperties
import evdanix.mpp.core.config.RuntimeConfiguration
import evdanix.mpp.core.config.SimpleDeviceProperties
import evdanix.mpp.core.jwt.JwtManager
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobConsoleTarget
import evdanix.mpp.core.system.SystemProperties

import javax.inject.Singleton

@Module
object EvdaNixLibModule {

    /**
     * The constructor takes the runtime configuration before the logger, which is the reverse of
     * this method's parameter order, so keep the call as written when editing.
     */
    @Suppress("UNUSED")
    @Provides
    @Singleton
    fun provideSessionManager(@ApplicationContext applicationContext: Context,
                              videoEntitlementsManager: VideoEntitlementsManager,
                              jwtManager: JwtManager,
                              mrBob: MrBob,
                              runtimeConfiguration: RuntimeConfiguration): SessionManager = SessionManager(
        applicationContext,
        videoEntitlementsManager,
        jwtManager,
        runtimeConfiguration,
        mrBob
    )

    /**
     * The base URI is the only String this module provides, so Dagger injects the result of
     * provideConfigBasedBaseUri here. Any second unqualified String binding would make the graph
     * ambiguous. The user-management client is built inline from that URI, a fixed string literal
     * and the shared JWT manager.
     */
    @Suppress("UNUSED")
    @Provides
    @Singleton
    fun provideAlexandria(sessionManager: SessionManager,
                          jwtManager: JwtManager,
                          mrBob: MrBob,
                          baseUri: String) : Alexandria = Alexandria(
        sessionManager = sessionManager,
        userMgmt = UserMgmtApiClient(
            baseUri,
            "bm9vdm8tYW5kcm9pZF90djpkZWZhdWx0",
            jwtManager
        ),
        mrBob = mrBob
    )

    @Suppress("UNUSED")
    @Provides
    @Singleton
    fun provideSystemProperties() : SystemProperties = SystemProperties()

    @Suppress("UNUSED")
    @Provides
    @Singleton
    fun provideDeviceProperties(systemProperties: SystemProperties) : DeviceProperties = SimpleDeviceProperties(systemProperties)

    /**
     * Each link in the system, device and runtime chain is a singleton, so every consumer sees the
     * same runtime configuration.
     */
    @Suppress("UNUSED")
    @Provides
    @Singleton
    fun provideRuntimeConfiguration(deviceProperties: DeviceProperties) : RuntimeConfiguration = RuntimeConfiguration(deviceProperties)

    @Suppress("UNUSED")
    @Provides
    @Singleton
    fun provideJwtManager() : JwtManager = JwtManager(base64Decoder = Base64DecoderDelegate())

    @Suppress("UNUSED")
    @Provides
    @Singleton
    fun provideMrBob() : MrBob = MrBob("TvApp").apply {
        // The console target is registered once, when the singleton is created, so every injected
        // MrBob logs to it under the TvApp tag.
        addTarget(target = MrBobConsoleTarget())
    }

    @Suppress("UNUSED")
    @Provides
    @Singleton
    fun provideVideoEntitlementManager(mrBob: MrBob) : VideoEntitlementsManager = VideoEntitlementsManager(mrBob)

    /**
     * Both watch managers share the same Precious instance and logger, and only the watch list
     * also depends on the session manager.
     */
    @Suppress("UNUSED")
    @Provides
    @Singleton
    fun provideWatchListManager(precious: Precious,
                                sessionManager: SessionManager,
                                mrBob: MrBob) : WatchListManager = WatchListManager(precious, sessionManager, mrBob)

    @Suppress("UNUSED")
    @Provides
    @Singleton
    fun provideWatchedContentManager(precious: Precious, mrBob: MrBob) : WatchedContentManager = WatchedContentManager(precious, mrBob)

    /**
     * Production and pre-production share the production host; every other environment falls back
     * to the sandbox host. The system property awltv.account_api_url, when set, points it elsewhere
     * (e.g. at the backend stand-in on this machine).
     */
    @Suppress("UNUSED")
    @Provides
    @Singleton
    fun provideConfigBasedBaseUri(configurationRepository: ConfigurationRepository): String = System.getProperty("awltv.account_api_url") ?: run {
        // Because this binding is a singleton, the property and the environment are read only
        // once, at first injection. A later environment change doesn't reach clients that are
        // already built.
        when (configurationRepository.currentEnvironment) {
            Environment.PRODUCTION, Environment.PRE_PRODUCTION -> "https://account.service.example"
            else -> "https://sandbox.account.service.example"
        }
    }
}
