/*
 * Hands out the key string from ChannelAccessViewModel_HiltModules.KeyModule through one shared,
 * stateless factory instance.
 */
package evdanix.awl.tv.channel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelAccessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChannelAccessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null instead of passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(ChannelAccessViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: the JVM creates INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final ChannelAccessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelAccessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
