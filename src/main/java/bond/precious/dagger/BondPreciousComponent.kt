package bond.precious.dagger

import android.os.Handler

import bond.core.dagger.BondCoreComponent
import bond.precious.Precious

import dagger.BindsInstance
import dagger.Component

/**
 * DI surface that exposes all APIs that BondPrecious library offers.
 * </br>Provides the "main" [Precious] implementation among other things.
 *
 */
@Component(modules = [BondPreciousModule::class], dependencies = [BondCoreComponent::class])
interface BondPreciousComponent {

    val precious: Precious

    @Component.Builder
    interface Builder {
        fun build(): BondPreciousComponent

        /**
         * Binds this Handler directly into the graph; build() throws IllegalStateException if it
         * or bondCoreComponent was never set.
         */
        @BindsInstance
        fun callbackHandler(callbackHandler: Handler): Builder
        fun bondPreciousModule(bondPreciousModule: BondPreciousModule): Builder
        fun bondCoreComponent(bondCoreComponent: BondCoreComponent): Builder
    }

}
