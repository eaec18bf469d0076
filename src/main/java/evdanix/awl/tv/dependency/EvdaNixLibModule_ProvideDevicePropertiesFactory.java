/*
 * Turns SystemProperties into DeviceProperties by passing the provided SystemProperties to
 * EvdaNixLibModule.INSTANCE.provideDeviceProperties. Each get() asks the provider again and calls
 * the module method again, with no caching in this class. A null result is rejected by Dagger's
 * Preconditions check.
 */
package evdanix.awl.tv.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.mpp.core.config.DeviceProperties;
import evdanix.mpp.core.system.SystemProperties;

import javax.inject.Provider;

public final class EvdaNixLibModule_ProvideDevicePropertiesFactory implements Factory<DeviceProperties> {
  private final Provider<SystemProperties> systemPropertiesProvider;

  public EvdaNixLibModule_ProvideDevicePropertiesFactory(
      Provider<SystemProperties> systemPropertiesProvider) {
    this.systemPropertiesProvider = systemPropertiesProvider;
  }

  @Override
  public DeviceProperties get() {
    return provideDeviceProperties(systemPropertiesProvider.get());
  }

  public static EvdaNixLibModule_ProvideDevicePropertiesFactory create(
      Provider<SystemProperties> systemPropertiesProvider) {
    return new EvdaNixLibModule_ProvideDevicePropertiesFactory(systemPropertiesProvider);
  }

  public static DeviceProperties provideDeviceProperties(SystemProperties systemProperties) {
    // Throws NullPointerException on a null from the module, so no null DeviceProperties leaves
    // this method.
    return Preconditions.checkNotNullFromProvides(EvdaNixLibModule.INSTANCE.provideDeviceProperties(systemProperties));
  }
}
