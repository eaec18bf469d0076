/*
 * Builds FreeTrialHelper instances from five injected dependencies. The constructor only stores
 * the providers. Each get() pulls a value from every provider, in argument order, and passes them
 * to newInstance, which calls the FreeTrialHelper constructor directly. create() and newInstance()
 * are static entry points, so a caller can either wire providers or construct a helper from ready
 * objects.
 */
package awl.application.v4.freeTrial;

import android.content.Context;

import awl.application.v4.session.AuthManager;
import awl.core.LanguageManager;
import awl.core.application.AppData;

import bond.precious.Precious;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeTrialHelper_Factory implements Factory<FreeTrialHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Precious> preciousProvider;

  private final Provider<AppData> appDataProvider;

  private final Provider<AuthManager> authManagerProvider;

  public FreeTrialHelper_Factory(Provider<Context> contextProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Precious> preciousProvider,
      Provider<AppData> appDataProvider, Provider<AuthManager> authManagerProvider) {
    this.contextProvider = contextProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.preciousProvider = preciousProvider;
    this.appDataProvider = appDataProvider;
    this.authManagerProvider = authManagerProvider;
  }

  /**
   * Returns a new FreeTrialHelper on every call; any caching must come from a wrapper around this
   * factory, such as DoubleCheck.
   */
  @Override
  public FreeTrialHelper get() {
    return newInstance(contextProvider.get(), languageManagerProvider.get(), preciousProvider.get(), appDataProvider.get(), authManagerProvider.get());
  }

  public static FreeTrialHelper_Factory create(Provider<Context> contextProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Precious> preciousProvider,
      Provider<AppData> appDataProvider, Provider<AuthManager> authManagerProvider) {
    return new FreeTrialHelper_Factory(contextProvider, languageManagerProvider, preciousProvider, appDataProvider, authManagerProvider);
  }

  /**
   * Kept static so a caller that already holds concrete dependencies can skip the providers
   * entirely.
   */
  public static FreeTrialHelper newInstance(Context context, LanguageManager languageManager,
      Precious precious, AppData appData, AuthManager authManager) {
    return new FreeTrialHelper(context, languageManager, precious, appData, authManager);
  }
}
