/*
 * Supplies the string key from KeyModule.provide. get and provide both delegate to it and throw on
 * a null result. create always returns one shared instance, held in a holder class that is
 * initialised on first access.
 */
package evdanix.awl.tv.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MediaDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MediaDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MediaDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
