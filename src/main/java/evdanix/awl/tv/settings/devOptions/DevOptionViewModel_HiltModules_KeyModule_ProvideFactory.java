/*
 * Supplies the DevOptionViewModel key string through a single shared factory. get and provide both
 * call KeyModule.provide and pass the result through Preconditions.checkNotNullFromProvides, which
 * throws if it is null, so a null never reaches the set.
 */
package evdanix.awl.tv.settings.devOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DevOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DevOptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DevOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevOptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
