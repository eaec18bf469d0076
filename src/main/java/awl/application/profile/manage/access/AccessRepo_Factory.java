/*
 * Creates AccessRepo instances for Dagger from a VideoEntitlementsManager provider and a provider
 * of a set of entitlement strings. get pulls both dependencies and passes them to newInstance,
 * which calls the constructor; create only wraps the providers.
 */
package awl.application.profile.manage.access;

import bond.core.auth.VideoEntitlementsManager;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class AccessRepo_Factory implements Factory<AccessRepo> {
  private final Provider<VideoEntitlementsManager> entitlementsManagerProvider;

  /**
   * Supplies the entitlements as a Set of strings, fetched again on every get call.
   */
  private final Provider<Set<String>> entitlementsProvider;

  public AccessRepo_Factory(Provider<VideoEntitlementsManager> entitlementsManagerProvider,
      Provider<Set<String>> entitlementsProvider) {
    this.entitlementsManagerProvider = entitlementsManagerProvider;
    this.entitlementsProvider = entitlementsProvider;
  }

  @Override
  public AccessRepo get() {
    // Builds a new AccessRepo on each call, because no result is cached in this factory.
    return newInstance(entitlementsManagerProvider.get(), entitlementsProvider.get());
  }

  public static AccessRepo_Factory create(Provider<VideoEntitlementsManager> entitlementsManagerProvider,
      Provider<Set<String>> entitlementsProvider) {
    return new AccessRepo_Factory(entitlementsManagerProvider, entitlementsProvider);
  }

  public static AccessRepo newInstance(VideoEntitlementsManager entitlementsManager,
      Set<String> entitlements) {
    return new AccessRepo(entitlementsManager, entitlements);
  }
}
