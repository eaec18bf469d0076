/*
 * Registers ChannelAccessViewModel through two multibindings. BindsModule adds it to a
 * String-keyed map of ViewModel, and KeyModule adds the same String to a set.
 */
package evdanix.awl.tv.channel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChannelAccessViewModel_HiltModules {
  /**
   * The private constructor leaves the outer class as a holder for the two nested modules, never
   * instantiated.
   */
  private ChannelAccessViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both the map key here and the string in KeyModule are the class's fully qualified name, so
     * moving or renaming the class means editing both literals.
     */
    @Binds
    @IntoMap
    @StringKey("evdanix.awl.tv.channel.ChannelAccessViewModel")
    public abstract ViewModel binds(ChannelAccessViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "evdanix.awl.tv.channel.ChannelAccessViewModel";
    }
  }
}
