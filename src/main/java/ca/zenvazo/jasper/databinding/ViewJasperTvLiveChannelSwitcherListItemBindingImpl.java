/*
 * Binds one row of the live channel switcher list. It holds twelve views found in the inflated
 * layout, plus a row view model and a lifecycle owner wrapper. It pushes four labels and two
 * images from the view model into eight of those views. Each setter records a bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under a lock, reads
 * every value from the item, and hands each value with the wrapper to the label, image or generic
 * view model binders. Any change to either variable, or a call to invalidateAll, rebinds all eight
 * views together.
 */
package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.common.ui.JasperTvLiveChannelSwitcherItemContainer;
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherListItemViewModel;

import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewJasperTvLiveChannelSwitcherListItemBindingImpl extends ViewJasperTvLiveChannelSwitcherListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are looked up by resource id rather than by binding tag. The values
        // are slots in the bindings array, so the card, container and border land in slots 9 to
        // 11. They are kept as fields but executeBindings never touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_channel_switcher_thumbnail_card, 9);
        sViewsWithIds.put(R.id.live_channel_switcher_thumbnail_container, 10);
        sViewsWithIds.put(R.id.live_channel_switcher_thumbnail_custom_border, 11);
    }
    @NonNull
    private final JasperTvLiveChannelSwitcherItemContainer mboundView0;

    public ViewJasperTvLiveChannelSwitcherListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the size of the bindings array, one slot for each view at indices 0 to 11, and
        // mapBindings fills it from the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewJasperTvLiveChannelSwitcherListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (ImageView) bindings[6]
            , (CardView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[1]
            , (CardView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[7]
            );
        // Only the views in slots 0 to 8 are not in sViewsWithIds, so only their tags are cleared
        // once they have been mapped.
        this.liveChannelSchedule.setTag(null);
        this.liveChannelSwitcherChannelLogoImage.setTag(null);
        this.liveChannelSwitcherChannelLogoImageContainer.setTag(null);
        this.liveChannelSwitcherChannelName.setTag(null);
        this.liveChannelSwitcherNowPlaying.setTag(null);
        this.liveChannelSwitcherNowPlayingContainer.setTag(null);
        this.liveChannelSwitcherThumbnail.setTag(null);
        this.liveChannelSwitcherTitle.setTag(null);
        this.mboundView0 = (JasperTvLiveChannelSwitcherItemContainer) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first pass so the views get values even before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones start value with the one flag not tied to a
                // variable. It still falls inside the 0x7 mask, so the next pass rebinds every
                // view.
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
        boolean variableSet = true;
        // Unknown ids give false so the caller can tell the variable does not belong to this
        // layout, and a value of the wrong type fails with a ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((JasperLiveChannelSwitcherListItemViewModel) variable);
        }
        else if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable JasperLiveChannelSwitcherListItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits that other setters set and that are still waiting for a pass: with
            // flags at 0x2, setting the item makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setter called during this pass
            // sets fresh bits and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelViewModel scheduleLabel = null;
        LabelViewModel nowPlayingLabel = null;
        LabelViewModel titleLabel = null;
        LabelViewModel channelLabel = null;
        JasperLiveChannelSwitcherListItemViewModel item = mItem;
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ImageViewModel channelLogoImage = null;
        ImageViewModel thumbnailImage = null;

        // All three flags share the mask 0x7, so flags of 0x2 from a new wrapper alone still
        // re-read every value from the item.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null item every view model stays null, and null is passed to each binder
                // below.
                if (item != null) {
                    // read item.scheduleLabel
                    scheduleLabel = item.getScheduleLabel();
                    // read item.channelLogoImage
                    channelLogoImage = item.getChannelLogoImage();
                    // read item.thumbnailImage
                    thumbnailImage = item.getThumbnailImage();
                    // read item.nowPlayingLabel
                    nowPlayingLabel = item.getNowPlayingLabel();
                    // read item.titleLabel
                    titleLabel = item.getTitleLabel();
                    // read item.channelLabel
                    channelLabel = item.getChannelLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LabelViewModelBinder.bind(this.liveChannelSchedule, scheduleLabel, lifecycleOwnerWrapper);
            // The logo image and its container card get the same image view model: one through the
            // image binder with two null extra arguments, the other through the generic view
            // binder. The now-playing label and its container are paired the same way below.
            ImageViewModelBinder.bind(this.liveChannelSwitcherChannelLogoImage, channelLogoImage, lifecycleOwnerWrapper, null, null);
            ViewModelBinderKt.bindViewModel(this.liveChannelSwitcherChannelLogoImageContainer, channelLogoImage, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.liveChannelSwitcherChannelName, channelLabel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.liveChannelSwitcherNowPlaying, nowPlayingLabel, lifecycleOwnerWrapper);
            ViewModelBinderKt.bindViewModel(this.liveChannelSwitcherNowPlayingContainer, nowPlayingLabel, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.liveChannelSwitcherThumbnail, thumbnailImage, lifecycleOwnerWrapper, null, null);
            LabelViewModelBinder.bind(this.liveChannelSwitcherTitle, titleLabel, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): null
    flag mapping end*/
}
