/*
 * Dagger factory that gets an AppConfig from AwlCoreModule, passing it the Context and AppData
 * taken from its two providers.
 */
package awl.core.dagger;

import android.content.Context;

import awl.core.application.AppConfig;
import awl.core.application.AppData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwlCoreModule_ProvideAppConfigFactory implements Factory<AppConfig> {
  private final AwlCoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppData> appDataProvider;

  public AwlCoreModule_ProvideAppConfigFactory(
      AwlCoreModule module,
      Provider<Context> contextProvider,
      Provider<AppData> appDataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appDataProvider = appDataProvider;
  }

  @Override
  public AppConfig get() {
    // Both providers are read on every call and nothing is cached, so each get makes the module
    // build a new AppConfig.
    return provideAppConfig(module, contextProvider.get(), appDataProvider.get());
  }

  public static AwlCoreModule_ProvideAppConfigFactory create(
      AwlCoreModule module,
      Provider<Context> contextProvider,
      Provider<AppData> appDataProvider) {
    return new AwlCoreModule_ProvideAppConfigFactory(module, contextProvider, appDataProvider);
  }

  public static AppConfig provideAppConfig(
      AwlCoreModule instance, Context context, AppData appData) {
    // Also called directly by DaggerAwlCoreComponent. A null result from the module makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfig(context, appData));
  }
}
