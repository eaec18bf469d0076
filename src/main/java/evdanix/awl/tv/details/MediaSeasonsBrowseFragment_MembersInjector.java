/*
 * Fills the mrBob and jasperPlaybackHandler fields of a MediaSeasonsBrowseFragment. The
 * constructor and create keep the two providers. injectMembers draws one value from each and hands
 * it to the matching static setter, which assigns the field directly.
 */
package evdanix.awl.tv.details;

import dagger.MembersInjector;

import evdanix.awl.player.jasper.JasperPlaybackHandler;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class MediaSeasonsBrowseFragment_MembersInjector implements MembersInjector<MediaSeasonsBrowseFragment> {
  private final Provider<MrBob> mrBobProvider;

  private final Provider<JasperPlaybackHandler> jasperPlaybackHandlerProvider;

  public MediaSeasonsBrowseFragment_MembersInjector(Provider<MrBob> mrBobProvider,
      Provider<JasperPlaybackHandler> jasperPlaybackHandlerProvider) {
    this.mrBobProvider = mrBobProvider;
    this.jasperPlaybackHandlerProvider = jasperPlaybackHandlerProvider;
  }

  public static MembersInjector<MediaSeasonsBrowseFragment> create(Provider<MrBob> mrBobProvider,
      Provider<JasperPlaybackHandler> jasperPlaybackHandlerProvider) {
    return new MediaSeasonsBrowseFragment_MembersInjector(mrBobProvider, jasperPlaybackHandlerProvider);
  }

  @Override
  public void injectMembers(MediaSeasonsBrowseFragment instance) {
    // mrBob is set before jasperPlaybackHandler. If either provider throws, the fields after it
    // stay unset.
    injectMrBob(instance, mrBobProvider.get());
    injectJasperPlaybackHandler(instance, jasperPlaybackHandlerProvider.get());
  }

  public static void injectMrBob(MediaSeasonsBrowseFragment instance, MrBob mrBob) {
    instance.mrBob = mrBob;
  }

  /**
   * Can be called alone to replace just this field without touching mrBob.
   */
  public static void injectJasperPlaybackHandler(MediaSeasonsBrowseFragment instance,
      JasperPlaybackHandler jasperPlaybackHandler) {
    instance.jasperPlaybackHandler = jasperPlaybackHandler;
  }
}
