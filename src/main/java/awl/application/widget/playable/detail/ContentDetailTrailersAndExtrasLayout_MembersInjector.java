/*
 * Fills the three injected fields of ContentDetailTrailersAndExtrasLayout from providers. Each
 * injectMembers call asks every provider for a value, in the order brand configuration, language
 * manager, then the Precious client. It assigns the values through static helpers that write the
 * fields directly. Those writes depend on the fields being reachable from this package.
 */
package awl.application.widget.playable.detail;

import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDetailTrailersAndExtrasLayout_MembersInjector
    implements MembersInjector<ContentDetailTrailersAndExtrasLayout> {
  private final Provider<BrandConfiguration> brandConfigurationProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Precious> preciousProvider;

  public ContentDetailTrailersAndExtrasLayout_MembersInjector(
      Provider<BrandConfiguration> brandConfigurationProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<Precious> preciousProvider) {
    this.brandConfigurationProvider = brandConfigurationProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.preciousProvider = preciousProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with the same providers.
   */
  public static MembersInjector<ContentDetailTrailersAndExtrasLayout> create(
      Provider<BrandConfiguration> brandConfigurationProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<Precious> preciousProvider) {
    return new ContentDetailTrailersAndExtrasLayout_MembersInjector(
        brandConfigurationProvider, languageManagerProvider, preciousProvider);
  }

  /**
   * get() is called on every provider for each instance, so whether instances share one object
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(ContentDetailTrailersAndExtrasLayout instance) {
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectPrecious(instance, preciousProvider.get());
  }

  public static void injectBrandConfiguration(
      ContentDetailTrailersAndExtrasLayout instance,
      BrandConfiguration brandConfiguration) {
    instance.brandConfiguration = brandConfiguration;
  }

  public static void injectLanguageManager(
      ContentDetailTrailersAndExtrasLayout instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectPrecious(
      ContentDetailTrailersAndExtrasLayout instance, Precious precious) {
    instance.precious = precious;
  }
}
