/*
 * Fills the mrBob and configuration fields of a FrontDoorFragment from two providers.
 * injectMembers asks each provider for a value on every call and hands the values to the static
 * setters. The setters write the fields directly, so those fields must be reachable from this
 * package.
 */
package evdanix.awl.tv.onboard.frontdoor;

import dagger.MembersInjector;

import evdanix.awl.tv.shared.config.ConfigurationRepository;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class FrontDoorFragment_MembersInjector implements MembersInjector<FrontDoorFragment> {
  private final Provider<MrBob> mrBobProvider;

  private final Provider<ConfigurationRepository> configurationProvider;

  public FrontDoorFragment_MembersInjector(Provider<MrBob> mrBobProvider,
      Provider<ConfigurationRepository> configurationProvider) {
    this.mrBobProvider = mrBobProvider;
    this.configurationProvider = configurationProvider;
  }

  public static MembersInjector<FrontDoorFragment> create(Provider<MrBob> mrBobProvider,
      Provider<ConfigurationRepository> configurationProvider) {
    return new FrontDoorFragment_MembersInjector(mrBobProvider, configurationProvider);
  }

  @Override
  public void injectMembers(FrontDoorFragment instance) {
    // The mrBob field is set before the configuration field, and each provider's get runs once for
    // each fragment injected.
    injectMrBob(instance, mrBobProvider.get());
    injectConfiguration(instance, configurationProvider.get());
  }

  public static void injectMrBob(FrontDoorFragment instance, MrBob mrBob) {
    instance.mrBob = mrBob;
  }

  public static void injectConfiguration(FrontDoorFragment instance,
      ConfigurationRepository configuration) {
    instance.configuration = configuration;
  }
}
