/*
 * Dagger members injector for the presenter. create wraps a Provider of Precious. Each
 * injectMembers call takes one instance from that provider and assigns it, through injectPrecious,
 * to the presenter's public precious field.
 */
package awl.application.row.continuewatching;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContinueWatchingContentItemPresenter_MembersInjector implements MembersInjector<ContinueWatchingContentItemPresenter> {
  private final Provider<Precious> preciousProvider;

  public ContinueWatchingContentItemPresenter_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<ContinueWatchingContentItemPresenter> create(
      Provider<Precious> preciousProvider) {
    return new ContinueWatchingContentItemPresenter_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(ContinueWatchingContentItemPresenter instance) {
    // A new get call happens for every injected presenter, so provider scoping decides whether
    // instances are shared.
    injectPrecious(instance, preciousProvider.get());
  }

  public static void injectPrecious(ContinueWatchingContentItemPresenter instance,
      Precious precious) {
    instance.precious = precious;
  }
}
