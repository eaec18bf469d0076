/*
 * Binds a container layout that holds three included banner layouts (ads, up-next and skip) and
 * passes its two variables down to them: a lifecycle owner wrapper and a banner container view
 * model. Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings then
 * copies and clears those bits, reads the three child view models from the container view model,
 * and pushes them and the wrapper into the child bindings. It then runs each child's pending
 * bindings in the same pass. Whole-object changes reported by the children set bits of their own,
 * which keep hasPendingBindings true until the next pass.
 */
package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class ViewJasperCastBannerContainerBindingImpl extends ViewJasperCastBannerContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: slot 0 is the root, and slots 1 to 3 receive the included ads,
        // up-next and skip bindings, pairing the names, slot numbers and layout resources on the
        // next line by position; all three are included under slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_jasper_cast_ads_banner", "view_jasper_cast_up_next_banner", "view_jasper_cast_skip_banner"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_jasper_cast_ads_banner, R.layout.view_jasper_cast_up_next_banner, R.layout.view_jasper_cast_skip_banner});
        // No view is looked up by plain id; every mapped view is either the root or an included
        // binding.
        sViewsWithIds = null;
    }

    public ViewJasperCastBannerContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array from the inflated root, and the private
        // constructor picks the typed entries out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewJasperCastBannerContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 sizes the table of observed local fields; onFieldChange expects local ids 0, 1 and
        // 2 for the up-next, skip and ads bindings respectively.
        super(bindingComponent, root, 3
            , (ca.zenvazo.jasper.databinding.ViewJasperCastAdsBannerBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ca.zenvazo.jasper.databinding.ViewJasperCastSkipBannerBinding) bindings[3]
            , (ca.zenvazo.jasper.databinding.ViewJasperCastUpNextBannerBinding) bindings[2]
            );
        // Registers each included binding as contained by this one.
        setContainedBinding(this.adsBannerView);
        // Clears the tag the root carried for mapping, now that the view is held in a field.
        this.castBannerContainerRoot.setTag(null);
        setContainedBinding(this.skipBannerView);
        setContainedBinding(this.upNextBannerView);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-refresh bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is the full-refresh bit. It lies in both masks that executeBindings tests (0x28 and
        // 0x30), so the next pass re-pushes both the wrapper and the child view models. Assigning
        // rather than or-ing drops the other pending bits, whose work that pass covers anyway.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated directly too, because their own flags decide whether their
        // binders run when executeBindingsOn reaches them.
        adsBannerView.invalidateAll();
        upNextBannerView.invalidateAll();
        skipBannerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first, under the same lock the setters use. Children
        // are asked only if nothing is pending here, and the first child with pending work ends
        // the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adsBannerView.hasPendingBindings()) {
            return true;
        }
        if (upNextBannerView.hasPendingBindings()) {
            return true;
        }
        if (skipBannerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and change nothing; a known id paired with an object of the
        // wrong type fails with a ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer) variable);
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
            // Bit 0x8 lies only in mask 0x28, so a wrapper change re-pushes the wrapper to the
            // children without re-reading the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies only in mask 0x30. For example, flags 0x10 give 0x10 & 0x28 = 0 and
            // 0x10 & 0x30 = 0x10, so only the three child view models are re-read and set.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner goes to every included binding right away. This is separate from the
        // wrapper variable, which reaches the children only through executeBindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.adsBannerView.setLifecycleOwner(lifecycleOwner);
        this.upNextBannerView.setLifecycleOwner(lifecycleOwner);
        this.skipBannerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 belong to the included bindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUpNextBannerView((ca.zenvazo.jasper.databinding.ViewJasperCastUpNextBannerBinding) object, fieldId);
            case 1 :
                return onChangeSkipBannerView((ca.zenvazo.jasper.databinding.ViewJasperCastSkipBannerBinding) object, fieldId);
            case 2 :
                return onChangeAdsBannerView((ca.zenvazo.jasper.databinding.ViewJasperCastAdsBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpNextBannerView(ca.zenvazo.jasper.databinding.ViewJasperCastUpNextBannerBinding UpNextBannerView, int fieldId) {
        // Only a whole-object change marks bit 0x1; a single-property change of the child returns
        // false. Bits 0x1, 0x2 and 0x4 fall in neither mask of executeBindings, so their only
        // effect is to make hasPendingBindings report true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkipBannerView(ca.zenvazo.jasper.databinding.ViewJasperCastSkipBannerBinding SkipBannerView, int fieldId) {
        // Same rule for the skip binding, with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdsBannerView(ca.zenvazo.jasper.databinding.ViewJasperCastAdsBannerBinding AdsBannerView, int fieldId) {
        // Same rule for the ads binding, with bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        // Both variables are read into locals once, so the whole pass uses one pair even if a
        // setter replaces a field meanwhile.
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.cast.JasperCastBannerContainer viewModel = mViewModel;
        ca.zenvazo.jasper.viewmodels.cast.skip.JasperCastSkipViewModel viewModelSkipViewModel = null;
        ca.zenvazo.jasper.viewmodels.cast.upnext.JasperCastUpNextViewModel viewModelUpNextBannerView = null;
        ca.zenvazo.jasper.viewmodels.cast.ads.JasperCastAdsViewModel viewModelAdsBannerView = null;

        // Example: after invalidateAll the flags are 0x20, giving 0x20 for both masks, so both
        // blocks below run. After only setLifecycleOwnerWrapper they are 0x8, giving 0x8 and 0, so
        // only the wrapper block runs.
        long dirtyFlagsOrNot0x28 = dirtyFlags & 0x28L;
        long dirtyFlagsOrNot0x30 = dirtyFlags & 0x30L;
        if (dirtyFlagsOrNot0x30 != 0) {
            // With a null container view model the three locals stay null, and the children
            // receive null view models.
            if (viewModel != null) {
                // read viewModel.upNextBannerView
                viewModelUpNextBannerView = viewModel.getUpNextBannerView();
                // read viewModel.adsBannerView
                viewModelAdsBannerView = viewModel.getAdsBannerView();
                // read viewModel.skipViewModel
                viewModelSkipViewModel = viewModel.getSkipViewModel();
            }
        }

        if ((dirtyFlagsOrNot0x28) != 0) {
            // Wrappers are set on the children before their view models and before
            // executeBindingsOn, so each child binds its new view model with the current wrapper
            // in this same pass.
            this.adsBannerView.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.skipBannerView.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
            this.upNextBannerView.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlagsOrNot0x30) != 0) {
            this.adsBannerView.setViewModel(viewModelAdsBannerView);
            this.skipBannerView.setViewModel(viewModelSkipViewModel);
            this.upNextBannerView.setViewModel(viewModelUpNextBannerView);
        }
        // Runs each child's pending bindings now, inside this pass, in ads, up-next, skip order.
        executeBindingsOn(adsBannerView);
        executeBindingsOn(upNextBannerView);
        executeBindingsOn(skipBannerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upNextBannerView
        flag 1 (0x2L): skipBannerView
        flag 2 (0x4L): adsBannerView
        flag 3 (0x8L): lifecycleOwnerWrapper
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
