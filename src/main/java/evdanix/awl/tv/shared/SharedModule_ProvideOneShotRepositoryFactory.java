/*
 * Builds a OneShot from a Context by calling SharedModule.INSTANCE.provideOneShotRepository.
 * create wraps the context provider in a new factory. get fetches the context on every call and
 * passes it to the static method, which can also be called directly with a context and throws if
 * the module returns null.
 */
package evdanix.awl.tv.shared;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.tv.shared.config.OneShot;

import javax.inject.Provider;

public final class SharedModule_ProvideOneShotRepositoryFactory implements Factory<OneShot> {
  private final Provider<Context> contextProvider;

  public SharedModule_ProvideOneShotRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OneShot get() {
    return provideOneShotRepository(contextProvider.get());
  }

  public static SharedModule_ProvideOneShotRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new SharedModule_ProvideOneShotRepositoryFactory(contextProvider);
  }

  public static OneShot provideOneShotRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideOneShotRepository(context));
  }
}
