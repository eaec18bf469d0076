/*
 * Sets a LogOutConfirmationFragment's sessionManager field from a provider. create wraps the
 * provider. injectMembers fetches one value per call and passes it to injectSessionManager, which
 * writes the field directly and can also be called on its own.
 */
package evdanix.awl.tv.settings;

import dagger.MembersInjector;

import evdanix.alexandria.core.session.SessionManager;

import javax.inject.Provider;

public final class LogOutConfirmationFragment_MembersInjector implements MembersInjector<LogOutConfirmationFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  public LogOutConfirmationFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<LogOutConfirmationFragment> create(Provider<SessionManager> sessionManagerProvider) {
    return new LogOutConfirmationFragment_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(LogOutConfirmationFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(LogOutConfirmationFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
