/*
 * A Dagger factory that builds OmnitureAnalyticsComponent from display, auth manager and
 * entitlements manager providers. Unlike the Facebook factory, it needs no Context.
 */
package awl.application.analytics;

import android.view.Display;

import awl.application.v4.session.AuthManager;

import bond.core.auth.VideoEntitlementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OmnitureAnalyticsComponent_Factory implements Factory<OmnitureAnalyticsComponent> {
  private final Provider<Display> displayProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<VideoEntitlementsManager> entitlementsManagerProvider;

  public OmnitureAnalyticsComponent_Factory(Provider<Display> displayProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<VideoEntitlementsManager> entitlementsManagerProvider) {
    this.displayProvider = displayProvider;
    this.authManagerProvider = authManagerProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
  }

  @Override
  public OmnitureAnalyticsComponent get() {
    // Each get() reads the three providers and returns a new component, so each instance compiles
    // its own regex patterns.
    return newInstance(displayProvider.get(), authManagerProvider.get(), entitlementsManagerProvider.get());
  }

  public static OmnitureAnalyticsComponent_Factory create(Provider<Display> displayProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<VideoEntitlementsManager> entitlementsManagerProvider) {
    return new OmnitureAnalyticsComponent_Factory(displayProvider, authManagerProvider, entitlementsManagerProvider);
  }

  /**
   * newInstance lets code that already holds the dependencies build a component directly, without
   * any providers.
   */
  public static OmnitureAnalyticsComponent newInstance(Display display, AuthManager authManager,
      VideoEntitlementsManager entitlementsManager) {
    return new OmnitureAnalyticsComponent(display, authManager, entitlementsManager);
  }
}
