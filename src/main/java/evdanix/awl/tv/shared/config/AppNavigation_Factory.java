/*
 * Supplies AppNavigation to Dagger by combining a Precious and a MrBob. get pulls one value from
 * each stored provider, in that order, and passes them to newInstance, which constructs a new
 * AppNavigation. create and the public constructor are two equivalent ways to build the factory.
 */
package evdanix.awl.tv.shared.config;

import bond.precious.Precious;

import dagger.internal.Factory;

import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class AppNavigation_Factory implements Factory<AppNavigation> {
  private final Provider<Precious> preciousProvider;

  private final Provider<MrBob> mrBobProvider;

  public AppNavigation_Factory(Provider<Precious> preciousProvider,
      Provider<MrBob> mrBobProvider) {
    this.preciousProvider = preciousProvider;
    this.mrBobProvider = mrBobProvider;
  }

  @Override
  public AppNavigation get() {
    return newInstance(preciousProvider.get(), mrBobProvider.get());
  }

  public static AppNavigation_Factory create(Provider<Precious> preciousProvider,
      Provider<MrBob> mrBobProvider) {
    return new AppNavigation_Factory(preciousProvider, mrBobProvider);
  }

  public static AppNavigation newInstance(Precious precious, MrBob mrBob) {
    return new AppNavigation(precious, mrBob);
  }
}
