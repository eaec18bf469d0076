/*
 * Dagger members injector that assigns the presenter's public precious field from a Provider. It
 * has no other state.
 */
package awl.application.screen;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RotatorHomeScreenPresenter_MembersInjector implements MembersInjector<RotatorHomeScreenPresenter> {
  private final Provider<Precious> preciousProvider;

  public RotatorHomeScreenPresenter_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<RotatorHomeScreenPresenter> create(Provider<Precious> preciousProvider) {
    return new RotatorHomeScreenPresenter_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(RotatorHomeScreenPresenter instance) {
    // Each injection takes a value from the provider. Whether that value is shared between
    // instances depends on the provider's scope.
    injectPrecious(instance, preciousProvider.get());
  }

  public static void injectPrecious(RotatorHomeScreenPresenter instance, Precious precious) {
    instance.precious = precious;
  }
}
