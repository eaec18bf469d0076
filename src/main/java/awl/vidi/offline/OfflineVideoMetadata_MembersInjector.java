/*
 * Sets the LanguageManager field on an OfflineVideoMetadata. The value comes from a Provider each
 * time injectMembers runs, while create and the constructor only hold that provider.
 * injectLanguageManager can also be called directly with a ready value.
 */
package awl.vidi.offline;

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
    // Calls get once per injected instance, so whether instances share one manager depends on what
    // the provider returns.
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  public static void injectLanguageManager(OfflineVideoMetadata instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}
