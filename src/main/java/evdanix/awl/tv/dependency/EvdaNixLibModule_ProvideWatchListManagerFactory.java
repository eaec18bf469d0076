/*
 * Builds a WatchListManager by passing a Precious, a SessionManager and a MrBob to
 * EvdaNixLibModule.INSTANCE.provideWatchListManager. WatchListManager has no import, so it
 * resolves to a type in this package. Each get() pulls all three inputs and calls the module
 * again, caching nothing. A null result fails through Dagger's Preconditions check.
 */
package evdanix.awl.tv.dependency;

import bond.precious.Precious;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.alexandria.core.session.SessionManager;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class EvdaNixLibModule_ProvideWatchListManagerFactory implements Factory<WatchListManager> {
  private final Provider<Precious> preciousProvider;

  /**
   * SessionManager is itself built by EvdaNixLibModule from five inputs, so asking this provider
   * may trigger that whole chain.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MrBob> mrBobProvider;

  public EvdaNixLibModule_ProvideWatchListManagerFactory(Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<MrBob> mrBobProvider) {
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mrBobProvider = mrBobProvider;
  }

  @Override
  public WatchListManager get() {
    // Arguments are fetched left to right, so Precious is obtained before SessionManager and
    // MrBob.
    return provideWatchListManager(preciousProvider.get(), sessionManagerProvider.get(), mrBobProvider.get());
  }

  public static EvdaNixLibModule_ProvideWatchListManagerFactory create(
      Provider<Precious> preciousProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<MrBob> mrBobProvider) {
    return new EvdaNixLibModule_ProvideWatchListManagerFactory(preciousProvider, sessionManagerProvider, mrBobProvider);
  }

  public static WatchListManager provideWatchListManager(Precious precious,
      SessionManager sessionManager, MrBob mrBob) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(EvdaNixLibModule.INSTANCE.provideWatchListManager(precious, sessionManager, mrBob));
  }
}
