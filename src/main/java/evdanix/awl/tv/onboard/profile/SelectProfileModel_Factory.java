/*
 * Builds SelectProfileModel instances by pairing a SessionManager with an Alexandria instance. get
 * resolves both providers and passes their values to newInstance, which calls the constructor.
 * create only wraps the providers and resolves nothing.
 */
package evdanix.awl.tv.onboard.profile;

import dagger.internal.Factory;

import evdanix.alexandria.Alexandria;
import evdanix.alexandria.core.session.SessionManager;

import javax.inject.Provider;

public final class SelectProfileModel_Factory implements Factory<SelectProfileModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Alexandria> alexandriaProvider;

  public SelectProfileModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<Alexandria> alexandriaProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.alexandriaProvider = alexandriaProvider;
  }

  @Override
  public SelectProfileModel get() {
    // Providers are resolved in constructor argument order, session manager first, on every call
    // to get.
    return newInstance(sessionManagerProvider.get(), alexandriaProvider.get());
  }

  public static SelectProfileModel_Factory create(
      Provider<SessionManager> sessionManagerProvider, Provider<Alexandria> alexandriaProvider) {
    return new SelectProfileModel_Factory(sessionManagerProvider, alexandriaProvider);
  }

  public static SelectProfileModel newInstance(SessionManager sessionManager,
      Alexandria alexandria) {
    return new SelectProfileModel(sessionManager, alexandria);
  }
}
