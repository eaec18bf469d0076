package ca.zenvazo.cravetv.analytics.optimizely.experiments;

import android.content.Context;

import awl.core.LanguageManager;

import bond.core.BondApiAuthManager;

import com.optimizely.ab.android.sdk.OptimizelyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The type Shelf positioning experiment factory.
 */
public final class ShelfPositioningExperiment_Factory implements Factory<ShelfPositioningExperiment> {
    private final Provider<Context> contextProvider;
    private final Provider<OptimizelyManager> optimizelyManagerProvider;
    private final Provider<BondApiAuthManager> apiAuthManagerProvider;
    private final Provider<LanguageManager> languageManagerProvider;

    /**
     * Instantiates a new Shelf positioning experiment factory.
     *
     * @param contextProvider        the context provider
     * @param optimizelyManagerProvider the optimizely manager provider
     * @param apiAuthManagerProvider the api auth manager provider
     * @param languageManagerProvider the language manager provider
     */
    public ShelfPositioningExperiment_Factory(Provider<Context> contextProvider, Provider<OptimizelyManager> optimizelyManagerProvider,
                                              Provider<BondApiAuthManager> apiAuthManagerProvider, Provider<LanguageManager> languageManagerProvider) {
        // The providers are kept rather than their values, so each get() sees whatever the
        // providers return at that moment.
        this.contextProvider = contextProvider;
        this.optimizelyManagerProvider = optimizelyManagerProvider;
        this.apiAuthManagerProvider = apiAuthManagerProvider;
        this.languageManagerProvider = languageManagerProvider;
    }

    @Override
    public ShelfPositioningExperiment get() {
        // Each call resolves all four providers and builds a new experiment. Nothing here caches
        // the result.
        return newInstance(contextProvider.get(), optimizelyManagerProvider.get(), apiAuthManagerProvider.get(), languageManagerProvider.get());
    }

    /**
     * Create shelf positioning experiment factory.
     *
     * @param contextProvider        the context provider
     * @param optimizelyManagerProvider the optimizely manager provider
     * @param apiAuthManagerProvider the api auth manager provider
     * @param languageManagerProvider the language manager provider
     * @return the shelf positioning experiment factory
     */
    public static ShelfPositioningExperiment_Factory create(Provider<Context> contextProvider, Provider<OptimizelyManager> optimizelyManagerProvider,
                                                            Provider<BondApiAuthManager> apiAuthManagerProvider, Provider<LanguageManager> languageManagerProvider) {
        // Wraps the providers without calling them, so creating the factory resolves no
        // dependency.
        return new ShelfPositioningExperiment_Factory(contextProvider, optimizelyManagerProvider, apiAuthManagerProvider, languageManagerProvider);
    }

    /**
     * New instance shelf positioning experiment.
     *
     * @param context        the context
     * @param optimizelyManager the optimizely manager
     * @param apiAuthManager the api auth manager
     * @param languageManager the language manager
     * @return the shelf positioning experiment
     */
    public static ShelfPositioningExperiment newInstance(Context context, OptimizelyManager optimizelyManager, BondApiAuthManager apiAuthManager, LanguageManager languageManager) {
        // Argument order must match the ShelfPositioningExperiment constructor: context, manager,
        // auth manager, language manager. This can be called directly to build an experiment
        // without any providers.
        return new ShelfPositioningExperiment(context, optimizelyManager, apiAuthManager, languageManager);
    }
}
