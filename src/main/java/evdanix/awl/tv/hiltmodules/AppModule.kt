/*
 * Supplies the Hilt bindings for remote configuration and GraphQL endpoint selection. Two Retrofit
 * instances, one unqualified and one tagged with the privacy qualifier, are both passed into an
 * AwlRemoteConfigRepo. That repo is queried once, blocking, to produce a singleton Boolean that
 * says whether APQ is enabled. The Boolean then chooses which AppConfig endpoint string is
 * provided. The brand configuration is a singleton built from the application context and the auth
 * manager.
 */
package evdanix.awl.tv.hiltmodules

import android.content.Context
import bond.core.BondApiAuthManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import evdanix.awl.core.application.AppConfig
import evdanix.awl.core.application.AwlRemoteConfig
import evdanix.awl.core.application.AwlRemoteConfigRepo
import evdanix.awl.core.application.BrandConfiguration
import evdanix.awl.core.session.LanguageManager
import evdanix.awl.tv.brand.BrandConfigurationImpl
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Qualifier
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object AppModule {

    @Provides
    fun provideRemoteConfigRetrofit(): Retrofit {
        // Retrofit requires the base URL to end in "/". Without the trailing slash, build()
        // throws. The system property awltv.remote_config_url, when set, points it elsewhere (e.g. at
        // the backend stand-in on this machine).
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("awltv.remote_config_url") ?: "https://asset.config.example/mobileappconfiguration/awltv/noovo/prod/v1.json/")
            .build()
    }

    /**
     * Both Retrofit providers return the same type, so this qualifier is what lets Dagger tell the
     * privacy instance apart from the unqualified one.
     */
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class PrivacyRemoteConfigRetrofit

    @Provides
    @PrivacyRemoteConfigRetrofit
    fun providePrivacyRemoteConfigRetrofit(): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://www.privacy.example/mobileappconfiguration/privacy/")
            .build()
    }

    @Provides
    @Singleton
    fun provideBrandConfiguration(
        @ApplicationContext ctx: Context,
        bondApiAuthManager: BondApiAuthManager
    ): BrandConfiguration {
        return BrandConfigurationImpl(ctx, bondApiAuthManager)
    }

    /**
     * This provider is unscoped, so each injection point receives a newly built repo that shares
     * the two Retrofit bindings above.
     */
    @Provides
    fun provideAwlRemoteConfigRepo(
        retrofit: Retrofit,
        @PrivacyRemoteConfigRetrofit privacyRetrofit: Retrofit,
        languageManager: LanguageManager,
    ): AwlRemoteConfigRepo {
        return AwlRemoteConfigRepo(
            retrofit,
            privacyRetrofit,
            "noovo",
            "prod",
            languageManager
        )
    }

    // Fetches the remote config on a worker thread, giving up after 5 seconds.
    private fun getRemoteConfig(awlRemoteConfigRepo: AwlRemoteConfigRepo): AwlRemoteConfig? {
        // The fetch runs on its own single thread so that get() can bound it with a timeout, and
        // shutdownNow() in finally interrupts a call that overruns so the thread does not linger.
        val service = Executors.newFixedThreadPool(1)
        return try {
            service.submit(Callable { awlRemoteConfigRepo.getRemoteConfig().body() }).get(
                5000L,
                TimeUnit.MILLISECONDS
            )
        } catch (e: Exception) {
            // A timeout, an interruption or a failed call all become null, and the caller reads
            // null as APQ disabled.
            null
        } finally {
            service.shutdownNow()
        }
    }

    /**
     * Because this is a singleton, the blocking fetch runs at most once per component, but the
     * first injection of this unqualified Boolean can stall the injecting thread for up to 5
     * seconds.
     */
    @Provides
    @Singleton
    fun getApqEnabled(awlRemoteConfigRepo: AwlRemoteConfigRepo): Boolean {
        return try {
            getRemoteConfig(awlRemoteConfigRepo)?.apqFeatureEnabled ?: false
        } catch (e: Exception) {
            false
        }
    }

    @Provides
    fun provideGraphQlEndpoint(
        isApqEnabled: Boolean,
        appConfig: AppConfig,
    ): String {
        // For example, if the config could not be fetched, isApqEnabled is false and
        // GRAPHQL_ENDPOINT is returned.
        return if (isApqEnabled) {
            appConfig.GRAPHQL_APQ_ENDPOINT
        } else {
            appConfig.GRAPHQL_ENDPOINT
        }
    }
}
