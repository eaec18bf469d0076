/*
 * Fills the injected fields of AwlApplication: six providers are kept from construction, and
 * injectMembers asks each one for a value and writes it into the matching field through the static
 * setters. The setters are public and static so that other injectors and the component can set one
 * field alone. Injection writes fields directly, so the fields must stay visible from Java in this
 * package; AwlApplication marks the nullable one with @JvmField for that reason.
 */
package awl.application;

import awl.application.analytics.BrazeAnalyticsComponent;
import awl.application.analytics.FacebookAnalyticsComponent;
import awl.application.analytics.MParticleAnalyticsComponent;
import awl.application.analytics.OmnitureAnalyticsComponent;
import awl.application.analytics.WelredorAnalyticsComponent;
import awl.application.v4.session.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AwlApplication_MembersInjector implements MembersInjector<AwlApplication> {
  // One provider per injected field; the order of the constructor parameters must match how create
  // passes them.
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<WelredorAnalyticsComponent> welredorAnalyticsComponentProvider;

  private final Provider<FacebookAnalyticsComponent> facebookAnalyticsComponentProvider;

  private final Provider<OmnitureAnalyticsComponent> omnitureAnalyticsComponentProvider;

  private final Provider<BrazeAnalyticsComponent> brazeAnalyticsComponentProvider;

  private final Provider<MParticleAnalyticsComponent> mParticleAnalyticsComponentProvider;

  public AwlApplication_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<WelredorAnalyticsComponent> welredorAnalyticsComponentProvider,
      Provider<FacebookAnalyticsComponent> facebookAnalyticsComponentProvider,
      Provider<OmnitureAnalyticsComponent> omnitureAnalyticsComponentProvider,
      Provider<BrazeAnalyticsComponent> brazeAnalyticsComponentProvider,
      Provider<MParticleAnalyticsComponent> mParticleAnalyticsComponentProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.welredorAnalyticsComponentProvider = welredorAnalyticsComponentProvider;
    this.facebookAnalyticsComponentProvider = facebookAnalyticsComponentProvider;
    this.omnitureAnalyticsComponentProvider = omnitureAnalyticsComponentProvider;
    this.brazeAnalyticsComponentProvider = brazeAnalyticsComponentProvider;
    this.mParticleAnalyticsComponentProvider = mParticleAnalyticsComponentProvider;
  }

  // Factory used by the component; it only wraps the providers, asking none of them for a value
  // yet.
  public static MembersInjector<AwlApplication> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<WelredorAnalyticsComponent> welredorAnalyticsComponentProvider,
      Provider<FacebookAnalyticsComponent> facebookAnalyticsComponentProvider,
      Provider<OmnitureAnalyticsComponent> omnitureAnalyticsComponentProvider,
      Provider<BrazeAnalyticsComponent> brazeAnalyticsComponentProvider,
      Provider<MParticleAnalyticsComponent> mParticleAnalyticsComponentProvider) {
    return new AwlApplication_MembersInjector(sessionManagerProvider, welredorAnalyticsComponentProvider, facebookAnalyticsComponentProvider, omnitureAnalyticsComponentProvider, brazeAnalyticsComponentProvider, mParticleAnalyticsComponentProvider);
  }

  // Asks each provider for a value at the moment of injection, so the fields hold whatever the
  // providers return then; whether that is a shared or a new instance depends on each binding's
  // scope.
  @Override
  public void injectMembers(AwlApplication instance) {
    // The session manager is written first; the order does not matter to AwlApplication, which
    // reads none of these fields during injection.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectWelredorAnalyticsComponent(instance, welredorAnalyticsComponentProvider.get());
    injectFacebookAnalyticsComponent(instance, facebookAnalyticsComponentProvider.get());
    injectOmnitureAnalyticsComponent(instance, omnitureAnalyticsComponentProvider.get());
    injectBrazeAnalyticsComponent(instance, brazeAnalyticsComponentProvider.get());
    injectMParticleAnalyticsComponent(instance, mParticleAnalyticsComponentProvider.get());
  }

  // Writes the field directly with no null check.
  public static void injectSessionManager(AwlApplication instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  // May store null if the provider supplies it; AwlApplication then skips registering this
  // component.
  public static void injectWelredorAnalyticsComponent(AwlApplication instance,
      WelredorAnalyticsComponent welredorAnalyticsComponent) {
    instance.welredorAnalyticsComponent = welredorAnalyticsComponent;
  }

  // The Facebook component is stored here but only registered later, by initializeFacebook.
  public static void injectFacebookAnalyticsComponent(AwlApplication instance,
      FacebookAnalyticsComponent facebookAnalyticsComponent) {
    instance.facebookAnalyticsComponent = facebookAnalyticsComponent;
  }

  public static void injectOmnitureAnalyticsComponent(AwlApplication instance,
      OmnitureAnalyticsComponent omnitureAnalyticsComponent) {
    instance.omnitureAnalyticsComponent = omnitureAnalyticsComponent;
  }

  public static void injectBrazeAnalyticsComponent(AwlApplication instance,
      BrazeAnalyticsComponent brazeAnalyticsComponent) {
    instance.brazeAnalyticsComponent = brazeAnalyticsComponent;
  }

  // Last of the six setters; a new injected field in AwlApplication needs a provider, a
  // constructor parameter and a setter added here.
  public static void injectMParticleAnalyticsComponent(AwlApplication instance,
      MParticleAnalyticsComponent mParticleAnalyticsComponent) {
    instance.mParticleAnalyticsComponent = mParticleAnalyticsComponent;
  }
}
