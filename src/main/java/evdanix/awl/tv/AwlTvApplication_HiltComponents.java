/*
 * Defines the application's dependency-injection component tree, with SingletonC at the root and
 * each subcomponent installed through a builder module placed in its parent. SingletonC parents
 * ActivityRetainedC and ServiceC. ActivityRetainedC parents ActivityC and ViewModelC, ActivityC
 * parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each component implements
 * the injector interfaces of the classes it injects, so an activity, fragment or view is injected
 * from the component that matches its lifetime. Every view model listed has its KeyModule in
 * ActivityRetainedC and its BindsModule in ViewModelC, and the two must be added together.
 */
package evdanix.awl.tv;

import bond.core.dagger.BondCoreModule;
import bond.precious.dagger.BondPreciousModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import evdanix.awl.core.dagger.AwlCoreModule;
import evdanix.awl.core.util.di.NetworkWatcherModule;
import evdanix.awl.player.jasper.AbstractJasperPlayerActivity_GeneratedInjector;
import evdanix.awl.player.jasper.JasperViewModel_HiltModules;
import evdanix.awl.tv.channel.ChannelAccessActivity_GeneratedInjector;
import evdanix.awl.tv.channel.ChannelAccessFragment_GeneratedInjector;
import evdanix.awl.tv.channel.ChannelAccessViewModel_HiltModules;
import evdanix.awl.tv.dependency.EvdaNixLibModule;
import evdanix.awl.tv.details.MediaDetailsActivity_GeneratedInjector;
import evdanix.awl.tv.details.MediaDetailsFragment_GeneratedInjector;
import evdanix.awl.tv.details.MediaDetailsViewModel_HiltModules;
import evdanix.awl.tv.details.MediaSeasonsBrowseFragment_GeneratedInjector;
import evdanix.awl.tv.hiltmodules.AppModule;
import evdanix.awl.tv.library.MyLibraryFragment_GeneratedInjector;
import evdanix.awl.tv.library.MyLibraryViewModel_HiltModules;
import evdanix.awl.tv.main.MainActivity_GeneratedInjector;
import evdanix.awl.tv.main.MainFragment_GeneratedInjector;
import evdanix.awl.tv.onboard.OnBoardActivity_GeneratedInjector;
import evdanix.awl.tv.onboard.activation.ActivationFragment_GeneratedInjector;
import evdanix.awl.tv.onboard.activation.ActivationModule;
import evdanix.awl.tv.onboard.activation.ActivationViewModel_HiltModules;
import evdanix.awl.tv.onboard.frontdoor.FrontDoorFragment_GeneratedInjector;
import evdanix.awl.tv.onboard.profile.SelectProfileFragment_GeneratedInjector;
import evdanix.awl.tv.onboard.profile.SelectProfileModule;
import evdanix.awl.tv.onboard.profile.SelectProfileViewModel_HiltModules;
import evdanix.awl.tv.qrcode.QrCodeActivity_GeneratedInjector;
import evdanix.awl.tv.screen.BrandRotatorActivity_GeneratedInjector;
import evdanix.awl.tv.screen.BrandRotatorScreen_GeneratedInjector;
import evdanix.awl.tv.screen.RotatorScreen_GeneratedInjector;
import evdanix.awl.tv.search.SearchActivity_GeneratedInjector;
import evdanix.awl.tv.search.SearchFragment_GeneratedInjector;
import evdanix.awl.tv.search.SearchViewModel_HiltModules;
import evdanix.awl.tv.settings.LogOutConfirmationFragment_GeneratedInjector;
import evdanix.awl.tv.settings.SettingsActivity_GeneratedInjector;
import evdanix.awl.tv.settings.SettingsFragment_GeneratedInjector;
import evdanix.awl.tv.settings.devOptions.DevOptionActivity_GeneratedInjector;
import evdanix.awl.tv.settings.devOptions.DevOptionViewModel_HiltModules;
import evdanix.awl.tv.shared.SharedModule;
import evdanix.awl.tv.splash.SplashActivity_GeneratedInjector;
import evdanix.awl.tv.widget.image.HeroBrandImageView_GeneratedInjector;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested modules and components, and the private constructor
 * blocks instantiation.
 */
public final class AwlTvApplication_HiltComponents {
  private AwlTvApplication_HiltComponents() {
  }

  /**
   * Makes ViewWithFragmentC a child of the component that installs this module, which is
   * FragmentC. It also exposes the child's builder under the ViewWithFragmentComponentBuilder
   * type.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each fragment component sits beneath an activity component and can
   * use that component's bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed by ActivityC, so plain view components hang off the activity, while
   * ViewWithFragmentC hangs off FragmentC.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, which makes ViewModelC a child of the retained component
   * rather than of ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so every ActivityC is created beneath a retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, making the retained component a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so service components sit beside the retained component rather than
   * beneath it.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Holds the ViewModel map entries, one BindsModule for each of the eight view models, alongside
   * HiltViewModelFactory's view model module. A view model's map entry lives here, while its key
   * string is supplied one level up in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          ActivationViewModel_HiltModules.BindsModule.class,
          ChannelAccessViewModel_HiltModules.BindsModule.class,
          DevOptionViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          JasperViewModel_HiltModules.BindsModule.class,
          MediaDetailsViewModel_HiltModules.BindsModule.class,
          MyLibraryViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SelectProfileViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound as ViewModelComponentBuilder through ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component. It installs the fragment and view builder modules plus the activity
   * and default view model factory modules, and it implements the injector interface of each of
   * the eleven activity types it injects, including AbstractJasperPlayerActivity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      AbstractJasperPlayerActivity_GeneratedInjector,
      ChannelAccessActivity_GeneratedInjector,
      MediaDetailsActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      OnBoardActivity_GeneratedInjector,
      QrCodeActivity_GeneratedInjector,
      BrandRotatorActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      DevOptionActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector {
    // Bound as ActivityComponentBuilder through ActivityCBuilderModule in ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Retained component between the singleton and activity levels. It installs the activity and
   * view model builder modules, the lifecycle and SavedStateHandle modules, and the KeyModule of
   * every view model, so the full set of view model keys is available at this level and below.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ActivationViewModel_HiltModules.KeyModule.class,
          ChannelAccessViewModel_HiltModules.KeyModule.class,
          DevOptionViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          JasperViewModel_HiltModules.KeyModule.class,
          MediaDetailsViewModel_HiltModules.KeyModule.class,
          MyLibraryViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SelectProfileViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound as ActivityRetainedComponentBuilder through ActivityRetainedCBuilderModule in
    // SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules and injects no listed type. It is created from FragmentC for views tied to a
   * fragment.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Injects HeroBrandImageView, the only view type listed for this component.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent,
      HeroBrandImageView_GeneratedInjector {
    /**
     * Bound as ViewComponentBuilder through ViewCBuilderModule in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment-level component. It installs only the ViewWithFragmentC builder module and injects
   * the thirteen fragment and screen types named in its interfaces.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      ChannelAccessFragment_GeneratedInjector,
      MediaDetailsFragment_GeneratedInjector,
      MediaSeasonsBrowseFragment_GeneratedInjector,
      MyLibraryFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      ActivationFragment_GeneratedInjector,
      FrontDoorFragment_GeneratedInjector,
      SelectProfileFragment_GeneratedInjector,
      BrandRotatorScreen_GeneratedInjector,
      RotatorScreen_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      LogOutConfirmationFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector {
    /**
     * Bound as FragmentComponentBuilder through FragmentCBuilderModule in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Root component scoped with Singleton, so bindings carrying that scope are shared by the whole
   * application. It combines the context and fragment-context modules, the retained and service
   * builder modules, the Bond library modules and the app's own modules. It also injects
   * AwlTvApplication through AwlTvApplication_GeneratedInjector.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          BondCoreModule.class,
          BondPreciousModule.class,
          ActivationModule.class,
          AppModule.class,
          AwlCoreModule.class,
          EvdaNixLibModule.class,
          NetworkWatcherModule.class,
          SelectProfileModule.class,
          SharedModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      AwlTvApplication_GeneratedInjector {
  }

  /**
   * Service-level component with no modules of its own, created from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound as ServiceComponentBuilder through ServiceCBuilderModule in SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
