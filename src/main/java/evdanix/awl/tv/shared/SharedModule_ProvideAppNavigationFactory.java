/*
 * Produces an AppNavigation by pulling a Precious and a MrBob from their providers and passing
 * both to SharedModule.INSTANCE.provideAppNavigation. get resolves the providers on each call, so
 * every get asks the module again, and the module decides whether that yields a new object. The
 * static provideAppNavigation rejects a null module result through
 * Preconditions.checkNotNullFromProvides.
 */
package evdanix.awl.tv.shared;

import bond.precious.Precious;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.tv.shared.config.AppNavigation;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class SharedModule_ProvideAppNavigationFactory implements Factory<AppNavigation> {
  private final Provider<Precious> preciousProvider;

  private final Provider<MrBob> mrBobProvider;

  public SharedModule_ProvideAppNavigationFactory(Provider<Precious> preciousProvider,
      Provider<MrBob> mrBobProvider) {
    this.preciousProvider = preciousProvider;
    this.mrBobProvider = mrBobProvider;
  }

  @Override
  public AppNavigation get() {
    return provideAppNavigation(preciousProvider.get(), mrBobProvider.get());
  }

  public static SharedModule_ProvideAppNavigationFactory create(Provider<Precious> preciousProvider,
      Provider<MrBob> mrBobProvider) {
    return new SharedModule_ProvideAppNavigationFactory(preciousProvider, mrBobProvider);
  }

  public static AppNavigation provideAppNavigation(Precious precious, MrBob mrBob) {
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideAppNavigation(precious, mrBob));
  }
}
