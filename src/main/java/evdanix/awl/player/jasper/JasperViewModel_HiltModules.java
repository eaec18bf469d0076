/*
 * Registers JasperViewModel in two halves. KeyModule adds the class name to a set of strings, and
 * BindsModule maps that same name to JasperViewModel, typed as ViewModel.
 */
package evdanix.awl.player.jasper;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class JasperViewModel_HiltModules {
  private JasperViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "evdanix.awl.player.jasper.JasperViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the string returned by KeyModule.provide, so the set entry and the map
     * entry match by name.
     */
    @Binds
    @IntoMap
    @StringKey(
        "evdanix.awl.player.jasper.JasperViewModel"
    )
    public abstract ViewModel binds(JasperViewModel vm);
  }
}
