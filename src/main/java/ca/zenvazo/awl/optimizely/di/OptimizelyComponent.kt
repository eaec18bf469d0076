/*
 * Dagger component that assembles the Optimizely graph from OptimizelyModule and the two parent
 * core components and hands out the shelf positioning experiment; both parent components must be
 * given to the Builder before build().
 */
package ca.zenvazo.awl.optimizely.di

import awl.core.dagger.AwlCoreComponent
import bond.core.dagger.BondCoreComponent
import ca.zenvazo.cravetv.analytics.optimizely.di.OptimizelyModule
import ca.zenvazo.cravetv.analytics.optimizely.experiments.ShelfPositioningExperiment
import dagger.Component

@OptimizelyScope
@Component(
        dependencies = [AwlCoreComponent::class, BondCoreComponent::class],
        modules = [OptimizelyModule::class]
)
interface OptimizelyComponent {
    /**
     * Scoped, so one component returns the same instance each time.
     */
    fun getOptimizelyShelfPositionExperiment(): ShelfPositioningExperiment

    @Component.Builder
    interface Builder {
        fun build(): OptimizelyComponent
        fun bondApiAuthManager(bondComponent: BondCoreComponent): Builder
        fun awlCoreComponent(coreComponent: AwlCoreComponent): Builder
    }
}
