/*
 * Sorts each fling as horizontal or vertical by comparing speeds and reports it to a Callback. It
 * returns the base class's result, so recognising a fling does not consume it.
 */
package awl.application.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class BondOnGestureListenerImpl extends GestureDetector.SimpleOnGestureListener
{
    private Callback callback;



    public BondOnGestureListenerImpl(final Callback callback)
    {
        this.callback = callback;
    }



    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // A tie counts as vertical; vx=300, vy=300 is vertical, while vx=-800, vy=200 is
        // horizontal.
        boolean isHorizontal = Math.abs(velocityX) > Math.abs(velocityY);

        if (callback != null)
        {
            if (!isHorizontal)
            {
                callback.onVerticallyFlinged();
            }
            else
            {
                callback.onHorizontallyFlinged();
            }
        }

        return super.onFling(e1, e2, velocityX, velocityY);
    }



    /**
     * Both recycler views in this package implement this to react to sorted flings.
     */
    interface Callback
    {
        void onHorizontallyFlinged();

        void onVerticallyFlinged();
    }
}
