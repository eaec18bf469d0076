/*
 * Derives the base URI string from a ConfigurationRepository by calling
 * EvdaNixLibModule.INSTANCE.provideConfigBasedBaseUri. get() asks the repository provider on every
 * call and keeps nothing. A null result fails fast through Dagger's Preconditions check.
 */
package evdanix.awl.tv.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.tv.shared.config.ConfigurationRepository;

import javax.inject.Provider;

public final class EvdaNixLibModule_ProvideConfigBasedBaseUriFactory implements Factory<String> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public EvdaNixLibModule_ProvideConfigBasedBaseUriFactory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public String get() {
    // The repository is fetched fresh each call, so the returned string reflects whatever that
    // provider returns at that moment.
    return provideConfigBasedBaseUri(configurationRepositoryProvider.get());
  }

  public static EvdaNixLibModule_ProvideConfigBasedBaseUriFactory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new EvdaNixLibModule_ProvideConfigBasedBaseUriFactory(configurationRepositoryProvider);
  }

  public static String provideConfigBasedBaseUri(
      ConfigurationRepository configurationRepository) {
    // Throws NullPointerException if the module method yields null, so callers can rely on a
    // non-null URI string.
    return Preconditions.checkNotNullFromProvides(EvdaNixLibModule.INSTANCE.provideConfigBasedBaseUri(configurationRepository));
  }
}
