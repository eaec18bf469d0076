/*
 * A horizontal list meant to sit inside a scrolling parent; it decides whether the parent may
 * steal the touch stream. A GestureDetector with BondOnGestureListenerImpl sorts each fling into
 * horizontal or vertical. A horizontal fling keeps the parent out, while a vertical fling stops
 * this list and lets the parent intercept. A scroll listener repeats the same choice whenever this
 * list scrolls or changes scroll state. Snapping to items can be turned on from XML, and the
 * detector exists only while the view is attached.
 */
package awl.application.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import awl.application.R;

public class BondHorizontalRecyclerView extends RecyclerView implements BondOnGestureListenerImpl.Callback
{
     private GestureDetector gestureDetector;
    /**
     * There are three states: null before any fling, which is treated like horizontal, then true
     * or false from the last fling.
     */
    private Boolean flingedVertically;



    public BondHorizontalRecyclerView(final Context context)
    {
        this(context, null);
    }



    public BondHorizontalRecyclerView(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }



    public BondHorizontalRecyclerView(final Context context, final AttributeSet attrs, final int style)
    {
        super(context, attrs, style);

        boolean snapEnabled = false;
        if (attrs != null)
        {
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BondHorizontalRecyclerView);
            // When attribute index 0 is true, a LinearSnapHelper settles the item nearest the
            // centre after a scroll or fling.
            snapEnabled = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }

        if (snapEnabled)
        {
            final LinearSnapHelper helper = new LinearSnapHelper();
            helper.attachToRecyclerView(this);
        }

        this.addOnScrollListener(new OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState)
            {
                // Null or false disallows the parent, and true allows it, so after a vertical
                // fling the parent can take over the gesture.
                recyclerView.getParent().requestDisallowInterceptTouchEvent(flingedVertically == null || !flingedVertically);
            }



            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy)
            {
                // Any actual horizontal movement keeps the parent from intercepting, whatever the
                // last fling was.
                recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }



    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The detector is created on attach and cleared on detach, so the touch overrides below
        // expect the view to be attached.
        gestureDetector = new GestureDetector(getContext(), new BondOnGestureListenerImpl(this));
    }



    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        gestureDetector = null;
    }



    @Override
    public boolean onInterceptTouchEvent(final MotionEvent e)
    {
        // The detector also gets intercepted events, so flings that start over child items are
        // still sorted.
        gestureDetector.onTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }



    @Override
    public boolean onTouchEvent(final MotionEvent e)
    {
        gestureDetector.onTouchEvent(e);
        return super.onTouchEvent(e);
    }



    @Override
    public void onHorizontallyFlinged()
    {
        flingedVertically = false;
        getParent().requestDisallowInterceptTouchEvent(!flingedVertically);
    }



    @Override
    public void onVerticallyFlinged()
    {
        // The list's own motion stops before the vertical gesture is handed to the parent.
        stopScroll();

        flingedVertically = true;
        getParent().requestDisallowInterceptTouchEvent(!flingedVertically);
    }
}
