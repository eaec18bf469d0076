/*
 * Supplies AuthManager to Dagger from three inputs: AppData, a BondApiAuthManager and a
 * LanguageManager, each taken from its own provider. get resolves the three providers and passes
 * the values to the static provideAuthManager, which forwards them to AwlCoreModule.INSTANCE and
 * rejects a null result.
 */
package evdanix.awl.core.dagger;

import bond.core.BondApiAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.core.application.AppData;
import evdanix.awl.core.session.AuthManager;
import evdanix.awl.core.session.LanguageManager;

import javax.inject.Provider;

public final class AwlCoreModule_ProvideAuthManagerFactory implements Factory<AuthManager> {
  private final Provider<AppData> appDataProvider;

  private final Provider<BondApiAuthManager> apiAuthManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public AwlCoreModule_ProvideAuthManagerFactory(Provider<AppData> appDataProvider,
      Provider<BondApiAuthManager> apiAuthManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.appDataProvider = appDataProvider;
    this.apiAuthManagerProvider = apiAuthManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public AuthManager get() {
    // Providers are resolved left to right in argument order, appData first, and afresh on each
    // call because this class stores no result.
    return provideAuthManager(appDataProvider.get(), apiAuthManagerProvider.get(), languageManagerProvider.get());
  }

  /**
   * create only wraps the three providers; none of them is resolved until get runs.
   */
  public static AwlCoreModule_ProvideAuthManagerFactory create(
      Provider<AppData> appDataProvider, Provider<BondApiAuthManager> apiAuthManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new AwlCoreModule_ProvideAuthManagerFactory(appDataProvider, apiAuthManagerProvider, languageManagerProvider);
  }

  public static AuthManager provideAuthManager(AppData appData,
      BondApiAuthManager apiAuthManager, LanguageManager languageManager) {
    return Preconditions.checkNotNullFromProvides(AwlCoreModule.INSTANCE.provideAuthManager(appData, apiAuthManager, languageManager));
  }
}
