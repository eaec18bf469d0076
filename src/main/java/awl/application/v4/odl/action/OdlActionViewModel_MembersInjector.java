/*
 * Fills in the authManager field of an OdlActionViewModel that already exists, taking the value
 * from a Provider each time injectMembers runs.
 */
package awl.application.v4.odl.action;

import awl.application.v4.session.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OdlActionViewModel_MembersInjector implements MembersInjector<OdlActionViewModel> {
  private final Provider<AuthManager> authManagerProvider;

  public OdlActionViewModel_MembersInjector(Provider<AuthManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<OdlActionViewModel> create(
      Provider<AuthManager> authManagerProvider) {
    return new OdlActionViewModel_MembersInjector(authManagerProvider);
  }

  @Override
  public void injectMembers(OdlActionViewModel instance) {
    // The Provider is asked again on each injection, so injecting two view models may give them
    // different AuthManager objects.
    injectAuthManager(instance, authManagerProvider.get());
  }

  public static void injectAuthManager(OdlActionViewModel instance, AuthManager authManager) {
    // This writes the field directly, so authManager must not be private on OdlActionViewModel.
    instance.authManager = authManager;
  }
}
