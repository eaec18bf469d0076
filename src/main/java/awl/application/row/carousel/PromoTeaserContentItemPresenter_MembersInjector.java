/*
 * Sets the injected Precious field on a PromoTeaserContentItemPresenter. injectMembers asks the
 * provider for an instance on each call and passes it to injectPrecious. That method writes the
 * package-visible field directly, so the presenter needs no setter.
 */
package awl.application.row.carousel;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromoTeaserContentItemPresenter_MembersInjector implements MembersInjector<PromoTeaserContentItemPresenter> {
  private final Provider<Precious> preciousProvider;

  public PromoTeaserContentItemPresenter_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<PromoTeaserContentItemPresenter> create(
      Provider<Precious> preciousProvider) {
    return new PromoTeaserContentItemPresenter_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(PromoTeaserContentItemPresenter instance) {
    injectPrecious(instance, preciousProvider.get());
  }

  public static void injectPrecious(PromoTeaserContentItemPresenter instance, Precious precious) {
    instance.precious = precious;
  }
}
