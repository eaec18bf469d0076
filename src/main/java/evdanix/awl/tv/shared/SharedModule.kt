/*
 * A Dagger module that tells the injector how to build shared services. Six of its seven providers
 * are @Singleton, so each of those objects is built once per component and reused. Providers with
 * parameters take them from the graph, so Precious and MrBob must be bound elsewhere.
 */
package evdanix.awl.tv.shared

import android.content.Context
import android.view.Display
import android.view.WindowManager

import bond.precious.Precious

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import evdanix.awl.player.jasper.JasperPlaybackHandler
import evdanix.awl.tv.shared.config.AppNavigation
import evdanix.awl.tv.shared.config.CompileTimeConfiguration
import evdanix.awl.tv.shared.config.OneShot
import evdanix.awl.tv.shared.config.RemoteConfig
import evdanix.awl.tv.shared.platform.PlatformUtil
import evdanix.mpp.core.log.MrBob

import javax.inject.Singleton

@Module
object SharedModule {

    @Provides
    @Singleton
    fun provideOneShotRepository(@ApplicationContext context: Context): OneShot {
        return OneShot(context)
    }

    @Provides
    @Singleton
    fun provideRemoteConfigRepository(compileTimeConfiguration: CompileTimeConfiguration): RemoteConfig {
        return RemoteConfig(compileTimeConfiguration)
    }

    @Provides
    @Singleton
    fun provideCompileTimeConfiguration(): CompileTimeConfiguration {
        return CompileTimeConfiguration()
    }

    @Provides
    @Singleton
    fun providePlatformUtil(@ApplicationContext context: Context): PlatformUtil {
        return PlatformUtil(context)
    }

    @Provides
    @Singleton
    fun provideAppNavigation(precious: Precious, mrBob: MrBob): AppNavigation {
        return AppNavigation(precious, mrBob)
    }

    /**
     * This provider is not scoped, so each injection looks up the WindowManager again. The cast
     * fails if that service is missing.
     */
    @Provides
    fun provideDisplay(@ApplicationContext context: Context): Display =
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

    @Provides
    @Singleton
    fun provideJasperPlayBackHandler(): JasperPlaybackHandler {
        return JasperPlaybackHandler()
    }
}
