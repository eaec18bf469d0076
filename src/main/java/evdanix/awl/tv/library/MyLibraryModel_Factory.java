/*
 * Builds a MyLibraryModel from three providers: Precious, WatchedContentManager and MrBob. get()
 * pulls a value from each provider on every call and passes them in constructor order to
 * newInstance, which is the only place here that calls the constructor. create is a static
 * shorthand for the constructor.
 */
package evdanix.awl.tv.library;

import bond.precious.Precious;

import dagger.internal.Factory;

import evdanix.awl.tv.dependency.WatchedContentManager;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class MyLibraryModel_Factory implements Factory<MyLibraryModel> {
  private final Provider<Precious> preciousProvider;

  private final Provider<WatchedContentManager> watchedContentManagerProvider;

  private final Provider<MrBob> mrBobProvider;

  public MyLibraryModel_Factory(Provider<Precious> preciousProvider,
      Provider<WatchedContentManager> watchedContentManagerProvider,
      Provider<MrBob> mrBobProvider) {
    this.preciousProvider = preciousProvider;
    this.watchedContentManagerProvider = watchedContentManagerProvider;
    this.mrBobProvider = mrBobProvider;
  }

  @Override
  public MyLibraryModel get() {
    // Nothing is cached, so two get() calls build two separate MyLibraryModel objects. Whether
    // their dependencies are shared is left to each provider.
    return newInstance(preciousProvider.get(), watchedContentManagerProvider.get(), mrBobProvider.get());
  }

  public static MyLibraryModel_Factory create(Provider<Precious> preciousProvider,
      Provider<WatchedContentManager> watchedContentManagerProvider,
      Provider<MrBob> mrBobProvider) {
    return new MyLibraryModel_Factory(preciousProvider, watchedContentManagerProvider, mrBobProvider);
  }

  /**
   * The argument order must stay the same as the order of MyLibraryModel's constructor parameters.
   */
  public static MyLibraryModel newInstance(Precious precious,
      WatchedContentManager watchedContentManager, MrBob mrBob) {
    return new MyLibraryModel(precious, watchedContentManager, mrBob);
  }
}
