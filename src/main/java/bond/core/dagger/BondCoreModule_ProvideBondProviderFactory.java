/*
 * Dagger factory that builds a BondProvider from a network config provider and an auth manager.
 * Each get() pulls both dependencies from the injected Providers and hands them to the static
 * provideBondProvider, which delegates to the BondCoreModule singleton. The factory caches
 * nothing.
 */
package bond.core.dagger;

import bond.core.BondApiAuthManager;
import bond.core.BondNetworkConfigProvider;
import bond.core.BondProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BondCoreModule_ProvideBondProviderFactory implements Factory<BondProvider> {
  private final Provider<BondNetworkConfigProvider> bondNetworkConfigProvider;

  private final Provider<BondApiAuthManager> bondApiAuthManagerProvider;

  public BondCoreModule_ProvideBondProviderFactory(
      Provider<BondNetworkConfigProvider> bondNetworkConfigProvider,
      Provider<BondApiAuthManager> bondApiAuthManagerProvider) {
    this.bondNetworkConfigProvider = bondNetworkConfigProvider;
    this.bondApiAuthManagerProvider = bondApiAuthManagerProvider;
  }

  /**
   * Dependencies are resolved on every call, config first and then auth manager, before the module
   * method runs.
   */
  @Override
  public BondProvider get() {
    return provideBondProvider(
        bondNetworkConfigProvider.get(), bondApiAuthManagerProvider.get());
  }

  public static BondCoreModule_ProvideBondProviderFactory create(
      Provider<BondNetworkConfigProvider> bondNetworkConfigProvider,
      Provider<BondApiAuthManager> bondApiAuthManagerProvider) {
    return new BondCoreModule_ProvideBondProviderFactory(
        bondNetworkConfigProvider, bondApiAuthManagerProvider);
  }

  /**
   * Static entry point usable without a factory instance; a null result from the module makes
   * checkNotNullFromProvides throw.
   */
  public static BondProvider provideBondProvider(
      BondNetworkConfigProvider bondNetworkConfigProvider,
      BondApiAuthManager bondApiAuthManager) {
    return Preconditions.checkNotNullFromProvides(
        BondCoreModule.INSTANCE.provideBondProvider(
            bondNetworkConfigProvider, bondApiAuthManager));
  }
}
