/*
 * Supplies the ActivationRepo binding by calling
 * ActivationModule.INSTANCE.provideShortCodeActivationRepository with an Alexandria, a
 * ConfigurationRepository and a MrBob taken from providers. get() resolves the three providers on
 * each call and passes them to the static helper, which rejects a null result from the module.
 * Nothing is cached here, so each call returns whatever the module method returns.
 */
package evdanix.awl.tv.onboard.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.alexandria.Alexandria;
import evdanix.awl.tv.shared.config.ConfigurationRepository;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class ActivationModule_ProvideShortCodeActivationRepositoryFactory implements Factory<ActivationRepo> {
  private final Provider<Alexandria> alexandriaProvider;

  private final Provider<ConfigurationRepository> configurationProvider;

  private final Provider<MrBob> mrBobProvider;

  public ActivationModule_ProvideShortCodeActivationRepositoryFactory(
      Provider<Alexandria> alexandriaProvider,
      Provider<ConfigurationRepository> configurationProvider, Provider<MrBob> mrBobProvider) {
    this.alexandriaProvider = alexandriaProvider;
    this.configurationProvider = configurationProvider;
    this.mrBobProvider = mrBobProvider;
  }

  @Override
  public ActivationRepo get() {
    // The providers are resolved left to right: Alexandria, then configuration, then MrBob.
    return provideShortCodeActivationRepository(alexandriaProvider.get(), configurationProvider.get(), mrBobProvider.get());
  }

  public static ActivationModule_ProvideShortCodeActivationRepositoryFactory create(
      Provider<Alexandria> alexandriaProvider,
      Provider<ConfigurationRepository> configurationProvider, Provider<MrBob> mrBobProvider) {
    return new ActivationModule_ProvideShortCodeActivationRepositoryFactory(alexandriaProvider, configurationProvider, mrBobProvider);
  }

  public static ActivationRepo provideShortCodeActivationRepository(Alexandria alexandria,
      ConfigurationRepository configuration, MrBob mrBob) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // anything that uses this ActivationRepo never gets null by this path. The module is reached
    // through its single INSTANCE object, not through a static method.
    return Preconditions.checkNotNullFromProvides(ActivationModule.INSTANCE.provideShortCodeActivationRepository(alexandria, configuration, mrBob));
  }
}
