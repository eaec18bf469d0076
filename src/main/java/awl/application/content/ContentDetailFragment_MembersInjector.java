/*
 * Fills the injected fields of ContentDetailFragment from Dagger providers. injectMembers first
 * sets the base fragment's Precious and SessionManager through
 * AbstractAppFragment_MembersInjector. It then sets the fragment's own brand configuration,
 * language manager, offline video factory and precious fields, calling get() on each provider at
 * the moment of injection.
 */
package awl.application.content;

import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.offlinedownload.OfflineVideoFactory;
import awl.application.v4.session.SessionManager;
import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Two Precious providers are held: the first feeds the base fragment's field and the second feeds
 * the field declared on ContentDetailFragment.
 */
public final class ContentDetailFragment_MembersInjector implements MembersInjector<ContentDetailFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<OfflineVideoFactory> offlineVideoFactoryProvider;

  private final Provider<Precious> preciousProvider2;

  /**
   * Providers are only stored here; nothing is obtained from them until injectMembers runs.
   */
  public ContentDetailFragment_MembersInjector(Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<OfflineVideoFactory> offlineVideoFactoryProvider,
      Provider<Precious> preciousProvider2) {
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.offlineVideoFactoryProvider = offlineVideoFactoryProvider;
    this.preciousProvider2 = preciousProvider2;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ContentDetailFragment> create(Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<OfflineVideoFactory> offlineVideoFactoryProvider,
      Provider<Precious> preciousProvider2) {
    return new ContentDetailFragment_MembersInjector(preciousProvider, sessionManagerProvider, brandConfigurationProvider, languageManagerProvider, offlineVideoFactoryProvider, preciousProvider2);
  }

  @Override
  public void injectMembers(ContentDetailFragment instance) {
    // Base class fields are set before the fragment's own fields, and the last call sets
    // ContentDetailFragment.precious from the second provider.
    AbstractAppFragment_MembersInjector.injectPrecious(instance, preciousProvider.get());
    AbstractAppFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectOfflineVideoFactory(instance, offlineVideoFactoryProvider.get());
    injectPrecious(instance, preciousProvider2.get());
  }

  /**
   * Each static inject method assigns one public field directly, so any of them can be called on
   * its own.
   */
  public static void injectBrandConfiguration(ContentDetailFragment instance,
      BrandConfiguration brandConfiguration) {
    instance.brandConfiguration = brandConfiguration;
  }

  public static void injectLanguageManager(ContentDetailFragment instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectOfflineVideoFactory(ContentDetailFragment instance,
      OfflineVideoFactory offlineVideoFactory) {
    instance.offlineVideoFactory = offlineVideoFactory;
  }

  public static void injectPrecious(ContentDetailFragment instance, Precious precious) {
    instance.precious = precious;
  }
}
