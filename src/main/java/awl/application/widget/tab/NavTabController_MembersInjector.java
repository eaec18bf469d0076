/*
 * Dagger members injector that fills NavTabController's precious field from a Provider each time
 * injectMembers runs.
 */
package awl.application.widget.tab;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavTabController_MembersInjector implements MembersInjector<NavTabController> {
  private final Provider<Precious> preciousProvider;

  public NavTabController_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<NavTabController> create(Provider<Precious> preciousProvider) {
    return new NavTabController_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(NavTabController instance) {
    injectPrecious(instance, preciousProvider.get());
  }

  /**
   * Static form for callers that already hold a Precious; it assigns the field directly, so that
   * field must be visible to this package.
   */
  public static void injectPrecious(NavTabController instance, Precious precious) {
    instance.precious = precious;
  }
}
