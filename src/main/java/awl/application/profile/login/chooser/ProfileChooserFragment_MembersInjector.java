/*
 * Fills the injectable fields of a ProfileChooserFragment. injectMembers first runs the base
 * fragment's injections for Precious and SessionManager, and then writes a second Precious
 * instance into the field the chooser fragment declares itself. The three providers are queried
 * once per injection, in that order.
 */
package awl.application.profile.login.chooser;

import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.v4.session.SessionManager;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileChooserFragment_MembersInjector implements MembersInjector<ProfileChooserFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * A separate Precious provider from the one handed to the base fragment, so the two injections
   * may receive different instances.
   */
  private final Provider<Precious> chooserPreciousProvider;

  public ProfileChooserFragment_MembersInjector(Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Precious> chooserPreciousProvider) {
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.chooserPreciousProvider = chooserPreciousProvider;
  }

  public static MembersInjector<ProfileChooserFragment> create(
      Provider<Precious> preciousProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<Precious> chooserPreciousProvider) {
    return new ProfileChooserFragment_MembersInjector(preciousProvider, sessionManagerProvider, chooserPreciousProvider);
  }

  @Override
  public void injectMembers(ProfileChooserFragment instance) {
    // Base-class fields are set before the subclass field, so the chooser's own precious is the
    // last value written.
    AbstractAppFragment_MembersInjector.injectPrecious(instance, preciousProvider.get());
    AbstractAppFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    injectPrecious(instance, chooserPreciousProvider.get());
  }

  /**
   * Assigns directly to the fragment's precious field, so that field must be visible from this
   * package.
   */
  public static void injectPrecious(ProfileChooserFragment instance, Precious precious) {
    instance.precious = precious;
  }
}
