/*
 * Fills five fields of an AwlTvApplication. Each injectMembers call pulls one value from every
 * stored provider and writes it straight into the matching field. The fields are set in a fixed
 * order: auth manager, session manager, MrBob, analytics component, then isAPQFeatureEnabled. A
 * provider that throws therefore leaves the later fields unset. The static inject methods can also
 * be called on their own to set a single field.
 */
package evdanix.awl.tv;

import bond.core.BondApiAuthManager;

import dagger.MembersInjector;

import evdanix.alexandria.core.session.SessionManager;
import evdanix.awl.tv.analytics.MParticleAnalyticsComponent;
import evdanix.mpp.core.log.MrBob;

import javax.inject.Provider;

public final class AwlTvApplication_MembersInjector implements MembersInjector<AwlTvApplication> {
  private final Provider<BondApiAuthManager> bondApiAuthManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<MrBob> mrBobProvider;

  private final Provider<MParticleAnalyticsComponent> mParticleAnalyticsComponentProvider;

  /**
   * Supplies a boxed Boolean that is unboxed when passed to injectIsAPQFeatureEnabled, so a null
   * from this provider throws NullPointerException.
   */
  private final Provider<Boolean> isAPQFeatureEnabledProvider;

  public AwlTvApplication_MembersInjector(
      Provider<BondApiAuthManager> bondApiAuthManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<MrBob> mrBobProvider,
      Provider<MParticleAnalyticsComponent> mParticleAnalyticsComponentProvider,
      Provider<Boolean> isAPQFeatureEnabledProvider) {
    this.bondApiAuthManagerProvider = bondApiAuthManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.mrBobProvider = mrBobProvider;
    this.mParticleAnalyticsComponentProvider = mParticleAnalyticsComponentProvider;
    this.isAPQFeatureEnabledProvider = isAPQFeatureEnabledProvider;
  }

  /**
   * Only stores the providers, and nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<AwlTvApplication> create(
      Provider<BondApiAuthManager> bondApiAuthManagerProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<MrBob> mrBobProvider,
      Provider<MParticleAnalyticsComponent> mParticleAnalyticsComponentProvider,
      Provider<Boolean> isAPQFeatureEnabledProvider) {
    return new AwlTvApplication_MembersInjector(bondApiAuthManagerProvider, sessionManagerProvider, mrBobProvider, mParticleAnalyticsComponentProvider, isAPQFeatureEnabledProvider);
  }

  /**
   * Providers are queried on every call, so injecting the same instance twice fetches values again
   * and overwrites the fields.
   */
  @Override
  public void injectMembers(AwlTvApplication instance) {
    injectBondApiAuthManager(instance, bondApiAuthManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectMrBob(instance, mrBobProvider.get());
    injectMParticleAnalyticsComponent(instance, mParticleAnalyticsComponentProvider.get());
    injectIsAPQFeatureEnabled(instance, isAPQFeatureEnabledProvider.get());
  }

  public static void injectBondApiAuthManager(AwlTvApplication instance,
      BondApiAuthManager bondApiAuthManager) {
    // Writes the field directly, so the field must be non-private and visible from this package.
    instance.bondApiAuthManager = bondApiAuthManager;
  }

  public static void injectSessionManager(AwlTvApplication instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectMrBob(AwlTvApplication instance, MrBob mrBob) {
    instance.mrBob = mrBob;
  }

  public static void injectMParticleAnalyticsComponent(AwlTvApplication instance,
      MParticleAnalyticsComponent mParticleAnalyticsComponent) {
    instance.mParticleAnalyticsComponent = mParticleAnalyticsComponent;
  }

  public static void injectIsAPQFeatureEnabled(AwlTvApplication instance,
      boolean isAPQFeatureEnabled) {
    instance.isAPQFeatureEnabled = isAPQFeatureEnabled;
  }
}
