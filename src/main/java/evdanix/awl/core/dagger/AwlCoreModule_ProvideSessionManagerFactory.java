/*
 * Supplies SessionManager by combining an AuthManager and a LanguageManager. get resolves both
 * providers, authManager first, and forwards them through the static provideSessionManager to
 * AwlCoreModule.INSTANCE, which throws rather than return null.
 */
package evdanix.awl.core.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.core.session.AuthManager;
import evdanix.awl.core.session.LanguageManager;
import evdanix.awl.core.session.SessionManager;

import javax.inject.Provider;

public final class AwlCoreModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  /**
   * Held as a Provider rather than a value so the AuthManager is obtained only when get runs, not
   * when the factory is built.
   */
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public AwlCoreModule_ProvideSessionManagerFactory(Provider<AuthManager> authManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.authManagerProvider = authManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(authManagerProvider.get(), languageManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same two providers without
   * resolving them.
   */
  public static AwlCoreModule_ProvideSessionManagerFactory create(
      Provider<AuthManager> authManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new AwlCoreModule_ProvideSessionManagerFactory(authManagerProvider, languageManagerProvider);
  }

  public static SessionManager provideSessionManager(AuthManager authManager,
      LanguageManager languageManager) {
    return Preconditions.checkNotNullFromProvides(AwlCoreModule.INSTANCE.provideSessionManager(authManager, languageManager));
  }
}
