/*
 * Dagger members injector for ContentDetailsPresenter. injectMembers takes a Precious from the
 * provider on each call and writes it into the presenter's public field through injectPrecious.
 */
package awl.application.content;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDetailsPresenter_MembersInjector implements MembersInjector<ContentDetailsPresenter> {
  private final Provider<Precious> preciousProvider;

  public ContentDetailsPresenter_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<ContentDetailsPresenter> create(
      Provider<Precious> preciousProvider) {
    return new ContentDetailsPresenter_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(ContentDetailsPresenter instance) {
    // The provider is asked again for every instance injected, so scoping decides whether
    // presenters share one Precious.
    injectPrecious(instance, preciousProvider.get());
  }

  public static void injectPrecious(ContentDetailsPresenter instance, Precious precious) {
    instance.precious = precious;
  }
}
