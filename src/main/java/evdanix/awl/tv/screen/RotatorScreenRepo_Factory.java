/*
 * Builds RotatorScreenRepo instances from six dependencies: Precious, a JasperPlaybackHandler,
 * MrBob, a VideoEntitlementsManager, a SessionManager and a RotatorFactory. The constructor and
 * create only store the providers. Nothing is resolved until get, which asks every provider for a
 * value and forwards the values to newInstance in constructor order. Since get resolves all six
 * providers on each call, any provider without a scope yields a new dependency for each repo.
 */
package evdanix.awl.tv.screen;

import bond.precious.Precious;

import dagger.internal.Factory;

import evdanix.alexandria.core.session.SessionManager;
import evdanix.alexandria.core.session.VideoEntitlementsManager;
import evdanix.awl.player.jasper.JasperPlaybackHandler;
import evdanix.awl.tv.widget.rotator.RotatorFactory;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class RotatorScreenRepo_Factory implements Factory<RotatorScreenRepo> {
  private final Provider<Precious> preciousProvider;

  private final Provider<JasperPlaybackHandler> jasperPlaybackHandlerProvider;

  private final Provider<MrBob> mrBobProvider;

  /**
   * Supplies the VideoEntitlementsManager, which the constructor receives as vem.
   */
  private final Provider<VideoEntitlementsManager> vemProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RotatorFactory> rotatorFactoryProvider;

  public RotatorScreenRepo_Factory(Provider<Precious> preciousProvider,
      Provider<JasperPlaybackHandler> jasperPlaybackHandlerProvider, Provider<MrBob> mrBobProvider,
      Provider<VideoEntitlementsManager> vemProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RotatorFactory> rotatorFactoryProvider) {
    this.preciousProvider = preciousProvider;
    this.jasperPlaybackHandlerProvider = jasperPlaybackHandlerProvider;
    this.mrBobProvider = mrBobProvider;
    this.vemProvider = vemProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.rotatorFactoryProvider = rotatorFactoryProvider;
  }

  @Override
  public RotatorScreenRepo get() {
    // Argument order follows the RotatorScreenRepo constructor: precious, playback handler, mrBob,
    // vem, session manager, rotator factory. All six types differ, so a misordered call fails to
    // compile.
    return newInstance(preciousProvider.get(), jasperPlaybackHandlerProvider.get(), mrBobProvider.get(), vemProvider.get(), sessionManagerProvider.get(), rotatorFactoryProvider.get());
  }

  public static RotatorScreenRepo_Factory create(Provider<Precious> preciousProvider,
      Provider<JasperPlaybackHandler> jasperPlaybackHandlerProvider, Provider<MrBob> mrBobProvider,
      Provider<VideoEntitlementsManager> vemProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RotatorFactory> rotatorFactoryProvider) {
    return new RotatorScreenRepo_Factory(preciousProvider, jasperPlaybackHandlerProvider, mrBobProvider, vemProvider, sessionManagerProvider, rotatorFactoryProvider);
  }

  /**
   * Constructs the repo from values already in hand and skips the providers. get relies on it, and
   * callers that resolve their own dependencies can use it too.
   */
  public static RotatorScreenRepo newInstance(Precious precious,
      JasperPlaybackHandler jasperPlaybackHandler, MrBob mrBob, VideoEntitlementsManager vem,
      SessionManager sessionManager, RotatorFactory rotatorFactory) {
    return new RotatorScreenRepo(precious, jasperPlaybackHandler, mrBob, vem, sessionManager, rotatorFactory);
  }
}
