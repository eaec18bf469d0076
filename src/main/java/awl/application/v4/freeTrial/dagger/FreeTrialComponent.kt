/*
 * Dagger component that builds FreeTrialHelper, keeping one per component instance through
 * FreeTrialScope. The helper's constructor arguments come from the three parent components, with
 * AuthManager exposed by BondComponent. The Builder must receive all three before build.
 */
package awl.application.v4.freeTrial.dagger

import awl.application.v4.freeTrial.FreeTrialHelper
import awl.application.v4.injection.BondComponent
import awl.core.dagger.AwlCoreComponent

import bond.precious.dagger.BondPreciousComponent

import dagger.Component

@FreeTrialScope
@Component(
    dependencies = [
        AwlCoreComponent::class,
        BondPreciousComponent::class,
        BondComponent::class
    ]
)
interface FreeTrialComponent {
    fun getFreeTrialHelper() : FreeTrialHelper

    @Component.Builder
    interface Builder {
        fun build(): FreeTrialComponent

        fun awlCoreComponent(component: AwlCoreComponent): Builder

        fun bondPreciousComponent(component: BondPreciousComponent): Builder

        fun bondComponent(bondComponent: BondComponent) : Builder
    }
}
