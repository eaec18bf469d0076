/*
 * Assembles the object graph that supplies FreeTrialHelper from three parent components. The
 * Builder collects an AwlCoreComponent, a BondPreciousComponent and a BondComponent, and it
 * refuses to build until all three are set. The constructor runs initialize once, which wraps each
 * needed parent getter in a small Provider adapter. Those adapters feed FreeTrialHelper_Factory,
 * which is wrapped in DoubleCheck so the helper is created lazily on the first getFreeTrialHelper
 * call and reused afterwards.
 */
package awl.application.v4.freeTrial.dagger;

import android.content.Context;

import awl.application.v4.freeTrial.FreeTrialHelper;
import awl.application.v4.freeTrial.FreeTrialHelper_Factory;
import awl.application.v4.injection.BondComponent;
import awl.application.v4.session.AuthManager;
import awl.core.LanguageManager;
import awl.core.application.AppData;
import awl.core.dagger.AwlCoreComponent;

import bond.precious.Precious;
import bond.precious.dagger.BondPreciousComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFreeTrialComponent implements FreeTrialComponent {
  private final DaggerFreeTrialComponent freeTrialComponent = this;

  private Provider<Context> getContextProvider;

  private Provider<LanguageManager> getLanguageManagerProvider;

  private Provider<Precious> getPreciousProvider;

  private Provider<AppData> getAppDataProvider;

  private Provider<AuthManager> getAuthManagerProvider;

  /**
   * Memoizing provider that holds the single FreeTrialHelper for this component instance once it
   * has been created.
   */
  private Provider<FreeTrialHelper> freeTrialHelperProvider;

  private DaggerFreeTrialComponent(AwlCoreComponent awlCoreComponentParam,
      BondPreciousComponent bondPreciousComponentParam, BondComponent bondComponentParam) {

    initialize(awlCoreComponentParam, bondPreciousComponentParam, bondComponentParam);
  }

  public static FreeTrialComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The five adapters must exist before the factory is created, because create() captures those
   * provider references. The parent getters themselves are not invoked here.
   */
  private void initialize(final AwlCoreComponent awlCoreComponentParam,
      final BondPreciousComponent bondPreciousComponentParam,
      final BondComponent bondComponentParam) {
    this.getContextProvider = new ContextProvider(awlCoreComponentParam);
    this.getLanguageManagerProvider = new LanguageManagerProvider(awlCoreComponentParam);
    this.getPreciousProvider = new PreciousProvider(bondPreciousComponentParam);
    this.getAppDataProvider = new AppDataProvider(awlCoreComponentParam);
    this.getAuthManagerProvider = new AuthManagerProvider(bondComponentParam);
    // DoubleCheck caches the first result under double-checked locking, so concurrent first calls
    // still yield one FreeTrialHelper per component instance.
    this.freeTrialHelperProvider = DoubleCheck.provider(FreeTrialHelper_Factory.create(getContextProvider, getLanguageManagerProvider, getPreciousProvider, getAppDataProvider, getAuthManagerProvider));
  }

  /**
   * The first call creates the helper and calls each parent getter once; later calls return the
   * same cached object.
   */
  @Override
  public FreeTrialHelper getFreeTrialHelper() {
    return freeTrialHelperProvider.get();
  }

  /**
   * Setters may be called in any order and repeated, and the last value wins. A null argument
   * throws NullPointerException immediately.
   */
  private static final class Builder implements FreeTrialComponent.Builder {
    private AwlCoreComponent awlCoreComponent;

    private BondPreciousComponent bondPreciousComponent;

    private BondComponent bondComponent;

    @Override
    public Builder awlCoreComponent(AwlCoreComponent awlCoreComponent) {
      this.awlCoreComponent = Preconditions.checkNotNull(awlCoreComponent);
      return this;
    }

    @Override
    public Builder bondPreciousComponent(BondPreciousComponent bondPreciousComponent) {
      this.bondPreciousComponent = Preconditions.checkNotNull(bondPreciousComponent);
      return this;
    }

    @Override
    public Builder bondComponent(BondComponent bondComponent) {
      this.bondComponent = Preconditions.checkNotNull(bondComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for the first missing component, checked in the order awlCore,
     * bondPrecious, bond.
     */
    @Override
    public FreeTrialComponent build() {
      Preconditions.checkBuilderRequirement(awlCoreComponent, AwlCoreComponent.class);
      Preconditions.checkBuilderRequirement(bondPreciousComponent, BondPreciousComponent.class);
      Preconditions.checkBuilderRequirement(bondComponent, BondComponent.class);
      return new DaggerFreeTrialComponent(awlCoreComponent, bondPreciousComponent, bondComponent);
    }
  }

  /**
   * Adapts AwlCoreComponent.getContext to a Provider. It calls the parent on every get with no
   * caching of its own, and a null result throws NullPointerException.
   */
  private static final class ContextProvider implements Provider<Context> {
    private final AwlCoreComponent awlCoreComponent;

    ContextProvider(AwlCoreComponent awlCoreComponent) {
      this.awlCoreComponent = awlCoreComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(awlCoreComponent.getContext());
    }
  }

  /**
   * Same adapter pattern for the language manager: one parent call per get, and null is rejected.
   */
  private static final class LanguageManagerProvider implements Provider<LanguageManager> {
    private final AwlCoreComponent awlCoreComponent;

    LanguageManagerProvider(AwlCoreComponent awlCoreComponent) {
      this.awlCoreComponent = awlCoreComponent;
    }

    @Override
    public LanguageManager get() {
      return Preconditions.checkNotNullFromComponent(awlCoreComponent.getLanguageManager());
    }
  }

  /**
   * Reads Precious from the BondPreciousComponent, the only dependency taken from that parent.
   */
  private static final class PreciousProvider implements Provider<Precious> {
    private final BondPreciousComponent bondPreciousComponent;

    PreciousProvider(BondPreciousComponent bondPreciousComponent) {
      this.bondPreciousComponent = bondPreciousComponent;
    }

    @Override
    public Precious get() {
      return Preconditions.checkNotNullFromComponent(bondPreciousComponent.getPrecious());
    }
  }

  private static final class AppDataProvider implements Provider<AppData> {
    private final AwlCoreComponent awlCoreComponent;

    AppDataProvider(AwlCoreComponent awlCoreComponent) {
      this.awlCoreComponent = awlCoreComponent;
    }

    @Override
    public AppData get() {
      return Preconditions.checkNotNullFromComponent(awlCoreComponent.getAppData());
    }
  }

  /**
   * Reads AuthManager from the BondComponent, the only dependency taken from that parent; a null
   * return throws.
   */
  private static final class AuthManagerProvider implements Provider<AuthManager> {
    private final BondComponent bondComponent;

    AuthManagerProvider(BondComponent bondComponent) {
      this.bondComponent = bondComponent;
    }

    @Override
    public AuthManager get() {
      return Preconditions.checkNotNullFromComponent(bondComponent.getAuthManager());
    }
  }
}
