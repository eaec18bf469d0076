/*
 * A FrameLayout that holds the empty view layout, inflated once when the view is built.
 */
package awl.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import awl.application.databinding.EmptyViewLayoutBinding;

/**
 * The blank tile that ends a content row.
 */
public class EmptyViewItemLayout extends FrameLayout {

    public EmptyViewItemLayout(Context context) {
        this(context, null);
    }

    public EmptyViewItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this makes the inflated layout its child; both constructors end here.
        EmptyViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
