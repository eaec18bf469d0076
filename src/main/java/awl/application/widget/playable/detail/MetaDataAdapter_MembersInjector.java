/*
 * Sets MetaDataAdapter's brandConfiguration field from a provider. injectMembers asks the provider
 * for a value on each call, and a static helper writes it directly into the field.
 */
package awl.application.widget.playable.detail;

import awl.core.application.BrandConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetaDataAdapter_MembersInjector implements MembersInjector<MetaDataAdapter> {
  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public MetaDataAdapter_MembersInjector(Provider<BrandConfiguration> brandConfigurationProvider) {
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  public static MembersInjector<MetaDataAdapter> create(
      Provider<BrandConfiguration> brandConfigurationProvider) {
    return new MetaDataAdapter_MembersInjector(brandConfigurationProvider);
  }

  @Override
  public void injectMembers(MetaDataAdapter instance) {
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
  }

  /**
   * Static, so a caller can assign a configuration directly without going through a provider.
   */
  public static void injectBrandConfiguration(
      MetaDataAdapter instance, BrandConfiguration brandConfiguration) {
    instance.brandConfiguration = brandConfiguration;
  }
}
