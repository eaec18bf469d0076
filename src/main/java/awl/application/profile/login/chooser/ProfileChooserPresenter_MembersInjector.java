/*
 * Injects the Precious field of a ProfileChooserPresenter, taking one value from its provider on
 * each injectMembers call.
 */
package awl.application.profile.login.chooser;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileChooserPresenter_MembersInjector implements MembersInjector<ProfileChooserPresenter> {
  private final Provider<Precious> preciousProvider;

  public ProfileChooserPresenter_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<ProfileChooserPresenter> create(
      Provider<Precious> preciousProvider) {
    return new ProfileChooserPresenter_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(ProfileChooserPresenter instance) {
    injectPrecious(instance, preciousProvider.get());
  }

  /**
   * Writes straight to the presenter's precious field, which must be reachable from this package.
   */
  public static void injectPrecious(ProfileChooserPresenter instance, Precious precious) {
    instance.precious = precious;
  }
}
