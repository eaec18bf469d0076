/*
 * Declares a Dagger component that assembles the core objects: a BondProvider, an API auth
 * manager, a network config provider and a video entitlements manager. Callers use the nested
 * Builder to pass the module, a property-change callback, service URLs, entitlement and
 * subscription maps, stored tokens, device and language values and a repackaged-brand flag, then
 * call build. Each bound value enters the graph under its @Named qualifier.
 */
package bond.core.dagger

import bond.core.BondApiAuthManager
import bond.core.BondNetworkConfigProvider
import bond.core.BondProvider
import bond.core.PropertyChangedEvent
import bond.core.auth.VideoEntitlementsManager
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import kotlin.Unit

/**
 * The graph's bindings come from BondCoreModule plus every instance bound through the Builder.
 */
@Component(modules=[BondCoreModule::class])
interface BondCoreComponent {

    fun getBondProvider(): BondProvider
    fun getBondApiAuthManager(): BondApiAuthManager
    fun getBondNetworkConfigProvider(): BondNetworkConfigProvider
    fun getVideoEntitlementsManager(): VideoEntitlementsManager

    @Component.Builder
    interface Builder {
        fun bondCoreModule(module: BondCoreModule): Builder

        /**
         * Binds the Kotlin function type itself, so an injection site must ask for exactly
         * (PropertyChangedEvent) -> Unit to receive this callback.
         */
        @BindsInstance
        fun onPropertyChangeDelegate(propertyChangedEvent: (PropertyChangedEvent) -> Unit):Builder

        @BindsInstance
        fun capiUrl(@Named("BondCoreCapiUrl") url: String):Builder

        /**
         * Qualifier strings are matched exactly against injection sites, so this name must be
         * spelled the same wherever the user management URL is injected.
         */
        @BindsInstance
        fun userMgmtUrl(@Named("BondCoreUserMgmteUrl") url: String):Builder

        @BindsInstance
        fun recoUrl(@Named("BondCoreRecoUrl") url: String):Builder

        @BindsInstance
        fun graphqlEndpoint(@Named("BondCoreGraphqlEndpoint") url: String):Builder

        @BindsInstance
        fun authManagerEntitlementMapping(@Named("BondCoreAuthManager_EntitlementMapping") map: Map<String, String>):Builder

        @BindsInstance
        fun subscriptionMap(@Named("BondCoreAuthManager_SubscriptionMapping") map: Map<String, String>):Builder

        @BindsInstance
        fun authManagerJwt(@Named("BondCoreAuthManager_Jwt") jwt: String):Builder

        @BindsInstance
        fun authManagerRefresh(@Named("BondCoreAuthManager_Refresh") refresh: String):Builder

        @BindsInstance
        fun authManagerBasicAuthToken(@Named("BondCoreAuthManager_BasicAuthToken") basicAuth: String):Builder

        @BindsInstance
        fun authManagerDeviceId(@Named("BondCoreAuthManager_DeviceId") deviceId: String):Builder

        @BindsInstance
        fun authManagerDisplayLanguage(@Named("BondCoreAuthManager_DisplayLanguage") language: String):Builder

        @BindsInstance
        fun authManagerPlaybackLanguage(@Named("BondCoreAuthManager_PlaybackLanguage") language: String):Builder

        @BindsInstance
        fun setRepackagesBrand(@Named("BondCoreAuthManager_IsRepackagedBrand")isRepackaged: Boolean):Builder

        /**
         * Dagger's generated build throws IllegalStateException if any of these non-nullable
         * instances was never set.
         */
        fun build(): BondCoreComponent
    }
}
