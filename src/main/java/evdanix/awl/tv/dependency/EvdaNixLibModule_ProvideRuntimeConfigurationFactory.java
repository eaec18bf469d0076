/*
 * Turns DeviceProperties into a RuntimeConfiguration by passing the provided value to
 * EvdaNixLibModule.INSTANCE.provideRuntimeConfiguration. The same module also has
 * provideDeviceProperties taking SystemProperties, so the types chain SystemProperties to
 * DeviceProperties to RuntimeConfiguration. Each get() repeats the whole call and caches nothing.
 */
package evdanix.awl.tv.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.mpp.core.config.DeviceProperties;
import evdanix.mpp.core.config.RuntimeConfiguration;

import javax.inject.Provider;

public final class EvdaNixLibModule_ProvideRuntimeConfigurationFactory implements Factory<RuntimeConfiguration> {
  private final Provider<DeviceProperties> devicePropertiesProvider;

  public EvdaNixLibModule_ProvideRuntimeConfigurationFactory(
      Provider<DeviceProperties> devicePropertiesProvider) {
    this.devicePropertiesProvider = devicePropertiesProvider;
  }

  @Override
  public RuntimeConfiguration get() {
    // The DeviceProperties provider is queried on each call, so any work it does is repeated
    // unless it caches.
    return provideRuntimeConfiguration(devicePropertiesProvider.get());
  }

  public static EvdaNixLibModule_ProvideRuntimeConfigurationFactory create(
      Provider<DeviceProperties> devicePropertiesProvider) {
    return new EvdaNixLibModule_ProvideRuntimeConfigurationFactory(devicePropertiesProvider);
  }

  public static RuntimeConfiguration provideRuntimeConfiguration(
      DeviceProperties deviceProperties) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(EvdaNixLibModule.INSTANCE.provideRuntimeConfiguration(deviceProperties));
  }
}
