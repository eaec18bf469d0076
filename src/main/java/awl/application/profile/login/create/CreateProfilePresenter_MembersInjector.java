/*
 * Injects the Precious and SessionManager fields of a CreateProfilePresenter. Each is taken from
 * its provider once per injectMembers call, Precious first.
 */
package awl.application.profile.login.create;

import awl.application.v4.session.SessionManager;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProfilePresenter_MembersInjector implements MembersInjector<CreateProfilePresenter> {
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sManagerProvider;

  public CreateProfilePresenter_MembersInjector(Provider<Precious> preciousProvider,
      Provider<SessionManager> sManagerProvider) {
    this.preciousProvider = preciousProvider;
    this.sManagerProvider = sManagerProvider;
  }

  public static MembersInjector<CreateProfilePresenter> create(
      Provider<Precious> preciousProvider, Provider<SessionManager> sManagerProvider) {
    return new CreateProfilePresenter_MembersInjector(preciousProvider, sManagerProvider);
  }

  @Override
  public void injectMembers(CreateProfilePresenter instance) {
    // Both fields are public on the presenter, so the static setters can also be used one by one.
    injectPrecious(instance, preciousProvider.get());
    injectSManager(instance, sManagerProvider.get());
  }

  public static void injectPrecious(CreateProfilePresenter instance, Precious precious) {
    instance.precious = precious;
  }

  /**
   * Fills sManager, which the presenter uses for adding sub-profiles and for sign-out.
   */
  public static void injectSManager(CreateProfilePresenter instance, SessionManager sManager) {
    instance.sManager = sManager;
  }
}
