/*
 * Dagger factory that builds a PapiApiClient through its constructor, not a module method, so no
 * null check is applied.
 */
package bond.papi;

import bond.core.BondProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PapiApiClient_Factory implements Factory<PapiApiClient> {
  private final Provider<BondProvider> bondProvider;

  public PapiApiClient_Factory(Provider<BondProvider> bondProvider) {
    this.bondProvider = bondProvider;
  }

  /**
   * Fetches a BondProvider on each call, so every get() yields a new client.
   */
  @Override
  public PapiApiClient get() {
    return newInstance(bondProvider.get());
  }

  public static PapiApiClient_Factory create(Provider<BondProvider> bondProvider) {
    return new PapiApiClient_Factory(bondProvider);
  }

  public static PapiApiClient newInstance(BondProvider bondProvider) {
    return new PapiApiClient(bondProvider);
  }
}
