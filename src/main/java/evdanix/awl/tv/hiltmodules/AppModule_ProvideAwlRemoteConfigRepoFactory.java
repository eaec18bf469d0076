/*
 * Produces an AwlRemoteConfigRepo by passing two Retrofit instances and a LanguageManager to
 * AppModule.INSTANCE.provideAwlRemoteConfigRepo. get fetches one value from each stored provider
 * and calls the static provideAwlRemoteConfigRepo. That method throws instead of returning null if
 * the module yields null.
 */
package evdanix.awl.tv.hiltmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.core.application.AwlRemoteConfigRepo;
import evdanix.awl.core.session.LanguageManager;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideAwlRemoteConfigRepoFactory implements Factory<AwlRemoteConfigRepo> {
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Has the same type as retrofitProvider but a separate binding. Swapping the two compiles, but
   * hands the repo the wrong client.
   */
  private final Provider<Retrofit> privacyRetrofitProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public AppModule_ProvideAwlRemoteConfigRepoFactory(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> privacyRetrofitProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.privacyRetrofitProvider = privacyRetrofitProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public AwlRemoteConfigRepo get() {
    // Position decides the role: the first Retrofit goes in as retrofit and the second as
    // privacyRetrofit.
    return provideAwlRemoteConfigRepo(retrofitProvider.get(), privacyRetrofitProvider.get(), languageManagerProvider.get());
  }

  public static AppModule_ProvideAwlRemoteConfigRepoFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Retrofit> privacyRetrofitProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new AppModule_ProvideAwlRemoteConfigRepoFactory(retrofitProvider, privacyRetrofitProvider, languageManagerProvider);
  }

  public static AwlRemoteConfigRepo provideAwlRemoteConfigRepo(Retrofit retrofit,
      Retrofit privacyRetrofit, LanguageManager languageManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAwlRemoteConfigRepo(retrofit, privacyRetrofit, languageManager));
  }
}
