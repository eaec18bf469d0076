/*
 * Builds AuthConstraintsImpl from four providers: create stores them, and each get call asks every
 * provider for a value and passes the results to newInstance in the order resources, auth manager,
 * entitlements manager, language manager. newInstance builds an instance directly from ready
 * values, bypassing the providers.
 */
package awl.application.brand;

import android.content.res.Resources;

import awl.application.v4.session.AuthManager;
import awl.core.LanguageManager;

import bond.core.auth.VideoEntitlementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthConstraintsImpl_Factory implements Factory<AuthConstraintsImpl> {
  /**
   * Providers are kept rather than their values, so each lookup is deferred until get runs.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<VideoEntitlementsManager> entitlementsManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public AuthConstraintsImpl_Factory(Provider<Resources> resourcesProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<VideoEntitlementsManager> entitlementsManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.authManagerProvider = authManagerProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public AuthConstraintsImpl get() {
    // Each call builds a new AuthConstraintsImpl; whether the four arguments are shared between
    // calls depends on what each provider returns.
    return newInstance(resourcesProvider.get(), authManagerProvider.get(), entitlementsManagerProvider.get(), languageManagerProvider.get());
  }

  public static AuthConstraintsImpl_Factory create(Provider<Resources> resourcesProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<VideoEntitlementsManager> entitlementsManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new AuthConstraintsImpl_Factory(resourcesProvider, authManagerProvider, entitlementsManagerProvider, languageManagerProvider);
  }

  /**
   * Same constructor call that get uses, for when the dependencies are already at hand.
   */
  public static AuthConstraintsImpl newInstance(Resources resources, AuthManager authManager,
      VideoEntitlementsManager entitlementsManager, LanguageManager languageManager) {
    return new AuthConstraintsImpl(resources, authManager, entitlementsManager, languageManager);
  }
}
