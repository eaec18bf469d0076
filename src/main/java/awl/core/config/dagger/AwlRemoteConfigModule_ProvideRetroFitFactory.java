/*
 * Dagger factory that asks AwlRemoteConfigModule for a Retrofit built from the base URL string its
 * provider supplies.
 */
package awl.core.config.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AwlRemoteConfigModule_ProvideRetroFitFactory implements Factory<Retrofit> {
  private final AwlRemoteConfigModule module;

  private final Provider<String> baseUrlProvider;

  public AwlRemoteConfigModule_ProvideRetroFitFactory(
      AwlRemoteConfigModule module, Provider<String> baseUrlProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The base URL is read from the provider on each call, and nothing is cached at this level.
    return provideRetroFit(module, baseUrlProvider.get());
  }

  public static AwlRemoteConfigModule_ProvideRetroFitFactory create(
      AwlRemoteConfigModule module, Provider<String> baseUrlProvider) {
    return new AwlRemoteConfigModule_ProvideRetroFitFactory(module, baseUrlProvider);
  }

  public static Retrofit provideRetroFit(AwlRemoteConfigModule instance, String baseUrl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetroFit(baseUrl));
  }
}
