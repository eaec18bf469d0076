/*
 * A vertical list that works with nested horizontal lists over one touch stream. It sets a
 * vertical LinearLayoutManager and registers itself as an item touch listener. Through that
 * listener it stops a settling fling on touch, and it stops scrolling when a child asks it not to
 * intercept. On every intercepted event it also asks its own parent to stay out. Fling sorting
 * adds more: a horizontal fling stops this list and blocks interception, and a vertical one allows
 * interception again.
 */
package awl.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BondVerticalRecyclerView extends RecyclerView implements RecyclerView.OnItemTouchListener, BondOnGestureListenerImpl.Callback
{
    private GestureDetector gestureDetector;



    public BondVerticalRecyclerView(Context context)
    {
        this(context, null);
    }



    public BondVerticalRecyclerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }



    public BondVerticalRecyclerView(Context context, AttributeSet attrs, int style)
    {
        super(context, attrs, style);
        addOnItemTouchListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        setLayoutManager(layoutManager);
    }



    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e)
    {
        // While a fling is settling, a DOWN or UP touch stops the animation
        if (rv.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING)
        {
            if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP)
            {
                rv.stopScroll();
            }
        }

        // Returning false means this listener never takes over the gesture; it only watches.
        // RecyclerView keeps handling the events.
        return false;
    }



    /**
     * This is called only after onInterceptTouchEvent returns true, which the listener method
     * above never does.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e)
    {

    }



    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        gestureDetector = new GestureDetector(getContext(), new BondOnGestureListenerImpl(this));
    }



    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        gestureDetector = null;
    }



    @Override
    public void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept)
    {
        // RecyclerView passes requestDisallowInterceptTouchEvent on to its item touch listeners.
        // When a child such as a horizontal list claims the gesture, this vertical list stops
        // moving. A value of false is ignored here.
        if (disallowIntercept)
        {
            stopScroll();
        }
    }



    @Override
    public boolean onInterceptTouchEvent(final MotionEvent e)
    {
        // Each intercepted event asks the enclosing parent not to intercept, so the vertical
        // scroll stays with this list.
        getParent().requestDisallowInterceptTouchEvent(true);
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
        stopScroll();
        // This goes through this view's own requestDisallowInterceptTouchEvent. That reaches the
        // listener method above and also sets the flag up the parent chain.
        requestDisallowInterceptTouchEvent(true);
    }



    @Override
    public void onVerticallyFlinged()
    {
        requestDisallowInterceptTouchEvent(false);
    }
}
