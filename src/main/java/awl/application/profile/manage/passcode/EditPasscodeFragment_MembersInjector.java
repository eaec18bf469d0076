/*
 * Dagger members injector for EditPasscodeFragment. injectMembers first fills the inherited
 * precious and sessionManager fields through the base fragment injector. It then sets the
 * fragment's own precious field from a second provider. The two Precious providers are separate
 * arguments, so the base and subclass fields may receive different instances depending on how the
 * component wires them.
 */
package awl.application.profile.manage.passcode;

import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.v4.session.SessionManager;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPasscodeFragment_MembersInjector implements MembersInjector<EditPasscodeFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Precious> preciousProvider2;

  public EditPasscodeFragment_MembersInjector(
      Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Precious> preciousProvider2) {
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preciousProvider2 = preciousProvider2;
  }

  public static MembersInjector<EditPasscodeFragment> create(
      Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Precious> preciousProvider2) {
    return new EditPasscodeFragment_MembersInjector(
        preciousProvider, sessionManagerProvider, preciousProvider2);
  }

  @Override
  public void injectMembers(EditPasscodeFragment instance) {
    AbstractAppFragment_MembersInjector.injectPrecious(instance, preciousProvider.get());
    AbstractAppFragment_MembersInjector.injectSessionManager(
        instance, sessionManagerProvider.get());
    // Runs after the base injection, so the subclass's own precious field is written last.
    injectPrecious(instance, preciousProvider2.get());
  }

  public static void injectPrecious(EditPasscodeFragment instance, Precious precious) {
    instance.precious = precious;
  }
}
