/*
 * Assigns DefaultAnalyticsData's languageManager and brandConfiguration fields from two providers,
 * calling get() again on each injectMembers call. The static inject methods write the fields
 * directly, so those fields must stay non-private and in this package.
 */
package awl.application.analytics;

import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultAnalyticsData_MembersInjector
    implements MembersInjector<DefaultAnalyticsData> {
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public DefaultAnalyticsData_MembersInjector(
      Provider<LanguageManager> languageManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  public static MembersInjector<DefaultAnalyticsData> create(
      Provider<LanguageManager> languageManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    return new DefaultAnalyticsData_MembersInjector(
        languageManagerProvider, brandConfigurationProvider);
  }

  @Override
  public void injectMembers(DefaultAnalyticsData instance) {
    // Both fields are set before injectMembers returns. Neither provider result is checked for
    // null here.
    injectLanguageManager(instance, languageManagerProvider.get());
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
  }

  public static void injectLanguageManager(
      DefaultAnalyticsData instance, LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectBrandConfiguration(
      DefaultAnalyticsData instance, BrandConfiguration brandConfiguration) {
    instance.brandConfiguration = brandConfiguration;
  }
}
