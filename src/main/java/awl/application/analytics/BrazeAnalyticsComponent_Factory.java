/*
 * Creates BrazeAnalyticsComponent objects from four providers: a Context, a Display, an
 * AuthManager and a VideoEntitlementsManager. create only stores the providers. get pulls one
 * value from each and passes them in constructor order to newInstance, which calls the constructor
 * directly.
 */
package awl.application.analytics;

import android.content.Context;
import android.view.Display;

import awl.application.v4.session.AuthManager;

import bond.core.auth.VideoEntitlementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeAnalyticsComponent_Factory implements Factory<BrazeAnalyticsComponent> {
  private final Provider<Context> contextProvider;

  private final Provider<Display> displayProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<VideoEntitlementsManager> entitlementsManagerProvider;

  public BrazeAnalyticsComponent_Factory(
      Provider<Context> contextProvider,
      Provider<Display> displayProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<VideoEntitlementsManager> entitlementsManagerProvider) {
    this.contextProvider = contextProvider;
    this.displayProvider = displayProvider;
    this.authManagerProvider = authManagerProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
  }

  @Override
  public BrazeAnalyticsComponent get() {
    // There is no caching here: each get() queries all four providers again and builds a new
    // component. Whether callers share one instance depends on how they scope this factory.
    return newInstance(
        contextProvider.get(),
        displayProvider.get(),
        authManagerProvider.get(),
        entitlementsManagerProvider.get());
  }

  public static BrazeAnalyticsComponent_Factory create(
      Provider<Context> contextProvider,
      Provider<Display> displayProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<VideoEntitlementsManager> entitlementsManagerProvider) {
    return new BrazeAnalyticsComponent_Factory(
        contextProvider, displayProvider, authManagerProvider, entitlementsManagerProvider);
  }

  /** Proxies {@link BrazeAnalyticsComponent#BrazeAnalyticsComponent} constructor. */
  public static BrazeAnalyticsComponent newInstance(
      Context context,
      Display display,
      AuthManager authManager,
      VideoEntitlementsManager entitlementsManager) {
    return new BrazeAnalyticsComponent(context, display, authManager, entitlementsManager);
  }
}
