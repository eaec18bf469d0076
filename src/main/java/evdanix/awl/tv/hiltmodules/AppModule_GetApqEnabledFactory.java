/*
 * Supplies the Boolean returned by AppModule.INSTANCE.getApqEnabled for an AwlRemoteConfigRepo
 * fetched from the stored provider.
 */
package evdanix.awl.tv.hiltmodules;

import dagger.internal.Factory;

import evdanix.awl.core.application.AwlRemoteConfigRepo;

import javax.inject.Provider;

public final class AppModule_GetApqEnabledFactory implements Factory<Boolean> {
  private final Provider<AwlRemoteConfigRepo> awlRemoteConfigRepoProvider;

  public AppModule_GetApqEnabledFactory(
      Provider<AwlRemoteConfigRepo> awlRemoteConfigRepoProvider) {
    this.awlRemoteConfigRepoProvider = awlRemoteConfigRepoProvider;
  }

  @Override
  public Boolean get() {
    return getApqEnabled(awlRemoteConfigRepoProvider.get());
  }

  public static AppModule_GetApqEnabledFactory create(
      Provider<AwlRemoteConfigRepo> awlRemoteConfigRepoProvider) {
    return new AppModule_GetApqEnabledFactory(awlRemoteConfigRepoProvider);
  }

  /**
   * Returns a primitive boolean, so the value get() hands out is autoboxed and is never null. It
   * is recomputed on every get() call.
   */
  public static boolean getApqEnabled(AwlRemoteConfigRepo awlRemoteConfigRepo) {
    return AppModule.INSTANCE.getApqEnabled(awlRemoteConfigRepo);
  }
}
