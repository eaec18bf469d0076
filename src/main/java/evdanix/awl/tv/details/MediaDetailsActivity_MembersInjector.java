/*
 * Injects a MrBob into a MediaDetailsActivity. injectMembers pulls one value from the stored
 * provider and hands it to the static injectMrBob, which writes the activity's mrBob field
 * directly.
 */
package evdanix.awl.tv.details;

import dagger.MembersInjector;

import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class MediaDetailsActivity_MembersInjector implements MembersInjector<MediaDetailsActivity> {
  private final Provider<MrBob> mrBobProvider;

  public MediaDetailsActivity_MembersInjector(Provider<MrBob> mrBobProvider) {
    this.mrBobProvider = mrBobProvider;
  }

  public static MembersInjector<MediaDetailsActivity> create(Provider<MrBob> mrBobProvider) {
    return new MediaDetailsActivity_MembersInjector(mrBobProvider);
  }

  @Override
  public void injectMembers(MediaDetailsActivity instance) {
    // The provider is queried on each call and not cached here.
    injectMrBob(instance, mrBobProvider.get());
  }

  public static void injectMrBob(MediaDetailsActivity instance, MrBob mrBob) {
    instance.mrBob = mrBob;
  }
}
