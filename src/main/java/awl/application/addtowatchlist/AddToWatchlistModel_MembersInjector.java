/*
 * Fills AddToWatchlistModel's public precious field. injectMembers takes a value from the provider
 * on each call, while the static injectPrecious assigns a given Precious directly without a
 * provider.
 */
package awl.application.addtowatchlist;

import bond.precious.Precious;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddToWatchlistModel_MembersInjector implements MembersInjector<AddToWatchlistModel> {
  private final Provider<Precious> preciousProvider;

  public AddToWatchlistModel_MembersInjector(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  public static MembersInjector<AddToWatchlistModel> create(
      Provider<Precious> preciousProvider) {
    return new AddToWatchlistModel_MembersInjector(preciousProvider);
  }

  @Override
  public void injectMembers(AddToWatchlistModel instance) {
    // The provider is asked again for each instance injected.
    injectPrecious(instance, preciousProvider.get());
  }

  public static void injectPrecious(AddToWatchlistModel instance, Precious precious) {
    instance.precious = precious;
  }
}
