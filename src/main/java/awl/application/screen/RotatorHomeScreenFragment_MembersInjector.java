/*
 * Fills the injectable fields of a RotatorHomeScreenFragment for Dagger. injectMembers first makes
 * the two AbstractAppFragment_MembersInjector calls for precious and session manager. It then sets
 * the fragment's own precious, brandConfiguration and authManager fields, calling each provider's
 * get() once per injection. Two Precious providers are held because the
 * AbstractAppFragment_MembersInjector setter and this class's own injectPrecious each take their
 * value from a separate provider.
 */
package awl.application.screen;

import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.v4.session.AuthManager;
import awl.application.v4.session.SessionManager;
import awl.core.application.BrandConfiguration;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RotatorHomeScreenFragment_MembersInjector implements MembersInjector<RotatorHomeScreenFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Kept apart from preciousProvider: that one feeds
   * AbstractAppFragment_MembersInjector.injectPrecious, while this one feeds this class's
   * injectPrecious.
   */
  private final Provider<Precious> preciousProvider2;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  private final Provider<AuthManager> authManagerProvider;

  public RotatorHomeScreenFragment_MembersInjector(
      Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Precious> preciousProvider2,
      Provider<BrandConfiguration> brandConfigurationProvider,
      Provider<AuthManager> authManagerProvider) {
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preciousProvider2 = preciousProvider2;
    this.brandConfigurationProvider = brandConfigurationProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<RotatorHomeScreenFragment> create(
      Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<Precious> preciousProvider2,
      Provider<BrandConfiguration> brandConfigurationProvider,
      Provider<AuthManager> authManagerProvider) {
    return new RotatorHomeScreenFragment_MembersInjector(
        preciousProvider,
        sessionManagerProvider,
        preciousProvider2,
        brandConfigurationProvider,
        authManagerProvider);
  }

  /**
   * The two AbstractAppFragment_MembersInjector calls run before this class's three setters, so
   * the fields they set are in place first.
   */
  @Override
  public void injectMembers(RotatorHomeScreenFragment instance) {
    AbstractAppFragment_MembersInjector.injectPrecious(instance, preciousProvider.get());
    AbstractAppFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    injectPrecious(instance, preciousProvider2.get());
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectPrecious(RotatorHomeScreenFragment instance, Precious precious) {
    instance.precious = precious;
  }

  public static void injectBrandConfiguration(RotatorHomeScreenFragment instance,
      BrandConfiguration brandConfiguration) {
    instance.brandConfiguration = brandConfiguration;
  }

  public static void injectAuthManager(RotatorHomeScreenFragment instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }
}
