/*
 * A FrameLayout that wraps one inflated layout holding an avatar image and a lock icon. The image
 * comes either from a URL through PicassoUtils or from one of five built-in drawables chosen by
 * index. The lock starts shown or hidden from an XML attribute and can be toggled afterwards.
 * onMeasure keeps the lock square at a third of the offered height.
 */
package awl.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import awl.application.R;
import awl.application.util.PicassoUtils;

import wl.widget.AspectRatioImageView;

public class AvatarView extends FrameLayout
{
    /**
     * Valid indexes are 0 to 4. setAvatar(int) uses the first drawable for any index outside that
     * range.
     */
    private static final int[] avatars = {
            R.drawable.ic_avatar1,
            R.drawable.ic_avatar2,
            R.drawable.ic_avatar3,
            R.drawable.ic_avatar4,
            R.drawable.ic_avatar5
    };

    private AspectRatioImageView imageView;
    private AppCompatImageView lockView;



    public AvatarView(final Context context)
    {
        this(context, null);
    }



    public AvatarView(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }



    public AvatarView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without attaching and then added, so it becomes this frame's
        // single child. The findViewById calls below search within it.
        addView(LayoutInflater.from(context).inflate(R.layout.avatar_view, this, false));

        imageView = findViewById(R.id.avatar_image);
        lockView = findViewById(R.id.avatar_lock);

        boolean isLockHidden = false;

        if (attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarView);
            // Index 0 is the first attribute in the AvatarView styleable. True hides the lock;
            // when the attribute is absent the lock stays visible.
            isLockHidden = typedArray.getBoolean(0, false);
            // The TypedArray must be recycled once its value has been read.
            typedArray.recycle();
        }

        lockView.setVisibility(isLockHidden ? View.GONE : View.VISIBLE);

        imageView.setBackgroundColor(Color.TRANSPARENT);
    }



    public void setAvatar(final String src)
    {
        // The current width is passed as the target size. Before layout this is 0.
        PicassoUtils.load(src, imageView.getWidth(), imageView);
    }



    public void lockIconVisibility(boolean isVisible)
    {
        lockView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }



    public void setAvatar(final int avatarIndex)
    {
        // For example, index 2 shows ic_avatar3, while 5 or -1 falls through to ic_avatar1.
        if (avatarIndex >= 0 && avatarIndex < avatars.length)
        {
            imageView.setImageDrawable(AppCompatResources.getDrawable(getContext(), avatars[avatarIndex]));
        }
        else
        {
            imageView.setImageDrawable(getResources().getDrawable(avatars[0], null));
        }
    }



    public void setLockIconVisible(boolean isVisible)
    {
        lockView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }



    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
    {
        // Rebuilding the spec with EXACTLY and then calling getSize keeps only the size bits, so
        // the result is the offered height whatever the parent's mode.
        final int maxHeight = MeasureSpec.getSize(MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY));

        // The lock icon takes a third of the height
        lockView.getLayoutParams().height = maxHeight / 3;
        // Width equals height, so the lock stays square; a 90 px height gives a 30 x 30 lock.
        lockView.getLayoutParams().width = maxHeight / 3;

        // The layout params change before the base measure, so the lock is measured at its new
        // size in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
