/*
 * Dagger component that builds an OdlActionModel in the OdlActionScope. It takes most of its
 * bindings from AwlCoreComponent. Its builder binds the OfflineVideoFactory and the three
 * OdlActionModel listeners as instances, so each screen can supply its own callbacks when it
 * builds the component.
 */
package awl.application.v4.odl.action

import awl.application.offlinedownload.OfflineVideoFactory
import awl.core.dagger.AwlCoreComponent
import dagger.BindsInstance
import dagger.Component

@OdlActionScope
@Component(dependencies = [AwlCoreComponent::class])
interface OdlActionComponent {

    val odlActionModel: OdlActionModel

    @Component.Builder
    interface Builder {

        fun awlComponent(component: AwlCoreComponent): Builder

        @BindsInstance
        fun offlineVideoFactory(offlineVideoFactory: OfflineVideoFactory): Builder

        @BindsInstance
        fun onLanguageSelectionListenerListener(listener: OdlActionModel.OnLanguageSelectionListener): Builder

        @BindsInstance
        fun onDownloadErrorListener(listener: OdlActionModel.OnDownloadErrorListener): Builder

        @BindsInstance
        fun onUserActionRequiredListener(listener: OdlActionModel.OnUserActionRequiredListener): Builder

        fun build(): OdlActionComponent
    }
}
