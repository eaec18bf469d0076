/*
 * Fills a MyLibraryFragment's MrBob and JasperPlaybackHandler fields from two providers held since
 * construction. injectMembers takes one value from each provider and passes it to a static setter
 * that writes the field directly. The static setters can also be called on their own with ready
 * values, skipping the providers.
 */
package evdanix.awl.tv.library;

import dagger.MembersInjector;

import evdanix.awl.player.jasper.JasperPlaybackHandler;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class MyLibraryFragment_MembersInjector implements MembersInjector<MyLibraryFragment> {
  private final Provider<MrBob> mrBobProvider;

  private final Provider<JasperPlaybackHandler> jasperPlaybackHandlerProvider;

  public MyLibraryFragment_MembersInjector(Provider<MrBob> mrBobProvider,
      Provider<JasperPlaybackHandler> jasperPlaybackHandlerProvider) {
    this.mrBobProvider = mrBobProvider;
    this.jasperPlaybackHandlerProvider = jasperPlaybackHandlerProvider;
  }

  public static MembersInjector<MyLibraryFragment> create(Provider<MrBob> mrBobProvider,
      Provider<JasperPlaybackHandler> jasperPlaybackHandlerProvider) {
    return new MyLibraryFragment_MembersInjector(mrBobProvider, jasperPlaybackHandlerProvider);
  }

  @Override
  public void injectMembers(MyLibraryFragment instance) {
    // Each get() runs at injection time, so the provider's own scope decides whether the fragment
    // gets a shared or a fresh instance. mrBob is always set before jasperPlaybackHandler.
    injectMrBob(instance, mrBobProvider.get());
    injectJasperPlaybackHandler(instance, jasperPlaybackHandlerProvider.get());
  }

  public static void injectMrBob(MyLibraryFragment instance, MrBob mrBob) {
    // This is a direct field write from another class, so the fragment's field cannot be private.
    instance.mrBob = mrBob;
  }

  public static void injectJasperPlaybackHandler(MyLibraryFragment instance,
      JasperPlaybackHandler jasperPlaybackHandler) {
    instance.jasperPlaybackHandler = jasperPlaybackHandler;
  }
}
