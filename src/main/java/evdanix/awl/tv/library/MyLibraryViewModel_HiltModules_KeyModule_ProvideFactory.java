/*
 * Supplies the MyLibraryViewModel key string from KeyModule.provide and wraps it in a not-null
 * check. One shared instance is held lazily in InstanceHolder, so create() always returns the same
 * object.
 */
package evdanix.awl.tv.library;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLibraryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyLibraryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyLibraryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised only when INSTANCE is first read. This gives lazy, thread-safe
   * creation without locks.
   */
  private static final class InstanceHolder {
    private static final MyLibraryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyLibraryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
