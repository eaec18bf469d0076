/*
 * Sets the public precious field on a RotatorHomeScreenAdapter for Dagger. injectMembers pulls one
 * value from the held provider on each call and passes it to the static injectPrecious, which
 * writes the field directly.
 */
package awl.application.screen;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RotatorHomeScreenAdapter_MembersInjector implements MembersInjector<RotatorHomeScreenAdapter> {
  private final Provider<Precious> preciousProvider;

  public RotatorHomeScreenAdapter_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<RotatorHomeScreenAdapter> create(
      Provider<Precious> preciousProvider) {
    return new RotatorHomeScreenAdapter_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(RotatorHomeScreenAdapter instance) {
    injectPrecious(instance, preciousProvider.get());
  }

  public static void injectPrecious(RotatorHomeScreenAdapter instance, Precious precious) {
    instance.precious = precious;
  }
}
