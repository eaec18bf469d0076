/*
 * Fills the injectable fields of a CreateProfileFragment. The base fragment's Precious and
 * SessionManager are injected first, and then the fragment's own BrandConfiguration and
 * LanguageManager. Each provider is queried once per injectMembers call, in that order.
 */
package awl.application.profile.login.create;

import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.v4.session.SessionManager;
import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProfileFragment_MembersInjector implements MembersInjector<CreateProfileFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public CreateProfileFragment_MembersInjector(Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  public static MembersInjector<CreateProfileFragment> create(
      Provider<Precious> preciousProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new CreateProfileFragment_MembersInjector(preciousProvider, sessionManagerProvider, brandConfigurationProvider, languageManagerProvider);
  }

  @Override
  public void injectMembers(CreateProfileFragment instance) {
    // The base-class injections run before the subclass fields are set.
    AbstractAppFragment_MembersInjector.injectPrecious(instance, preciousProvider.get());
    AbstractAppFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  /**
   * Assigns straight to the fragment's field, so the field must be visible from this package.
   */
  public static void injectBrandConfiguration(CreateProfileFragment instance,
      BrandConfiguration brandConfiguration) {
    instance.brandConfiguration = brandConfiguration;
  }

  /**
   * Like the brand setter, this writes the field directly and may also be called on its own,
   * outside injectMembers.
   */
  public static void injectLanguageManager(CreateProfileFragment instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}
