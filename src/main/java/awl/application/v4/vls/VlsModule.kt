/*
 * Dagger module that builds a VlsModel per VlsScope, handing its four injected dependencies
 * straight to the constructor.
 */
package awl.application.v4.vls

import awl.application.v4.session.AuthManager
import awl.core.LanguageManager
import zenvazo.log.Log
import bond.precious.Precious
import dagger.Module
import dagger.Provides

@Module
class VlsModule {
    @VlsScope
    @Provides
    fun provideVlsModel(
        languageManager: LanguageManager,
        precious: Precious,
        authManager: AuthManager,
        log: Log,
    ): VlsModel {
        return VlsModel(languageManager, authManager, precious, log)
    }
}
