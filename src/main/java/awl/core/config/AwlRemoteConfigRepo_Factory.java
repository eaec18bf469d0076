/*
 * Dagger factory that builds an AwlRemoteConfigRepo from a Retrofit instance and two strings,
 * brand and environment, each taken from its own provider.
 */
package awl.core.config;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AwlRemoteConfigRepo_Factory implements Factory<AwlRemoteConfigRepo> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<String> brandProvider;

  private final Provider<String> environmentProvider;

  public AwlRemoteConfigRepo_Factory(
      Provider<Retrofit> retrofitProvider,
      Provider<String> brandProvider,
      Provider<String> environmentProvider) {
    this.retrofitProvider = retrofitProvider;
    this.brandProvider = brandProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AwlRemoteConfigRepo get() {
    // Reads all three providers and constructs a new repo on every call. Reuse comes only from a
    // wrapper such as the DoubleCheck in DaggerAwlRemoteConfigComponent.
    return newInstance(retrofitProvider.get(), brandProvider.get(), environmentProvider.get());
  }

  public static AwlRemoteConfigRepo_Factory create(
      Provider<Retrofit> retrofitProvider,
      Provider<String> brandProvider,
      Provider<String> environmentProvider) {
    return new AwlRemoteConfigRepo_Factory(retrofitProvider, brandProvider, environmentProvider);
  }

  /**
   * Plain constructor call for code that already holds the three dependencies and needs no
   * providers.
   */
  public static AwlRemoteConfigRepo newInstance(
      Retrofit retrofit, String brand, String environment) {
    return new AwlRemoteConfigRepo(retrofit, brand, environment);
  }
}
