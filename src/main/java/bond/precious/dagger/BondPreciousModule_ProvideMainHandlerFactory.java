/*
 * Supplies an android Handler by asking BondPreciousModule.INSTANCE on every get() and failing
 * with an exception if the module returns null. The factory has no state, so one shared instance
 * is enough.
 */
package bond.precious.dagger;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BondPreciousModule_ProvideMainHandlerFactory implements Factory<Handler> {
  @Override
  public Handler get() {
    return provideMainHandler();
  }

  public static BondPreciousModule_ProvideMainHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Handler provideMainHandler() {
    return Preconditions.checkNotNullFromProvides(BondPreciousModule.INSTANCE.provideMainHandler());
  }

  /**
   * Holder idiom: the single instance is built when create() first touches this class, with
   * thread-safety from class initialization.
   */
  private static final class InstanceHolder {
    private static final BondPreciousModule_ProvideMainHandlerFactory INSTANCE = new BondPreciousModule_ProvideMainHandlerFactory();
  }
}
