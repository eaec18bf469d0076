/*
 * Builds MParticleAnalyticsComponent instances for Dagger from providers of a Context, a Display
 * and a SessionManager. The get method asks each provider for a value and passes the three to
 * newInstance, which calls the component's constructor. Every get call therefore creates a fresh
 * component unless the caller keeps one.
 */
package evdanix.awl.tv.analytics;

import android.content.Context;
import android.view.Display;

import dagger.internal.Factory;

import evdanix.alexandria.core.session.SessionManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MParticleAnalyticsComponent_Factory implements Factory<MParticleAnalyticsComponent> {
  private final Provider<Context> contextProvider;

  private final Provider<Display> displayProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public MParticleAnalyticsComponent_Factory(Provider<Context> contextProvider,
      Provider<Display> displayProvider, Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.displayProvider = displayProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public MParticleAnalyticsComponent get() {
    // The providers are queried on every call, in argument order with the context first.
    return newInstance(contextProvider.get(), displayProvider.get(), sessionManagerProvider.get());
  }

  public static MParticleAnalyticsComponent_Factory create(Provider<Context> contextProvider,
      Provider<Display> displayProvider, Provider<SessionManager> sessionManagerProvider) {
    return new MParticleAnalyticsComponent_Factory(contextProvider, displayProvider, sessionManagerProvider);
  }

  // Lets a caller build the component directly when the three dependencies are already at hand,
  // without a factory or providers.
  public static MParticleAnalyticsComponent newInstance(Context context, Display display,
      SessionManager sessionManager) {
    return new MParticleAnalyticsComponent(context, display, sessionManager);
  }
}
