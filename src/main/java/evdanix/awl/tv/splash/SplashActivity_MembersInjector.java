/*
 * Fills the three injected fields of a SplashActivity: configuration, mrBob and sessionManager.
 * injectMembers asks each stored provider for a value and writes it through the matching static
 * inject method, always in that order. The fields are assigned directly, so SplashActivity must
 * keep them visible within its package. The static methods also let a caller set one field on its
 * own.
 */
package evdanix.awl.tv.splash;

import dagger.MembersInjector;

import evdanix.alexandria.core.session.SessionManager;
import evdanix.awl.tv.shared.config.ConfigurationRepository;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ConfigurationRepository> configurationProvider;

  private final Provider<MrBob> mrBobProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public SplashActivity_MembersInjector(Provider<ConfigurationRepository> configurationProvider,
      Provider<MrBob> mrBobProvider, Provider<SessionManager> sessionManagerProvider) {
    this.configurationProvider = configurationProvider;
    this.mrBobProvider = mrBobProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<ConfigurationRepository> configurationProvider, Provider<MrBob> mrBobProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SplashActivity_MembersInjector(configurationProvider, mrBobProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The providers are queried on every injectMembers call, so injecting a second activity asks
    // each provider again rather than reusing the earlier values.
    injectConfiguration(instance, configurationProvider.get());
    injectMrBob(instance, mrBobProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectConfiguration(SplashActivity instance,
      ConfigurationRepository configuration) {
    instance.configuration = configuration;
  }

  public static void injectMrBob(SplashActivity instance, MrBob mrBob) {
    instance.mrBob = mrBob;
  }

  public static void injectSessionManager(SplashActivity instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
