/*
 * Sets the model field of an existing VlsViewModel to a VlsModel taken from a Provider on each
 * injection.
 */
package awl.application.v4.vls;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VlsViewModel_MembersInjector implements MembersInjector<VlsViewModel> {
  private final Provider<VlsModel> modelProvider;

  public VlsViewModel_MembersInjector(Provider<VlsModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<VlsViewModel> create(Provider<VlsModel> modelProvider) {
    return new VlsViewModel_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(VlsViewModel instance) {
    // The Provider is read on every call, so each injected view model gets whatever VlsModel the
    // Provider returns at that moment.
    injectModel(instance, modelProvider.get());
  }

  public static void injectModel(VlsViewModel instance, VlsModel model) {
    // This is a direct field write, so model must stay visible to this package.
    instance.model = model;
  }
}
