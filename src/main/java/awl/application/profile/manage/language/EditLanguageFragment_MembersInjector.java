/*
 * Dagger members injector for EditLanguageFragment that fills four fields from providers. Precious
 * and SessionManager are set through the superclass's injector helpers, while the language manager
 * and brand configuration use the static helpers here. Each provider is queried once per
 * injectMembers call, in a fixed order.
 */
package awl.application.profile.manage.language;

import awl.application.AbstractAppFragment_MembersInjector;
import awl.application.v4.session.SessionManager;
import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditLanguageFragment_MembersInjector implements MembersInjector<EditLanguageFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public EditLanguageFragment_MembersInjector(Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    this.preciousProvider = preciousProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  public static MembersInjector<EditLanguageFragment> create(
      Provider<Precious> preciousProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    return new EditLanguageFragment_MembersInjector(preciousProvider, sessionManagerProvider, languageManagerProvider, brandConfigurationProvider);
  }

  @Override
  public void injectMembers(EditLanguageFragment instance) {
    // Inherited fields are set first through AbstractAppFragment_MembersInjector, reusing the
    // superclass's injection logic rather than repeating it here.
    AbstractAppFragment_MembersInjector.injectPrecious(instance, preciousProvider.get());
    AbstractAppFragment_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectBrandConfiguration(instance, brandConfigurationProvider.get());
  }

  /**
   * Writes the field directly, so languageManager must stay non-private in EditLanguageFragment.
   */
  public static void injectLanguageManager(EditLanguageFragment instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  /**
   * Same direct assignment as above, so brandConfiguration must also stay non-private.
   */
  public static void injectBrandConfiguration(EditLanguageFragment instance,
      BrandConfiguration brandConfiguration) {
    instance.brandConfiguration = brandConfiguration;
  }
}
