/*
 * Supplies an OkHttpClient by calling NetworkModule.provideOkHttp with a log. Instances resolve
 * the log from a provider at each get(), while the static method serves callers that already hold
 * one.
 */
package awl.application.v4.injection;

import zenvazo.log.Log;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Log> logProvider;

  public NetworkModule_ProvideOkHttpFactory(NetworkModule module, Provider<Log> logProvider) {
    this.module = module;
    this.logProvider = logProvider;
  }

  @Override
  public OkHttpClient get() {
    // The log is fetched on every get(). Caching, if any, is left to the wrapper that holds this
    // factory.
    return provideOkHttp(module, logProvider.get());
  }

  public static NetworkModule_ProvideOkHttpFactory create(NetworkModule module, Provider<Log> logProvider) {
    return new NetworkModule_ProvideOkHttpFactory(module, logProvider);
  }

  public static OkHttpClient provideOkHttp(NetworkModule instance, Log log) {
    // A null client from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp(log));
  }
}
