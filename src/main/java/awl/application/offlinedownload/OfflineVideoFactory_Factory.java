/*
 * Dagger factory for OfflineVideoFactory. get() pulls a BrandConfiguration from the stored
 * provider and passes it to newInstance, so every call builds a new OfflineVideoFactory.
 */
package awl.application.offlinedownload;

import awl.core.application.BrandConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineVideoFactory_Factory implements Factory<OfflineVideoFactory> {
  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public OfflineVideoFactory_Factory(Provider<BrandConfiguration> brandConfigurationProvider) {
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  @Override
  public OfflineVideoFactory get() {
    // The provider is queried on each call, not at construction, so the configuration is resolved
    // only when an instance is requested.
    return newInstance(brandConfigurationProvider.get());
  }

  public static OfflineVideoFactory_Factory create(
      Provider<BrandConfiguration> brandConfigurationProvider) {
    return new OfflineVideoFactory_Factory(brandConfigurationProvider);
  }

  public static OfflineVideoFactory newInstance(BrandConfiguration brandConfiguration) {
    return new OfflineVideoFactory(brandConfiguration);
  }
}
