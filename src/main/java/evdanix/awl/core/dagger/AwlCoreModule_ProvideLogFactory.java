/*
 * Supplies a Log to Dagger from the global log tag String, which get resolves from its provider
 * and hands to AwlCoreModule.INSTANCE.provideLog through the static provideLog.
 */
package evdanix.awl.core.dagger;

import zenvazo.log.Log;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwlCoreModule_ProvideLogFactory implements Factory<Log> {
  private final Provider<String> globalLogTagProvider;

  public AwlCoreModule_ProvideLogFactory(Provider<String> globalLogTagProvider) {
    this.globalLogTagProvider = globalLogTagProvider;
  }

  @Override
  public Log get() {
    return provideLog(globalLogTagProvider.get());
  }

  public static AwlCoreModule_ProvideLogFactory create(Provider<String> globalLogTagProvider) {
    return new AwlCoreModule_ProvideLogFactory(globalLogTagProvider);
  }

  public static Log provideLog(String globalLogTag) {
    // A null Log from the module is turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AwlCoreModule.INSTANCE.provideLog(globalLogTag));
  }
}
