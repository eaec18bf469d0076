/*
 * Dagger module that gives the screen's fragment provider and screen model one instance per
 * OdlScreenScope component, tying the model to the lifecycle owner passed in.
 */
package awl.application.v4.odl.screen

import androidx.lifecycle.LifecycleOwner
import awl.application.v4.session.AuthManager
import bond.core.BondApiAuthManager
import dagger.Module
import dagger.Provides

@Module
class OdlScreenModule(private val lifecycleOwner: LifecycleOwner) {
    @OdlScreenScope
    @Provides
    fun provideOdlFragmentProvider(apiAuthManager: BondApiAuthManager): OdlFragmentProvider {
        return OdlFragmentProvider(apiAuthManager)
    }

    @OdlScreenScope
    @Provides
    fun provideOdlViewModel(authManager: AuthManager): OdlScreenModel {
        return OdlScreenModel(lifecycleOwner, authManager)
    }
}
