/*
 * Exposes OdlScreenModule's provideOdlFragmentProvider method as a Factory. get() resolves the
 * BondApiAuthManager Provider, passes the result to the module, and rejects a null result.
 */
package awl.application.v4.odl.screen;

import bond.core.BondApiAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OdlScreenModule_ProvideOdlFragmentProviderFactory implements Factory<OdlFragmentProvider> {
  private final OdlScreenModule module;

  private final Provider<BondApiAuthManager> apiAuthManagerProvider;

  public OdlScreenModule_ProvideOdlFragmentProviderFactory(OdlScreenModule module,
      Provider<BondApiAuthManager> apiAuthManagerProvider) {
    this.module = module;
    this.apiAuthManagerProvider = apiAuthManagerProvider;
  }

  @Override
  public OdlFragmentProvider get() {
    // The module method runs again on every call; any reuse of the returned provider must come
    // from the module itself.
    return provideOdlFragmentProvider(module, apiAuthManagerProvider.get());
  }

  public static OdlScreenModule_ProvideOdlFragmentProviderFactory create(
      OdlScreenModule module, Provider<BondApiAuthManager> apiAuthManagerProvider) {
    return new OdlScreenModule_ProvideOdlFragmentProviderFactory(module, apiAuthManagerProvider);
  }

  public static OdlFragmentProvider provideOdlFragmentProvider(OdlScreenModule instance,
      BondApiAuthManager apiAuthManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null OdlFragmentProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideOdlFragmentProvider(apiAuthManager));
  }
}
