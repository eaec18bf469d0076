/*
 * Fills three MainFragment fields, ConfigurationRepository, MrBob and SessionManager, from
 * providers held since construction. injectMembers calls each provider's get() once, in the order
 * configuration, MrBob, session, and writes each result through a static setter. The setters
 * assign the fields directly, so those fields must be reachable from this package. The setters can
 * also be used alone with values already in hand.
 */
package evdanix.awl.tv.main;

import dagger.MembersInjector;

import evdanix.alexandria.core.session.SessionManager;
import evdanix.awl.tv.shared.config.ConfigurationRepository;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<MrBob> mrBobProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The three providers are stored in final fields, so they stay the same for the injector's whole
   * life.
   */
  public MainFragment_MembersInjector(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<MrBob> mrBobProvider, Provider<SessionManager> sessionManagerProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.mrBobProvider = mrBobProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<MrBob> mrBobProvider, Provider<SessionManager> sessionManagerProvider) {
    return new MainFragment_MembersInjector(configurationRepositoryProvider, mrBobProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // The order of the get() calls is the order in which the providers are resolved. If one
    // provider throws, the fields after it stay unset.
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectMrBob(instance, mrBobProvider.get());
    // Calling injectMembers again would fetch fresh values and overwrite all three fields.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectConfigurationRepository(MainFragment instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectMrBob(MainFragment instance, MrBob mrBob) {
    instance.mrBob = mrBob;
  }

  public static void injectSessionManager(MainFragment instance, SessionManager sessionManager) {
    // A plain assignment with no null check, so a null from the provider is stored as is.
    instance.sessionManager = sessionManager;
  }
}
