package ca.zenvazo.cravetv.analytics.optimizely.di;

import android.content.Context;

import awl.core.application.BrandConfiguration;

import com.optimizely.ab.android.sdk.OptimizelyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The type Optimizely module provide optimizely manager factory.
 */
public final class OptimizelyModule_ProvideOptimizelyManagerFactory implements Factory<OptimizelyManager> {
    /**
     * Module whose provideOptimizelyManager method builds the manager; this factory only supplies
     * its inputs.
     */
    private final OptimizelyModule module;

    private final Provider<Context> contextProvider;

    private final Provider<BrandConfiguration> brandConfigurationProvider;

    /**
     * Instantiates a new Optimizely module provide optimizely manager factory.
     *
     * @param module                    the module
     * @param contextProvider           the context provider
     * @param brandConfigurationProvider the brand configuration provider
     */
    public OptimizelyModule_ProvideOptimizelyManagerFactory(OptimizelyModule module,
                                                            Provider<Context> contextProvider, Provider<BrandConfiguration> brandConfigurationProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.brandConfigurationProvider = brandConfigurationProvider;
    }

    @Override
    public OptimizelyManager get() {
        // Both providers are resolved on every call, so each get() asks the module for a manager
        // again. Any caching has to come from the providers or the module.
        return provideOptimizelyManager(module, contextProvider.get(), brandConfigurationProvider.get());
    }

    /**
     * Create optimizely module provide optimizely manager factory.
     *
     * @param module                    the module
     * @param contextProvider           the context provider
     * @param brandConfigurationProvider the brand configuration provider
     * @return the optimizely module provide optimizely manager factory
     */
    public static OptimizelyModule_ProvideOptimizelyManagerFactory create(OptimizelyModule module,
                                                                          Provider<Context> contextProvider, Provider<BrandConfiguration> brandConfigurationProvider) {
        // Only stores the providers. Nothing is resolved until get() runs.
        return new OptimizelyModule_ProvideOptimizelyManagerFactory(
                module,
                contextProvider,
                brandConfigurationProvider);
    }

    /**
     * Provide optimizely manager optimizely manager.
     *
     * @param optimizelyModule            the optimizely module
     * @param context                     the context
     * @param brandConfiguration          the brand configuration
     * @return the optimizely manager
     */
    public static OptimizelyManager provideOptimizelyManager(OptimizelyModule optimizelyModule, Context context, BrandConfiguration brandConfiguration) {
        // Throws if the module method returns null, so get() never hands out a null manager.
        return Preconditions.checkNotNullFromProvides(optimizelyModule.provideOptimizelyManager(context, brandConfiguration));
    }
}
