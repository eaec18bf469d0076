/*
 * Coordinates two included child bindings with the root layout. Dirty bits are 0x4 for the
 * wrapper, 0x8 for the view model and 0x10 for full invalidation, while 0x1 and 0x2 are raised
 * when the sub menu or the main menu reports a whole change. executeBindings clears the bits,
 * forwards changed variables to both children, binds the view model onto the root layout, and then
 * runs the children's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each reach into both children as well, which keeps the three bindings in step.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel;

import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

public class ViewJasperSettingsBindingImpl extends ViewJasperSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // There are four slots in all: the root in slot 0 includes the main menu in slot 1 and the sub
    // menu in slot 2, each with its own layout.
    sIncludes.setIncludes(0, 
        new String[] {"view_jasper_settings_main_menu", "view_jasper_settings_sub_menu"},
        new int[] {1, 2},
        new int[] {R.layout.view_jasper_settings_main_menu,
            R.layout.view_jasper_settings_sub_menu});
    sViewsWithIds = new android.util.SparseIntArray();
    // panelBackground is the only plain view found by id, and it takes slot 3.
    sViewsWithIds.put(R.id.panelBackground, 3);
  }

  public ViewJasperSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewJasperSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two local fields are the child bindings, watched through onFieldChange as id 0 for the
    // sub menu and id 1 for the main menu.
    super(bindingComponent, root, 2
        , (ca.zenvazo.jasper.databinding.ViewJasperSettingsMainMenuBinding) bindings[1]
        , (android.view.View) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (ca.zenvazo.jasper.databinding.ViewJasperSettingsSubMenuBinding) bindings[2]
        );
    // Registering each child binding is what routes its changes to onFieldChange here.
    setContainedBinding(this.mainMenu);
    this.settingsLayout.setTag(null);
    setContainedBinding(this.subMenu);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x10 alone is enough, because that bit is in all three masks in executeBindings,
      // so every step runs.
      mDirtyFlags = 0x10L;
    }
    // The children are invalidated too, so their own passes rebind everything and not only their
    // changed bits.
    mainMenu.invalidateAll();
    subMenu.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in a child counts as pending here, because executeBindings also runs the
    // children.
    if (mainMenu.hasPendingBindings()) {
      return true;
    }
    if (subMenu.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.lifecycleOwnerWrapper == variableId) {
      setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
    this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.lifecycleOwnerWrapper);
    super.requestRebind();
  }
  public void setViewModel(@Nullable JasperSettingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The children get the same owner as this binding, so the menus' bindings run under the same
    // lifecycle.
    mainMenu.setLifecycleOwner(lifecycleOwner);
    subMenu.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSubMenu((ca.zenvazo.jasper.databinding.ViewJasperSettingsSubMenuBinding) object, fieldId);
      case 1 :
        return onChangeMainMenu((ca.zenvazo.jasper.databinding.ViewJasperSettingsMainMenuBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSubMenu(ca.zenvazo.jasper.databinding.ViewJasperSettingsSubMenuBinding SubMenu, int fieldId) {
    // Only a whole-binding change raises a flag; any other property id returns false and is
    // ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true leads to a rebind, but 0x1 and 0x2 are in none of the masks, so that pass
      // only reaches the children through executeBindingsOn.
      return true;
    }
    return false;
  }
  private boolean onChangeMainMenu(ca.zenvazo.jasper.databinding.ViewJasperSettingsMainMenuBinding MainMenu, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
    JasperSettingsViewModel viewModel = mViewModel;
    // 0x14 is the wrapper bit 0x4 plus the full-invalidation bit 0x10. For example, setViewModel
    // leaves 0x8, and 0x8 & 0x14 = 0, so the children keep their wrapper, while 0x8 & 0x18 and 0x8
    // & 0x1c are nonzero, so the children get the new view model and the root is rebound.
    if ((dirtyFlags & 0x14L) != 0) {
        this.mainMenu.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        this.subMenu.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.mainMenu.setViewModel(viewModel);
        this.subMenu.setViewModel(viewModel);
    }
    // Either variable or a full invalidation triggers this, and both current values are passed
    // even when only one changed.
    if ((dirtyFlags & 0x1cL) != 0) {
          com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.settingsLayout, viewModel, lifecycleOwnerWrapper);
    }
    // This runs after the forwarding above, so the children's setters have already raised their
    // own bits and these calls bind the new values in the same pass.
    executeBindingsOn(mainMenu);
    executeBindingsOn(subMenu);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): subMenu
      flag 1 (0x2L): mainMenu
      flag 2 (0x4L): lifecycleOwnerWrapper
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
