/*
 * Dagger members injector for ChangeNicknameFragment, taking two Precious providers plus one for
 * SessionManager. injectMembers first fills the superclass fields through
 * AbstractAppFragment_MembersInjector, then sets the fragment's own precious field from the second
 * Precious provider.
 */
package awl.application.profile.manage.nickname;

import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.v4.session.SessionManager;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNicknameFragment_MembersInjector implements MembersInjector<ChangeNicknameFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Precious> nicknamePreciousProvider;

  public ChangeNicknameFragment_MembersInjector(Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Precious> nicknamePreciousProvider) {
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.nicknamePreciousProvider = nicknamePreciousProvider;
  }

  public static MembersInjector<ChangeNicknameFragment> create(
      Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Precious> nicknamePreciousProvider) {
    return new ChangeNicknameFragment_MembersInjector(preciousProvider, sessionManagerProvider, nicknamePreciousProvider);
  }

  @Override
  public void injectMembers(ChangeNicknameFragment instance) {
    AbstractAppFragment_MembersInjector.injectPrecious(instance, preciousProvider.get());
    AbstractAppFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    // The fragment's own field comes from nicknamePreciousProvider, separate from the superclass's
    // Precious, so the two can hold different instances if their bindings differ.
    injectPrecious(instance, nicknamePreciousProvider.get());
  }

  public static void injectPrecious(ChangeNicknameFragment instance, Precious precious) {
    instance.precious = precious;
  }
}
