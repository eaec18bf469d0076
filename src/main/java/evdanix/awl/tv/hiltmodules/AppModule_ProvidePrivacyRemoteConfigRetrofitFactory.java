/*
 * Supplies the Retrofit returned by AppModule.INSTANCE.providePrivacyRemoteConfigRetrofit, which
 * takes no inputs. create hands out one shared factory from a holder class initialised on first
 * access, and a null result is rejected with an exception.
 */
package evdanix.awl.tv.hiltmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_ProvidePrivacyRemoteConfigRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    // Calls the module on every get(), and nothing here caches the Retrofit.
    return providePrivacyRemoteConfigRetrofit();
  }

  public static AppModule_ProvidePrivacyRemoteConfigRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit providePrivacyRemoteConfigRetrofit() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePrivacyRemoteConfigRetrofit());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidePrivacyRemoteConfigRetrofitFactory INSTANCE = new AppModule_ProvidePrivacyRemoteConfigRetrofitFactory();
  }
}
