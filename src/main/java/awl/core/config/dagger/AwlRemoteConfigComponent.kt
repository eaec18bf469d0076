/*
 * Dagger component that exposes the scoped repository. Its builder binds the base URL, brand and
 * environment as named strings, which the module and repository inject.
 */
package awl.core.config.dagger

import awl.core.config.AwlRemoteConfigRepo
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named

@AwlRemoteConfigScope
@Component(modules = [AwlRemoteConfigModule::class])
interface AwlRemoteConfigComponent {

    val repo: AwlRemoteConfigRepo

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun baseUrl(@Named("AwlRemoteConfigBaseUrl") baseUrl: String): Builder

        @BindsInstance
        fun brand(@Named("AwlRemoteConfigBrand") brand: String): Builder

        @BindsInstance
        fun environment(@Named("AwlRemoteConfigEnvironment") environment: String): Builder

        /**
         * The module has a no-argument constructor, so Dagger can create it when this is not
         * called.
         */
        fun remoteConfigModule(remoteConfigModule: AwlRemoteConfigModule): Builder

        fun build(): AwlRemoteConfigComponent
    }

}
