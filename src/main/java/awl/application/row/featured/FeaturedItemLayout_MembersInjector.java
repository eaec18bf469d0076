/*
 * Gives a FeaturedItemLayout its BrandConfiguration by writing the public field directly. create
 * wraps a provider in an instance, and injectMembers takes one value from that provider on each
 * call and assigns it through the static helper, which can also be called alone with a value
 * already in hand.
 */
package awl.application.row.featured;

import awl.core.application.BrandConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedItemLayout_MembersInjector implements MembersInjector<FeaturedItemLayout> {
  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public FeaturedItemLayout_MembersInjector(Provider<BrandConfiguration> brandConfigurationProvider) {
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  public static MembersInjector<FeaturedItemLayout> create(
      Provider<BrandConfiguration> brandConfigurationProvider) {
    return new FeaturedItemLayout_MembersInjector(brandConfigurationProvider);
  }

  /**
   * Each call asks the provider for a BrandConfiguration, so whether instances share one depends
   * on the provider.
   */
  @Override
  public void injectMembers(FeaturedItemLayout instance) {
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
  }

  public static void injectBrandConfiguration(FeaturedItemLayout instance,
      BrandConfiguration brandConfiguration) {
    instance.brandConfiguration = brandConfiguration;
  }
}
