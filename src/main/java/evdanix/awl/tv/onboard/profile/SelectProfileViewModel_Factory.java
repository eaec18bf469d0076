/*
 * Builds SelectProfileViewModel instances from a SelectProfileModel, a MrBob and a
 * ConfigurationRepository. The constructor and create only store the providers. Nothing is
 * resolved until get is called, and every call resolves all three providers again.
 */
package evdanix.awl.tv.onboard.profile;

import dagger.internal.Factory;

import evdanix.awl.tv.shared.config.ConfigurationRepository;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class SelectProfileViewModel_Factory implements Factory<SelectProfileViewModel> {
  private final Provider<SelectProfileModel> modelProvider;

  private final Provider<MrBob> mrBobProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SelectProfileViewModel_Factory(Provider<SelectProfileModel> modelProvider,
      Provider<MrBob> mrBobProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.modelProvider = modelProvider;
    this.mrBobProvider = mrBobProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public SelectProfileViewModel get() {
    // Arguments follow constructor order: model, then mrBob, then configuration repository.
    return newInstance(modelProvider.get(), mrBobProvider.get(), configurationRepositoryProvider.get());
  }

  public static SelectProfileViewModel_Factory create(Provider<SelectProfileModel> modelProvider,
      Provider<MrBob> mrBobProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SelectProfileViewModel_Factory(modelProvider, mrBobProvider, configurationRepositoryProvider);
  }

  /**
   * Builds the view model straight from values already in hand, with no provider lookup. It does
   * no null checks of its own.
   */
  public static SelectProfileViewModel newInstance(SelectProfileModel model, MrBob mrBob,
      ConfigurationRepository configurationRepository) {
    return new SelectProfileViewModel(model, mrBob, configurationRepository);
  }
}
