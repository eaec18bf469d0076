/*
 * Supplies the core app objects to Dagger, with Hilt supplying the application context. Logging
 * gets a constant tag, and AppData, built from the context, picks the environment that AppConfig
 * is loaded for. The managers build on one another: AppData and BrandConfiguration feed
 * LanguageManager, which feeds AuthManager, which feeds SessionManager. BondApiAuthManager,
 * BrandConfiguration and the GraphQL endpoint string are taken as inputs and not built here.
 * AppConfig's URLs then feed one shared NetworkConfig builder that yields a config per backend.
 */
package evdanix.awl.core.dagger

import android.content.Context
import android.net.Uri

import zenvazo.log.Log
import zenvazo.network.NetworkConfig

import bond.core.BondApiAuthManager
import bond.core.BondNetworkConfigProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import evdanix.awl.core.application.AppConfig
import evdanix.awl.core.application.AppData
import evdanix.awl.core.application.BrandConfiguration
import evdanix.awl.core.session.AuthManager
import evdanix.awl.core.session.LanguageManager
import evdanix.awl.core.session.SessionManager
import bond.core.auth.VideoEntitlementsManager
import evdanix.awl.core.util.Environment
import evdanix.awl.core.util.PermissionManager

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

@Module
object AwlCoreModule {

    /**
     * This provider is unscoped, but it returns a constant, so every injection site gets the same
     * tag.
     */
    @Provides
    @Named("GlobalLogTag")
    fun provideGlobalLogTag(): String {
        return "AWLMOBILE"
    }

    @Provides
    @Singleton
    fun provideLog(@Named("GlobalLogTag") globalLogTag: String): Log {
        return Log.getInstance(globalLogTag)
    }

    @Provides
    @Singleton
    fun provideAppData(@ApplicationContext context: Context): AppData = AppData(context)

    @Provides
    @Singleton
    fun provideAppConfig(@ApplicationContext context: Context, appData: AppData): AppConfig {
        // An UNDEFINED environment falls back to PRODUCTION, and the enum's value then selects
        // which environment JSON is read from the app's assets.
        val env = (
            appData
                .currentEnvironment
                .takeIf { it != Environment.UNDEFINED } ?: Environment.PRODUCTION
            ).value
        val environmentJson = AppConfig.Util(context.assets)
            .getEnvironmentJsonBy(env)
        return AppConfig(environmentJson)
    }

    @Provides
    @Singleton
    fun provideLanguageManager(
        appData: AppData,
        brandConfiguration: BrandConfiguration
    ): LanguageManager {
        return LanguageManager(appData, brandConfiguration)
    }

    /**
     * Requires LanguageManager, and SessionManager requires this, so Dagger creates them in the
     * order language, auth, session.
     */
    @Provides
    @Singleton
    fun provideAuthManager(
        appData: AppData,
        apiAuthManager: BondApiAuthManager,
        languageManager: LanguageManager
    ): AuthManager {
        return AuthManager(appData, apiAuthManager, languageManager)
    }

    @Provides
    @Singleton
    fun provideSessionManager(
        authManager: AuthManager,
        languageManager: LanguageManager
    ): SessionManager {
        return SessionManager(authManager, languageManager)
    }

    @Provides
    @Singleton
    fun providePermissionManager(): PermissionManager {
        return PermissionManager()
    }

    @Provides
    @Singleton
    fun provideVideoEntitlementManager(
        apiAuthManager: BondApiAuthManager,
    ): VideoEntitlementsManager = VideoEntitlementsManager(
        apiAuthManager
    )

    @Provides
    @Singleton
    fun provideBondNetworkConfigProvider(
        appConfig: AppConfig,
        graphqlEndpoint: String
    ): BondNetworkConfigProvider {
        // Holds the module object's monitor while the single builder is reconfigured and built
        // five times.
        synchronized(this) {
            // One builder is reused throughout: the 20-second connection timeout set here applies
            // to every config built below, and each setBaseUri call sets the host for the next
            // build.
            val builder = NetworkConfig.Builder()
                .setConnectionTimeout(20, TimeUnit.SECONDS)
            val userManagementConfig = builder
                .setBaseUri(Uri.parse(appConfig.USER_MGMT_URL))
                .build()
            val recoConfig = builder
                .setBaseUri(Uri.parse(appConfig.RECO_URL))
                .build()
            val papiConfig = builder
                .setBaseUri(Uri.parse(appConfig.PAPI_URL))
                .build()
            val bondApiConfig = builder
                .setBaseUri(Uri.parse(appConfig.BASE_URL))
                .build()
            val graphQLConfig = builder
                .setBaseUri(Uri.parse(graphqlEndpoint))
                .build()
            // The configs are passed by position, so this order alone decides which backend each
            // config is used for; swapping two would send requests to the wrong base URI.
            return BondNetworkConfigProvider(
                userManagementConfig,
                recoConfig,
                papiConfig,
                bondApiConfig,
                graphQLConfig
            )
        }
    }
}
