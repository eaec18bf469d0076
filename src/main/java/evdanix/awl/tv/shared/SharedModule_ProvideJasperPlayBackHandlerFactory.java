/*
 * Supplies a JasperPlaybackHandler from SharedModule.INSTANCE with no inputs. create returns the
 * single factory held in InstanceHolder. get delegates to the static provideJasperPlayBackHandler,
 * which asks the module on every call and throws if the module returns null.
 */
package evdanix.awl.tv.shared;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import evdanix.awl.player.jasper.JasperPlaybackHandler;

public final class SharedModule_ProvideJasperPlayBackHandlerFactory implements Factory<JasperPlaybackHandler> {
  @Override
  public JasperPlaybackHandler get() {
    return provideJasperPlayBackHandler();
  }

  public static SharedModule_ProvideJasperPlayBackHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JasperPlaybackHandler provideJasperPlayBackHandler() {
    return Preconditions.checkNotNullFromProvides(SharedModule.INSTANCE.provideJasperPlayBackHandler());
  }

  private static final class InstanceHolder {
    private static final SharedModule_ProvideJasperPlayBackHandlerFactory INSTANCE = new SharedModule_ProvideJasperPlayBackHandlerFactory();
  }
}
