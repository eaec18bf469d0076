/*
 * Supplies an OfflineVideoFactory by passing a brand configuration to
 * SharedModule.provideOfflineVideoFactory. get() looks the configuration up from its provider on
 * every call. The static method is used directly by DaggerSharedComponent with a configuration
 * taken from the core component.
 */
package awl.application.v4.injection;

import awl.application.offlinedownload.OfflineVideoFactory;
import awl.core.application.BrandConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_ProvideOfflineVideoFactoryFactory implements Factory<OfflineVideoFactory> {
  private final SharedModule module;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public SharedModule_ProvideOfflineVideoFactoryFactory(SharedModule module, Provider<BrandConfiguration> brandConfigurationProvider) {
    this.module = module;
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  @Override
  public OfflineVideoFactory get() {
    // No caching here, so each get() calls the module method again.
    return provideOfflineVideoFactory(module, brandConfigurationProvider.get());
  }

  public static SharedModule_ProvideOfflineVideoFactoryFactory create(SharedModule module, Provider<BrandConfiguration> brandConfigurationProvider) {
    return new SharedModule_ProvideOfflineVideoFactoryFactory(module, brandConfigurationProvider);
  }

  public static OfflineVideoFactory provideOfflineVideoFactory(SharedModule instance, BrandConfiguration brandConfiguration) {
    // If the module returns null, a NullPointerException is thrown at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineVideoFactory(brandConfiguration));
  }
}
