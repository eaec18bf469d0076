/*
 * Builds a WatchedContentManager by passing a Precious and a MrBob to
 * EvdaNixLibModule.INSTANCE.provideWatchedContentManager. WatchedContentManager has no import, so
 * it resolves to a type in this package. get() queries both providers each time and calls the
 * module again.
 */
package evdanix.awl.tv.dependency;

import bond.precious.Precious;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class EvdaNixLibModule_ProvideWatchedContentManagerFactory implements Factory<WatchedContentManager> {
  private final Provider<Precious> preciousProvider;

  private final Provider<MrBob> mrBobProvider;

  public EvdaNixLibModule_ProvideWatchedContentManagerFactory(Provider<Precious> preciousProvider,
      Provider<MrBob> mrBobProvider) {
    this.preciousProvider = preciousProvider;
    this.mrBobProvider = mrBobProvider;
  }

  @Override
  public WatchedContentManager get() {
    // Precious is fetched before MrBob, and neither value is stored.
    return provideWatchedContentManager(preciousProvider.get(), mrBobProvider.get());
  }

  public static EvdaNixLibModule_ProvideWatchedContentManagerFactory create(
      Provider<Precious> preciousProvider, Provider<MrBob> mrBobProvider) {
    return new EvdaNixLibModule_ProvideWatchedContentManagerFactory(preciousProvider, mrBobProvider);
  }

  public static WatchedContentManager provideWatchedContentManager(Precious precious, MrBob mrBob) {
    // A null from the module becomes a NullPointerException here, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(EvdaNixLibModule.INSTANCE.provideWatchedContentManager(precious, mrBob));
  }
}
