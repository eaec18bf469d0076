/*
 * Dagger component that assembles a ShelfPositioningExperiment from objects exposed by an
 * AwlCoreComponent and a BondCoreComponent. The Builder accepts both parent components, rejects
 * nulls, checks that both were set, and then constructs the component with a new OptimizelyModule.
 * initialize() wires the providers: the nested provider classes forward to the parents' getters,
 * and the module's factory builds the OptimizelyManager from context and brand configuration. The
 * experiment provider is wrapped in DoubleCheck, so getOptimizelyShelfPositionExperiment() returns
 * one shared instance for the lifetime of this component.
 */
package ca.zenvazo.awl.optimizely.di;

import android.content.Context;

import awl.core.LanguageManager;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponent;

import bond.core.BondApiAuthManager;
import bond.core.dagger.BondCoreComponent;

import ca.zenvazo.cravetv.analytics.optimizely.di.OptimizelyModule;
import ca.zenvazo.cravetv.analytics.optimizely.di.OptimizelyModule_ProvideOptimizelyManagerFactory;
import ca.zenvazo.cravetv.analytics.optimizely.experiments.ShelfPositioningExperiment;
import ca.zenvazo.cravetv.analytics.optimizely.experiments.ShelfPositioningExperiment_Factory;

import com.optimizely.ab.android.sdk.OptimizelyManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOptimizelyComponent implements OptimizelyComponent {
  private final DaggerOptimizelyComponent optimizelyComponent = this;

  private Provider<Context> getContextProvider;

  private Provider<BrandConfiguration> getBrandConfigurationProvider;

  // Not wrapped in DoubleCheck, unlike the experiment provider, so each get() goes back through
  // the module factory.
  private Provider<OptimizelyManager> provideOptimizelyManagerProvider;

  private Provider<BondApiAuthManager> getBondApiAuthManagerProvider;

  private Provider<LanguageManager> getLanguageManagerProvider;

  private Provider<ShelfPositioningExperiment> shelfPositioningExperimentProvider;

  // Private, so instances come only from Builder.build(), after both parent components have been
  // checked.
  private DaggerOptimizelyComponent(OptimizelyModule optimizelyModuleParam,
      AwlCoreComponent awlCoreComponentParam, BondCoreComponent bondCoreComponentParam) {

    initialize(optimizelyModuleParam, awlCoreComponentParam, bondCoreComponentParam);

  }

  public static OptimizelyComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OptimizelyModule optimizelyModuleParam,
      final AwlCoreComponent awlCoreComponentParam,
      final BondCoreComponent bondCoreComponentParam) {
    // Order matters. The context and brand configuration providers must be assigned before they
    // are passed to the manager factory, and all four providers must exist before the experiment
    // factory is created, or it would capture null fields.
    this.getContextProvider = new ContextProvider(awlCoreComponentParam);
    this.getBrandConfigurationProvider = new BrandConfigurationProvider(awlCoreComponentParam);
    this.provideOptimizelyManagerProvider = OptimizelyModule_ProvideOptimizelyManagerFactory.create(optimizelyModuleParam, getContextProvider, getBrandConfigurationProvider);
    this.getBondApiAuthManagerProvider = new BondApiAuthManagerProvider(bondCoreComponentParam);
    this.getLanguageManagerProvider = new LanguageManagerProvider(awlCoreComponentParam);
    // DoubleCheck memoizes the result. The first get() builds the experiment, and every later
    // call, from any thread, returns that same object.
    this.shelfPositioningExperimentProvider = DoubleCheck.provider(ShelfPositioningExperiment_Factory.create(getContextProvider, provideOptimizelyManagerProvider, getBondApiAuthManagerProvider, getLanguageManagerProvider));
  }

  @Override
  public ShelfPositioningExperiment getOptimizelyShelfPositionExperiment() {
    return shelfPositioningExperimentProvider.get();
  }

  private static final class Builder implements OptimizelyComponent.Builder {
    private AwlCoreComponent awlCoreComponent;

    private BondCoreComponent bondCoreComponent;

    @Override
    public Builder awlCoreComponent(AwlCoreComponent component) {
      // Throws NullPointerException at once for a null argument, so the error surfaces when the
      // setter is called rather than at build time.
      this.awlCoreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Despite its name, this setter takes the BondCoreComponent, which later supplies the
     * BondApiAuthManager.
     */
    @Override
    public Builder bondApiAuthManager(BondCoreComponent component) {
      this.bondCoreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public OptimizelyComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was never called.
      Preconditions.checkBuilderRequirement(awlCoreComponent, AwlCoreComponent.class);
      Preconditions.checkBuilderRequirement(bondCoreComponent, BondCoreComponent.class);
      // Each build() gets its own OptimizelyModule, so separate components do not share module
      // state.
      return new DaggerOptimizelyComponent(new OptimizelyModule(), awlCoreComponent, bondCoreComponent);
    }
  }

  // Each of these provider classes calls the parent component's getter on every get() rather than
  // once during wiring, so the parent controls whether the object is shared.
  private static final class ContextProvider implements Provider<Context> {
    private final AwlCoreComponent awlCoreComponent;

    ContextProvider(AwlCoreComponent awlCoreComponent) {
      this.awlCoreComponent = awlCoreComponent;
    }

    @Override
    public Context get() {
      // Throws NullPointerException if the parent component returns a null Context. The same check
      // guards the other three provider classes.
      return Preconditions.checkNotNullFromComponent(awlCoreComponent.getContext());
    }
  }

  private static final class BrandConfigurationProvider implements Provider<BrandConfiguration> {
    private final AwlCoreComponent awlCoreComponent;

    BrandConfigurationProvider(AwlCoreComponent awlCoreComponent) {
      this.awlCoreComponent = awlCoreComponent;
    }

    @Override
    public BrandConfiguration get() {
      return Preconditions.checkNotNullFromComponent(awlCoreComponent.getBrandConfiguration());
    }
  }

  private static final class BondApiAuthManagerProvider implements Provider<BondApiAuthManager> {
    private final BondCoreComponent bondCoreComponent;

    BondApiAuthManagerProvider(BondCoreComponent bondCoreComponent) {
      this.bondCoreComponent = bondCoreComponent;
    }

    @Override
    public BondApiAuthManager get() {
      return Preconditions.checkNotNullFromComponent(bondCoreComponent.getBondApiAuthManager());
    }
  }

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
}
