/*
 * Dagger module building the Optimizely manager from the brand's SDK key; it has no scope, so each
 * request builds a new manager.
 */
package ca.zenvazo.cravetv.analytics.optimizely.di

import android.content.Context

import awl.core.application.BrandConfiguration

import com.optimizely.ab.android.sdk.OptimizelyManager

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

@Module
class OptimizelyModule {

    @Provides
    fun provideOptimizelyManager(context: Context, brandConfiguration: BrandConfiguration): OptimizelyManager {
        // The download interval is 10 minutes converted to 600 seconds.
        return OptimizelyManager.builder().withSDKKey(brandConfiguration.optimizelyKey)
                .withDatafileDownloadInterval(TimeUnit.MINUTES.toSeconds(10))
                .build(context)
    }
}
