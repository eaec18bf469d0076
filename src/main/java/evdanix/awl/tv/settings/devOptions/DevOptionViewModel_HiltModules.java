/*
 * Registers DevOptionViewModel in two ways. BindsModule maps it as a ViewModel under its fully
 * qualified class name, and KeyModule adds that same name to a set of strings. The two literals
 * must stay identical, and the private constructors stop every class here from being instantiated.
 */
package evdanix.awl.tv.settings.devOptions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DevOptionViewModel_HiltModules {
  private DevOptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("evdanix.awl.tv.settings.devOptions.DevOptionViewModel")
    public abstract ViewModel binds(DevOptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "evdanix.awl.tv.settings.devOptions.DevOptionViewModel";
    }
  }
}
