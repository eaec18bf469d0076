/*
 * Builds the app's object graph as nested components, each keeping a reference to the
 * SingletonCImpl so that every scope reaches the same app-wide providers. Builder leads to
 * SingletonCImpl, which hands out retained-activity builders; a retained component hands out
 * activity builders, and an activity component hands out fragment, view and view model builders.
 * Activities, fragments and views get their fields filled through inject methods, while view
 * models are looked up by class name in ViewModelCImpl's map. Each builder checks its required
 * seed object before build, and SingletonCImpl.initialize must assign each provider after the
 * providers it takes.
 */
package evdanix.awl.tv;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import bond.core.BondApiAuthManager;
import bond.core.BondNetworkConfigProvider;
import bond.core.BondProvider;
import bond.core.dagger.BondCoreModule_ProvideBondApiAuthManagerFactory;
import bond.core.dagger.BondCoreModule_ProvideBondProviderFactory;
import bond.precious.Precious;
import bond.precious.dagger.BondPreciousModule_ProvideMainHandlerFactory;
import bond.precious.dagger.BondPreciousModule_ProvidePreciousFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import evdanix.alexandria.Alexandria;
import evdanix.alexandria.core.session.SessionManager;
import evdanix.alexandria.core.session.VideoEntitlementsManager;
import evdanix.awl.core.application.AppConfig;
import evdanix.awl.core.application.AppData;
import evdanix.awl.core.application.AwlRemoteConfigRepo;
import evdanix.awl.core.application.BrandConfiguration;
import evdanix.awl.core.dagger.AwlCoreModule_ProvideAppConfigFactory;
import evdanix.awl.core.dagger.AwlCoreModule_ProvideAppDataFactory;
import evdanix.awl.core.dagger.AwlCoreModule_ProvideBondNetworkConfigProviderFactory;
import evdanix.awl.core.dagger.AwlCoreModule_ProvideLanguageManagerFactory;
import evdanix.awl.core.session.LanguageManager;
import evdanix.awl.player.jasper.AbstractJasperPlayerActivity;
import evdanix.awl.player.jasper.JasperPlaybackHandler;
import evdanix.awl.player.jasper.JasperViewModel_Factory;
import evdanix.awl.player.jasper.JasperViewModel_HiltModules_KeyModule_ProvideFactory;
import evdanix.awl.tv.analytics.MParticleAnalyticsComponent;
import evdanix.awl.tv.analytics.MParticleAnalyticsComponent_Factory;
import evdanix.awl.tv.channel.ChannelAccessActivity;
import evdanix.awl.tv.channel.ChannelAccessFragment;
import evdanix.awl.tv.channel.ChannelAccessModel_Factory;
import evdanix.awl.tv.channel.ChannelAccessViewModel_Factory;
import evdanix.awl.tv.channel.ChannelAccessViewModel_HiltModules_KeyModule_ProvideFactory;
import evdanix.awl.tv.dependency.EvdaNixLibModule_ProvideAlexandriaFactory;
import evdanix.awl.tv.dependency.EvdaNixLibModule_ProvideConfigBasedBaseUriFactory;
import evdanix.awl.tv.dependency.EvdaNixLibModule_ProvideDevicePropertiesFactory;
import evdanix.awl.tv.dependency.EvdaNixLibModule_ProvideJwtManagerFactory;
import evdanix.awl.tv.dependency.EvdaNixLibModule_ProvideMrBobFactory;
import evdanix.awl.tv.dependency.EvdaNixLibModule_ProvideRuntimeConfigurationFactory;
import evdanix.awl.tv.dependency.EvdaNixLibModule_ProvideSessionManagerFactory;
import evdanix.awl.tv.dependency.EvdaNixLibModule_ProvideSystemPropertiesFactory;
import evdanix.awl.tv.dependency.EvdaNixLibModule_ProvideVideoEntitlementManagerFactory;
import evdanix.awl.tv.dependency.EvdaNixLibModule_ProvideWatchListManagerFactory;
import evdanix.awl.tv.dependency.EvdaNixLibModule_ProvideWatchedContentManagerFactory;
import evdanix.awl.tv.dependency.WatchListManager;
import evdanix.awl.tv.dependency.WatchedContentManager;
import evdanix.awl.tv.details.MediaDetailsActivity;
import evdanix.awl.tv.details.MediaDetailsActivity_MembersInjector;
import evdanix.awl.tv.details.MediaDetailsFragment;
import evdanix.awl.tv.details.MediaDetailsFragment_MembersInjector;
import evdanix.awl.tv.details.MediaDetailsRepo_Factory;
import evdanix.awl.tv.details.MediaDetailsViewModel_Factory;
import evdanix.awl.tv.details.MediaDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import evdanix.awl.tv.details.MediaSeasonsBrowseFragment;
import evdanix.awl.tv.details.MediaSeasonsBrowseFragment_MembersInjector;
import evdanix.awl.tv.hiltmodules.AppModule_GetApqEnabledFactory;
import evdanix.awl.tv.hiltmodules.AppModule_ProvideAwlRemoteConfigRepoFactory;
import evdanix.awl.tv.hiltmodules.AppModule_ProvideBrandConfigurationFactory;
import evdanix.awl.tv.hiltmodules.AppModule_ProvideGraphQlEndpointFactory;
import evdanix.awl.tv.hiltmodules.AppModule_ProvidePrivacyRemoteConfigRetrofitFactory;
import evdanix.awl.tv.hiltmodules.AppModule_ProvideRemoteConfigRetrofitFactory;
import evdanix.awl.tv.library.MyLibraryFragment;
import evdanix.awl.tv.library.MyLibraryFragment_MembersInjector;
import evdanix.awl.tv.library.MyLibraryModel_Factory;
import evdanix.awl.tv.library.MyLibraryViewModel_Factory;
import evdanix.awl.tv.library.MyLibraryViewModel_HiltModules_KeyModule_ProvideFactory;
import evdanix.awl.tv.main.MainActivity;
import evdanix.awl.tv.main.MainActivity_MembersInjector;
import evdanix.awl.tv.main.MainFragment;
import evdanix.awl.tv.main.MainFragment_MembersInjector;
import evdanix.awl.tv.onboard.OnBoardActivity;
import evdanix.awl.tv.onboard.activation.ActivationFragment;
import evdanix.awl.tv.onboard.activation.ActivationFragment_MembersInjector;
import evdanix.awl.tv.onboard.activation.ActivationModel_Factory;
import evdanix.awl.tv.onboard.activation.ActivationModule_ProvideShortCodeActivationRepositoryFactory;
import evdanix.awl.tv.onboard.activation.ActivationRepo;
import evdanix.awl.tv.onboard.activation.ActivationViewModel_Factory;
import evdanix.awl.tv.onboard.activation.ActivationViewModel_HiltModules_KeyModule_ProvideFactory;
import evdanix.awl.tv.onboard.frontdoor.FrontDoorFragment;
import evdanix.awl.tv.onboard.frontdoor.FrontDoorFragment_MembersInjector;
import evdanix.awl.tv.onboard.profile.SelectProfileFragment;
import evdanix.awl.tv.onboard.profile.SelectProfileModel_Factory;
import evdanix.awl.tv.onboard.profile.SelectProfileViewModel_Factory;
import evdanix.awl.tv.onboard.profile.SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import evdanix.awl.tv.qrcode.QrCodeActivity;
import evdanix.awl.tv.screen.BrandRotatorActivity;
import evdanix.awl.tv.screen.BrandRotatorActivity_MembersInjector;
import evdanix.awl.tv.screen.BrandRotatorScreen;
import evdanix.awl.tv.screen.BrandRotatorScreen_MembersInjector;
import evdanix.awl.tv.screen.RotatorScreen;
import evdanix.awl.tv.screen.RotatorScreenRepo;
import evdanix.awl.tv.screen.RotatorScreenRepo_Factory;
import evdanix.awl.tv.screen.RotatorScreen_MembersInjector;
import evdanix.awl.tv.search.SearchActivity;
import evdanix.awl.tv.search.SearchFragment;
import evdanix.awl.tv.search.SearchFragment_MembersInjector;
import evdanix.awl.tv.search.SearchRepo_Factory;
import evdanix.awl.tv.search.SearchViewModel;
import evdanix.awl.tv.settings.LogOutConfirmationFragment;
import evdanix.awl.tv.settings.LogOutConfirmationFragment_MembersInjector;
import evdanix.awl.tv.settings.SettingsActivity;
import evdanix.awl.tv.settings.SettingsActivity_MembersInjector;
import evdanix.awl.tv.settings.SettingsFragment;
import evdanix.awl.tv.settings.SettingsFragment_MembersInjector;
import evdanix.awl.tv.settings.devOptions.DevOptionActivity;
import evdanix.awl.tv.settings.devOptions.DevOptionActivity_MembersInjector;
import evdanix.awl.tv.settings.devOptions.DevOptionViewModel_Factory;
import evdanix.awl.tv.settings.devOptions.DevOptionViewModel_HiltModules_KeyModule_ProvideFactory;
import evdanix.awl.tv.shared.SharedModule_ProvideAppNavigationFactory;
import evdanix.awl.tv.shared.SharedModule_ProvideCompileTimeConfigurationFactory;
import evdanix.awl.tv.shared.SharedModule_ProvideDisplayFactory;
import evdanix.awl.tv.shared.SharedModule_ProvideJasperPlayBackHandlerFactory;
import evdanix.awl.tv.shared.SharedModule_ProvideOneShotRepositoryFactory;
import evdanix.awl.tv.shared.SharedModule_ProvidePlatformUtilFactory;
import evdanix.awl.tv.shared.SharedModule_ProvideRemoteConfigRepositoryFactory;
import evdanix.awl.tv.shared.config.AppEnvironment;
import evdanix.awl.tv.shared.config.AppEnvironment_Factory;
import evdanix.awl.tv.shared.config.AppNavigation;
import evdanix.awl.tv.shared.config.CompileTimeConfiguration;
import evdanix.awl.tv.shared.config.ConfigurationRepository;
import evdanix.awl.tv.shared.config.ConfigurationRepository_Factory;
import evdanix.awl.tv.shared.config.OneShot;
import evdanix.awl.tv.shared.config.RemoteConfig;
import evdanix.awl.tv.shared.platform.PlatformUtil;
import evdanix.awl.tv.splash.SplashActivity;
import evdanix.awl.tv.splash.SplashActivity_MembersInjector;
import evdanix.awl.tv.widget.image.HeroBrandImageView;
import evdanix.awl.tv.widget.image.HeroBrandImageView_MembersInjector;
import evdanix.awl.tv.widget.rotator.RotatorFactory;
import evdanix.awl.tv.widget.rotator.RotatorFactory_Factory;
import evdanix.mpp.core.config.DeviceProperties;
import evdanix.mpp.core.config.RuntimeConfiguration;
import evdanix.mpp.core.jwt.JwtManager;
import evdanix.mpp.core.log.MrBob;
import evdanix.mpp.core.system.SystemProperties;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Hilt component tree of AwlTvApplication, written in the form of dagger-compiler output
 * (plain factories, DoubleCheck for the @Singleton and @ActivityRetainedScoped bindings). It holds
 * the bindings that the app's injection sites and view models reach, and nothing more.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAwlTvApplication_HiltComponents_SingletonC {
  // There are no instances: the class only groups the component types, and builder() is its single
  // way in.
  private DaggerAwlTvApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    // Returns a fresh builder on each call; nothing is shared until build runs.
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module fails here at once rather than later at build.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AwlTvApplication_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule was never set, so a root component always has its
      // source of context and application.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each build makes a separate SingletonCImpl with its own DoubleCheck caches, so two builds
      // would give two unrelated sets of app-wide instances.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds the component that outlives one activity instance. It keeps the singleton so that the
  // retained component and everything below it reach the app-wide bindings.
  private static final class ActivityRetainedCBuilder implements AwlTvApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public AwlTvApplication_HiltComponents.ActivityRetainedC build() {
      // The saved-state holder must be set before build, or this throws.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Carries both parent components, so the activity component can read singletons and the retained
  // view model keys.
  private static final class ActivityCBuilder implements AwlTvApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AwlTvApplication_HiltComponents.ActivityC build() {
      // An activity must be given before build; a missing one throws here.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Carries all three parents down, so each fragment component can reach singletons and hand view
  // model lookup to its activity.
  private static final class FragmentCBuilder implements AwlTvApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AwlTvApplication_HiltComponents.FragmentC build() {
      // A fragment must be set before build; a missing one throws.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds the component for views attached under a fragment; a view must be given before build.
  private static final class ViewWithFragmentCBuilder implements AwlTvApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AwlTvApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // ViewWithFragmentCImpl has no members, so this component fills in nothing on such views.
      return new ViewWithFragmentCImpl();
    }
  }

  // Builds the view component. Only the singleton reference is passed on, since ViewCImpl injects
  // singleton bindings alone.
  private static final class ViewCBuilder implements AwlTvApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AwlTvApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Each build makes a fresh ViewCImpl, but its injections still draw on the shared
      // DoubleCheck caches.
      return new ViewCImpl(singletonCImpl);
    }
  }

  // Builds one view model component per request. The saved state handle and the lifecycle must
  // both be set, and the new component draws its dependencies from the singleton.
  private static final class ViewModelCBuilder implements AwlTvApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AwlTvApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build runs ViewModelCImpl.initialize, so the eight view model providers are wired
      // anew for every component. The view model providers hold no cache of their own; only the
      // singleton providers they read are cached.
      return new ViewModelCImpl(singletonCImpl);
    }
  }

  // Service components take no parent, as ServiceCImpl has no members.
  private static final class ServiceCBuilder implements AwlTvApplication_HiltComponents.ServiceC.Builder {
    private Service service;

    private ServiceCBuilder() {
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AwlTvApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl();
    }
  }

  private static final class ViewWithFragmentCImpl extends AwlTvApplication_HiltComponents.ViewWithFragmentC {
  }

  // Injects fragments. Each inject method pulls from the singleton's providers, so every fragment
  // gets the same cached Precious, MrBob, session manager and playback handler.
  private static final class FragmentCImpl extends AwlTvApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Hands the call to the host activity, so a fragment and its activity share one view model key
     * set and one source of view model builders.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a new builder on each call, carrying only the singleton.
      return new ViewWithFragmentCBuilder(singletonCImpl);
    }

    /**
     * Nothing is filled in for ChannelAccessFragment.
     */
    @Override
    public void injectChannelAccessFragment(ChannelAccessFragment channelAccessFragment) {
    }

    @Override
    public void injectMediaDetailsFragment(MediaDetailsFragment mediaDetailsFragment) {
      // A get on a DoubleCheck provider returns the one instance made on first use. This Precious
      // is therefore the same one that search, the main activity and the view models receive.
      MediaDetailsFragment_MembersInjector.injectPrecious(mediaDetailsFragment, singletonCImpl.providePreciousProvider.get());
      MediaDetailsFragment_MembersInjector.injectMrBob(mediaDetailsFragment, singletonCImpl.provideMrBobProvider.get());
      MediaDetailsFragment_MembersInjector.injectSessionManager(mediaDetailsFragment, singletonCImpl.provideSessionManagerProvider.get());
      // The playback handler is a cached singleton, shared with MediaSeasonsBrowseFragment,
      // MyLibraryFragment and RotatorScreenRepo.
      MediaDetailsFragment_MembersInjector.injectJasperPlaybackHandler(mediaDetailsFragment, singletonCImpl.provideJasperPlayBackHandlerProvider.get());
    }

    @Override
    public void injectMediaSeasonsBrowseFragment(
        MediaSeasonsBrowseFragment mediaSeasonsBrowseFragment) {
      // The seasons browser shares MrBob and the playback handler with the details fragment.
      MediaSeasonsBrowseFragment_MembersInjector.injectMrBob(mediaSeasonsBrowseFragment, singletonCImpl.provideMrBobProvider.get());
      MediaSeasonsBrowseFragment_MembersInjector.injectJasperPlaybackHandler(mediaSeasonsBrowseFragment, singletonCImpl.provideJasperPlayBackHandlerProvider.get());
    }

    @Override
    public void injectMyLibraryFragment(MyLibraryFragment myLibraryFragment) {
      MyLibraryFragment_MembersInjector.injectMrBob(myLibraryFragment, singletonCImpl.provideMrBobProvider.get());
      MyLibraryFragment_MembersInjector.injectJasperPlaybackHandler(myLibraryFragment, singletonCImpl.provideJasperPlayBackHandlerProvider.get());
    }

    @Override
    public void injectMainFragment(MainFragment mainFragment) {
      // configurationRepository() goes through a provider without DoubleCheck, so each injection
      // asks ConfigurationRepository_Factory again instead of reusing a cached object.
      MainFragment_MembersInjector.injectConfigurationRepository(mainFragment, singletonCImpl.configurationRepository());
      MainFragment_MembersInjector.injectMrBob(mainFragment, singletonCImpl.provideMrBobProvider.get());
      MainFragment_MembersInjector.injectSessionManager(mainFragment, singletonCImpl.provideSessionManagerProvider.get());
    }

    @Override
    public void injectActivationFragment(ActivationFragment activationFragment) {
      // Activation gets only MrBob here; its data comes through ActivationViewModel from
      // ViewModelCImpl.
      ActivationFragment_MembersInjector.injectMrBob(activationFragment, singletonCImpl.provideMrBobProvider.get());
    }

    @Override
    public void injectFrontDoorFragment(FrontDoorFragment frontDoorFragment) {
      FrontDoorFragment_MembersInjector.injectMrBob(frontDoorFragment, singletonCImpl.provideMrBobProvider.get());
      // The front door screen takes its configuration from the same uncached
      // ConfigurationRepository provider.
      FrontDoorFragment_MembersInjector.injectConfiguration(frontDoorFragment, singletonCImpl.configurationRepository());
    }

    /**
     * SelectProfileFragment gets nothing from this component; its view model comes from the view
     * model map.
     */
    @Override
    public void injectSelectProfileFragment(SelectProfileFragment selectProfileFragment) {
    }

    @Override
    public void injectBrandRotatorScreen(BrandRotatorScreen brandRotatorScreen) {
      // rotatorScreenRepo() is uncached as well, so BrandRotatorScreen and RotatorScreen each ask
      // the factory for their own repository.
      BrandRotatorScreen_MembersInjector.injectModelScreen(brandRotatorScreen, singletonCImpl.rotatorScreenRepo());
      BrandRotatorScreen_MembersInjector.injectMrBob(brandRotatorScreen, singletonCImpl.provideMrBobProvider.get());
    }

    @Override
    public void injectRotatorScreen(RotatorScreen rotatorScreen) {
      RotatorScreen_MembersInjector.injectScreenRepo(rotatorScreen, singletonCImpl.rotatorScreenRepo());
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      // Search gets Precious, PlatformUtil and MrBob, all three DoubleCheck-cached.
      SearchFragment_MembersInjector.injectPrecious(searchFragment, singletonCImpl.providePreciousProvider.get());
      SearchFragment_MembersInjector.injectPlatformUtil(searchFragment, singletonCImpl.providePlatformUtilProvider.get());
      SearchFragment_MembersInjector.injectMrBob(searchFragment, singletonCImpl.provideMrBobProvider.get());
    }

    @Override
    public void injectLogOutConfirmationFragment(
        LogOutConfirmationFragment logOutConfirmationFragment) {
      // The log-out confirmation and settings screens both take the shared Alexandria
      // SessionManager, so both act on the one instance the rest of the app holds.
      LogOutConfirmationFragment_MembersInjector.injectSessionManager(logOutConfirmationFragment, singletonCImpl.provideSessionManagerProvider.get());
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      SettingsFragment_MembersInjector.injectSessionManager(settingsFragment, singletonCImpl.provideSessionManagerProvider.get());
      SettingsFragment_MembersInjector.injectConfigurationRepository(settingsFragment, singletonCImpl.configurationRepository());
    }
  }

  // Injects plain views attached to an activity; HeroBrandImageView is its one injection target.
  private static final class ViewCImpl extends AwlTvApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private ViewCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectHeroBrandImageView(HeroBrandImageView heroBrandImageView) {
      HeroBrandImageView_MembersInjector.injectMrBob(heroBrandImageView, singletonCImpl.provideMrBobProvider.get());
    }
  }

  // Injects activities and hands out the fragment, view and view model builders for them.
  private static final class ActivityCImpl extends AwlTvApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * A self-reference given to FragmentCBuilder, so fragment components can call back into this
     * activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the view model key set with a new ViewModelCBuilder. Hilt uses the keys to tell
      // which requested classes it builds, and the builder to make a ViewModelCImpl whose map
      // supplies the provider for that class. Hilt_AbstractJasperPlayerActivity reaches this
      // through getDefaultViewModelProviderFactory.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The set is not held here; the retained component rebuilds it on each call.
      return activityRetainedCImpl.viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call, and each component built from it wires its own view
      // model providers.
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl);
    }

    /**
     * Nothing is filled into AbstractJasperPlayerActivity, but
     * Hilt_AbstractJasperPlayerActivity.inject still calls this once per instance.
     */
    @Override
    public void injectAbstractJasperPlayerActivity(
        AbstractJasperPlayerActivity abstractJasperPlayerActivity) {
    }

    /**
     * ChannelAccessActivity, OnBoardActivity, QrCodeActivity and SearchActivity get nothing from
     * this component.
     */
    @Override
    public void injectChannelAccessActivity(ChannelAccessActivity channelAccessActivity) {
    }

    @Override
    public void injectMediaDetailsActivity(MediaDetailsActivity mediaDetailsActivity) {
      MediaDetailsActivity_MembersInjector.injectMrBob(mediaDetailsActivity, singletonCImpl.provideMrBobProvider.get());
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      MainActivity_MembersInjector.injectMrBob(mainActivity, singletonCImpl.provideMrBobProvider.get());
      // MainActivity shares the cached MrBob and Precious with the fragments.
      MainActivity_MembersInjector.injectPrecious(mainActivity, singletonCImpl.providePreciousProvider.get());
    }

    @Override
    public void injectOnBoardActivity(OnBoardActivity onBoardActivity) {
    }

    @Override
    public void injectQrCodeActivity(QrCodeActivity qrCodeActivity) {
    }

    /**
     * BrandRotatorActivity and SettingsActivity get only MrBob.
     */
    @Override
    public void injectBrandRotatorActivity(BrandRotatorActivity brandRotatorActivity) {
      BrandRotatorActivity_MembersInjector.injectMrBob(brandRotatorActivity, singletonCImpl.provideMrBobProvider.get());
    }

    @Override
    public void injectSearchActivity(SearchActivity searchActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      SettingsActivity_MembersInjector.injectMrBob(settingsActivity, singletonCImpl.provideMrBobProvider.get());
    }

    @Override
    public void injectDevOptionActivity(DevOptionActivity devOptionActivity) {
      // DevOptionActivity takes its ConfigurationRepository from the same uncached provider as the
      // splash, main and settings screens.
      DevOptionActivity_MembersInjector.injectConfigurationrepo(devOptionActivity, singletonCImpl.configurationRepository());
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      // Splash gets ConfigurationRepository, MrBob and the Alexandria SessionManager.
      SplashActivity_MembersInjector.injectConfiguration(splashActivity, singletonCImpl.configurationRepository());
      SplashActivity_MembersInjector.injectMrBob(splashActivity, singletonCImpl.provideMrBobProvider.get());
      SplashActivity_MembersInjector.injectSessionManager(splashActivity, singletonCImpl.provideSessionManagerProvider.get());
    }
  }

  // Builds view models. Its map ties each view model's class name to a provider, and that map is
  // built anew each time a ViewModelCBuilder builds this component.
  private static final class ViewModelCImpl extends AwlTvApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    /**
     * This one is typed because the activation model factory takes it directly. The view model
     * providers are raw so they can be cast into the Provider<ViewModel> map.
     */
    private Provider<ActivationRepo> provideShortCodeActivationRepositoryProvider;

    private Provider activationViewModelProvider;

    private Provider channelAccessViewModelProvider;

    private Provider devOptionViewModelProvider;

    private Provider jasperViewModelProvider;

    private Provider mediaDetailsViewModelProvider;

    private Provider myLibraryViewModelProvider;

    private Provider searchViewModelProvider;

    private Provider selectProfileViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // Wiring runs in the constructor, so getHiltViewModelMap can be called right away.
      initialize();
    }

    private void initialize() {
      // A short alias for the singleton, whose provider fields every factory below reads.
      final SingletonCImpl s = singletonCImpl;
      // Assigned first because the activation model factory on the next line takes it; assigning
      // it later would hand that factory a null provider.
      this.provideShortCodeActivationRepositoryProvider = ActivationModule_ProvideShortCodeActivationRepositoryFactory.create(s.provideAlexandriaProvider, s.configurationRepositoryProvider, s.provideMrBobProvider);
      // Activation chains the repository, ConfigurationRepository, JwtManager, Alexandria and
      // MrBob into ActivationModel, then adds the session manager and context for the view model.
      this.activationViewModelProvider = ActivationViewModel_Factory.create(ActivationModel_Factory.create(provideShortCodeActivationRepositoryProvider, s.configurationRepositoryProvider, s.provideJwtManagerProvider, s.provideAlexandriaProvider, s.provideMrBobProvider), s.provideSessionManagerProvider, s.provideContextProvider);
      this.channelAccessViewModelProvider = ChannelAccessViewModel_Factory.create(ChannelAccessModel_Factory.create(s.provideVideoEntitlementManagerProvider, s.provideContextProvider), s.provideMrBobProvider);
      // DevOptionViewModel takes no dependencies.
      this.devOptionViewModelProvider = DevOptionViewModel_Factory.create();
      // JasperViewModel receives the one app-wide BondApiAuthManager, the same instance that
      // AwlTvApplication gets injected.
      this.jasperViewModelProvider = JasperViewModel_Factory.create(s.provideApplicationProvider, s.providePreciousProvider, s.provideBondApiAuthManagerProvider, s.configurationRepositoryProvider);
      // MediaDetailsRepo takes seven providers, among them the uncached RotatorFactory, so each
      // repository asks that factory again.
      this.mediaDetailsViewModelProvider = MediaDetailsViewModel_Factory.create(MediaDetailsRepo_Factory.create(s.providePreciousProvider, s.provideMrBobProvider, s.rotatorFactoryProvider, s.provideWatchListManagerProvider, s.provideVideoEntitlementManagerProvider, s.provideContextProvider, s.provideSessionManagerProvider), s.provideMrBobProvider);
      // MyLibraryModel uses Precious and the watched-content manager; MrBob goes to both the model
      // and the view model.
      this.myLibraryViewModelProvider = MyLibraryViewModel_Factory.create(MyLibraryModel_Factory.create(s.providePreciousProvider, s.provideWatchedContentManagerProvider, s.provideMrBobProvider), s.provideMrBobProvider);
      // A raw local provider, read only by the anonymous provider below.
      final Provider searchRepoProvider = SearchRepo_Factory.create(s.providePreciousProvider);
      // SearchViewModel is built by hand: each get makes a new SearchViewModel over a fresh get
      // from SearchRepo_Factory. The cast is needed because searchRepoProvider is raw.
      this.searchViewModelProvider = new Provider<SearchViewModel>() {
        @Override
        public SearchViewModel get() {
          return new SearchViewModel((evdanix.awl.tv.search.SearchRepo) searchRepoProvider.get());
        }
      };
      // SelectProfileModel pairs the session manager with Alexandria; the view model adds MrBob
      // and the configuration repository.
      this.selectProfileViewModelProvider = SelectProfileViewModel_Factory.create(SelectProfileModel_Factory.create(s.provideSessionManagerProvider, s.provideAlexandriaProvider), s.provideMrBobProvider, s.configurationRepositoryProvider);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names and must match the strings in
      // ActivityRetainedCImpl.viewModelKeys; both hold the same eight view models. For example, a
      // request for JasperViewModel looks up "evdanix.awl.player.jasper.JasperViewModel" and calls
      // jasperViewModelProvider.get(). The size hint of eight matches the eight puts.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(8)
          .put("evdanix.awl.tv.onboard.activation.ActivationViewModel", ((Provider) activationViewModelProvider))
          .put("evdanix.awl.tv.channel.ChannelAccessViewModel", ((Provider) channelAccessViewModelProvider))
          .put("evdanix.awl.tv.settings.devOptions.DevOptionViewModel", ((Provider) devOptionViewModelProvider))
          .put("evdanix.awl.player.jasper.JasperViewModel", ((Provider) jasperViewModelProvider))
          .put("evdanix.awl.tv.details.MediaDetailsViewModel", ((Provider) mediaDetailsViewModelProvider))
          .put("evdanix.awl.tv.library.MyLibraryViewModel", ((Provider) myLibraryViewModelProvider))
          .put("evdanix.awl.tv.search.SearchViewModel", ((Provider) searchViewModelProvider))
          .put("evdanix.awl.tv.onboard.profile.SelectProfileViewModel", ((Provider) selectProfileViewModelProvider))
          .build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // No view model here uses assisted injection, so this map is empty.
      return Collections.<String, Object>emptyMap();
    }
  }

  // Spans an activity's retained lifetime. It holds the lifecycle and the view model key set, and
  // hands out activity component builders.
  private static final class ActivityRetainedCImpl extends AwlTvApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * A self-reference passed into each ActivityCBuilder.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      // DoubleCheck keeps a single ActivityRetainedLifecycle for this component, so every activity
      // built from it sees the same lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    /** The view model key set (the KeyModules installed in this component). */
    Set<String> viewModelKeys() {
      // Built fresh on each call. Seven keys come from KeyModule_ProvideFactory classes and the
      // SearchViewModel key from its KeyModule directly. The set lists the same eight classes as
      // the map in ViewModelCImpl.
      return SetBuilder.<String>newSetBuilder(8)
          .add(evdanix.awl.tv.onboard.activation.ActivationViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(ChannelAccessViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(DevOptionViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(JasperViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(MediaDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(MyLibraryViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .add(evdanix.awl.tv.search.SearchViewModel_HiltModules.KeyModule.provide())
          .add(SelectProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide())
          .build();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity builder receives this retained component, so the activity components under
      // it share its key set and lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ServiceCImpl extends AwlTvApplication_HiltComponents.ServiceC {
  }

  // The root component. It holds every app-wide provider and the inject method for
  // AwlTvApplication, and all child components read its fields directly.
  private static final class SingletonCImpl extends AwlTvApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Context and application come straight from ApplicationContextModule on each get and are not
     * wrapped.
     */
    private Provider<Context> provideContextProvider;

    private Provider<Application> provideApplicationProvider;

    private Provider<MrBob> provideMrBobProvider;

    private Provider<VideoEntitlementsManager> provideVideoEntitlementManagerProvider;

    private Provider<JwtManager> provideJwtManagerProvider;

    private Provider<SystemProperties> provideSystemPropertiesProvider;

    private Provider<DeviceProperties> provideDevicePropertiesProvider;

    private Provider<RuntimeConfiguration> provideRuntimeConfigurationProvider;

    /**
     * This is the Alexandria SessionManager from the imports, not
     * evdanix.awl.core.session.SessionManager; every inject site in this class receives that type.
     */
    private Provider<SessionManager> provideSessionManagerProvider;

    private Provider<BondApiAuthManager> provideBondApiAuthManagerProvider;

    private Provider<AppData> provideAppDataProvider;

    private Provider<AppConfig> provideAppConfigProvider;

    private Provider<BrandConfiguration> provideBrandConfigurationProvider;

    /**
     * The awl.core.session LanguageManager, built from AppData and BrandConfiguration to match its
     * constructor.
     */
    private Provider<LanguageManager> provideLanguageManagerProvider;

    private Provider<AwlRemoteConfigRepo> provideAwlRemoteConfigRepoProvider;

    /**
     * The APQ flag. It is DoubleCheck-cached, so the first value read stays for the component's
     * life.
     */
    private Provider<Boolean> getApqEnabledProvider;

    private Provider<String> provideGraphQlEndpointProvider;

    private Provider<BondNetworkConfigProvider> provideBondNetworkConfigProvider;

    private Provider<BondProvider> provideBondProvider;

    private Provider<Handler> provideMainHandlerProvider;

    private Provider<Precious> providePreciousProvider;

    private Provider<AppNavigation> provideAppNavigationProvider;

    private Provider<CompileTimeConfiguration> provideCompileTimeConfigurationProvider;

    private Provider<OneShot> provideOneShotRepositoryProvider;

    private Provider<RemoteConfig> provideRemoteConfigRepositoryProvider;

    private Provider<AppEnvironment> appEnvironmentProvider;

    private Provider<ConfigurationRepository> configurationRepositoryProvider;

    private Provider<String> provideConfigBasedBaseUriProvider;

    private Provider<Alexandria> provideAlexandriaProvider;

    private Provider<WatchListManager> provideWatchListManagerProvider;

    private Provider<WatchedContentManager> provideWatchedContentManagerProvider;

    private Provider<JasperPlaybackHandler> provideJasperPlayBackHandlerProvider;

    private Provider<PlatformUtil> providePlatformUtilProvider;

    private Provider<Display> provideDisplayProvider;

    private Provider<MParticleAnalyticsComponent> mParticleAnalyticsComponentProvider;

    private Provider<RotatorFactory> rotatorFactoryProvider;

    private Provider<RotatorScreenRepo> rotatorScreenRepoProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Wiring runs once, in the constructor, before any inject or builder method can be called.
      initialize(applicationContextModuleParam);
    }

    /**
     * Each call asks the unwrapped ConfigurationRepository provider, so callers do not share one
     * object through this method.
     */
    ConfigurationRepository configurationRepository() {
      return configurationRepositoryProvider.get();
    }

    RotatorScreenRepo rotatorScreenRepo() {
      return rotatorScreenRepoProvider.get();
    }

    /**
     * The order matters: each Factory.create stores the provider references it is given at that
     * moment, so a provider must be assigned before any line that passes it, and moving a line
     * above its inputs would store null. DoubleCheck wraps the bindings meant to exist once per
     * component; the rest go back to their factory on each get.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
      this.provideApplicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModuleParam);
      // MrBob comes first because most providers below take it.
      this.provideMrBobProvider = DoubleCheck.provider(EvdaNixLibModule_ProvideMrBobFactory.create());
      // Video entitlements take MrBob. The session manager, channel access, media details and
      // rotators all share this instance.
      this.provideVideoEntitlementManagerProvider = DoubleCheck.provider(EvdaNixLibModule_ProvideVideoEntitlementManagerFactory.create(provideMrBobProvider));
      this.provideJwtManagerProvider = DoubleCheck.provider(EvdaNixLibModule_ProvideJwtManagerFactory.create());
      this.provideSystemPropertiesProvider = DoubleCheck.provider(EvdaNixLibModule_ProvideSystemPropertiesFactory.create());
      // System properties feed device properties, which feed the runtime configuration used by the
      // session manager and ConfigurationRepository.
      this.provideDevicePropertiesProvider = DoubleCheck.provider(EvdaNixLibModule_ProvideDevicePropertiesFactory.create(provideSystemPropertiesProvider));
      this.provideRuntimeConfigurationProvider = DoubleCheck.provider(EvdaNixLibModule_ProvideRuntimeConfigurationFactory.create(provideDevicePropertiesProvider));
      // The session manager takes five providers, all assigned above.
      this.provideSessionManagerProvider = DoubleCheck.provider(EvdaNixLibModule_ProvideSessionManagerFactory.create(provideContextProvider, provideVideoEntitlementManagerProvider, provideJwtManagerProvider, provideMrBobProvider, provideRuntimeConfigurationProvider));
      // One auth manager for the whole app: AwlTvApplication initializes it, Bond and the player read it.
      this.provideBondApiAuthManagerProvider = DoubleCheck.provider(BondCoreModule_ProvideBondApiAuthManagerFactory.create());
      this.provideAppDataProvider = DoubleCheck.provider(AwlCoreModule_ProvideAppDataFactory.create(provideContextProvider));
      // AppConfig reads its URLs from its environment's "api" object with getString, so a missing
      // required key throws JSONException when that URL is read. Papi and graphqlApq fall back to
      // capi and graphql instead.
      this.provideAppConfigProvider = DoubleCheck.provider(AwlCoreModule_ProvideAppConfigFactory.create(provideContextProvider, provideAppDataProvider));
      // BrandConfiguration takes the auth manager, which is why that provider is assigned first.
      this.provideBrandConfigurationProvider = DoubleCheck.provider(AppModule_ProvideBrandConfigurationFactory.create(provideContextProvider, provideBondApiAuthManagerProvider));
      // LanguageManager's init posts the stored or device language, held to the brand's enabled
      // languages, so it needs both AppData and BrandConfiguration ready.
      this.provideLanguageManagerProvider = DoubleCheck.provider(AwlCoreModule_ProvideLanguageManagerFactory.create(provideAppDataProvider, provideBrandConfigurationProvider));
      // Not cached: each get goes to the factory with two Retrofit providers made inline, which no
      // other binding shares.
      this.provideAwlRemoteConfigRepoProvider = AppModule_ProvideAwlRemoteConfigRepoFactory.create(AppModule_ProvideRemoteConfigRetrofitFactory.create(), AppModule_ProvidePrivacyRemoteConfigRetrofitFactory.create(), provideLanguageManagerProvider);
      // Cached, so the remote config repository is read for the flag on the first get only, and
      // later changes to that value do not reach this component.
      this.getApqEnabledProvider = DoubleCheck.provider(AppModule_GetApqEnabledFactory.create(provideAwlRemoteConfigRepoProvider));
      // The unqualified String of the GraphQL endpoint feeds the Bond network config only.
      this.provideGraphQlEndpointProvider = AppModule_ProvideGraphQlEndpointFactory.create(getApqEnabledProvider, provideAppConfigProvider);
      // Cached, so every Bond client built from it shares one network config object.
      this.provideBondNetworkConfigProvider = DoubleCheck.provider(AwlCoreModule_ProvideBondNetworkConfigProviderFactory.create(provideAppConfigProvider, provideGraphQlEndpointProvider));
      // BondProvider is uncached, but Precious below is cached, so only the first Precious build
      // draws a BondProvider through this line.
      this.provideBondProvider = BondCoreModule_ProvideBondProviderFactory.create(provideBondNetworkConfigProvider, provideBondApiAuthManagerProvider);
      this.provideMainHandlerProvider = BondPreciousModule_ProvideMainHandlerFactory.create();
      // Precious is shared app-wide: fragments, activities, view models, AppNavigation and the
      // watch managers all get this one instance.
      this.providePreciousProvider = DoubleCheck.provider(BondPreciousModule_ProvidePreciousFactory.create(provideBondProvider, provideMainHandlerProvider));
      this.provideAppNavigationProvider = DoubleCheck.provider(SharedModule_ProvideAppNavigationFactory.create(providePreciousProvider, provideMrBobProvider));
      this.provideCompileTimeConfigurationProvider = DoubleCheck.provider(SharedModule_ProvideCompileTimeConfigurationFactory.create());
      // OneShot is cached per component and built from the context.
      this.provideOneShotRepositoryProvider = DoubleCheck.provider(SharedModule_ProvideOneShotRepositoryFactory.create(provideContextProvider));
      this.provideRemoteConfigRepositoryProvider = DoubleCheck.provider(SharedModule_ProvideRemoteConfigRepositoryFactory.create(provideCompileTimeConfigurationProvider));
      this.appEnvironmentProvider = AppEnvironment_Factory.create(provideContextProvider);
      // Takes seven inputs, including AppNavigation and AppEnvironment; it is not cached, as
      // configurationRepository() relies on.
      this.configurationRepositoryProvider = ConfigurationRepository_Factory.create(provideCompileTimeConfigurationProvider, provideOneShotRepositoryProvider, provideRemoteConfigRepositoryProvider, provideRuntimeConfigurationProvider, provideAppNavigationProvider, provideMrBobProvider, appEnvironmentProvider);
      // The unqualified String of the account API host feeds Alexandria only.
      this.provideConfigBasedBaseUriProvider = DoubleCheck.provider(EvdaNixLibModule_ProvideConfigBasedBaseUriFactory.create(configurationRepositoryProvider));
      // Alexandria is cached together with the account host string, which is cached itself, so the
      // host is taken from ConfigurationRepository only once, at first use.
      this.provideAlexandriaProvider = DoubleCheck.provider(EvdaNixLibModule_ProvideAlexandriaFactory.create(provideSessionManagerProvider, provideJwtManagerProvider, provideMrBobProvider, provideConfigBasedBaseUriProvider));
      // The watch list needs Precious and the session manager; watched content needs only Precious
      // and MrBob.
      this.provideWatchListManagerProvider = DoubleCheck.provider(EvdaNixLibModule_ProvideWatchListManagerFactory.create(providePreciousProvider, provideSessionManagerProvider, provideMrBobProvider));
      this.provideWatchedContentManagerProvider = DoubleCheck.provider(EvdaNixLibModule_ProvideWatchedContentManagerFactory.create(providePreciousProvider, provideMrBobProvider));
      // Takes no inputs; one playback handler is shared by the fragments and RotatorScreenRepo.
      this.provideJasperPlayBackHandlerProvider = DoubleCheck.provider(SharedModule_ProvideJasperPlayBackHandlerFactory.create());
      // PlatformUtil is cached and built from the application context.
      this.providePlatformUtilProvider = DoubleCheck.provider(SharedModule_ProvidePlatformUtilFactory.create(provideContextProvider));
      // The display is looked up from the context on each get.
      this.provideDisplayProvider = SharedModule_ProvideDisplayFactory.create(provideContextProvider);
      // Built only when AwlTvApplication is injected; it takes the context, the display and the
      // session manager.
      this.mParticleAnalyticsComponentProvider = MParticleAnalyticsComponent_Factory.create(provideContextProvider, provideDisplayProvider, provideSessionManagerProvider);
      this.rotatorFactoryProvider = RotatorFactory_Factory.create(provideSessionManagerProvider, provideVideoEntitlementManagerProvider, provideMrBobProvider);
      // RotatorScreenRepo takes RotatorFactory, so that line must stay above this one.
      this.rotatorScreenRepoProvider = RotatorScreenRepo_Factory.create(providePreciousProvider, provideJasperPlayBackHandlerProvider, provideMrBobProvider, provideVideoEntitlementManagerProvider, provideSessionManagerProvider, rotatorFactoryProvider);
    }

    /**
     * Fills AwlTvApplication's fields in this order. If nothing read the APQ flag earlier, the get
     * at the end is what first reads the remote config repository and fixes the flag.
     */
    @Override
    public void injectAwlTvApplication(AwlTvApplication awlTvApplication) {
      // The application gets the same auth manager instance that BrandConfiguration and Bond were
      // wired with.
      AwlTvApplication_MembersInjector.injectBondApiAuthManager(awlTvApplication, provideBondApiAuthManagerProvider.get());
      AwlTvApplication_MembersInjector.injectSessionManager(awlTvApplication, provideSessionManagerProvider.get());
      AwlTvApplication_MembersInjector.injectMrBob(awlTvApplication, provideMrBobProvider.get());
      AwlTvApplication_MembersInjector.injectMParticleAnalyticsComponent(awlTvApplication, mParticleAnalyticsComponentProvider.get());
      AwlTvApplication_MembersInjector.injectIsAPQFeatureEnabled(awlTvApplication, getApqEnabledProvider.get());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No module contributes to this set, so it stays empty.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call yields a builder for a new retained component, all sharing this singleton.
      return new ActivityRetainedCBuilder(singletonCImpl());
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get an empty component: ServiceCImpl has no inject methods.
      return new ServiceCBuilder();
    }

    private SingletonCImpl singletonCImpl() {
      return this;
    }
  }
}
