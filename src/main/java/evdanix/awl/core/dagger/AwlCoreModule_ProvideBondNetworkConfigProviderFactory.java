/*
 * Supplies a BondNetworkConfigProvider to Dagger, built by AwlCoreModule.INSTANCE from an
 * AppConfig and a GraphQL endpoint string. get resolves both providers and hands the values to the
 * static provideBondNetworkConfigProvider, which throws if the module returns null.
 */
package evdanix.awl.core.dagger;

import bond.core.BondNetworkConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.core.application.AppConfig;

import javax.inject.Provider;

public final class AwlCoreModule_ProvideBondNetworkConfigProviderFactory implements Factory<BondNetworkConfigProvider> {
  private final Provider<AppConfig> appConfigProvider;

  /**
   * Resolved only inside get, so the endpoint string is read each time a config provider is
   * requested, not when this factory is constructed.
   */
  private final Provider<String> graphqlEndpointProvider;

  public AwlCoreModule_ProvideBondNetworkConfigProviderFactory(
      Provider<AppConfig> appConfigProvider, Provider<String> graphqlEndpointProvider) {
    this.appConfigProvider = appConfigProvider;
    this.graphqlEndpointProvider = graphqlEndpointProvider;
  }

  @Override
  public BondNetworkConfigProvider get() {
    return provideBondNetworkConfigProvider(appConfigProvider.get(), graphqlEndpointProvider.get());
  }

  public static AwlCoreModule_ProvideBondNetworkConfigProviderFactory create(
      Provider<AppConfig> appConfigProvider, Provider<String> graphqlEndpointProvider) {
    return new AwlCoreModule_ProvideBondNetworkConfigProviderFactory(appConfigProvider, graphqlEndpointProvider);
  }

  /**
   * Usable directly with concrete values, bypassing both providers.
   */
  public static BondNetworkConfigProvider provideBondNetworkConfigProvider(
      AppConfig appConfig, String graphqlEndpoint) {
    return Preconditions.checkNotNullFromProvides(AwlCoreModule.INSTANCE.provideBondNetworkConfigProvider(appConfig, graphqlEndpoint));
  }
}
