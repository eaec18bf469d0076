/*
 * Turns a CompileTimeConfiguration into a RemoteConfig through
 * SharedModule.INSTANCE.provideRemoteConfigRepository. The configuration comes from a provider
 * that get resolves on every call, so each RemoteConfig is built from whatever that provider
 * returns at that moment.
 */
package evdanix.awl.tv.shared;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.tv.shared.config.CompileTimeConfiguration;
import evdanix.awl.tv.shared.config.RemoteConfig;

import javax.inject.Provider;

public final class SharedModule_ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfig> {
  private final Provider<CompileTimeConfiguration> compileTimeConfigurationProvider;

  public SharedModule_ProvideRemoteConfigRepositoryFactory(
      Provider<CompileTimeConfiguration> compileTimeConfigurationProvider) {
    this.compileTimeConfigurationProvider = compileTimeConfigurationProvider;
  }

  @Override
  public RemoteConfig get() {
    return provideRemoteConfigRepository(compileTimeConfigurationProvider.get());
  }

  public static SharedModule_ProvideRemoteConfigRepositoryFactory create(
      Provider<CompileTimeConfiguration> compileTimeConfigurationProvider) {
    return new SharedModule_ProvideRemoteConfigRepositoryFactory(compileTimeConfigurationProvider);
  }

  /**
   * Throws through Preconditions.checkNotNullFromProvides if the module returns null, so callers
   * never receive a null RemoteConfig.
   */
  public static RemoteConfig provideRemoteConfigRepository(
      CompileTimeConfiguration compileTimeConfiguration) {
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideRemoteConfigRepository(compileTimeConfiguration));
  }
}
