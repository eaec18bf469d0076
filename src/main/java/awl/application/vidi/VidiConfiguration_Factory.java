/*
 * Dagger factory for VidiConfiguration in which one shared factory, created lazily through the
 * holder class, returns a new configuration on each get().
 */
package awl.application.vidi;

import dagger.internal.Factory;

public final class VidiConfiguration_Factory implements Factory<VidiConfiguration> {
  @Override
  public VidiConfiguration get() {
    return newInstance();
  }

  public static VidiConfiguration_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VidiConfiguration newInstance() {
    return new VidiConfiguration();
  }

  /**
   * The holder class is loaded, and the factory built, only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final VidiConfiguration_Factory INSTANCE = new VidiConfiguration_Factory();
  }
}
