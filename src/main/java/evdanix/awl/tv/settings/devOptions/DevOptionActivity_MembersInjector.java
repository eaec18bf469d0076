/*
 * Sets a DevOptionActivity's configurationrepo field from a provider of ConfigurationRepository.
 * injectMembers takes one value per call and passes it to the static injectConfigurationrepo,
 * which assigns the field directly.
 */
package evdanix.awl.tv.settings.devOptions;

import dagger.MembersInjector;

import evdanix.awl.tv.shared.config.ConfigurationRepository;

import javax.inject.Provider;

public final class DevOptionActivity_MembersInjector implements MembersInjector<DevOptionActivity> {
  private final Provider<ConfigurationRepository> configurationrepoProvider;

  public DevOptionActivity_MembersInjector(
      Provider<ConfigurationRepository> configurationrepoProvider) {
    this.configurationrepoProvider = configurationrepoProvider;
  }

  public static MembersInjector<DevOptionActivity> create(
      Provider<ConfigurationRepository> configurationrepoProvider) {
    return new DevOptionActivity_MembersInjector(configurationrepoProvider);
  }

  @Override
  public void injectMembers(DevOptionActivity instance) {
    injectConfigurationrepo(instance, configurationrepoProvider.get());
  }

  /**
   * This method name and the assignment follow the field's exact spelling, so renaming the field
   * in the activity means changing it here as well.
   */
  public static void injectConfigurationrepo(DevOptionActivity instance,
      ConfigurationRepository configurationrepo) {
    instance.configurationrepo = configurationrepo;
  }
}
