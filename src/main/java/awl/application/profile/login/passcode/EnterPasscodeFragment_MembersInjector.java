/*
 * Fills the dependency fields of an EnterPasscodeFragment from three providers, as a Dagger
 * MembersInjector. The inherited Precious and SessionManager fields are set through the static
 * helpers of the base fragment's injector, and then the Precious field declared on
 * EnterPasscodeFragment itself is set. Each provider is queried once per injectMembers call.
 */
package awl.application.profile.login.passcode;

import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.v4.session.SessionManager;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPasscodeFragment_MembersInjector implements MembersInjector<EnterPasscodeFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies the fragment's own precious field, which is kept apart from preciousProvider, the one
   * that feeds the base fragment's field.
   */
  private final Provider<Precious> ownPreciousProvider;

  public EnterPasscodeFragment_MembersInjector(Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Precious> ownPreciousProvider) {
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.ownPreciousProvider = ownPreciousProvider;
  }

  public static MembersInjector<EnterPasscodeFragment> create(
      Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Precious> ownPreciousProvider) {
    return new EnterPasscodeFragment_MembersInjector(
        preciousProvider, sessionManagerProvider, ownPreciousProvider);
  }

  @Override
  public void injectMembers(EnterPasscodeFragment instance) {
    AbstractAppFragment_MembersInjector.injectPrecious(instance, preciousProvider.get());
    AbstractAppFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // Runs last, after the two inherited fields have been set by the base injector.
    injectPrecious(instance, ownPreciousProvider.get());
  }

  /**
   * Assigns the field directly, so precious must be declared non-private on EnterPasscodeFragment
   * for this class to reach it.
   */
  public static void injectPrecious(EnterPasscodeFragment instance, Precious precious) {
    instance.precious = precious;
  }
}
