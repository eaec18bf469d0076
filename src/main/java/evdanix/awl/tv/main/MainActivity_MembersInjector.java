/*
 * Sets a MainActivity's MrBob and Precious fields. injectMembers gets one value from each
 * provider, MrBob first and then Precious, and writes each one through its static setter. The
 * setters can also be called alone with values already in hand.
 */
package evdanix.awl.tv.main;

import bond.precious.Precious;

import dagger.MembersInjector;

import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MrBob> mrBobProvider;

  private final Provider<Precious> preciousProvider;

  public MainActivity_MembersInjector(Provider<MrBob> mrBobProvider,
      Provider<Precious> preciousProvider) {
    this.mrBobProvider = mrBobProvider;
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MrBob> mrBobProvider,
      Provider<Precious> preciousProvider) {
    return new MainActivity_MembersInjector(mrBobProvider, preciousProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMrBob(instance, mrBobProvider.get());
    injectPrecious(instance, preciousProvider.get());
  }

  public static void injectMrBob(MainActivity instance, MrBob mrBob) {
    // A plain assignment with no null check, so whatever value is passed is stored. The field must
    // be visible from this package.
    instance.mrBob = mrBob;
  }

  public static void injectPrecious(MainActivity instance, Precious precious) {
    // Overwrites any earlier Precious reference on the activity.
    instance.precious = precious;
  }
}
