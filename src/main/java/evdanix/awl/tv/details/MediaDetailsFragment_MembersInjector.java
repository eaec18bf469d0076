/*
 * Fills four fields of a MediaDetailsFragment: precious, mrBob, sessionManager and
 * jasperPlaybackHandler. The providers are supplied at construction. create and the constructor
 * only store them. injectMembers then asks each provider for a value and passes it to a matching
 * static setter, which assigns the field directly. The static setters can also be called on their
 * own to set a single field without touching the others.
 */
package evdanix.awl.tv.details;

import bond.precious.Precious;

import dagger.MembersInjector;

import evdanix.alexandria.core.session.SessionManager;
import evdanix.awl.player.jasper.JasperPlaybackHandler;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class MediaDetailsFragment_MembersInjector implements MembersInjector<MediaDetailsFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<MrBob> mrBobProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<JasperPlaybackHandler> jasperPlaybackHandlerProvider;

  /**
   * Stores the providers without calling them, so no value is fetched until injectMembers runs.
   */
  public MediaDetailsFragment_MembersInjector(Provider<Precious> preciousProvider,
      Provider<MrBob> mrBobProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<JasperPlaybackHandler> jasperPlaybackHandlerProvider) {
    this.preciousProvider = preciousProvider;
    this.mrBobProvider = mrBobProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.jasperPlaybackHandlerProvider = jasperPlaybackHandlerProvider;
  }

  public static MembersInjector<MediaDetailsFragment> create(Provider<Precious> preciousProvider,
      Provider<MrBob> mrBobProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<JasperPlaybackHandler> jasperPlaybackHandlerProvider) {
    return new MediaDetailsFragment_MembersInjector(preciousProvider, mrBobProvider, sessionManagerProvider, jasperPlaybackHandlerProvider);
  }

  @Override
  public void injectMembers(MediaDetailsFragment instance) {
    // Fields are set in this fixed order. Each provider's get() runs at injection time, so a
    // provider that throws leaves every field after it unset.
    injectPrecious(instance, preciousProvider.get());
    injectMrBob(instance, mrBobProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectJasperPlaybackHandler(instance, jasperPlaybackHandlerProvider.get());
  }

  public static void injectPrecious(MediaDetailsFragment instance, Precious precious) {
    instance.precious = precious;
  }

  public static void injectMrBob(MediaDetailsFragment instance, MrBob mrBob) {
    instance.mrBob = mrBob;
  }

  public static void injectSessionManager(MediaDetailsFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectJasperPlaybackHandler(MediaDetailsFragment instance,
      JasperPlaybackHandler jasperPlaybackHandler) {
    instance.jasperPlaybackHandler = jasperPlaybackHandler;
  }
}
