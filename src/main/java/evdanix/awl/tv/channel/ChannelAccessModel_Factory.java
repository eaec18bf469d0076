/*
 * Builds ChannelAccessModel objects from a VideoEntitlementsManager and an Android Context, each
 * taken from its own Provider at the moment get() runs. create() only wraps the two providers.
 * newInstance() lets a caller that already holds both objects call the constructor directly,
 * skipping the providers.
 */
package evdanix.awl.tv.channel;

import android.content.Context;

import dagger.internal.Factory;

import evdanix.alexandria.core.session.VideoEntitlementsManager;

import javax.inject.Provider;

public final class ChannelAccessModel_Factory implements Factory<ChannelAccessModel> {
  private final Provider<VideoEntitlementsManager> vemProvider;

  private final Provider<Context> contextProvider;

  public ChannelAccessModel_Factory(Provider<VideoEntitlementsManager> vemProvider,
      Provider<Context> contextProvider) {
    this.vemProvider = vemProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelAccessModel get() {
    // Both providers are asked on every call, and nothing is kept, so each get() constructs a
    // fresh model.
    return newInstance(vemProvider.get(), contextProvider.get());
  }

  public static ChannelAccessModel_Factory create(Provider<VideoEntitlementsManager> vemProvider,
      Provider<Context> contextProvider) {
    return new ChannelAccessModel_Factory(vemProvider, contextProvider);
  }

  public static ChannelAccessModel newInstance(VideoEntitlementsManager vem, Context context) {
    return new ChannelAccessModel(vem, context);
  }
}
