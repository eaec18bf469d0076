/*
 * Provides SessionManager by handing the video entitlements manager, the AuthManager and the
 * language manager to BondModule.provideSessionManager. get() asks each provider for a value on
 * every call, in that order. It then delegates to the static provideSessionManager, which invokes
 * the module and rejects a null result. Because AuthManager comes from a provider, this factory
 * uses whatever AuthManager instance the component's binding supplies rather than creating its
 * own.
 */
package awl.application.v4.injection;

import awl.application.v4.session.AuthManager;
import awl.application.v4.session.SessionManager;
import awl.core.LanguageManager;

import bond.core.auth.VideoEntitlementsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BondModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final BondModule module;

  private final Provider<VideoEntitlementsManager> videoEntitlementsManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public BondModule_ProvideSessionManagerFactory(BondModule module,
      Provider<VideoEntitlementsManager> videoEntitlementsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.module = module;
    this.videoEntitlementsManagerProvider = videoEntitlementsManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  /**
   * Does not cache; each call runs the module method again with freshly resolved dependencies.
   */
  @Override
  public SessionManager get() {
    return provideSessionManager(module, videoEntitlementsManagerProvider.get(), authManagerProvider.get(), languageManagerProvider.get());
  }

  public static BondModule_ProvideSessionManagerFactory create(BondModule module,
      Provider<VideoEntitlementsManager> videoEntitlementsManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new BondModule_ProvideSessionManagerFactory(module, videoEntitlementsManagerProvider, authManagerProvider, languageManagerProvider);
  }

  public static SessionManager provideSessionManager(BondModule instance,
      VideoEntitlementsManager videoEntitlementsManager, AuthManager authManager,
      LanguageManager languageManager) {
    // NullPointerException is thrown when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(videoEntitlementsManager, authManager, languageManager));
  }
}
