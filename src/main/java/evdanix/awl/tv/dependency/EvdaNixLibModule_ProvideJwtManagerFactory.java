/*
 * Supplies a JwtManager from the no-argument EvdaNixLibModule.INSTANCE.provideJwtManager. The
 * factory has no inputs, so one shared instance serves all create() calls, while each get() still
 * calls the module method.
 */
package evdanix.awl.tv.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.mpp.core.jwt.JwtManager;

public final class EvdaNixLibModule_ProvideJwtManagerFactory implements Factory<JwtManager> {
  @Override
  public JwtManager get() {
    return provideJwtManager();
  }

  public static EvdaNixLibModule_ProvideJwtManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JwtManager provideJwtManager() {
    // A null return becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(EvdaNixLibModule.INSTANCE.provideJwtManager());
  }

  private static final class InstanceHolder {
    private static final EvdaNixLibModule_ProvideJwtManagerFactory INSTANCE = new EvdaNixLibModule_ProvideJwtManagerFactory();
  }
}
