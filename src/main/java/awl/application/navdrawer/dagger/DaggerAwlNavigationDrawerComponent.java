/*
 * Wires the navigation drawer's repo and view model from three parent components plus a lifecycle
 * owner, an activity and resources supplied through the Builder. build() checks that all six
 * inputs were set and calls the private constructor, which hands them to initialize().
 * initialize() turns the bound objects into constant providers, adapts parent-component getters
 * into providers, and chains them into the repo and view model factories. The repo and the view
 * model are each cached per component instance, so getRepo() and getViewModel() keep returning the
 * same objects, and the view model holds that same repo.
 */
package awl.application.navdrawer.dagger;

import android.app.Activity;
import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwner;

import awl.application.navdrawer.AwlNavigationDrawerRepo;
import awl.application.navdrawer.AwlNavigationDrawerRepo_Factory;
import awl.application.navdrawer.AwlNavigationDrawerViewModel;
import awl.application.navdrawer.AwlNavigationDrawerViewModel_Factory;
import awl.application.v4.injection.BondComponent;
import awl.application.v4.session.AuthManager;
import awl.core.application.AppData;
import awl.core.application.BrandConfiguration;
import awl.core.dagger.AwlCoreComponent;

import bond.precious.Precious;
import bond.precious.dagger.BondPreciousComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAwlNavigationDrawerComponent implements AwlNavigationDrawerComponent {
  private final DaggerAwlNavigationDrawerComponent awlNavigationDrawerComponent = this;

  private Provider<LifecycleOwner> lifecycleOwnerProvider;

  private Provider<AppData> getAppDataProvider;

  private Provider<AuthManager> getAuthManagerProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<BrandConfiguration> getBrandConfigurationProvider;

  private Provider<Precious> getPreciousProvider;

  /**
   * This provider is cached by DoubleCheck in initialize(). The same provider feeds both getRepo()
   * and the view model factory, which is why both see one shared repo.
   */
  private Provider<AwlNavigationDrawerRepo> awlNavigationDrawerRepoProvider;

  private Provider<Activity> activityProvider;

  private Provider<AwlNavigationDrawerViewModel> awlNavigationDrawerViewModelProvider;

  private DaggerAwlNavigationDrawerComponent(AwlCoreComponent awlCoreComponentParam,
      BondComponent bondComponentParam, BondPreciousComponent bondPreciousComponentParam,
      LifecycleOwner lifecycleOwnerParam, Activity activityParam, Resources resourcesParam) {

    initialize(awlCoreComponentParam, bondComponentParam, bondPreciousComponentParam, lifecycleOwnerParam, activityParam, resourcesParam);

  }

  /**
   * The returned Builder must receive all six inputs before build() succeeds.
   */
  public static AwlNavigationDrawerComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields as they are when create() runs,
   * so awlNavigationDrawerRepoProvider must be assigned before the view model factory is created.
   * Otherwise the view model factory would hold null and fail on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AwlCoreComponent awlCoreComponentParam,
      final BondComponent bondComponentParam,
      final BondPreciousComponent bondPreciousComponentParam,
      final LifecycleOwner lifecycleOwnerParam, final Activity activityParam,
      final Resources resourcesParam) {

    // InstanceFactory returns the same bound object on every get(). This one provider is shared by
    // the repo and the view model, so both observe the same lifecycle owner.
    this.lifecycleOwnerProvider = InstanceFactory.create(lifecycleOwnerParam);
    // The parent-component adapters defer each lookup until get() and cache nothing themselves.
    // Because the repo is wrapped in DoubleCheck, they are read once, when the repo is first
    // built.
    this.getAppDataProvider = new AppDataProvider(awlCoreComponentParam);
    this.getAuthManagerProvider = new AuthManagerProvider(bondComponentParam);
    this.resourcesProvider = InstanceFactory.create(resourcesParam);
    this.getBrandConfigurationProvider = new BrandConfigurationProvider(awlCoreComponentParam);
    this.getPreciousProvider = new PreciousProvider(bondPreciousComponentParam);
    // DoubleCheck builds the repo on the first get() and returns that instance afterwards. Its
    // locking ensures that concurrent first calls still produce only one repo.
    this.awlNavigationDrawerRepoProvider = DoubleCheck.provider(AwlNavigationDrawerRepo_Factory.create(getAppDataProvider, getAuthManagerProvider, resourcesProvider, getBrandConfigurationProvider, getPreciousProvider, lifecycleOwnerProvider));
    this.activityProvider = InstanceFactory.create(activityParam);
    // The view model is wrapped the same way, so it is created once per component. Its repo
    // argument comes from the cached repo provider above, not from a fresh factory.
    this.awlNavigationDrawerViewModelProvider = DoubleCheck.provider(AwlNavigationDrawerViewModel_Factory.create(lifecycleOwnerProvider, awlNavigationDrawerRepoProvider, activityProvider));
  }

  @Override
  public AwlNavigationDrawerViewModel getViewModel() {
    return awlNavigationDrawerViewModelProvider.get();
  }

  @Override
  public AwlNavigationDrawerRepo getRepo() {
    return awlNavigationDrawerRepoProvider.get();
  }

  /**
   * Adapts BondPreciousComponent.getPrecious() into a Provider, calling the parent again on each
   * get(). checkNotNullFromComponent throws NullPointerException if the parent returns null, so a
   * null dependency fails at lookup instead of reaching the repo.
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

  /**
   * Follows the same pattern as PreciousProvider, reading the brand configuration from
   * AwlCoreComponent. AppDataProvider below reads that same component, and AuthManagerProvider
   * reads BondComponent.
   */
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
   * Collects the six inputs. The setters may be called in any order, and a repeated call replaces
   * the earlier value.
   */
  private static final class Builder implements AwlNavigationDrawerComponent.Builder {
    private AwlCoreComponent awlCoreComponent;

    private BondComponent bondComponent;

    private BondPreciousComponent bondPreciousComponent;

    private LifecycleOwner lifecycleOwner;

    private Activity activity;

    private Resources resources;

    /**
     * Each setter rejects null at once through checkNotNull. An input that is never set is
     * detected only in build().
     */
    @Override
    public Builder lifecycleOwner(LifecycleOwner lifecycleOwner) {
      this.lifecycleOwner = Preconditions.checkNotNull(lifecycleOwner);
      return this;
    }

    @Override
    public Builder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder resources(Resources resources) {
      this.resources = Preconditions.checkNotNull(resources);
      return this;
    }

    @Override
    public Builder bondComponent(BondComponent bondComponent) {
      this.bondComponent = Preconditions.checkNotNull(bondComponent);
      return this;
    }

    @Override
    public Builder bondPreciousComponent(BondPreciousComponent bondPreciousComponent) {
      this.bondPreciousComponent = Preconditions.checkNotNull(bondPreciousComponent);
      return this;
    }

    @Override
    public Builder awlCoreComponent(AwlCoreComponent awlCoreComponent) {
      this.awlCoreComponent = Preconditions.checkNotNull(awlCoreComponent);
      return this;
    }

    @Override
    public AwlNavigationDrawerComponent build() {
      // The checks run in this order, and the first unset input throws IllegalStateException
      // naming its class. For example, omitting both activity and resources reports Activity,
      // because that check comes first.
      Preconditions.checkBuilderRequirement(lifecycleOwner, LifecycleOwner.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      Preconditions.checkBuilderRequirement(resources, Resources.class);
      Preconditions.checkBuilderRequirement(bondComponent, BondComponent.class);
      Preconditions.checkBuilderRequirement(bondPreciousComponent, BondPreciousComponent.class);
      Preconditions.checkBuilderRequirement(awlCoreComponent, AwlCoreComponent.class);
      return new DaggerAwlNavigationDrawerComponent(awlCoreComponent, bondComponent, bondPreciousComponent, lifecycleOwner, activity, resources);
    }
  }
}
