/*
 * Dagger factory that hands out the auth manager built by the BondCoreModule singleton; it keeps
 * no state, so one shared factory instance serves every caller.
 */
package bond.core.dagger;

import bond.core.BondApiAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BondCoreModule_ProvideBondApiAuthManagerFactory
    implements Factory<BondApiAuthManager> {
  @Override
  public BondApiAuthManager get() {
    return provideBondApiAuthManager();
  }

  public static BondCoreModule_ProvideBondApiAuthManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BondApiAuthManager provideBondApiAuthManager() {
    return Preconditions.checkNotNullFromProvides(
        BondCoreModule.INSTANCE.provideBondApiAuthManager());
  }

  /**
   * Class initialization creates the shared factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final BondCoreModule_ProvideBondApiAuthManagerFactory INSTANCE =
        new BondCoreModule_ProvideBondApiAuthManagerFactory();
  }
}
