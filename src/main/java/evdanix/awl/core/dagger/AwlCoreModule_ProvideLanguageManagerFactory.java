/*
 * Supplies LanguageManager to Dagger by resolving AppData and BrandConfiguration providers and
 * passing both to AwlCoreModule.INSTANCE.provideLanguageManager. The static provideLanguageManager
 * is the one path to the module, used by get and open to callers with concrete values.
 */
package evdanix.awl.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.core.application.AppData;
import evdanix.awl.core.application.BrandConfiguration;
import evdanix.awl.core.session.LanguageManager;

import javax.inject.Provider;

public final class AwlCoreModule_ProvideLanguageManagerFactory implements Factory<LanguageManager> {
  private final Provider<AppData> appDataProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public AwlCoreModule_ProvideLanguageManagerFactory(Provider<AppData> appDataProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    this.appDataProvider = appDataProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  @Override
  public LanguageManager get() {
    // appData is resolved before brandConfiguration, and both are fetched on each call because
    // this class keeps no built manager.
    return provideLanguageManager(appDataProvider.get(), brandConfigurationProvider.get());
  }

  public static AwlCoreModule_ProvideLanguageManagerFactory create(
      Provider<AppData> appDataProvider, Provider<BrandConfiguration> brandConfigurationProvider) {
    return new AwlCoreModule_ProvideLanguageManagerFactory(appDataProvider, brandConfigurationProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here rather than a null LanguageManager.
   */
  public static LanguageManager provideLanguageManager(AppData appData,
      BrandConfiguration brandConfiguration) {
    return Preconditions.checkNotNullFromProvides(AwlCoreModule.INSTANCE.provideLanguageManager(appData, brandConfiguration));
  }
}
