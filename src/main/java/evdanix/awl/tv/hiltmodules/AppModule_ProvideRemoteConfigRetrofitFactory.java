/*
 * Supplies the Retrofit from AppModule.INSTANCE.provideRemoteConfigRetrofit, which takes no
 * inputs. create returns one shared factory from a holder class initialised on first access, and a
 * null result throws.
 */
package evdanix.awl.tv.hiltmodules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_ProvideRemoteConfigRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    // Asks the module again on each call rather than caching the result.
    return provideRemoteConfigRetrofit();
  }

  public static AppModule_ProvideRemoteConfigRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRemoteConfigRetrofit() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRemoteConfigRetrofit());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideRemoteConfigRetrofitFactory INSTANCE = new AppModule_ProvideRemoteConfigRetrofitFactory();
  }
}
