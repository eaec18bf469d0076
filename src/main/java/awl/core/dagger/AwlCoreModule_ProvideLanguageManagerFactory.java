/*
 * Dagger factory that builds a LanguageManager from AwlCoreModule, feeding it an AppData and a
 * BrandConfiguration taken from two providers.
 */
package awl.core.dagger;

import awl.core.LanguageManager;
import awl.core.application.AppData;
import awl.core.application.BrandConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwlCoreModule_ProvideLanguageManagerFactory
    implements Factory<LanguageManager> {
  private final AwlCoreModule module;

  private final Provider<AppData> appDataProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public AwlCoreModule_ProvideLanguageManagerFactory(
      AwlCoreModule module,
      Provider<AppData> appDataProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  @Override
  public LanguageManager get() {
    // Both providers are read on every call, so the module receives whatever those providers yield
    // at that moment, and each call builds a new manager.
    return provideLanguageManager(
        module, appDataProvider.get(), brandConfigurationProvider.get());
  }

  public static AwlCoreModule_ProvideLanguageManagerFactory create(
      AwlCoreModule module,
      Provider<AppData> appDataProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    return new AwlCoreModule_ProvideLanguageManagerFactory(
        module, appDataProvider, brandConfigurationProvider);
  }

  public static LanguageManager provideLanguageManager(
      AwlCoreModule instance, AppData appData, BrandConfiguration brandConfiguration) {
    // DaggerAwlCoreComponent calls this helper directly with freshly built arguments. A null
    // return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLanguageManager(appData, brandConfiguration));
  }
}
