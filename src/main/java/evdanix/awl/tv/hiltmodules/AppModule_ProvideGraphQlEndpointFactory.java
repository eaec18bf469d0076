/*
 * Produces the GraphQL endpoint string by handing an APQ flag and an AppConfig to
 * AppModule.INSTANCE.provideGraphQlEndpoint. A null result is rejected with an exception.
 */
package evdanix.awl.tv.hiltmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.core.application.AppConfig;

import javax.inject.Provider;

public final class AppModule_ProvideGraphQlEndpointFactory implements Factory<String> {
  private final Provider<Boolean> isApqEnabledProvider;

  private final Provider<AppConfig> appConfigProvider;

  public AppModule_ProvideGraphQlEndpointFactory(Provider<Boolean> isApqEnabledProvider,
      Provider<AppConfig> appConfigProvider) {
    this.isApqEnabledProvider = isApqEnabledProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public String get() {
    // The Boolean from isApqEnabledProvider is unboxed into the boolean parameter, so a null from
    // that provider would throw a NullPointerException here.
    return provideGraphQlEndpoint(isApqEnabledProvider.get(), appConfigProvider.get());
  }

  public static AppModule_ProvideGraphQlEndpointFactory create(
      Provider<Boolean> isApqEnabledProvider, Provider<AppConfig> appConfigProvider) {
    return new AppModule_ProvideGraphQlEndpointFactory(isApqEnabledProvider, appConfigProvider);
  }

  public static String provideGraphQlEndpoint(boolean isApqEnabled, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGraphQlEndpoint(isApqEnabled, appConfig));
  }
}
