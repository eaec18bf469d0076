/*
 * Creates OdlActionModel objects through the constructor, taking all six dependencies from
 * Providers. The Providers are stored when the factory is built and resolved only when get() runs.
 * The static newInstance performs the same construction from values that are already resolved, and
 * get() delegates to it.
 */
package awl.application.v4.odl.action;

import awl.application.offlinedownload.OfflineVideoFactory;
import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OdlActionModel_Factory implements Factory<OdlActionModel> {
  /**
   * Holding Providers instead of values defers every lookup until a model is requested, so the
   * factory can be built before its dependencies exist.
   */
  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<OfflineVideoFactory> offlineVideoFactoryProvider;

  private final Provider<OdlActionModel.OnLanguageSelectionListener> onLanguageSelectionListenerListenerProvider;

  private final Provider<OdlActionModel.OnDownloadErrorListener> onDownloadErrorListenerProvider;

  private final Provider<OdlActionModel.OnUserActionRequiredListener> onUserActionRequiredListenerProvider;

  private final Provider<BrandConfiguration> brandConfigurationProvider;

  public OdlActionModel_Factory(Provider<LanguageManager> languageManagerProvider,
      Provider<OfflineVideoFactory> offlineVideoFactoryProvider,
      Provider<OdlActionModel.OnLanguageSelectionListener> onLanguageSelectionListenerListenerProvider,
      Provider<OdlActionModel.OnDownloadErrorListener> onDownloadErrorListenerProvider,
      Provider<OdlActionModel.OnUserActionRequiredListener> onUserActionRequiredListenerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.offlineVideoFactoryProvider = offlineVideoFactoryProvider;
    this.onLanguageSelectionListenerListenerProvider = onLanguageSelectionListenerListenerProvider;
    this.onDownloadErrorListenerProvider = onDownloadErrorListenerProvider;
    this.onUserActionRequiredListenerProvider = onUserActionRequiredListenerProvider;
    this.brandConfigurationProvider = brandConfigurationProvider;
  }

  @Override
  public OdlActionModel get() {
    // Every call resolves all six Providers once each, in constructor order, and builds a new
    // model. A Provider that returns a new object each time therefore gives each model its own
    // instance. No null checks happen at this point.
    return newInstance(languageManagerProvider.get(), offlineVideoFactoryProvider.get(), onLanguageSelectionListenerListenerProvider.get(), onDownloadErrorListenerProvider.get(), onUserActionRequiredListenerProvider.get(), brandConfigurationProvider.get());
  }

  /**
   * Behaves the same as calling the constructor; the Providers are stored and not resolved.
   */
  public static OdlActionModel_Factory create(
      Provider<LanguageManager> languageManagerProvider,
      Provider<OfflineVideoFactory> offlineVideoFactoryProvider,
      Provider<OdlActionModel.OnLanguageSelectionListener> onLanguageSelectionListenerListenerProvider,
      Provider<OdlActionModel.OnDownloadErrorListener> onDownloadErrorListenerProvider,
      Provider<OdlActionModel.OnUserActionRequiredListener> onUserActionRequiredListenerProvider,
      Provider<BrandConfiguration> brandConfigurationProvider) {
    return new OdlActionModel_Factory(languageManagerProvider, offlineVideoFactoryProvider, onLanguageSelectionListenerListenerProvider, onDownloadErrorListenerProvider, onUserActionRequiredListenerProvider, brandConfigurationProvider);
  }

  /**
   * Passes its arguments through unchanged and unchecked. Their order must match OdlActionModel's
   * constructor, since two of the listener types could otherwise be swapped by mistake.
   */
  public static OdlActionModel newInstance(LanguageManager languageManager,
      OfflineVideoFactory offlineVideoFactory,
      OdlActionModel.OnLanguageSelectionListener onLanguageSelectionListenerListener,
      OdlActionModel.OnDownloadErrorListener onDownloadErrorListener,
      OdlActionModel.OnUserActionRequiredListener onUserActionRequiredListener,
      BrandConfiguration brandConfiguration) {
    return new OdlActionModel(languageManager, offlineVideoFactory, onLanguageSelectionListenerListener, onDownloadErrorListener, onUserActionRequiredListener, brandConfiguration);
  }
}
