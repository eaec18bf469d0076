/*
 * Provides one lazily created Precious, built from a core component's bond provider and a callback
 * Handler. The Builder collects the required Handler and core component plus an optional module,
 * and build() passes them to the private constructor. getPrecious uses double-checked locking on a
 * volatile field, so the factory runs at most once per component even when threads call it at the
 * same time.
 */
package bond.precious.dagger;

import android.os.Handler;

import bond.core.dagger.BondCoreComponent;
import bond.precious.Precious;

import dagger.internal.Preconditions;

public final class DaggerBondPreciousComponent implements BondPreciousComponent {
  private final Handler callbackHandler;

  private final BondCoreComponent bondCoreComponent;

  private final DaggerBondPreciousComponent bondPreciousComponent = this;

  private final BondPreciousModule bondPreciousModule;

  /**
   * Volatile so that a thread which reads a non-null value outside the lock sees a fully
   * constructed Precious.
   */
  private volatile Precious precious;

  private DaggerBondPreciousComponent(
      BondPreciousModule bondPreciousModuleParam,
      BondCoreComponent bondCoreComponentParam,
      Handler callbackHandlerParam) {
    this.bondPreciousModule = bondPreciousModuleParam;
    this.bondCoreComponent = bondCoreComponentParam;
    this.callbackHandler = callbackHandlerParam;
  }

  public static BondPreciousComponent.Builder builder() {
    return new Builder();
  }

  @Override
  public Precious getPrecious() {
    // The first call runs the factory and the Precious is cached for later calls. This throws if
    // the core component returns a null bond provider.
    Precious local = precious;
    if (local == null) {
      synchronized (this) {
        // Read again under the lock because another thread may have set the field while this one
        // waited to enter.
        local = precious;
        if (local == null) {
          local = BondPreciousModule_ProvidePreciousFactory.providePrecious(Preconditions.checkNotNullFromComponent(bondCoreComponent.getBondProvider()), callbackHandler);
          precious = local;
        }
      }
    }
    return local;
  }

  private static final class Builder implements BondPreciousComponent.Builder {
    private BondPreciousModule bondPreciousModule;

    private BondCoreComponent bondCoreComponent;

    private Handler callbackHandler;

    @Override
    public Builder callbackHandler(Handler handler) {
      // Null is rejected at the setter, so build() only has to check that each required value was
      // set.
      this.callbackHandler = Preconditions.checkNotNull(handler);
      return this;
    }

    @Override
    public Builder bondCoreComponent(BondCoreComponent bondCoreComponent) {
      this.bondCoreComponent = Preconditions.checkNotNull(bondCoreComponent);
      return this;
    }

    @Override
    public Builder bondPreciousModule(BondPreciousModule bondPreciousModuleParam) {
      this.bondPreciousModule = Preconditions.checkNotNull(bondPreciousModuleParam);
      return this;
    }

    @Override
    public BondPreciousComponent build() {
      // Dagger's checkBuilderRequirement throws an IllegalStateException naming the type when
      // callbackHandler or bondCoreComponent was never set.
      Preconditions.checkBuilderRequirement(callbackHandler, Handler.class);
      Preconditions.checkBuilderRequirement(bondCoreComponent, BondCoreComponent.class);
      // The module is optional, and the shared INSTANCE is used when none was given.
      if (bondPreciousModule == null) {
        this.bondPreciousModule = BondPreciousModule.INSTANCE;
      }
      return new DaggerBondPreciousComponent(bondPreciousModule, bondCoreComponent, callbackHandler);
    }
  }
}
