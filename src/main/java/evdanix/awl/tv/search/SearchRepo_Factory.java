/*
 * Builds a SearchRepo from a Precious taken from a provider. get resolves the provider on each
 * call and passes the value to newInstance, so every call to get constructs a new SearchRepo.
 */
package evdanix.awl.tv.search;

import bond.precious.Precious;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepo_Factory implements Factory<SearchRepo> {
  private final Provider<Precious> preciousProvider;

  public SearchRepo_Factory(Provider<Precious> preciousProvider) {
    this.preciousProvider = preciousProvider;
  }

  @Override
  public SearchRepo get() {
    return newInstance(preciousProvider.get());
  }

  public static SearchRepo_Factory create(Provider<Precious> preciousProvider) {
    return new SearchRepo_Factory(preciousProvider);
  }

  public static SearchRepo newInstance(Precious precious) {
    return new SearchRepo(precious);
  }
}
