/*
 * Assigns AnalyticsHelper's two @Inject fields from its providers. The static inject methods write
 * the fields directly, which works only while those fields stay non-private and in this package.
 */
package awl.application.analytics;

import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsHelper_MembersInjector implements MembersInjector<AnalyticsHelper> {
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public AnalyticsHelper_MembersInjector(
      Provider<LanguageManager> languageManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  public static MembersInjector<AnalyticsHelper> create(
      Provider<LanguageManager> languageManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    return new AnalyticsHelper_MembersInjector(languageManagerProvider, brandConfigurationProvider);
  }

  @Override
  public void injectMembers(AnalyticsHelper instance) {
    // Each call asks both providers again. Whether instances are shared therefore depends on how
    // the providers are scoped, not on this class.
    injectLanguageManager(instance, languageManagerProvider.get());
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
  }

  public static void injectLanguageManager(
      AnalyticsHelper instance, LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectBrandConfiguration(
      AnalyticsHelper instance, BrandConfiguration brandConfiguration) {
    instance.brandConfiguration = brandConfiguration;
  }
}
