/*
 * Concrete binding for the episodes selector layout: it maps two views, keeps pending work in one
 * dirty-flag word and accepts the lifecycle wrapper and view model by ID. Construction maps the
 * views, clears the root tag and calls invalidateAll, which marks the binding dirty and requests a
 * rebind. executeBindings then only clears the flags, so neither variable updates any view.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class JasperCastEpisodesSelectorFragmentBindingImpl extends JasperCastEpisodesSelectorFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the overlay's view ID to slot 1 of the array mapBindings fills; slot 0 holds the root
   * layout.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.episode_overlay, 1);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public JasperCastEpisodesSelectorFragmentBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the size of that array: root plus overlay.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private JasperCastEpisodesSelectorFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields are observed, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
      , (ca.zenvazo.jasper.common.ui.overlay.EpisodeOverlay) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings resets it.
        // From the constructor this also replaces the all-ones initial value, since field
        // initializers run before the constructor body.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any ID other than the two handled; a value of the wrong type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.lifecycleOwnerWrapper == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    // Only stores the reference: mDirtyFlags is left alone and no rebind is requested.
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
  }

  @Override
  public void setViewModel(@Nullable JasperEpisodeOverlayViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
