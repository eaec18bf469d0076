/*
 * Spaces grid items evenly. Each item gets a share of the horizontal gap based on its column, plus
 * a bottom gap, and items in the first row also get a top gap. The three dimension resource ids
 * are resolved to pixels on the first getItemOffsets call and then cached.
 */
package awl.application.collections;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration for making collection view.
 */

public class CollectionItemDecoration extends RecyclerView.ItemDecoration
{
    private int hSpace = -1;
    private int vSpace = -1;
    private int vEdge = -1;

    private int verticalSpacing;

    private int horizontalPadding;

    private int horizontalSpacing;

    public CollectionItemDecoration(final int verticalSpacing, final int horizontalSpacing, int horizontalPadding)
    {
        this.verticalSpacing = verticalSpacing;
        this.horizontalPadding = horizontalPadding;
        this.horizontalSpacing = horizontalSpacing;
    }


    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);

        // Layout managers other than GridLayoutManager are treated as one column.
        int columnCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager)
        {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
            columnCount = gridLayoutManager.getSpanCount();
        }

        final int position = parent.getChildAdapterPosition(view);
        final int columnIndex = position % columnCount;

        final Resources resources = parent.getResources();
        if (hSpace == -1)
        {
            hSpace = resources.getDimensionPixelSize(horizontalSpacing);
            vEdge = resources.getDimensionPixelSize(horizontalPadding);
            vSpace = resources.getDimensionPixelSize(verticalSpacing);
        }

        outRect.bottom = vSpace;
        // Splits hSpace so every column loses the same total width and each inner gap equals
        // hSpace. With hSpace 30 and 3 columns, columns 0, 1 and 2 get left/right offsets of 0/20,
        // 10/10 and 20/0. The gaps between columns are then 20+10 and 10+20.
        outRect.left = (hSpace * columnIndex) / columnCount;
        outRect.right = hSpace - ((hSpace * (columnIndex + 1)) / columnCount);
        // Only the first row gets a top gap; later rows are separated by the bottom gap of the row
        // above.
        if (position < columnCount)
        {
            outRect.top = vSpace;
        }
    }
}
