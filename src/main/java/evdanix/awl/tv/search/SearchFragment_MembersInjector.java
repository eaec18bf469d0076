/*
 * Fills a SearchFragment's precious, platformUtil and mrBob fields from three providers. create
 * wraps the providers in a new injector. injectMembers asks each provider for a value, in that
 * order, and hands it to the matching static setter, which writes the field directly. The static
 * setters can also be called alone to set a single field.
 */
package evdanix.awl.tv.search;

import bond.precious.Precious;

import dagger.MembersInjector;

import evdanix.awl.tv.shared.platform.PlatformUtil;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Precious> preciousProvider;

  private final Provider<PlatformUtil> platformUtilProvider;

  private final Provider<MrBob> mrBobProvider;

  public SearchFragment_MembersInjector(Provider<Precious> preciousProvider,
      Provider<PlatformUtil> platformUtilProvider, Provider<MrBob> mrBobProvider) {
    this.preciousProvider = preciousProvider;
    this.platformUtilProvider = platformUtilProvider;
    this.mrBobProvider = mrBobProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<Precious> preciousProvider,
      Provider<PlatformUtil> platformUtilProvider, Provider<MrBob> mrBobProvider) {
    return new SearchFragment_MembersInjector(preciousProvider, platformUtilProvider, mrBobProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectPrecious(instance, preciousProvider.get());
    injectPlatformUtil(instance, platformUtilProvider.get());
    injectMrBob(instance, mrBobProvider.get());
  }

  /**
   * Assigns the field directly, so that field must be visible from this package rather than
   * private.
   */
  public static void injectPrecious(SearchFragment instance, Precious precious) {
    instance.precious = precious;
  }

  public static void injectPlatformUtil(SearchFragment instance, PlatformUtil platformUtil) {
    instance.platformUtil = platformUtil;
  }

  public static void injectMrBob(SearchFragment instance, MrBob mrBob) {
    instance.mrBob = mrBob;
  }
}
