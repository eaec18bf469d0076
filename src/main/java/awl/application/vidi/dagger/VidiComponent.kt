/*
 * Dagger component that draws its bindings from three parent components and exposes no accessors
 * of its own.
 */
package awl.application.vidi.dagger

import awl.application.v4.injection.BondComponent
import awl.core.dagger.AwlCoreComponent

import bond.precious.dagger.BondPreciousComponent

import dagger.Component

@Component(
    dependencies = [AwlCoreComponent::class, BondPreciousComponent::class, BondComponent::class]
)
interface VidiComponent {

    /**
     * All three dependencies must be set before build, or Dagger's generated builder throws.
     */
    @Component.Builder
    interface Builder {
        fun awlCoreComponent(dependency: AwlCoreComponent): Builder
        fun bondPreciousComponent(dependency: BondPreciousComponent): Builder
        fun bondComponent(dependency: BondComponent): Builder
        fun build(): VidiComponent
    }
}
