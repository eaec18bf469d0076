/*
 * Dagger component that hands out the core app objects: Context, Application, Display, brand
 * configuration, language manager, app config, app data and log. Its factory binds the
 * Application, Context, Display and the "GlobalLogTag" string as instances. It also takes an
 * AwlCoreModule instance, which builds the other objects.
 */
package awl.core.dagger

import android.app.Application
import android.content.Context
import android.view.Display
import awl.core.LanguageManager
import awl.core.application.AppConfig
import awl.core.application.AppData
import awl.core.application.BrandConfiguration
import zenvazo.log.Log
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named

@Component(
    modules = [AwlCoreModule::class]
)
interface AwlCoreComponent {

    fun getContext(): Context

    fun getApplication(): Application

    fun getDisplay(): Display

    val brandConfiguration: BrandConfiguration

    val languageManager: LanguageManager

    val appConfig: AppConfig

    val appData: AppData

    val log: Log

    /**
     * The module has to be passed in because its constructor needs a BrandConfiguration, so Dagger
     * cannot create it.
     */
    @Component.Factory
    interface Factory {

        /**
         * The string bound under "GlobalLogTag" is the tag AwlCoreModule.provideLog passes to
         * Log.getInstance.
         */
        fun create(
                @BindsInstance application: Application,
                @BindsInstance context: Context,
                @BindsInstance display: Display,
                @BindsInstance @Named("GlobalLogTag") globalLogTag: String,
                awlCoreModule: AwlCoreModule
        ): AwlCoreComponent
    }

}
