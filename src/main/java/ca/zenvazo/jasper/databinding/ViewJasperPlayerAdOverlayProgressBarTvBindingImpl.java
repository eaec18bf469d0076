/*
 * Implements the TV ad progress bar binding. The constructor maps five views (the root plus four)
 * into the base fields, and each setter records its value, sets a dirty bit and asks for a rebind.
 * executeBindings takes and clears the bits under the lock, reads four child view models off the
 * ad overlay view model, and hands each view to its binder with the lifecycle wrapper. The bits
 * are 0x1 for the lifecycle wrapper, 0x2 for the view model and 0x4 for a full invalidation, and
 * any of them refreshes all four views.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;

public class ViewJasperPlayerAdOverlayProgressBarTvBindingImpl extends ViewJasperPlayerAdOverlayProgressBarTvBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static  {
    // There are no includes and no ID map, so mapBindings places the four child views by the
    // binding tags in the layout. This is why the constructor clears each tag afterwards.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ViewJasperPlayerAdOverlayProgressBarTvBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 5 slots: the root at 0 and the four tagged views at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewJasperPlayerAdOverlayProgressBarTvBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is 1 play/pause button, 2 elapsed time, 3 progress bar and 4 remaining time. If
    // the layout's tags are renumbered without changing these casts, a field gets the wrong view
    // or a cast fails.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (ca.zenvazo.jasper.common.ui.JasperTvPlayPauseImageButton) bindings[1], (android.widget.ProgressBar) bindings[3], (android.widget.TextView) bindings[4]);
    // Clears the binding tags now that mapBindings has read them.
    this.elapsedTime.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.playPauseButton.setTag(null);
    this.progressBar.setTag(null);
    this.remainingTime.setTag(null);
    setRootTag(root);
    // Queues the first bind. With no view model yet, each binder receives null models.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies above the two variable bits. The 0x7 mask in executeBindings tests all three
        // bits.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Matches the two BR ids. Any other id changes nothing and returns false, and a value of the
    // wrong type fails its cast with ClassCastException.
    if (BR.lifecycleOwnerWrapper == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwnerWrapper(
      @Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
        // The OR keeps bits that are already pending. Setting both variables before a rebind
        // leaves 0x3 and produces one pass.
        mDirtyFlags |= 0x1L;
    }
    // Notifies callbacks registered on this binding, since the field's getter is @Bindable.
    notifyPropertyChanged(BR.lifecycleOwnerWrapper);
    super.requestRebind();
  }

  @Override
  public void setViewModel(
      @Nullable ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 records the view model change. The rebind reads every child model again from the
        // new instance.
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
    // The snapshot and reset happen under the lock. A setter that runs after the reset sets a new
    // bit and queues another rebind, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads both fields once into locals, so the whole pass uses one consistent pair.
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper mLifecycleOwnerWrapper = this.mLifecycleOwnerWrapper;
    ca.zenvazo.jasper.viewmodels.player.JasperPlayerAdOverlayViewModel mViewModel = this.mViewModel;
    com.dralanor.trikot.viewmodels.ButtonViewModel viewModelPlayPauseButton = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelAdBreakCurrentTimeLabel = null;
    com.dralanor.trikot.viewmodels.LabelViewModel viewModelAdBreakDurationLabel = null;
    ca.zenvazo.jasper.viewmodels.player.progressbar.JasperProgressBarViewModel viewModelProgressBar = null;

    if ((dirtyFlags & 0x7L) != 0) {



        // With a null view model, the four child models stay null and reach the binders as null.
        if (mViewModel != null) {
          // read viewModel.playPauseButton
          viewModelPlayPauseButton = mViewModel.getPlayPauseButton();
          // read viewModel.adBreakCurrentTimeLabel
          viewModelAdBreakCurrentTimeLabel = mViewModel.getAdBreakCurrentTimeLabel();
          // read viewModel.adBreakDurationLabel
          viewModelAdBreakDurationLabel = mViewModel.getAdBreakDurationLabel();
          // read viewModel.progressBar
          viewModelProgressBar = mViewModel.getProgressBar();
        }
    }
    // Example: after only setLifecycleOwnerWrapper, dirtyFlags is 0x1, and 0x1 & 0x7 is nonzero,
    // so all four views are rebound with the new wrapper.
    if ((dirtyFlags & 0x7L) != 0) {
          com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.elapsedTime, viewModelAdBreakCurrentTimeLabel, mLifecycleOwnerWrapper);
      ca.zenvazo.jasper.common.ui.binding.ImageButtonBinder.bind(this.playPauseButton, viewModelPlayPauseButton, mLifecycleOwnerWrapper, com.dralanor.trikot.viewmodels.HiddenVisibility.INVISIBLE);
          // The progress bar receives the constant arguments 1000 and true on every pass,
          // whichever bit was dirty.
          ca.zenvazo.jasper.common.ui.binding.ProgressBarBinder.bind(this.progressBar, viewModelProgressBar, 1000, true, mLifecycleOwnerWrapper);
          com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.remainingTime, viewModelAdBreakDurationLabel, mLifecycleOwnerWrapper);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
