/*
 * Builds an ActivationViewModel from an ActivationModel, a SessionManager and an Android Context,
 * each taken from its own provider. get() resolves all three on every call and passes them to
 * newInstance, which calls the constructor with the same argument order.
 */
package evdanix.awl.tv.onboard.activation;

import android.content.Context;

import dagger.internal.Factory;

import evdanix.alexandria.core.session.SessionManager;

import javax.inject.Provider;

public final class ActivationViewModel_Factory implements Factory<ActivationViewModel> {
  private final Provider<ActivationModel> activationModelProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Which Context this yields is decided where the provider is bound, not in this class.
   */
  private final Provider<Context> contextProvider;

  public ActivationViewModel_Factory(Provider<ActivationModel> activationModelProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider) {
    this.activationModelProvider = activationModelProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivationViewModel get() {
    // Because the model also comes from a provider, each new view model gets a new ActivationModel
    // unless that provider returns a shared one.
    return newInstance(activationModelProvider.get(), sessionManagerProvider.get(), contextProvider.get());
  }

  public static ActivationViewModel_Factory create(
      Provider<ActivationModel> activationModelProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider) {
    return new ActivationViewModel_Factory(activationModelProvider, sessionManagerProvider, contextProvider);
  }

  public static ActivationViewModel newInstance(ActivationModel activationModel,
      SessionManager sessionManager, Context context) {
    return new ActivationViewModel(activationModel, sessionManager, context);
  }
}
