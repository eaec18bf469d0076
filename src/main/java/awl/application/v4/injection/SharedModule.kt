/*
 * Unscoped Dagger providers that construct helpers directly, so each injection point gets a new
 * instance. The brand configuration, Log and LanguageManager they take must come from elsewhere in
 * the component graph, since this module does not create them.
 */
package awl.application.v4.injection

import awl.application.offlinedownload.OfflineVideoFactory
import awl.application.util.CapiDateUtil
import awl.application.util.UpsellMessageUtil
import awl.core.LanguageManager
import awl.core.application.BrandConfiguration
import zenvazo.log.Log
import dagger.Module
import dagger.Provides

@Module
class SharedModule {

    @Provides
    fun provideUpsellMessageUtil(): UpsellMessageUtil {
        return UpsellMessageUtil()
    }

    @Provides
    fun provideOfflineVideoFactory(brandConfiguration: BrandConfiguration): OfflineVideoFactory {
        return OfflineVideoFactory(brandConfiguration)
    }

    @Provides
    fun provideCapiDateUtil(log: Log, languageManager: LanguageManager): CapiDateUtil {
        return CapiDateUtil(log, languageManager)
    }


}
