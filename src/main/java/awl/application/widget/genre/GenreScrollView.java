/*
 * Wraps the genre row in a layout inflated from its own resource and turns label clicks into genre
 * callbacks. On construction it inflates the layout, finds the horizontal row and registers itself
 * as the row's click listener, so every label built later forwards its clicks here. onClick reads
 * the ViewModel from the tapped label's tag and passes it with the view to the
 * OnGenreClickedListener, if one is set. setViewModels hides the whole widget for a null or empty
 * list, and otherwise rebuilds the row and shows it.
 */
package awl.application.widget.genre;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import awl.application.R;

import java.util.List;

public class GenreScrollView extends LinearLayout implements View.OnClickListener
{

    private OnGenreClickedListener onGenreClickedListener;
    private GenreHorizontalScrollView genreHorizontalScrollView;

    public GenreScrollView(Context context) {
        this(context, null);
    }

    public GenreScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenreScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.genre_scroll_view, this, true);
        initGenreHorizontalScrollView();
    }

    private void initGenreHorizontalScrollView() {
        genreHorizontalScrollView = (GenreHorizontalScrollView) findViewById(R.id.genre_horizontal_scroll_view);
        // This must happen before any setViewModels call, because the row hands the listener to
        // labels only while building them.
        genreHorizontalScrollView.setOnClickListener(this);
    }


    @Override
    public void onClick(final View view)
    {
        // Only the genre labels are TextViews carrying a ViewModel tag; clicks from any other view
        // are ignored.
        if(view instanceof TextView)
        {
            GenreHorizontalScrollView.ViewModel viewModel = (GenreHorizontalScrollView.ViewModel)view.getTag();
            // With no listener set, clicks are silently dropped.
            if(onGenreClickedListener != null)
            {
                onGenreClickedListener.onGenreClicked(view, viewModel);
            }
        }
    }

    public void setOnGenreClickedListener(OnGenreClickedListener onGenreClickedListener)
    {
        this.onGenreClickedListener = onGenreClickedListener;

    }

    public void setViewModels(final List<GenreHorizontalScrollView.ViewModel> viewModels) {
        if(viewModels == null || viewModels.isEmpty()){
           setVisibility(GONE);
            genreHorizontalScrollView.removeAllViews();
        }else{
            genreHorizontalScrollView.setViewModels(viewModels);
            setVisibility(VISIBLE);
        }
    }
}
