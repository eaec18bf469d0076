/*
 * Injects a LanguageManager into a LocaleAwareCompatActivity for Dagger. The constructor or
 * create() stores the provider, and injectMembers pulls one value from it and writes it into the
 * activity's languageManager field.
 */
package awl.application.locale;

import awl.core.LanguageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocaleAwareCompatActivity_MembersInjector implements MembersInjector<LocaleAwareCompatActivity> {
  private final Provider<LanguageManager> languageManagerProvider;

  public LocaleAwareCompatActivity_MembersInjector(Provider<LanguageManager> languageManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
  }

  public static MembersInjector<LocaleAwareCompatActivity> create(
      Provider<LanguageManager> languageManagerProvider) {
    return new LocaleAwareCompatActivity_MembersInjector(languageManagerProvider);
  }

  @Override
  public void injectMembers(LocaleAwareCompatActivity instance) {
    // Each injection calls get() once. Whether that returns a shared or a fresh LanguageManager
    // depends on how the binding is scoped.
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds a LanguageManager can set the field directly without
   * going through the provider. The field must be visible to this package for the assignment to
   * compile.
   */
  public static void injectLanguageManager(LocaleAwareCompatActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}
