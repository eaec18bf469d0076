/*
 * Builds ConfigurationRepository objects for Dagger from seven inputs: compile-time and runtime
 * configuration, OneShot, RemoteConfig, AppNavigation, MrBob and AppEnvironment. The constructor
 * and create only store the seven providers, and nothing is resolved until get. get pulls one
 * value from each provider and passes them to newInstance, which calls the repository constructor.
 * The static newInstance also lets callers build a repository from values they already hold.
 */
package evdanix.awl.tv.shared.config;

import dagger.internal.Factory;

import evdanix.mpp.core.config.RuntimeConfiguration;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class ConfigurationRepository_Factory implements Factory<ConfigurationRepository> {
  private final Provider<CompileTimeConfiguration> compileTimeProvider;

  private final Provider<OneShot> oneShotProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<RuntimeConfiguration> runtimeProvider;

  private final Provider<AppNavigation> appNavigationProvider;

  private final Provider<MrBob> mrBobProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  public ConfigurationRepository_Factory(
      Provider<CompileTimeConfiguration> compileTimeProvider,
      Provider<OneShot> oneShotProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RuntimeConfiguration> runtimeProvider,
      Provider<AppNavigation> appNavigationProvider,
      Provider<MrBob> mrBobProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.compileTimeProvider = compileTimeProvider;
    this.oneShotProvider = oneShotProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.runtimeProvider = runtimeProvider;
    this.appNavigationProvider = appNavigationProvider;
    this.mrBobProvider = mrBobProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public ConfigurationRepository get() {
    // Java evaluates these arguments left to right, so the providers are queried in
    // constructor-parameter order. If one throws, the later providers are never asked and no
    // repository is built.
    return newInstance(compileTimeProvider.get(), oneShotProvider.get(), remoteConfigProvider.get(), runtimeProvider.get(), appNavigationProvider.get(), mrBobProvider.get(), appEnvironmentProvider.get());
  }

  public static ConfigurationRepository_Factory create(
      Provider<CompileTimeConfiguration> compileTimeProvider,
      Provider<OneShot> oneShotProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<RuntimeConfiguration> runtimeProvider,
      Provider<AppNavigation> appNavigationProvider,
      Provider<MrBob> mrBobProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    return new ConfigurationRepository_Factory(compileTimeProvider, oneShotProvider, remoteConfigProvider, runtimeProvider, appNavigationProvider, mrBobProvider, appEnvironmentProvider);
  }

  /**
   * Returns a new repository on every call, and nothing here caches it, so two get calls give two
   * distinct instances.
   */
  public static ConfigurationRepository newInstance(CompileTimeConfiguration compileTime,
      OneShot oneShot, RemoteConfig remoteConfig, RuntimeConfiguration runtime,
      AppNavigation appNavigation, MrBob mrBob, AppEnvironment appEnvironment) {
    return new ConfigurationRepository(compileTime, oneShot, remoteConfig, runtime, appNavigation, mrBob, appEnvironment);
  }
}
