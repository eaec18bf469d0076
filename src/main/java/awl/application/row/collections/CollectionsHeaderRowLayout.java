/*
 * Header for a collections row that shows the title and, when allowed, a clickable item-count
 * label and icon. setViewModel decides whether the count is shown from the model's display flag
 * and a count above zero, and shows the icon only when a header click listener exists. The title,
 * count label and icon send clicks to this layout's own listener.
 */
package awl.application.row.collections;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import awl.application.R;
import awl.application.row.header.AbstractHeaderRowLayout;

import java.util.Locale;

public class CollectionsHeaderRowLayout extends AbstractHeaderRowLayout<CollectionsHeaderViewModel> {

    private TextView textTitle;
    private TextView textTitleItemCount;
    private ImageView imageItemCount;


    public CollectionsHeaderRowLayout(final Context context) {
        this(context, null);
    }

    public CollectionsHeaderRowLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectionsHeaderRowLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // The findViewById lookups run after the superclass constructor, so the header layout's
        // views must already exist at that point, or setOnClickListener below would fail.
        super(context, attrs, defStyleAttr);
        textTitle = findViewById(R.id.text_content_row_title);
        textTitleItemCount = findViewById(R.id.text_content_row_title_item_count);
        imageItemCount = findViewById(R.id.show_all_icon);
        textTitle.setOnClickListener(this);
    }

    @Override
    public void setViewModel(final CollectionsHeaderViewModel viewModel) {
        super.setViewModel(viewModel);
        if (viewModel != null) {
            textTitle.setText(viewModel.getTitle());
            if (viewModel.getDisplayTotalItemCount() && viewModel.getItemCount() > 0) {
                textTitleItemCount.setOnClickListener(this);
                imageItemCount.setOnClickListener(this);
                textTitleItemCount.setVisibility(VISIBLE);
                // The count text is visible here, but the icon appears only when someone is
                // listening for header clicks.
                imageItemCount.setVisibility(onHeaderClickListener != null ? VISIBLE : GONE);
                // The plural form is chosen by the count, and the count is also the format
                // argument. The result is upper-cased in the device's default locale.
                String itemCountText = getResources().getQuantityString(R.plurals.item_count_clickable,
                            viewModel.getItemCount(), viewModel.getItemCount()).toUpperCase(Locale.getDefault());
                textTitleItemCount.setText(itemCountText);
            } else {
                imageItemCount.setVisibility(GONE);
                textTitleItemCount.setVisibility(GONE);
                // The listeners are removed so that hidden count views cannot fire clicks.
                imageItemCount.setOnClickListener(null);
                textTitleItemCount.setOnClickListener(null);
            }
        }
    }

    /**
     * Layout resource that holds the title, count and icon views looked up above.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.row_header_with_title_and_items;
    }
}
