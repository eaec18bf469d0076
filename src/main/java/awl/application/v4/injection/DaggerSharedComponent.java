/*
 * Builds the shared dependency graph on top of an AwlCoreComponent. The Builder takes the core
 * component, and build() pairs it with a new SharedModule. Getters and inject methods then ask the
 * core component for the log, language manager or brand configuration on every call, and pass them
 * into SharedModule factory methods when a module-built object is needed. Nothing here is cached.
 * withModule opens a child NetworkComponent that reads the parent's log provider and keeps one
 * OkHttpClient for its own lifetime.
 */
package awl.application.v4.injection;

import awl.application.analytics.AnalyticsHelper;
import awl.application.analytics.AnalyticsHelper_MembersInjector;
import awl.application.analytics.DefaultAnalyticsData;
import awl.application.analytics.DefaultAnalyticsData_MembersInjector;
import awl.application.content.UpgradeMessage;
import awl.application.content.UpgradeMessage_MembersInjector;
import awl.application.locale.LocaleAwareCompatActivity;
import awl.application.locale.LocaleAwareCompatActivity_MembersInjector;
import awl.application.offlinedownload.OfflineVideoFactory;
import awl.application.util.CapiDateUtil;
import awl.application.util.UpsellMessageUtil;
import awl.application.util.UpsellMessageUtil_MembersInjector;
import awl.application.vidi.OfflineVideoMetadata;
import awl.application.vidi.OfflineVideoMetadata_MembersInjector;
import awl.application.watchhistory.WatchHistoryAdapter;
import awl.application.watchhistory.WatchHistoryAdapter_MembersInjector;
import awl.application.widget.playable.detail.ContentDetailOverviewLayout;
import awl.application.widget.playable.detail.ContentDetailOverviewLayout_MembersInjector;
import awl.application.widget.playable.detail.MetaDataAdapter;
import awl.application.widget.playable.detail.MetaDataAdapter_MembersInjector;
import awl.application.widget.playable.series.EpisodeDetailItemLayout;
import awl.application.widget.playable.series.EpisodeDetailItemLayout_MembersInjector;
import awl.core.dagger.AwlCoreComponent;

import zenvazo.log.Log;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerSharedComponent implements SharedComponent {
  /**
   * Created in Builder.build and handed to every SharedModule_* static provide method, so each
   * module-built object in this component comes from this one instance.
   */
  private final SharedModule sharedModule;

  private final AwlCoreComponent awlCoreComponent;

  /**
   * Passed to each NetworkComponentImpl so the child can reach getLogProvider on its parent.
   */
  private final DaggerSharedComponent sharedComponent = this;

  /**
   * Assigned once in initialize and read only by NetworkComponentImpl; each get() goes back to the
   * core component.
   */
  private Provider<Log> getLogProvider;

  /**
   * Private, so instances are made only through builder().build(), which guarantees a non-null
   * core component.
   */
  private DaggerSharedComponent(SharedModule sharedModuleParam, AwlCoreComponent awlCoreComponentParam) {
    this.sharedModule = sharedModuleParam;
    this.awlCoreComponent = awlCoreComponentParam;
    initialize(sharedModuleParam, awlCoreComponentParam);
  }

  /**
   * The caller must call awlComponet before build(), otherwise build() throws.
   */
  public static SharedComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SharedModule sharedModuleParam,
      final AwlCoreComponent awlCoreComponentParam) {
    // Wrapping the core component defers the log lookup until a network child first builds its
    // OkHttpClient.
    this.getLogProvider = new AwlCoreComponentLogProvider(awlCoreComponentParam);
  }

  @Override
  public CapiDateUtil getCapiDateUtil() {
    // Each call asks the core component again for the log and language manager. Either one being
    // null throws a NullPointerException before the module runs. The module method runs again on
    // every call; the result is never stored.
    return SharedModule_ProvideCapiDateUtilFactory.provideCapiDateUtil(sharedModule, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLog()), Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
  }

  @Override
  public void injectWatchHistoryAdapter(WatchHistoryAdapter watchHistoryAdapter) {
    // The private helper returns the instance for chaining; here that value is dropped because the
    // caller already holds it.
    injectWatchHistoryAdapter2(watchHistoryAdapter);
  }

  @Override
  public OfflineVideoFactory getOfflineVideoFactory() {
    return SharedModule_ProvideOfflineVideoFactoryFactory.provideOfflineVideoFactory(sharedModule, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
  }

  @Override
  public void injectLocaleAwareCompatActivity(LocaleAwareCompatActivity localeAwareCompatActivity) {
    injectLocaleAwareCompatActivity2(localeAwareCompatActivity);
  }

  @Override
  public void injectContentDetailOverviewLayout(ContentDetailOverviewLayout contentDetailOverviewLayout) {
    injectContentDetailOverviewLayout2(contentDetailOverviewLayout);
  }

  @Override
  public void injectEpisodeDetailItemLayout(EpisodeDetailItemLayout episodeDetailItemLayout) {
    injectEpisodeDetailItemLayout2(episodeDetailItemLayout);
  }

  @Override
  public void injectUpgradeMessage(UpgradeMessage upgradeMessage) {
    injectUpgradeMessage2(upgradeMessage);
  }

  @Override
  public void injectUpsellMessageUtil(UpsellMessageUtil upsellMessageUtil) {
    injectUpsellMessageUtil2(upsellMessageUtil);
  }

  @Override
  public void injectMetadataAdapter(MetaDataAdapter metaDataAdapter) {
    injectMetaDataAdapter(metaDataAdapter);
  }

  @Override
  public void injectDefaultAnalyticsData(DefaultAnalyticsData defaultAnalyticsData) {
    injectDefaultAnalyticsData2(defaultAnalyticsData);
  }

  @Override
  public void injectAnalyticsHelper(AnalyticsHelper analyticsHelper) {
    injectAnalyticsHelper2(analyticsHelper);
  }

  @Override
  public void injectOfflineVideoMetadata(OfflineVideoMetadata offlineVideoMetadata) {
    injectOfflineVideoMetadata2(offlineVideoMetadata);
  }

  @Override
  public NetworkComponent withModule(NetworkModule networkModuleParam) {
    // A null module fails here with a NullPointerException before any child exists.
    Preconditions.checkNotNull(networkModuleParam);
    // Each call makes a separate child with its own OkHttpClient cache, so calling withModule
    // twice gives two clients even with the same module.
    return new NetworkComponentImpl(sharedComponent, networkModuleParam);
  }

  private WatchHistoryAdapter injectWatchHistoryAdapter2(WatchHistoryAdapter instance) {
    WatchHistoryAdapter_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
    return instance;
  }

  private LocaleAwareCompatActivity injectLocaleAwareCompatActivity2(LocaleAwareCompatActivity instance) {
    LocaleAwareCompatActivity_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
    return instance;
  }

  private ContentDetailOverviewLayout injectContentDetailOverviewLayout2(
      ContentDetailOverviewLayout instance) {
    // Calls getOfflineVideoFactory per injected layout, so the module method runs once for every
    // layout injected rather than once per component.
    ContentDetailOverviewLayout_MembersInjector.injectOfflineVideoFactory(instance, getOfflineVideoFactory());
    return instance;
  }

  private EpisodeDetailItemLayout injectEpisodeDetailItemLayout2(
      EpisodeDetailItemLayout instance) {
    EpisodeDetailItemLayout_MembersInjector.injectOfflineVideoFactory(instance, getOfflineVideoFactory());
    return instance;
  }

  private UpgradeMessage injectUpgradeMessage2(UpgradeMessage instance) {
    // The util is taken straight from the module; injectUpsellMessageUtil is a separate entry
    // point and is not applied to it here.
    UpgradeMessage_MembersInjector.injectMessageUtil(instance, SharedModule_ProvideUpsellMessageUtilFactory.provideUpsellMessageUtil(sharedModule));
    return instance;
  }

  private UpsellMessageUtil injectUpsellMessageUtil2(UpsellMessageUtil instance) {
    UpsellMessageUtil_MembersInjector.injectBrandConfiguration(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
    return instance;
  }

  private MetaDataAdapter injectMetaDataAdapter(MetaDataAdapter instance) {
    MetaDataAdapter_MembersInjector.injectBrandConfiguration(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
    return instance;
  }

  private DefaultAnalyticsData injectDefaultAnalyticsData2(DefaultAnalyticsData instance) {
    // Fields are set in order. If the brand configuration lookup throws, the language manager has
    // already been assigned on the instance.
    DefaultAnalyticsData_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
    DefaultAnalyticsData_MembersInjector.injectBrandConfiguration(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
    return instance;
  }

  private AnalyticsHelper injectAnalyticsHelper2(AnalyticsHelper instance) {
    // Same order as DefaultAnalyticsData: language manager first, then brand configuration, each
    // null-checked as it is fetched.
    AnalyticsHelper_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
    AnalyticsHelper_MembersInjector.injectBrandConfiguration(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration()));
    return instance;
  }

  private OfflineVideoMetadata injectOfflineVideoMetadata2(OfflineVideoMetadata instance) {
    OfflineVideoMetadata_MembersInjector.injectLanguageManager(instance, Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager()));
    return instance;
  }

  /**
   * Holds only the core component. build() always creates the SharedModule itself, since no setter
   * accepts one.
   */
  private static final class Builder implements SharedComponent.Builder {
    private AwlCoreComponent awlCoreComponent;

    @Override
    public Builder awlComponet(AwlCoreComponent awlCoreComponet) {
      // Null is rejected at once. A second call replaces the earlier value.
      this.awlCoreComponent = Preconditions.checkNotNull(awlCoreComponet);
      return this;
    }

    @Override
    public SharedComponent build() {
      // Throws IllegalStateException naming AwlCoreComponent if awlComponet was never called.
      Preconditions.checkBuilderRequirement(awlCoreComponent, AwlCoreComponent.class);
      return new DaggerSharedComponent(new SharedModule(), awlCoreComponent);
    }
  }

  /**
   * Child graph bound to one NetworkModule; it adds an OkHttpClient on top of the parent's log
   * binding.
   */
  private static final class NetworkComponentImpl implements NetworkComponent {
    private final DaggerSharedComponent sharedComponent;

    private final NetworkComponentImpl networkComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the first getOkhttp builds the client under a lock and every
     * later call returns that same client.
     */
    private Provider<OkHttpClient> provideOkHttpProvider;

    private NetworkComponentImpl(DaggerSharedComponent sharedComponentParam,
        NetworkModule networkModuleParam) {
      this.sharedComponent = sharedComponentParam;
      initialize(networkModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam) {
      // The factory gets the parent's log provider, not a log, so the core component is only
      // queried when the client is first built.
      this.provideOkHttpProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpFactory.create(networkModuleParam, sharedComponent.getLogProvider));
    }

    @Override
    public OkHttpClient getOkhttp() {
      return provideOkHttpProvider.get();
    }
  }

  /**
   * Adapts the core component's getLog to the Provider interface. A null log throws on get()
   * instead of being handed on.
   */
  private static final class AwlCoreComponentLogProvider implements Provider<Log> {
    private final AwlCoreComponent awlCoreComponent;

    AwlCoreComponentLogProvider(AwlCoreComponent awlCoreComponent) {
      this.awlCoreComponent = awlCoreComponent;
    }

    @Override
    public Log get() {
      return Preconditions.checkNotNullFromComponent(awlCoreComponent.getLog());
    }
  }
}
