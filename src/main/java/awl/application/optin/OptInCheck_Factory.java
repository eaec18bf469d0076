/*
 * Supplies OptInCheck objects when the dependency graph asks for one. Each get() call pulls a
 * fresh LanguageManager, BrandConfiguration and AuthManager from the three providers and passes
 * them to the OptInCheck constructor in that order. The static create and newInstance helpers let
 * callers build the factory, or the object, directly.
 */
package awl.application.optin;

import awl.application.v4.session.AuthManager;
import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers, not instances, so each dependency is resolved on every get() call rather than
 * once.
 */
public final class OptInCheck_Factory implements Factory<OptInCheck> {
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  private final Provider<AuthManager> authManagerProvider;

  public OptInCheck_Factory(Provider<LanguageManager> languageManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider,
      Provider<AuthManager> authManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public OptInCheck get() {
    // Builds a new OptInCheck on every call; this factory keeps no cached instance.
    return newInstance(languageManagerProvider.get(), brandConfigurationProvider.get(), authManagerProvider.get());
  }

  public static OptInCheck_Factory create(Provider<LanguageManager> languageManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider,
      Provider<AuthManager> authManagerProvider) {
    return new OptInCheck_Factory(languageManagerProvider, brandConfigurationProvider, authManagerProvider);
  }

  /**
   * The argument order must match the OptInCheck constructor: language, brand, then auth.
   */
  public static OptInCheck newInstance(LanguageManager languageManager,
      BrandConfiguration brandConfiguration, AuthManager authManager) {
    return new OptInCheck(languageManager, brandConfiguration, authManager);
  }
}
