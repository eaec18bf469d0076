/*
 * Registers ActivationViewModel under the string of its fully qualified class name. BindsModule
 * puts the instance into a string-keyed map of ViewModel, and KeyModule adds the identical string
 * to a set of keys, so the set entry and the map key line up.
 */
package evdanix.awl.tv.onboard.activation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActivationViewModel_HiltModules {
  /**
   * The constructor is private because this class only groups the two modules and is not
   * instantiated.
   */
  private ActivationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("evdanix.awl.tv.onboard.activation.ActivationViewModel")
    public abstract ViewModel binds(ActivationViewModel activationViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "evdanix.awl.tv.onboard.activation.ActivationViewModel";
    }
  }
}
