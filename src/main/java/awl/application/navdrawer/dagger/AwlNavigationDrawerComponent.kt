/*
 * Dagger component that builds the drawer's view model and repo in the AwlNavigationDrawer scope.
 * It draws bindings from three parent components and three instances given to its builder.
 */
package awl.application.navdrawer.dagger

import android.app.Activity
import android.content.res.Resources
import androidx.lifecycle.LifecycleOwner
import awl.application.navdrawer.AwlNavigationDrawerRepo
import awl.application.navdrawer.AwlNavigationDrawerViewModel
import awl.application.v4.injection.BondComponent
import awl.core.dagger.AwlCoreComponent
import bond.precious.dagger.BondPreciousComponent
import dagger.BindsInstance
import dagger.Component

/** Realizes the navigation drawer */
@AwlNavigationDrawer
@Component(dependencies = [AwlCoreComponent::class, BondComponent::class, BondPreciousComponent::class])
interface AwlNavigationDrawerComponent {
    @Component.Builder
    interface Builder {
        fun awlCoreComponent(value: AwlCoreComponent): Builder
        fun bondComponent(value: BondComponent): Builder
        fun bondPreciousComponent(value: BondPreciousComponent): Builder

        /**
         * These bindings make the activity, lifecycle owner and resources injectable, as the view
         * model's constructor needs them.
         */
        @BindsInstance
        fun activity(value: Activity): Builder

        @BindsInstance
        fun lifecycleOwner(value: LifecycleOwner): Builder

        @BindsInstance
        fun resources(value: Resources): Builder

        fun build(): AwlNavigationDrawerComponent
    }

    /**
     * The view model class is scoped, so every read on one component instance returns the same
     * object.
     */
    val viewModel: AwlNavigationDrawerViewModel

    val repo: AwlNavigationDrawerRepo
}
