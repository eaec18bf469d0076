/*
 * Dagger members injector for ManageAccountMenuItemView: injectMembers takes a Precious from the
 * provider and writes it into the view's public precious field, which is why that field cannot be
 * private.
 */
package awl.application.profile.manage.account;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageAccountMenuItemView_MembersInjector implements MembersInjector<ManageAccountMenuItemView> {
  private final Provider<Precious> preciousProvider;

  public ManageAccountMenuItemView_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<ManageAccountMenuItemView> create(Provider<Precious> preciousProvider) {
    return new ManageAccountMenuItemView_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(ManageAccountMenuItemView instance) {
    // get() is called once per injection; whether it yields a shared instance depends on the
    // provider's binding.
    injectPrecious(instance, preciousProvider.get());
  }

  public static void injectPrecious(ManageAccountMenuItemView instance, Precious precious) {
    instance.precious = precious;
  }
}
