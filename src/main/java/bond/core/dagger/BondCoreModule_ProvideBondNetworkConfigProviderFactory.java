/*
 * Supplies a BondNetworkConfigProvider through a javax.inject Provider-style factory. get() reads
 * the four URL strings from their providers and passes them to the static
 * provideBondNetworkConfigProvider, which delegates to the module and rejects a null result.
 */
package bond.core.dagger;

import bond.core.BondNetworkConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no cached value, so every get() call fetches fresh strings and builds a new config
 * provider through the module.
 */
public final class BondCoreModule_ProvideBondNetworkConfigProviderFactory implements Factory<BondNetworkConfigProvider> {
  private final BondCoreModule module;

  private final Provider<String> userMgmtUrlProvider;

  private final Provider<String> recoUrlProvider;

  private final Provider<String> capiUrlProvider;

  private final Provider<String> graphqlProvider;

  public BondCoreModule_ProvideBondNetworkConfigProviderFactory(BondCoreModule module,
      Provider<String> userMgmtUrlProvider, Provider<String> recoUrlProvider,
      Provider<String> capiUrlProvider, Provider<String> graphqlProvider) {
    this.module = module;
    this.userMgmtUrlProvider = userMgmtUrlProvider;
    this.recoUrlProvider = recoUrlProvider;
    this.capiUrlProvider = capiUrlProvider;
    this.graphqlProvider = graphqlProvider;
  }

  @Override
  public BondNetworkConfigProvider get() {
    // The providers are read in the order user-management, reco, capi, graphql, which matches the
    // parameter order of the module method.
    return provideBondNetworkConfigProvider(module, userMgmtUrlProvider.get(), recoUrlProvider.get(), capiUrlProvider.get(), graphqlProvider.get());
  }

  public static BondCoreModule_ProvideBondNetworkConfigProviderFactory create(BondCoreModule module,
      Provider<String> userMgmtUrlProvider, Provider<String> recoUrlProvider,
      Provider<String> capiUrlProvider, Provider<String> graphqlProvider) {
    return new BondCoreModule_ProvideBondNetworkConfigProviderFactory(module, userMgmtUrlProvider, recoUrlProvider, capiUrlProvider, graphqlProvider);
  }

  public static BondNetworkConfigProvider provideBondNetworkConfigProvider(BondCoreModule instance,
      String userMgmtUrl, String recoUrl, String capiUrl, String graphql) {
    // checkNotNullFromProvides throws a NullPointerException if the module's provide method
    // returns null, so callers never receive a null provider.
    return Preconditions.checkNotNullFromProvides(instance.provideBondNetworkConfigProvider(userMgmtUrl, recoUrl, capiUrl, graphql));
  }
}
