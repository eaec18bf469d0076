/*
 * Implements the ads banner binding and turns its two variables into view state. Each setter
 * stores its value, ORs in its dirty bit, notifies property listeners and requests a rebind.
 * executeBindings then takes and clears the flags under the lock, reads the text label from the
 * view model and binds it to the label view, and binds the whole view model to the root layout,
 * both with the lifecycle owner wrapper. Because the constructor calls invalidateAll, the first
 * pass runs both binders even before either variable is set.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.viewmodels.cast.ads.JasperCastAdsViewModel;

import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewJasperCastAdsBannerBindingImpl extends ViewJasperCastAdsBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // 0x1L: lifecycleOwnerWrapper, 0x2L: viewModel, 0x4L: invalidate all
  private long mDirtyFlags = -1L;
  public ViewJasperCastAdsBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root at index 0 and the label at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ViewJasperCastAdsBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Both views are mapped now, so their layout tags are cleared; setRootTag then stores this
    // binding on the root.
    this.bannerViewLabel.setTag(null);
    this.castAdsBannerRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 sits above the two variable bits, so the 0x7 mask in executeBindings includes it.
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
    // A value of the wrong type for a matched id throws ClassCastException at the cast below.
    boolean variableSet = true;
    if (BR.lifecycleOwnerWrapper == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ca.zenvazo.jasper.viewmodels.cast.ads.JasperCastAdsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      // OR keeps earlier pending bits; for example, setting the wrapper and then the view model
      // before a rebind leaves 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Lets outside listeners observe the change by its BR id before the views are rebound.
    notifyPropertyChanged(BR.lifecycleOwnerWrapper);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.cast.ads.JasperCastAdsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means a setter that runs during this pass sets
    // a fresh bit and triggers another rebind, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    JasperCastAdsViewModel viewModel = mViewModel;
    // Stays null when viewModel is null, and the label binder then receives null.
    LabelViewModel textLabel = null;

    // The 0x7 mask covers both variable bits and invalidate-all, so any change recomputes the
    // label; for example, dirty 0x1, where only the wrapper changed, still passes.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            textLabel = viewModel.getTextLabel();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Both binders run together because a change to either variable falls under the same mask,
        // and both take the current wrapper.
        LabelViewModelBinder.bind(this.bannerViewLabel, textLabel, lifecycleOwnerWrapper);
        ViewModelBinderKt.bindViewModel(this.castAdsBannerRoot, viewModel, lifecycleOwnerWrapper);
    }
  }
}
