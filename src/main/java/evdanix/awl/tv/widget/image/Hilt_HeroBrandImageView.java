/*
 * Base view for HeroBrandImageView that runs Hilt field injection from each of its three
 * constructors. One lazily created component manager serves both generatedComponent() and
 * inject(), and the injected flag limits injection to one pass per instance.
 */
package evdanix.awl.tv.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_HeroBrandImageView extends AppCompatImageView implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs, which happens during construction through inject().
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_HeroBrandImageView(Context context) {
    super(context);
    inject();
  }

  Hilt_HeroBrandImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_HeroBrandImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // False means the view gets no fragment bindings, so its component is not tied to a hosting
    // fragment.
    return new ViewComponentManager(this, false /* hasFragmentBindings */);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a call that re-enters inject() returns at
      // once.
      injected = true;
      ((HeroBrandImageView_GeneratedInjector) this.generatedComponent()).injectHeroBrandImageView(UnsafeCasts.<HeroBrandImageView>unsafeCast(this));
    }
  }
}
