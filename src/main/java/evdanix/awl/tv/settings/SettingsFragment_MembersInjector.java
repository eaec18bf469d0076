/*
 * Fills a SettingsFragment's sessionManager and configurationRepository fields from two providers.
 * create stores the providers in a new injector. injectMembers calls get() on each provider,
 * session manager first, and passes each result to its static setter, which writes the field
 * directly. Each setter also works alone, so one field can be set without touching the other.
 */
package evdanix.awl.tv.settings;

import dagger.MembersInjector;

import evdanix.alexandria.core.session.SessionManager;
import evdanix.awl.tv.shared.config.ConfigurationRepository;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SettingsFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SessionManager> sessionManagerProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SettingsFragment_MembersInjector(sessionManagerProvider, configurationRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
  }

  public static void injectSessionManager(SettingsFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectConfigurationRepository(SettingsFragment instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }
}
