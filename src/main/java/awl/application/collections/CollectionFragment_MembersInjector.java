/*
 * Fills CollectionFragment's injected fields from three providers. injectMembers hands Precious
 * and SessionManager to the parent fragment's injector helpers and sets brandConfiguration
 * directly. Each injectMembers call takes a fresh get() from every provider, so each provider's
 * scope decides whether instances are shared.
 */
package awl.application.collections;

import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.v4.session.SessionManager;
import awl.core.application.BrandConfiguration;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public CollectionFragment_MembersInjector(
      Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CollectionFragment> create(
      Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    return new CollectionFragment_MembersInjector(
        preciousProvider, sessionManagerProvider, brandConfigurationProvider);
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    AbstractAppFragment_MembersInjector.injectPrecious(instance, preciousProvider.get());
    AbstractAppFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
  }

  /**
   * Writes the package-private brandConfiguration field, which CollectionFragment reads in
   * onCreate and onCreateOptionsMenu.
   */
  public static void injectBrandConfiguration(
      CollectionFragment instance, BrandConfiguration brandConfiguration) {
    instance.brandConfiguration = brandConfiguration;
  }
}
