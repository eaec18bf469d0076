/*
 * Assembles a SessionManager from five inputs: an application Context, a VideoEntitlementsManager,
 * a JwtManager, a MrBob and a RuntimeConfiguration. All five are passed to
 * EvdaNixLibModule.INSTANCE.provideSessionManager. get() pulls each one from its provider on every
 * call and stores nothing, so repeated calls rebuild the manager. A null result is rejected by
 * Dagger's Preconditions check. The parameter order of the constructor, create(), get() and
 * provideSessionManager must match the module method, because four of the five types differ but
 * are passed purely by position.
 */
package evdanix.awl.tv.dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.alexandria.core.session.SessionManager;
import evdanix.alexandria.core.session.VideoEntitlementsManager;
import evdanix.mpp.core.config.RuntimeConfiguration;
import evdanix.mpp.core.jwt.JwtManager;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class EvdaNixLibModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  /**
   * Named for the application Context, but typed as a plain Context, so nothing here checks which
   * Context it is.
   */
  private final Provider<Context> applicationContextProvider;

  /**
   * VideoEntitlementsManager is also an input to ChannelAccessModel, and EvdaNixLibModule produces
   * it from a MrBob.
   */
  private final Provider<VideoEntitlementsManager> videoEntitlementsManagerProvider;

  private final Provider<JwtManager> jwtManagerProvider;

  private final Provider<MrBob> mrBobProvider;

  /**
   * EvdaNixLibModule produces RuntimeConfiguration from DeviceProperties.
   */
  private final Provider<RuntimeConfiguration> runtimeConfigurationProvider;

  public EvdaNixLibModule_ProvideSessionManagerFactory(
      Provider<Context> applicationContextProvider,
      Provider<VideoEntitlementsManager> videoEntitlementsManagerProvider,
      Provider<JwtManager> jwtManagerProvider, Provider<MrBob> mrBobProvider,
      Provider<RuntimeConfiguration> runtimeConfigurationProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.videoEntitlementsManagerProvider = videoEntitlementsManagerProvider;
    this.jwtManagerProvider = jwtManagerProvider;
    this.mrBobProvider = mrBobProvider;
    this.runtimeConfigurationProvider = runtimeConfigurationProvider;
  }

  @Override
  public SessionManager get() {
    // Providers are asked left to right, in the order of the module method's parameters, and an
    // exception from one stops the rest.
    return provideSessionManager(applicationContextProvider.get(), videoEntitlementsManagerProvider.get(), jwtManagerProvider.get(), mrBobProvider.get(), runtimeConfigurationProvider.get());
  }

  public static EvdaNixLibModule_ProvideSessionManagerFactory create(
      Provider<Context> applicationContextProvider,
      Provider<VideoEntitlementsManager> videoEntitlementsManagerProvider,
      Provider<JwtManager> jwtManagerProvider, Provider<MrBob> mrBobProvider,
      Provider<RuntimeConfiguration> runtimeConfigurationProvider) {
    return new EvdaNixLibModule_ProvideSessionManagerFactory(applicationContextProvider, videoEntitlementsManagerProvider, jwtManagerProvider, mrBobProvider, runtimeConfigurationProvider);
  }

  public static SessionManager provideSessionManager(Context applicationContext,
      VideoEntitlementsManager videoEntitlementsManager, JwtManager jwtManager, MrBob mrBob,
      RuntimeConfiguration runtimeConfiguration) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(EvdaNixLibModule.INSTANCE.provideSessionManager(applicationContext, videoEntitlementsManager, jwtManager, mrBob, runtimeConfiguration));
  }
}
