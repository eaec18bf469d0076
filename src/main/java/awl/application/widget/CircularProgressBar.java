/*
 * A compound LinearLayout with two progress bars, one determinate and one indeterminate, and only
 * one shown at a time. setProgressIndeterminate shows the spinner. setProgressEnabled and
 * setThickDrawable show the determinate bar and swap its drawable while keeping the old bounds.
 * The other methods read or change only the determinate bar.
 */
package awl.application.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import awl.application.R;

public class CircularProgressBar extends LinearLayout
{
    private ProgressBar progressBar;
    private ProgressBar progressBarIndeterrminate;



    public CircularProgressBar(final Context context)
    {
        this(context, null);
    }



    public CircularProgressBar(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }



    public CircularProgressBar(final Context context, final AttributeSet attrs, final int style)
    {
        super(context, attrs, style);
        // With attachToRoot set to true, the inflated views become direct children of this layout.
        LayoutInflater.from(context).inflate(R.layout.circular_progress_bar, this, true);

        progressBar = this.findViewById(R.id.progress_bar_determinate);
        progressBarIndeterrminate = this.findViewById(R.id.progress_bar_indeterminate);

    }



    public void setProgressIndeterminate()
    {
        progressBarIndeterrminate.setVisibility(VISIBLE);
        // GONE takes the determinate bar out of the layout, while the other methods only make the
        // spinner INVISIBLE, which keeps its space.
        progressBar.setVisibility(GONE);
    }



    public void setProgressEnabled(boolean isFocused, int progress)
    {
        progressBarIndeterrminate.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
        // The old bounds are saved before the swap so the new drawable is given the same area
        // until the next layout.
        Rect bounds = progressBar.getProgressDrawable().getBounds();
        Drawable layerDrawable = null;
        if (isFocused)
        {
            layerDrawable = getContext().getResources().getDrawable(R.drawable.circular_progress_bar_layer_list_drawable);
        }
        else
        {
            layerDrawable = getContext().getResources().getDrawable(R.drawable.circular_progress_bar_layer_list_drawable);
        }
        progressBar.setProgressDrawable(layerDrawable);
        progressBar.getProgressDrawable().setBounds(bounds);
        // ProgressBar ignores a value equal to its current one, so going through 0 makes the new
        // drawable show the level. For example, 40 becomes 40 again.
        progressBar.setProgress(0);
        progressBar.setProgress(progress);
    }



    public void setThickDrawable()
    {
        progressBarIndeterrminate.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
        Rect bounds = progressBar.getProgressDrawable().getBounds();
        Drawable layerDrawable = getContext().getResources().getDrawable(R.drawable.thick_circular_progress_bar_layer_list_drawable);
        progressBar.setProgressDrawable(layerDrawable);
        progressBar.getProgressDrawable().setBounds(bounds);
    }



    public void setProgress(int progress)
    {
        progressBar.setProgress(progress);
    }



    public void setDrawable(Drawable drawable)
    {
        progressBar.setProgressDrawable(drawable);
    }



    /**
     * This reads the determinate bar even while the spinner is the one showing.
     */
    public int getProgress()
    {
        return progressBar.getProgress();
    }
}
