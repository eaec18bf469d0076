/*
 * Dagger factory that creates the video entitlements manager from the auth manager. get() asks the
 * injected Provider for an auth manager and passes it to the static method, which calls the
 * BondCoreModule singleton and fails fast on a null result.
 */
package bond.core.dagger;

import bond.core.BondApiAuthManager;
import bond.core.auth.VideoEntitlementsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BondCoreModule_ProvideVideoEntitlementsManagerFactory
    implements Factory<VideoEntitlementsManager> {
  private final Provider<BondApiAuthManager> bondApiAuthManagerProvider;

  public BondCoreModule_ProvideVideoEntitlementsManagerFactory(
      Provider<BondApiAuthManager> bondApiAuthManagerProvider) {
    this.bondApiAuthManagerProvider = bondApiAuthManagerProvider;
  }

  /**
   * The auth manager is looked up again on every call, and no result is cached here.
   */
  @Override
  public VideoEntitlementsManager get() {
    return provideVideoEntitlementsManager(bondApiAuthManagerProvider.get());
  }

  public static BondCoreModule_ProvideVideoEntitlementsManagerFactory create(
      Provider<BondApiAuthManager> bondApiAuthManagerProvider) {
    return new BondCoreModule_ProvideVideoEntitlementsManagerFactory(bondApiAuthManagerProvider);
  }

  public static VideoEntitlementsManager provideVideoEntitlementsManager(
      BondApiAuthManager bondApiAuthManager) {
    return Preconditions.checkNotNullFromProvides(
        BondCoreModule.INSTANCE.provideVideoEntitlementsManager(bondApiAuthManager));
  }
}
