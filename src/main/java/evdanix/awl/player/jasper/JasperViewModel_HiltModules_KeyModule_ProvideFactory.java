/*
 * Supplies KeyModule's JasperViewModel key string as a Factory, with every caller of create
 * sharing one instance held in a nested class.
 */
package evdanix.awl.player.jasper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JasperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static JasperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so the set never receives a null entry.
    return Preconditions.checkNotNullFromProvides(JasperViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built when the holder class is first initialized, which is on the first call
   * to create.
   */
  private static final class InstanceHolder {
    private static final JasperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JasperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
