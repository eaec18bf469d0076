/*
 * A Dagger factory that builds FacebookAnalyticsComponent from four providers. get() reads each
 * provider once per call and passes the values, in constructor order, to newInstance. create()
 * only wraps the providers. newInstance() calls the constructor directly, so code that already
 * holds the dependencies can use it without providers.
 */
package awl.application.analytics;

import android.content.Context;
import android.view.Display;

import awl.application.v4.session.AuthManager;

import bond.core.auth.VideoEntitlementsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookAnalyticsComponent_Factory implements Factory<FacebookAnalyticsComponent> {
  private final Provider<Display> displayProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<VideoEntitlementsManager> entitlementsManagerProvider;

  public FacebookAnalyticsComponent_Factory(Provider<Display> displayProvider,
      Provider<Context> contextProvider, Provider<AuthManager> authManagerProvider,
      Provider<VideoEntitlementsManager> entitlementsManagerProvider) {
    this.displayProvider = displayProvider;
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.entitlementsManagerProvider = entitlementsManagerProvider;
  }

  @Override
  public FacebookAnalyticsComponent get() {
    // The factory keeps no component, so each call returns a new one. The dependencies are shared
    // only if their providers return shared objects.
    return newInstance(displayProvider.get(), contextProvider.get(), authManagerProvider.get(), entitlementsManagerProvider.get());
  }

  public static FacebookAnalyticsComponent_Factory create(Provider<Display> displayProvider,
      Provider<Context> contextProvider, Provider<AuthManager> authManagerProvider,
      Provider<VideoEntitlementsManager> entitlementsManagerProvider) {
    return new FacebookAnalyticsComponent_Factory(displayProvider, contextProvider, authManagerProvider, entitlementsManagerProvider);
  }

  /**
   * Arguments run display first, then context, to match FacebookAnalyticsComponent's constructor.
   */
  public static FacebookAnalyticsComponent newInstance(Display display, Context context,
      AuthManager authManager, VideoEntitlementsManager entitlementsManager) {
    return new FacebookAnalyticsComponent(display, context, authManager, entitlementsManager);
  }
}
