/*
 * Builds MediaDetailsRepo objects from seven dependencies. The constructor and create only keep
 * the seven providers. get asks each provider for a value and passes the values, in constructor
 * order, to newInstance, which calls the MediaDetailsRepo constructor. newInstance can also be
 * called directly with ready values, bypassing the providers.
 */
package evdanix.awl.tv.details;

import android.content.Context;

import bond.precious.Precious;

import dagger.internal.Factory;

import evdanix.alexandria.core.session.SessionManager;
import evdanix.alexandria.core.session.VideoEntitlementsManager;
import evdanix.awl.tv.dependency.WatchListManager;
import evdanix.awl.tv.widget.rotator.RotatorFactory;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class MediaDetailsRepo_Factory implements Factory<MediaDetailsRepo> {
  private final Provider<Precious> preciousProvider;

  private final Provider<MrBob> mrBobProvider;

  private final Provider<RotatorFactory> rotatorFactoryProvider;

  private final Provider<WatchListManager> watchListManagerProvider;

  private final Provider<VideoEntitlementsManager> entitlementsManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores the providers only. Nothing is resolved until get() is called, so this object can be
   * built before any of its dependencies can.
   */
  public MediaDetailsRepo_Factory(Provider<Precious> preciousProvider,
      Provider<MrBob> mrBobProvider, Provider<RotatorFactory> rotatorFactoryProvider,
      Provider<WatchListManager> watchListManagerProvider,
      Provider<VideoEntitlementsManager> entitlementsManagerProvider,
      Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider) {
    this.preciousProvider = preciousProvider;
    this.mrBobProvider = mrBobProvider;
    this.rotatorFactoryProvider = rotatorFactoryProvider;
    this.watchListManagerProvider = watchListManagerProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public MediaDetailsRepo get() {
    // Every get() draws fresh values from all seven providers and builds a new repo, so two calls
    // give two distinct MediaDetailsRepo objects. Providers are queried left to right, and an
    // exception from one stops the rest from being asked.
    return newInstance(preciousProvider.get(), mrBobProvider.get(), rotatorFactoryProvider.get(), watchListManagerProvider.get(), entitlementsManagerProvider.get(), contextProvider.get(), sessionManagerProvider.get());
  }

  public static MediaDetailsRepo_Factory create(Provider<Precious> preciousProvider,
      Provider<MrBob> mrBobProvider, Provider<RotatorFactory> rotatorFactoryProvider,
      Provider<WatchListManager> watchListManagerProvider,
      Provider<VideoEntitlementsManager> entitlementsManagerProvider,
      Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider) {
    return new MediaDetailsRepo_Factory(preciousProvider, mrBobProvider, rotatorFactoryProvider, watchListManagerProvider, entitlementsManagerProvider, contextProvider, sessionManagerProvider);
  }

  /**
   * Argument order must match the MediaDetailsRepo constructor exactly: precious, mrBob,
   * rotatorFactory, watchListManager, entitlementsManager, context, sessionManager.
   */
  public static MediaDetailsRepo newInstance(Precious precious, MrBob mrBob,
      RotatorFactory rotatorFactory, WatchListManager watchListManager,
      VideoEntitlementsManager entitlementsManager, Context context,
      SessionManager sessionManager) {
    return new MediaDetailsRepo(precious, mrBob, rotatorFactory, watchListManager, entitlementsManager, context, sessionManager);
  }
}
