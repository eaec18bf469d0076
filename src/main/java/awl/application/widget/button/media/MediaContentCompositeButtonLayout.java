/*
 * Holds media buttons in a flow layout. For each view model it creates a primary or secondary
 * button by style and inserts it at the running mediaButtonIndex, so new buttons keep their add
 * order ahead of children added later without an index. A view model equal to one already shown
 * updates that button in place instead of adding a duplicate. Lookup, update and removal all match
 * by ViewModel.equals. Removal and reset keep mediaButtonIndex in step with the buttons present.
 */
package awl.application.widget.button.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import awl.application.R;
import awl.application.widget.FlowLayout;

import bond.raace.model.MobileButtonStyle;

/**
 * A FlowLayout which holds and manages all media button types
 */
public class MediaContentCompositeButtonLayout extends FlowLayout {

    /**
     * Position where the next new button is inserted: incremented on add, decremented on removal,
     * set back to zero on reset.
     */
    private int mediaButtonIndex;

    public MediaContentCompositeButtonLayout(Context context) {
        this(context, null);
    }

    public MediaContentCompositeButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addViewModel(final AbstractMediaContentButtonLayout.ViewModel viewModel) {
        // Null models, and models without a button style, are ignored.
        if (viewModel != null && viewModel.getButtonStyle() != null) {
            AbstractMediaContentButtonLayout buttonLayout;
            // The button is built before the duplicate check, so it is simply discarded when an
            // existing button gets updated instead.
            if (viewModel.getButtonStyle() == MobileButtonStyle.PRIMARY) {
                buttonLayout = new PrimaryMediaContentButtonLayout(getContext());
            } else {
                buttonLayout = new SecondaryMediaContentButtonLayout(getContext());
            }

            if (!updateMediaButton(viewModel)) {
                buttonLayout.setViewModel(viewModel);
                // E.g. with buttons already at index 0 and 1, the third goes to index 2 and the
                // counter becomes 3.
                addView(buttonLayout, mediaButtonIndex++);
                ViewGroup.LayoutParams layoutParams = buttonLayout.getLayoutParams();
                // New MarginLayoutParams copy the width and height that addView assigned, then add
                // an end margin to space the buttons apart.
                ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                        layoutParams.width, layoutParams.height);
                marginLayoutParams.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.play_trailer_watchlist_margin_start));
                buttonLayout.setLayoutParams(marginLayoutParams);
            }
        }
    }

    /**
     * Returns the first button child whose view model equals the given one. It returns null for a
     * null model or when nothing matches; children that are not buttons are skipped.
     */
    public AbstractMediaContentButtonLayout getMediaButton(AbstractMediaContentButtonLayout.ViewModel viewModel) {
        if (viewModel != null) {
            AbstractMediaContentButtonLayout layout;
            AbstractMediaContentButtonLayout.ViewModel childViewModel;

            for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
                View childView = getChildAt(i);

                if (childView instanceof AbstractMediaContentButtonLayout) {
                    layout = (AbstractMediaContentButtonLayout) childView;
                    childViewModel = layout.getViewModel();

                    if (viewModel.equals(childViewModel)) {
                        return layout;
                    }
                }
            }
        }

        return null;
    }

    public void removeViewModel(AbstractMediaContentButtonLayout.ViewModel viewModel) {
        if (viewModel == null) {
            return;
        }

        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View childView = getChildAt(i);

            if (childView instanceof AbstractMediaContentButtonLayout) {
                AbstractMediaContentButtonLayout contentButtonLayout = (AbstractMediaContentButtonLayout) childView;
                AbstractMediaContentButtonLayout.ViewModel childViewModel = contentButtonLayout.getViewModel();

                // Only the first match is removed. The counter drops by one so later insertions
                // still land right after the remaining buttons.
                if (childViewModel.equals(viewModel)) {
                    removeView(childView);
                    mediaButtonIndex--;
                    return;
                }
            }
        }
    }

    /**
     * Returns true when a button with an equal model was found and given the new model. Otherwise
     * it returns false, and addViewModel then adds a new button.
     */
    public boolean updateMediaButton(AbstractMediaContentButtonLayout.ViewModel viewModel) {

        AbstractMediaContentButtonLayout layout = getMediaButton(viewModel);

        if (layout != null && viewModel != null) {
            layout.setViewModel(viewModel);
            return true;
        } else {
            // If no matching ViewModel is found, skip updating the media button
            return false;
        }
    }

    /**
     * With false, every child is removed; with true, only media button children are removed and
     * other views stay. Either way the insertion index resets to zero.
     */
    public void removeAllViews(boolean resetMediaViews) {
        if (!resetMediaViews) {
            super.removeAllViews();
        } else {
            for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
                View childView = getChildAt(i);

                if (childView instanceof AbstractMediaContentButtonLayout) {
                    removeView(childView);
                    // Stepping back and re-reading the count after each removal stops the loop
                    // from skipping the child that shifts into the freed slot.
                    i--;
                    childCount = getChildCount();
                }
            }
        }

        mediaButtonIndex = 0;
    }
}
