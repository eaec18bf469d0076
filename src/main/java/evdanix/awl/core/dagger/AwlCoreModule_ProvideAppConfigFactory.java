/*
 * Supplies AppConfig to Dagger by taking a Context and an AppData from their providers and passing
 * both to AwlCoreModule.INSTANCE.provideAppConfig. get delegates to the static provideAppConfig,
 * so callers that already hold concrete values can skip the providers.
 */
package evdanix.awl.core.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.core.application.AppConfig;
import evdanix.awl.core.application.AppData;

import javax.inject.Provider;

public final class AwlCoreModule_ProvideAppConfigFactory implements Factory<AppConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<AppData> appDataProvider;

  public AwlCoreModule_ProvideAppConfigFactory(Provider<Context> contextProvider,
      Provider<AppData> appDataProvider) {
    this.contextProvider = contextProvider;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public AppConfig get() {
    // Both providers are resolved on every call and this class keeps no result, so each get asks
    // the module again.
    return provideAppConfig(contextProvider.get(), appDataProvider.get());
  }

  public static AwlCoreModule_ProvideAppConfigFactory create(Provider<Context> contextProvider,
      Provider<AppData> appDataProvider) {
    return new AwlCoreModule_ProvideAppConfigFactory(contextProvider, appDataProvider);
  }

  public static AppConfig provideAppConfig(Context context, AppData appData) {
    return Preconditions.checkNotNullFromProvides(AwlCoreModule.INSTANCE.provideAppConfig(context, appData));
  }
}
