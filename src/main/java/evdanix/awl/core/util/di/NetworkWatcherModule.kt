package evdanix.awl.core.util.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import evdanix.awl.core.util.NetworkWatcher

/**
 * The current state of the device network connectivity can be watched by [NetworkWatcher] that
 * is provided by this module.
 * */
@Module
object NetworkWatcherModule {
    /**
     * Unscoped, so every injection builds a new NetworkWatcher bound to the application context.
     */
    @Provides
    fun provideNetworkWatcher(@ApplicationContext ctx: Context) = NetworkWatcher(ctx)
}
