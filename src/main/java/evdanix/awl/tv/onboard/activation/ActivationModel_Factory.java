/*
 * Builds an ActivationModel from five providers: ActivationRepo, ConfigurationRepository,
 * JwtManager, Alexandria and MrBob. get() draws one value from each provider in constructor order
 * and hands them to newInstance, which calls the model's constructor. create builds the factory
 * from the same five providers. No value is cached, so every get() call makes a new model.
 */
package evdanix.awl.tv.onboard.activation;

import dagger.internal.Factory;

import evdanix.alexandria.Alexandria;
import evdanix.awl.tv.shared.config.ConfigurationRepository;
import evdanix.mpp.core.jwt.JwtManager;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class ActivationModel_Factory implements Factory<ActivationModel> {
  private final Provider<ActivationRepo> activationRepoProvider;

  /**
   * This field holds a ConfigurationRepository provider. Its name matches the configuration
   * parameter of newInstance.
   */
  private final Provider<ConfigurationRepository> configurationProvider;

  private final Provider<JwtManager> jwtManagerProvider;

  private final Provider<Alexandria> alexandriaProvider;

  private final Provider<MrBob> mrBobProvider;

  public ActivationModel_Factory(Provider<ActivationRepo> activationRepoProvider,
      Provider<ConfigurationRepository> configurationProvider,
      Provider<JwtManager> jwtManagerProvider, Provider<Alexandria> alexandriaProvider,
      Provider<MrBob> mrBobProvider) {
    this.activationRepoProvider = activationRepoProvider;
    this.configurationProvider = configurationProvider;
    this.jwtManagerProvider = jwtManagerProvider;
    this.alexandriaProvider = alexandriaProvider;
    this.mrBobProvider = mrBobProvider;
  }

  @Override
  public ActivationModel get() {
    // Java evaluates arguments left to right, so ActivationRepo is resolved first and MrBob last.
    // An exception from any provider stops the work before the model is constructed.
    return newInstance(activationRepoProvider.get(), configurationProvider.get(), jwtManagerProvider.get(), alexandriaProvider.get(), mrBobProvider.get());
  }

  public static ActivationModel_Factory create(
      Provider<ActivationRepo> activationRepoProvider,
      Provider<ConfigurationRepository> configurationProvider,
      Provider<JwtManager> jwtManagerProvider, Provider<Alexandria> alexandriaProvider,
      Provider<MrBob> mrBobProvider) {
    return new ActivationModel_Factory(activationRepoProvider, configurationProvider, jwtManagerProvider, alexandriaProvider, mrBobProvider);
  }

  public static ActivationModel newInstance(ActivationRepo activationRepo,
      ConfigurationRepository configuration, JwtManager jwtManager, Alexandria alexandria,
      MrBob mrBob) {
    // The argument order must stay the same as the order of ActivationModel's constructor
    // parameters.
    return new ActivationModel(activationRepo, configuration, jwtManager, alexandria, mrBob);
  }
}
