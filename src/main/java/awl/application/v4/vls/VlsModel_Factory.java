/*
 * Creates VlsModel objects through the constructor from four Providers, which are resolved only
 * when get() runs. The static newInstance builds the model from values already in hand.
 */
package awl.application.v4.vls;

import awl.application.v4.session.AuthManager;
import awl.core.LanguageManager;

import zenvazo.log.Log;

import bond.precious.Precious;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VlsModel_Factory implements Factory<VlsModel> {
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<Precious> preciousProvider;

  private final Provider<Log> logProvider;

  public VlsModel_Factory(Provider<LanguageManager> languageManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<Precious> preciousProvider,
      Provider<Log> logProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.preciousProvider = preciousProvider;
    this.logProvider = logProvider;
  }

  @Override
  public VlsModel get() {
    // Resolves each Provider once per call, in the order the constructor expects: language
    // manager, auth manager, Precious, log.
    return newInstance(languageManagerProvider.get(), authManagerProvider.get(), preciousProvider.get(), logProvider.get());
  }

  public static VlsModel_Factory create(Provider<LanguageManager> languageManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<Precious> preciousProvider,
      Provider<Log> logProvider) {
    return new VlsModel_Factory(languageManagerProvider, authManagerProvider, preciousProvider, logProvider);
  }

  public static VlsModel newInstance(LanguageManager languageManager, AuthManager authManager,
      Precious precious, Log log) {
    // Performs no null checks; whatever the Providers returned goes straight to the constructor.
    return new VlsModel(languageManager, authManager, precious, log);
  }
}
