/*
 * Registers SelectProfileViewModel through two Dagger modules. One binds the view model into a map
 * keyed by its fully qualified class name. The other adds that same name to a string set.
 */
package evdanix.awl.tv.onboard.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Module to enable {@link SelectProfileViewModel} as a {@link ViewModel}.
 */
public final class SelectProfileViewModel_HiltModules {
  private SelectProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key is the same string that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("evdanix.awl.tv.onboard.profile.SelectProfileViewModel")
    public abstract ViewModel binds(SelectProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned name must stay equal to the map key used in BindsModule.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "evdanix.awl.tv.onboard.profile.SelectProfileViewModel";
    }
  }
}
