package awl.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The container a content row's view is placed in on a rotator screen.
 */
public class ContentViewContainerLayout extends FrameLayout {

    public ContentViewContainerLayout(Context context) {
        this(context, null);
    }

    public ContentViewContainerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentViewContainerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
