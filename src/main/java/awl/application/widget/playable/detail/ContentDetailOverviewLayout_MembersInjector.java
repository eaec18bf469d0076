/*
 * Injects an OfflineVideoFactory into a ContentDetailOverviewLayout for Dagger. injectMembers
 * takes a fresh value from the provider on each call and writes it straight into the layout's
 * offlineVideoFactory field, so that field cannot be private.
 */
package awl.application.widget.playable.detail;

import awl.application.offlinedownload.OfflineVideoFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentDetailOverviewLayout_MembersInjector implements MembersInjector<ContentDetailOverviewLayout> {
  private final Provider<OfflineVideoFactory> offlineVideoFactoryProvider;

  public ContentDetailOverviewLayout_MembersInjector(
      Provider<OfflineVideoFactory> offlineVideoFactoryProvider) {
    this.offlineVideoFactoryProvider = offlineVideoFactoryProvider;
  }

  public static MembersInjector<ContentDetailOverviewLayout> create(
      Provider<OfflineVideoFactory> offlineVideoFactoryProvider) {
    return new ContentDetailOverviewLayout_MembersInjector(offlineVideoFactoryProvider);
  }

  /**
   * Calls the provider once per injected instance, so each layout gets whatever that provider
   * returns at that moment.
   */
  @Override
  public void injectMembers(ContentDetailOverviewLayout instance) {
    injectOfflineVideoFactory(instance, offlineVideoFactoryProvider.get());
  }

  /**
   * Static, so a component can set the field with a factory it already holds, without going
   * through a provider.
   */
  public static void injectOfflineVideoFactory(ContentDetailOverviewLayout instance,
      OfflineVideoFactory offlineVideoFactory) {
    instance.offlineVideoFactory = offlineVideoFactory;
  }
}
