/*
 * Builds a Precious by pulling a BondProvider and a Handler from injected providers and handing
 * both to BondPreciousModule.INSTANCE. A null result from the module is turned into an exception
 * by checkNotNullFromProvides rather than passed on.
 */
package bond.precious.dagger;

import android.os.Handler;

import bond.core.BondProvider;
import bond.precious.Precious;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BondPreciousModule_ProvidePreciousFactory implements Factory<Precious> {
  private final Provider<BondProvider> bondProvider;

  private final Provider<Handler> handlerProvider;

  public BondPreciousModule_ProvidePreciousFactory(Provider<BondProvider> bondProvider,
      Provider<Handler> handlerProvider) {
    this.bondProvider = bondProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public Precious get() {
    // Both providers are queried again on each call, so whatever scoping they have decides which
    // instances reach the module.
    return providePrecious(bondProvider.get(), handlerProvider.get());
  }

  /**
   * Unlike the handler factory, this returns a new factory on each call because it holds per-graph
   * providers.
   */
  public static BondPreciousModule_ProvidePreciousFactory create(
      Provider<BondProvider> bondProvider, Provider<Handler> handlerProvider) {
    return new BondPreciousModule_ProvidePreciousFactory(bondProvider, handlerProvider);
  }

  public static Precious providePrecious(BondProvider bondProvider, Handler handler) {
    return Preconditions.checkNotNullFromProvides(BondPreciousModule.INSTANCE.providePrecious(bondProvider, handler));
  }
}
