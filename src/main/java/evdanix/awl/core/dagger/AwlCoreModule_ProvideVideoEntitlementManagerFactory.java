/*
 * Supplies a VideoEntitlementsManager built by AwlCoreModule.INSTANCE from a BondApiAuthManager.
 * get resolves the auth manager provider and passes the value to the static
 * provideVideoEntitlementManager, which throws a NullPointerException if the module returns null.
 */
package evdanix.awl.core.dagger;

import bond.core.BondApiAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import bond.core.auth.VideoEntitlementsManager;

import javax.inject.Provider;

public final class AwlCoreModule_ProvideVideoEntitlementManagerFactory implements Factory<VideoEntitlementsManager> {
  private final Provider<BondApiAuthManager> apiAuthManagerProvider;

  public AwlCoreModule_ProvideVideoEntitlementManagerFactory(
      Provider<BondApiAuthManager> apiAuthManagerProvider) {
    this.apiAuthManagerProvider = apiAuthManagerProvider;
  }

  @Override
  public VideoEntitlementsManager get() {
    // The auth manager is looked up on each call and nothing is cached here, so repeated get calls
    // ask the module afresh.
    return provideVideoEntitlementManager(apiAuthManagerProvider.get());
  }

  public static AwlCoreModule_ProvideVideoEntitlementManagerFactory create(
      Provider<BondApiAuthManager> apiAuthManagerProvider) {
    return new AwlCoreModule_ProvideVideoEntitlementManagerFactory(apiAuthManagerProvider);
  }

  public static VideoEntitlementsManager provideVideoEntitlementManager(
      BondApiAuthManager apiAuthManager) {
    return Preconditions.checkNotNullFromProvides(AwlCoreModule.INSTANCE.provideVideoEntitlementManager(apiAuthManager));
  }
}
