/*
 * Supplies KeyModule's class-name string as a stateless Factory, shared through a lazily loaded
 * holder singleton.
 */
package evdanix.awl.tv.onboard.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so consumers never receive a null key.
    return Preconditions.checkNotNullFromProvides(SelectProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
