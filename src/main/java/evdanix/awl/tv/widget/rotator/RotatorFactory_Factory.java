/*
 * Supplies RotatorFactory to Dagger from a SessionManager, a VideoEntitlementsManager and a MrBob.
 * The constructor and create only keep the three providers. get resolves them in that order and
 * passes the values to newInstance, which constructs a new RotatorFactory on every call.
 */
package evdanix.awl.tv.widget.rotator;

import dagger.internal.Factory;

import evdanix.alexandria.core.session.SessionManager;
import evdanix.alexandria.core.session.VideoEntitlementsManager;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class RotatorFactory_Factory implements Factory<RotatorFactory> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<VideoEntitlementsManager> vemProvider;

  private final Provider<MrBob> mrBobProvider;

  public RotatorFactory_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<VideoEntitlementsManager> vemProvider, Provider<MrBob> mrBobProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.vemProvider = vemProvider;
    this.mrBobProvider = mrBobProvider;
  }

  @Override
  public RotatorFactory get() {
    // Arguments are evaluated left to right, so a failing session-manager provider stops the
    // entitlements and MrBob providers from being asked.
    return newInstance(sessionManagerProvider.get(), vemProvider.get(), mrBobProvider.get());
  }

  public static RotatorFactory_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<VideoEntitlementsManager> vemProvider, Provider<MrBob> mrBobProvider) {
    return new RotatorFactory_Factory(sessionManagerProvider, vemProvider, mrBobProvider);
  }

  public static RotatorFactory newInstance(SessionManager sessionManager,
      VideoEntitlementsManager vem, MrBob mrBob) {
    return new RotatorFactory(sessionManager, vem, mrBob);
  }
}
