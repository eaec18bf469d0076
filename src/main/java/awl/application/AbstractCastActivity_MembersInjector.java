/*
 * Dagger members injector for AbstractCastActivity. For the inherited languageManager field it
 * delegates to LocaleAwareCompatActivity's injector, then sets this class's own precious field.
 * Each value is fetched from its provider at injection time.
 */
package awl.application;

import awl.application.locale.LocaleAwareCompatActivity_MembersInjector;
import awl.core.LanguageManager;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractCastActivity_MembersInjector implements MembersInjector<AbstractCastActivity> {
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Precious> preciousProvider;

  public AbstractCastActivity_MembersInjector(Provider<LanguageManager> languageManagerProvider,
      Provider<Precious> preciousProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<AbstractCastActivity> create(
      Provider<LanguageManager> languageManagerProvider, Provider<Precious> preciousProvider) {
    return new AbstractCastActivity_MembersInjector(languageManagerProvider, preciousProvider);
  }

  @Override
  public void injectMembers(AbstractCastActivity instance) {
    // The superclass field goes first, through that class's own static helper, so the assignment
    // logic lives in one place for every subclass injector.
    LocaleAwareCompatActivity_MembersInjector.injectLanguageManager(instance, languageManagerProvider.get());
    injectPrecious(instance, preciousProvider.get());
  }

  public static void injectPrecious(AbstractCastActivity instance, Precious precious) {
    instance.precious = precious;
  }
}
