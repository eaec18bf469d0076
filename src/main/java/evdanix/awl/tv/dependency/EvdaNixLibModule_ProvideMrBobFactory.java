/*
 * Supplies a MrBob from the no-argument EvdaNixLibModule.INSTANCE.provideMrBob. With no inputs,
 * create() always hands back the same factory instance, yet each get() calls the module again.
 */
package evdanix.awl.tv.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.mpp.core.log.MrBob;

public final class EvdaNixLibModule_ProvideMrBobFactory implements Factory<MrBob> {
  @Override
  public MrBob get() {
    return provideMrBob();
  }

  public static EvdaNixLibModule_ProvideMrBobFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MrBob provideMrBob() {
    return Preconditions.checkNotNullFromProvides(EvdaNixLibModule.INSTANCE.provideMrBob());
  }

  /**
   * The JVM builds this instance once, when create() first touches the holder.
   */
  private static final class InstanceHolder {
    private static final EvdaNixLibModule_ProvideMrBobFactory INSTANCE = new EvdaNixLibModule_ProvideMrBobFactory();
  }
}
