/*
 * Dagger members injector that fills the languageManager field of an OfflineVideoMetadata from a
 * provider.
 */
package awl.application.vidi;

import awl.core.LanguageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineVideoMetadata_MembersInjector implements MembersInjector<OfflineVideoMetadata> {
  private final Provider<LanguageManager> languageManagerProvider;

  public OfflineVideoMetadata_MembersInjector(Provider<LanguageManager> languageManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
  }

  public static MembersInjector<OfflineVideoMetadata> create(
      Provider<LanguageManager> languageManagerProvider) {
    return new OfflineVideoMetadata_MembersInjector(languageManagerProvider);
  }

  @Override
  public void injectMembers(OfflineVideoMetadata instance) {
    // The provider is asked again on each injection, so whether instances share one
    // LanguageManager depends on the provider.
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  public static void injectLanguageManager(
      OfflineVideoMetadata instance, LanguageManager languageManager) {
    // Writes the field directly, which works because the field is package-visible and this class
    // is in the same package.
    instance.languageManager = languageManager;
  }
}
