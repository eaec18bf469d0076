/*
 * Fills the presenter's public precious field from a Provider. create wraps the provider, and
 * injectMembers asks it for a value on each call and hands that value to injectPrecious, which can
 * also be called directly with an instance and value.
 */
package awl.application.row.live.onair;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveOnAirContentItemPresenter_MembersInjector implements MembersInjector<LiveOnAirContentItemPresenter> {
  private final Provider<Precious> preciousProvider;

  public LiveOnAirContentItemPresenter_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<LiveOnAirContentItemPresenter> create(
      Provider<Precious> preciousProvider) {
    return new LiveOnAirContentItemPresenter_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(LiveOnAirContentItemPresenter instance) {
    // Calls get() once per injection, so whether instances are shared is up to the provider.
    injectPrecious(instance, preciousProvider.get());
  }

  public static void injectPrecious(LiveOnAirContentItemPresenter instance, Precious precious) {
    instance.precious = precious;
  }
}
