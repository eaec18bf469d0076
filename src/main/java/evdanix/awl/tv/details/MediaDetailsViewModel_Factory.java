/*
 * Builds MediaDetailsViewModel objects from a MediaDetailsRepo and a MrBob. get pulls one value
 * from each stored provider and passes them to newInstance, which calls the view-model
 * constructor.
 */
package evdanix.awl.tv.details;

import dagger.internal.Factory;

import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class MediaDetailsViewModel_Factory implements Factory<MediaDetailsViewModel> {
  private final Provider<MediaDetailsRepo> modelProvider;

  private final Provider<MrBob> mrBobProvider;

  public MediaDetailsViewModel_Factory(Provider<MediaDetailsRepo> modelProvider,
      Provider<MrBob> mrBobProvider) {
    this.modelProvider = modelProvider;
    this.mrBobProvider = mrBobProvider;
  }

  @Override
  public MediaDetailsViewModel get() {
    // Creates a new view model on every call and asks modelProvider for a repo each time.
    return newInstance(modelProvider.get(), mrBobProvider.get());
  }

  public static MediaDetailsViewModel_Factory create(Provider<MediaDetailsRepo> modelProvider,
      Provider<MrBob> mrBobProvider) {
    return new MediaDetailsViewModel_Factory(modelProvider, mrBobProvider);
  }

  public static MediaDetailsViewModel newInstance(MediaDetailsRepo model, MrBob mrBob) {
    return new MediaDetailsViewModel(model, mrBob);
  }
}
