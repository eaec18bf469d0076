/*
 * Builds a MyLibraryViewModel from a MyLibraryModel provider and a MrBob provider. get() asks each
 * provider once per call and passes both results to newInstance.
 */
package evdanix.awl.tv.library;

import dagger.internal.Factory;

import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class MyLibraryViewModel_Factory implements Factory<MyLibraryViewModel> {
  private final Provider<MyLibraryModel> modelProvider;

  private final Provider<MrBob> mrBobProvider;

  public MyLibraryViewModel_Factory(Provider<MyLibraryModel> modelProvider,
      Provider<MrBob> mrBobProvider) {
    this.modelProvider = modelProvider;
    this.mrBobProvider = mrBobProvider;
  }

  @Override
  public MyLibraryViewModel get() {
    // Each call makes a new view model. The model is fetched first, then MrBob, and nothing is
    // kept between calls.
    return newInstance(modelProvider.get(), mrBobProvider.get());
  }

  public static MyLibraryViewModel_Factory create(Provider<MyLibraryModel> modelProvider,
      Provider<MrBob> mrBobProvider) {
    return new MyLibraryViewModel_Factory(modelProvider, mrBobProvider);
  }

  public static MyLibraryViewModel newInstance(MyLibraryModel model, MrBob mrBob) {
    return new MyLibraryViewModel(model, mrBob);
  }
}
