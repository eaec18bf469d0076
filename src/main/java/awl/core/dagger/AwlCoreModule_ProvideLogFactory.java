/*
 * Dagger factory that has AwlCoreModule build a Log from a global log tag string supplied by a
 * provider.
 */
package awl.core.dagger;

import zenvazo.log.Log;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwlCoreModule_ProvideLogFactory implements Factory<Log> {
  private final AwlCoreModule module;

  private final Provider<String> globalLogTagProvider;

  public AwlCoreModule_ProvideLogFactory(
      AwlCoreModule module, Provider<String> globalLogTagProvider) {
    this.module = module;
    this.globalLogTagProvider = globalLogTagProvider;
  }

  @Override
  public Log get() {
    return provideLog(module, globalLogTagProvider.get());
  }

  public static AwlCoreModule_ProvideLogFactory create(
      AwlCoreModule module, Provider<String> globalLogTagProvider) {
    return new AwlCoreModule_ProvideLogFactory(module, globalLogTagProvider);
  }

  /**
   * Static entry used by DaggerAwlCoreComponent with its stored tag. A null module result throws
   * NullPointerException.
   */
  public static Log provideLog(AwlCoreModule instance, String globalLogTag) {
    return Preconditions.checkNotNullFromProvides(instance.provideLog(globalLogTag));
  }
}
