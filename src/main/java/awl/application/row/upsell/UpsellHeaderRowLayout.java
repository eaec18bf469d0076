/*
 * Header shown above the upsell row, with the title and summary of an UpsellHeaderViewModel in the
 * layout named by getLayoutResId. On tablets a configuration change puts a start margin on the
 * text block and on the summary.
 */
package awl.application.row.upsell;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import awl.application.R;
import awl.application.row.header.AbstractHeaderRowLayout;

public class UpsellHeaderRowLayout extends AbstractHeaderRowLayout<UpsellHeaderViewModel> {

    /**
     * These lookups run as field initializers, right after the superclass constructor returns. The
     * views must exist by then, or findViewById returns null and the fields stay null.
     */
    private TextView title =(TextView) findViewById(R.id.upsell_content_row_title);
    private TextView summary =(TextView) findViewById(R.id.upsell_content_row_summary);
    private LinearLayout textLayout = (LinearLayout) findViewById(R.id.header_text_layout);

    public UpsellHeaderRowLayout(Context context) {
        this(context, null);
    }

    public UpsellHeaderRowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpsellHeaderRowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setViewModel(final UpsellHeaderViewModel viewModel) {
        super.setViewModel(viewModel);

        // A null view model leaves the earlier title and summary text in place.
        if (null != viewModel) {

            title.setText(viewModel.getTitle());
            summary.setText(viewModel.getSummary());
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {

        // On phones nothing changes here, and the existing layout params are kept.
        if (getResources().getBoolean(R.bool.is_tablet)){
            // One params object, wrap_content with the start margin, replaces the earlier params
            // of both textLayout and summary.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(getResources().getDimensionPixelOffset(R.dimen.upsell_header_margin_start));
            textLayout.setLayoutParams(layoutParams);
            summary.setLayoutParams(layoutParams);
        }
    }

    @Override public int getLayoutResId() {
        return R.layout.row_header_upsell_with_title_and_summary;
    }
}
