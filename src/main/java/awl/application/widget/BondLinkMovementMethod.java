/*
 * On finger lift, turns the touch point into a character offset in the text and checks for a
 * URLSpan there. If a link is found it consumes the event, and opens the link with an ACTION_VIEW
 * intent when the URL starts with http. All other events go to LinkMovementMethod.
 */
package awl.application.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class BondLinkMovementMethod extends LinkMovementMethod
{
    private Context context;



    public BondLinkMovementMethod(final Context context)
    {
        this.context = context;
    }



    @Override
    public boolean onTouchEvent(final TextView widget, final Spannable buffer, final MotionEvent event)
    {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP)
        {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The next lines convert view coordinates to text-layout coordinates by subtracting
            // padding and adding scroll; x=50 with padding 16 and scrollX 0 gives 34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // An empty range at the offset returns the spans that cover that character; only the
            // first is used.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0)
            {
                String url = link[0].getURL().trim();

                // Links with other schemes are still consumed below but open nothing.
                if (url.startsWith("https") || url.startsWith("http"))
                {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // The activity is started from the context given to the constructor, not from
                    // the widget's own context.
                    context.startActivity(intent);
                }
                // Returning true stops the base class from handling the lift over a link.
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
