/*
 * Header row that shows a title and, when the model asks for it and the count is positive, an
 * upper-cased item-count label with an icon. Taps on the title, and on the count or icon while
 * they are shown, are forwarded to the header click listener with the model's alias and title. The
 * icon appears only when the title is shown and a listener is set, and that state selects
 * clickable or non-clickable wording for the count.
 */
package awl.application.row.baselist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import awl.application.R;
import awl.application.row.header.AbstractHeaderRowLayout;

import java.util.Locale;

public class TitleAndItemCountHeaderRowLayout extends AbstractHeaderRowLayout<TitleAndItemCountHeaderViewModel> {
    private TextView textTitle;
    private TextView textTitleItemCount;
    private ImageView imageItemCount;

    @SuppressWarnings("unused")
    public TitleAndItemCountHeaderRowLayout(Context context) {
        this(context, null);
    }

    public TitleAndItemCountHeaderRowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleAndItemCountHeaderRowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The children are looked up right after the base constructor, so they must exist by then;
        // the title is always clickable.
        textTitle = (TextView) findViewById(R.id.text_content_row_title);
        textTitleItemCount = (TextView) findViewById(R.id.text_content_row_title_item_count);
        imageItemCount = (ImageView) findViewById(R.id.show_all_icon);
        this.textTitle.setOnClickListener(this);
    }

    @Override
    public void setViewModel(TitleAndItemCountHeaderViewModel viewModel) {
        super.setViewModel(viewModel);
        if (viewModel != null) {
            if (viewModel.isDisplayTitle()) {
                textTitle.setVisibility(VISIBLE);
                textTitle.setText(viewModel.getTitle());
            } else {
                // A hidden title also hides the count and icon, and the count block below keeps
                // them hidden because countVisibility follows the title.
                textTitle.setVisibility(GONE);
                imageItemCount.setVisibility(GONE);
                textTitleItemCount.setVisibility(GONE);
            }
            // A header with a zero count shows no count and has its count listeners removed.
            if (viewModel.getDisplayTotalItemCount() && viewModel.getItemCount() > 0) {
                textTitleItemCount.setOnClickListener(this);
                imageItemCount.setOnClickListener(this);
                int countVisibility = viewModel.isDisplayTitle() ? VISIBLE : GONE;
                textTitleItemCount.setVisibility(countVisibility);
                // The listener is read at this moment, so one set after this call leaves the icon
                // as it was.
                imageItemCount.setVisibility(onHeaderClickListener != null ? countVisibility : GONE);

                int stringId;

                // The icon's state, set above from the title's visibility and the header's click
                // listener, picks the wording.
                if (imageItemCount.getVisibility() == VISIBLE) {
                    stringId = R.plurals.item_count_clickable;
                } else {
                    stringId = R.plurals.item_count_nonClickable;
                }

                // The count both selects the plural form and fills the format argument, so 1 and 5
                // take different forms of the same resource.
                String itemCountText = getResources().getQuantityString(stringId,
                        viewModel.getItemCount(),
                        viewModel.getItemCount());

                // Upper-casing uses the device's default locale.
                itemCountText = itemCountText.toUpperCase(Locale.getDefault());
                textTitleItemCount.setText(itemCountText);
            } else {
                imageItemCount.setVisibility(GONE);
                textTitleItemCount.setVisibility(GONE);
                imageItemCount.setOnClickListener(null);
                textTitleItemCount.setOnClickListener(null);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Assumes a view model has been bound, since alias and title are read from it.
        if (onHeaderClickListener != null) {
            onHeaderClickListener.onHeaderTitleClicked(v, this.viewModel.getAlias(), this.viewModel.getTitle());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.row_header_with_title_and_items;
    }
}
