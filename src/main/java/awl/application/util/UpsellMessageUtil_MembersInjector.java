/*
 * Dagger members injector that takes a BrandConfiguration from its provider and assigns it to the
 * field of an UpsellMessageUtil.
 */
package awl.application.util;

import awl.core.application.BrandConfiguration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpsellMessageUtil_MembersInjector implements MembersInjector<UpsellMessageUtil> {
  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public UpsellMessageUtil_MembersInjector(
      Provider<BrandConfiguration> brandConfigurationProvider) {
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  public static MembersInjector<UpsellMessageUtil> create(
      Provider<BrandConfiguration> brandConfigurationProvider) {
    return new UpsellMessageUtil_MembersInjector(brandConfigurationProvider);
  }

  @Override
  public void injectMembers(UpsellMessageUtil instance) {
    // Fetches from the provider on every injectMembers call and hands the value to the static
    // helper, which can also be called on its own.
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
  }

  public static void injectBrandConfiguration(
      UpsellMessageUtil instance, BrandConfiguration brandConfiguration) {
    // Assigns the field directly, so brandConfiguration must not be private.
    instance.brandConfiguration = brandConfiguration;
  }
}
