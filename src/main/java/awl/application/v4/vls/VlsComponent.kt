package awl.application.v4.vls

import dagger.Subcomponent

/**
 * The playback language selection screen's graph, made from the BondComponent.
 */
@VlsScope
@Subcomponent(modules = [VlsModule::class])
interface VlsComponent {

    fun inject(vlsViewModel: VlsViewModel)

    fun inject(vlsActivity: VlsActivity)

    fun inject(vlsModel: VlsModel)
}
