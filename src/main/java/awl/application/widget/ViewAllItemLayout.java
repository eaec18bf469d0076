package awl.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import awl.application.databinding.ViewAllLayoutBinding;

/**
 * The "view all" tile at the end of a content row, with the number of items in the collection.
 */
public class ViewAllItemLayout extends FrameLayout {

    private final ViewAllLayoutBinding binding;

    public ViewAllItemLayout(Context context) {
        this(context, null);
    }

    public ViewAllItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewAllLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setItemCount(int itemCount) {
        binding.textItemCount.setText(String.valueOf(itemCount));
    }
}
