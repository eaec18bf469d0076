/*
 * Sets the OfflineVideoFactory field on an EpisodeDetailItemLayout. injectMembers takes a value
 * from the provider on each call and hands it to the static injectOfflineVideoFactory, which
 * writes the public field directly.
 */
package awl.application.widget.playable.series;

import awl.application.offlinedownload.OfflineVideoFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodeDetailItemLayout_MembersInjector implements MembersInjector<EpisodeDetailItemLayout> {
  private final Provider<OfflineVideoFactory> offlineVideoFactoryProvider;

  public EpisodeDetailItemLayout_MembersInjector(Provider<OfflineVideoFactory> offlineVideoFactoryProvider) {
    this.offlineVideoFactoryProvider = offlineVideoFactoryProvider;
  }

  public static MembersInjector<EpisodeDetailItemLayout> create(
      Provider<OfflineVideoFactory> offlineVideoFactoryProvider) {
    return new EpisodeDetailItemLayout_MembersInjector(offlineVideoFactoryProvider);
  }

  @Override
  public void injectMembers(EpisodeDetailItemLayout instance) {
    // Each injected instance gets whatever the provider returns for that call.
    injectOfflineVideoFactory(instance, offlineVideoFactoryProvider.get());
  }

  public static void injectOfflineVideoFactory(EpisodeDetailItemLayout instance,
      OfflineVideoFactory offlineVideoFactory) {
    instance.offlineVideoFactory = offlineVideoFactory;
  }
}
