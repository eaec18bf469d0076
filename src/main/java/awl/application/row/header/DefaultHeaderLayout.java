/*
 * Concrete header row that shows only a title. It inflates the title-only layout, writes each
 * model's title into its text view and makes the whole row clickable. Clicks are forwarded only
 * when both a listener and a model are present.
 */
package awl.application.row.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import awl.application.R;

public class DefaultHeaderLayout extends AbstractHeaderRowLayout<HeaderViewModel> {

    private TextView textTitle;

    public DefaultHeaderLayout(Context context) {
        this(context, null);
    }

    public DefaultHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Looked up after super has inflated the layout, so the view already exists here.
        textTitle = findViewById(R.id.text_content_row_title);
        // The row itself is the click target, so a tap anywhere on the header reaches onClick.
        setOnClickListener(this);
    }

    @Override
    public void setViewModel(HeaderViewModel viewModel) {
        super.setViewModel(viewModel);
        // A null model is stored but leaves the previously shown title in place.
        if (viewModel != null) {
            textTitle.setText(viewModel.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        if (onHeaderClickListener != null && viewModel != null) {
            onHeaderClickListener.onHeaderTitleClicked(v, viewModel.getAlias(), viewModel.getTitle());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.row_header_with_only_title;
    }
}
