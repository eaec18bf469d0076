/*
 * Dagger module that supplies the brand configuration given to its constructor. It creates
 * AppData, AppConfig and LanguageManager on first request and keeps them in its own fields, so one
 * module instance returns the same objects each time. AppConfig is built from AppData's
 * environment, and LanguageManager from AppData and the brand configuration.
 */
package awl.core.dagger

import android.content.Context
import awl.core.LanguageManager
import awl.core.application.AppConfig
import awl.core.application.AppData
import awl.core.application.BrandConfiguration
import zenvazo.log.Log
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class AwlCoreModule(
    private val _brandConfiguration: BrandConfiguration
) {
    /**
     * These nullable caches stay null until their provide method first runs.
     */
    private var _appData: AppData? = null

    private var _appConfig: AppConfig? = null

    private var _languageManager: LanguageManager? = null

    @Provides
    fun provideBrandConfiguration_v2(): BrandConfiguration {
        return _brandConfiguration
    }

    @Provides
    fun provideAppData(context: Context): AppData {
        if (_appData == null) {
            _appData = AppData(context)
        }
        return _appData!!
    }

    @Provides
    fun provideAppConfig(context: Context, appData: AppData): AppConfig {
        if (_appConfig == null) {
            // Non-positive environments fall back to environment 1
            val environment = appData.environment.takeIf { it > 0 } ?: 1
            // The environment is read only on the first request, so a later change to
            // AppData.environment does not rebuild this config.
            _appConfig = AppConfig(AppConfig.Util(context.assets).getEnvironmentJson(environmentId = environment))
        }

        return _appConfig!!
    }

    @Provides
    fun provideLog(@Named("GlobalLogTag") globalLogTag: String): Log = Log.getInstance(globalLogTag)

    @Provides
    fun provideLanguageManager(
        appData: AppData,
        brandConfiguration: BrandConfiguration
    ): LanguageManager {
        if (_languageManager == null) {
            _languageManager = LanguageManager(appData, brandConfiguration)
        }
        return _languageManager!!
    }

}
