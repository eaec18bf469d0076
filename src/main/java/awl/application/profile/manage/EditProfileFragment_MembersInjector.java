/*
 * Fills the dependency fields of an EditProfileFragment from four providers, as a Dagger
 * MembersInjector. The inherited Precious and SessionManager fields are set through the base
 * fragment injector's static helpers, and then the fragment's own BrandConfiguration and
 * LanguageManager fields are set through the static methods below. Each provider is queried once
 * per injectMembers call, and the static setters can also be called on their own for a single
 * field.
 */
package awl.application.profile.manage;

import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.v4.session.SessionManager;
import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public EditProfileFragment_MembersInjector(Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new EditProfileFragment_MembersInjector(
        preciousProvider, sessionManagerProvider, brandConfigurationProvider, languageManagerProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // The base-class fields are filled first, then the two fields declared on EditProfileFragment.
    AbstractAppFragment_MembersInjector.injectPrecious(instance, preciousProvider.get());
    AbstractAppFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  /**
   * Writes the field directly, so brandConfiguration must be non-private on EditProfileFragment.
   */
  public static void injectBrandConfiguration(
      EditProfileFragment instance, BrandConfiguration brandConfiguration) {
    instance.brandConfiguration = brandConfiguration;
  }

  /**
   * Like the method above, this needs languageManager to be accessible from this package.
   */
  public static void injectLanguageManager(
      EditProfileFragment instance, LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}
