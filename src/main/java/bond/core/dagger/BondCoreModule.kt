package bond.core.dagger

import android.net.Uri
import bond.core.BondApiAuthManager
import bond.core.BondNetworkConfigProvider
import bond.core.BondProvider
import bond.core.PropertyChangedEvent
import bond.core.auth.VideoEntitlementsManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import zenvazo.network.NetworkConfig

/**
 * The bond core graph: one network config per backend, the auth manager and what is built on them.
 * A module instance keeps the one auth manager it made, so every object of its graph shares it.
 */
@Module
class BondCoreModule {

    companion object {
        /** The instance the Hilt factories use. */
        @JvmField
        val INSTANCE = BondCoreModule()
    }

    private var bondApiAuthManager: BondApiAuthManager? = null

    @Provides
    @Singleton
    fun provideBondApiAuthManager(): BondApiAuthManager = synchronized(this) {
        bondApiAuthManager ?: BondApiAuthManager().also { bondApiAuthManager = it }
    }

    /**
     * The auth manager initialized with the stored tokens and the brand's mappings; the first call
     * initializes it, later calls hand on the same one.
     */
    fun provideBondApiAuthManager(
        jwt: String?,
        refresh: String?,
        deviceId: String?,
        displayLanguage: String,
        playbackLanguage: String,
        basicAuthToken: String,
        entitlementMapping: Map<String, String>,
        subscriptionMap: Map<String, String>,
        isRepackagedBrand: Boolean,
        onPropertyChangeDelegate: (PropertyChangedEvent) -> Unit
    ): BondApiAuthManager = synchronized(this) {
        bondApiAuthManager ?: BondApiAuthManager().also {
            it.initialize(
                jwt, refresh, deviceId, displayLanguage, playbackLanguage, basicAuthToken,
                entitlementMapping, subscriptionMap, isRepackagedBrand, false, onPropertyChangeDelegate
            )
            bondApiAuthManager = it
        }
    }

    @Provides
    @Singleton
    fun provideBondNetworkConfigProvider(
        @Named("BondCoreUserMgmteUrl") userMgmtUrl: String,
        @Named("BondCoreRecoUrl") recoUrl: String,
        @Named("BondCoreCapiUrl") capiUrl: String,
        @Named("BondCoreGraphqlEndpoint") graphql: String
    ): BondNetworkConfigProvider {
        val capiConfig = networkConfig(capiUrl)
        // No separate url is bound for papi: it is served beside capi.
        return BondNetworkConfigProvider(
            networkConfig(userMgmtUrl),
            networkConfig(recoUrl),
            capiConfig,
            capiConfig,
            networkConfig(graphql)
        )
    }

    @Provides
    @Singleton
    fun provideBondProvider(
        bondNetworkConfigProvider: BondNetworkConfigProvider,
        bondApiAuthManager: BondApiAuthManager
    ): BondProvider = BondProvider(bondNetworkConfigProvider, bondApiAuthManager)

    @Provides
    @Singleton
    fun provideVideoEntitlementsManager(bondApiAuthManager: BondApiAuthManager): VideoEntitlementsManager =
        VideoEntitlementsManager(bondApiAuthManager)

    private fun networkConfig(url: String): NetworkConfig =
        NetworkConfig.Builder().setBaseUri(Uri.parse(url)).build()
}
