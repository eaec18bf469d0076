/*
 * Sets the adapter's injected language manager in one of two ways. injectMembers pulls a value
 * from the provider on each call, while the static setter takes a value already in hand.
 */
package awl.application.watchhistory;

import awl.core.LanguageManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchHistoryAdapter_MembersInjector implements MembersInjector<WatchHistoryAdapter> {
  private final Provider<LanguageManager> languageManagerProvider;

  public WatchHistoryAdapter_MembersInjector(Provider<LanguageManager> languageManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
  }

  public static MembersInjector<WatchHistoryAdapter> create(Provider<LanguageManager> languageManagerProvider) {
    return new WatchHistoryAdapter_MembersInjector(languageManagerProvider);
  }

  @Override
  public void injectMembers(WatchHistoryAdapter instance) {
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so that field cannot be made private.
   */
  public static void injectLanguageManager(WatchHistoryAdapter instance, LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}
