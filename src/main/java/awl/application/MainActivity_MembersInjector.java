/*
 * Fills MainActivity's injected fields from four providers, base classes first: the language
 * manager through the locale-aware activity's injector, Precious through the cast activity's
 * injector, then the two fields MainActivity declares itself. Each provider is asked for its value
 * only when injectMembers runs, and the static setters let other injectors set a single field.
 */
package awl.application;

import awl.application.locale.LocaleAwareCompatActivity_MembersInjector;
import awl.application.optin.OptInCheck;
import awl.core.LanguageManager;
import awl.core.application.AppData;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Precious> preciousProvider;

  private final Provider<OptInCheck> optInCheckProvider;

  private final Provider<AppData> appDataProvider;

  public MainActivity_MembersInjector(Provider<LanguageManager> languageManagerProvider,
      Provider<Precious> preciousProvider, Provider<OptInCheck> optInCheckProvider,
      Provider<AppData> appDataProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.preciousProvider = preciousProvider;
    this.optInCheckProvider = optInCheckProvider;
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<LanguageManager> languageManagerProvider, Provider<Precious> preciousProvider,
      Provider<OptInCheck> optInCheckProvider, Provider<AppData> appDataProvider) {
    return new MainActivity_MembersInjector(languageManagerProvider, preciousProvider, optInCheckProvider, appDataProvider);
  }

  // Base class fields are set before MainActivity's own, in the order of the class hierarchy.
  @Override
  public void injectMembers(MainActivity instance) {
    LocaleAwareCompatActivity_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    AbstractCastActivity_MembersInjector.injectPrecious(instance, preciousProvider.get());
    injectOptInCheck(instance, optInCheckProvider.get());
    injectAppData(instance, appDataProvider.get());
  }

  // Writes the field directly with no null check; both setters are static so a subclass's injector
  // can call them.
  public static void injectOptInCheck(MainActivity instance, OptInCheck optInCheck) {
    instance.optInCheck = optInCheck;
  }

  public static void injectAppData(MainActivity instance, AppData appData) {
    instance.appData = appData;
  }
}
