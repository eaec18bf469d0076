/*
 * A Dagger factory for MParticleAnalyticsComponent. It stores four providers, and on each get() it
 * reads context, display, auth manager and entitlements manager from them and constructs a new
 * component through newInstance(). create() is a static wrapper around the constructor.
 */
package awl.application.analytics;

import android.content.Context;
import android.view.Display;

import awl.application.v4.session.AuthManager;

import bond.core.auth.VideoEntitlementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MParticleAnalyticsComponent_Factory implements Factory<MParticleAnalyticsComponent> {
  private final Provider<Context> contextProvider;

  private final Provider<Display> displayProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<VideoEntitlementsManager> entitlementsManagerProvider;

  public MParticleAnalyticsComponent_Factory(Provider<Context> contextProvider,
      Provider<Display> displayProvider, Provider<AuthManager> authManagerProvider,
      Provider<VideoEntitlementsManager> entitlementsManagerProvider) {
    this.contextProvider = contextProvider;
    this.displayProvider = displayProvider;
    this.authManagerProvider = authManagerProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
  }

  @Override
  public MParticleAnalyticsComponent get() {
    // Every call builds a separate component, because this factory caches nothing.
    return newInstance(contextProvider.get(), displayProvider.get(), authManagerProvider.get(), entitlementsManagerProvider.get());
  }

  public static MParticleAnalyticsComponent_Factory create(Provider<Context> contextProvider,
      Provider<Display> displayProvider, Provider<AuthManager> authManagerProvider,
      Provider<VideoEntitlementsManager> entitlementsManagerProvider) {
    return new MParticleAnalyticsComponent_Factory(contextProvider, displayProvider, authManagerProvider, entitlementsManagerProvider);
  }

  /**
   * Context comes before display here, which is the reverse of the Facebook factory. Keep this
   * order matched to MParticleAnalyticsComponent's constructor.
   */
  public static MParticleAnalyticsComponent newInstance(Context context, Display display,
      AuthManager authManager, VideoEntitlementsManager entitlementsManager) {
    return new MParticleAnalyticsComponent(context, display, authManager, entitlementsManager);
  }
}
