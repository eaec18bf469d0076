/*
 * Dagger module that supplies a main-looper Handler and a singleton Precious built from that
 * Handler and a BondProvider.
 */
package bond.precious.dagger

import android.os.Handler
import android.os.Looper

import bond.core.BondProvider
import bond.precious.Precious

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
object BondPreciousModule {

    /**
     * This provider is unscoped, so each injection gets a new Handler bound to the main looper.
     */
    @Provides
    @Named("mainHandler")
    fun provideMainHandler() : Handler {
        return Handler(Looper.getMainLooper())
    }

    @Provides
    @Singleton
    fun providePrecious(bondProvider: BondProvider, @Named("mainHandler") handler: Handler): Precious {
        return Precious(bondProvider, handler)
    }



}
