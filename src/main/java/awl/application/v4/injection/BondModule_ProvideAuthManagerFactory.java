/*
 * Supplies AuthManager by delegating to BondModule.provideAuthManager with app data, the Bond API
 * auth manager and the language manager. get() fetches all three dependencies from their providers
 * on every call. The static provideAuthManager then forwards them to the module, so each call
 * yields whatever the module method returns, with no caching here.
 */
package awl.application.v4.injection;

import awl.application.v4.session.AuthManager;
import awl.core.LanguageManager;
import awl.core.application.AppData;

import bond.core.BondApiAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BondModule_ProvideAuthManagerFactory implements Factory<AuthManager> {
  private final BondModule module;

  private final Provider<AppData> appDataProvider;

  private final Provider<BondApiAuthManager> apiAuthManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public BondModule_ProvideAuthManagerFactory(BondModule module, Provider<AppData> appDataProvider,
      Provider<BondApiAuthManager> apiAuthManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.module = module;
    this.appDataProvider = appDataProvider;
    this.apiAuthManagerProvider = apiAuthManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  /**
   * Providers are queried left to right, starting with appData.
   */
  @Override
  public AuthManager get() {
    return provideAuthManager(module, appDataProvider.get(), apiAuthManagerProvider.get(), languageManagerProvider.get());
  }

  public static BondModule_ProvideAuthManagerFactory create(BondModule module,
      Provider<AppData> appDataProvider, Provider<BondApiAuthManager> apiAuthManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new BondModule_ProvideAuthManagerFactory(module, appDataProvider, apiAuthManagerProvider, languageManagerProvider);
  }

  public static AuthManager provideAuthManager(BondModule instance, AppData appData,
      BondApiAuthManager apiAuthManager, LanguageManager languageManager) {
    // A null return from the module method is rejected with NullPointerException, so consumers
    // never receive a null AuthManager through this path.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthManager(appData, apiAuthManager, languageManager));
  }
}
