/*
 * Groups two modules that register MediaDetailsViewModel under its fully qualified class name.
 * BindsModule maps that string to the view model in a ViewModel map. KeyModule adds the same
 * string to a set of strings.
 */
package evdanix.awl.tv.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MediaDetailsViewModel_HiltModules {
  private MediaDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("evdanix.awl.tv.details.MediaDetailsViewModel")
    public abstract ViewModel binds(MediaDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above so that the set entry and the map key match.
      return "evdanix.awl.tv.details.MediaDetailsViewModel";
    }
  }
}
