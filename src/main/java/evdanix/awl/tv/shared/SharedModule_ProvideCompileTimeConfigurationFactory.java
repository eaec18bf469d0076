/*
 * Hands out a CompileTimeConfiguration taken from SharedModule.INSTANCE, with no inputs. create
 * returns one factory shared through a lazily loaded holder class. get and the static method both
 * call the module each time and throw if it returns null.
 */
package evdanix.awl.tv.shared;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.tv.shared.config.CompileTimeConfiguration;

public final class SharedModule_ProvideCompileTimeConfigurationFactory implements Factory<CompileTimeConfiguration> {
  @Override
  public CompileTimeConfiguration get() {
    return provideCompileTimeConfiguration();
  }

  public static SharedModule_ProvideCompileTimeConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CompileTimeConfiguration provideCompileTimeConfiguration() {
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideCompileTimeConfiguration());
  }

  private static final class InstanceHolder {
    private static final SharedModule_ProvideCompileTimeConfigurationFactory INSTANCE = new SharedModule_ProvideCompileTimeConfigurationFactory();
  }
}
