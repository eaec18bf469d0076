/*
 * Builds AppEnvironment objects for Dagger from a Provider of Context. get asks the provider for a
 * Context and hands it to newInstance, which calls the constructor, so every get call yields a new
 * AppEnvironment.
 */
package evdanix.awl.tv.shared.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppEnvironment_Factory implements Factory<AppEnvironment> {
  private final Provider<Context> applicationContextProvider;

  public AppEnvironment_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AppEnvironment get() {
    return newInstance(applicationContextProvider.get());
  }

  public static AppEnvironment_Factory create(
      Provider<Context> applicationContextProvider) {
    return new AppEnvironment_Factory(applicationContextProvider);
  }

  public static AppEnvironment newInstance(Context applicationContext) {
    return new AppEnvironment(applicationContext);
  }
}
