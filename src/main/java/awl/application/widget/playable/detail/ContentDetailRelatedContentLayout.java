/*
 * Shows a horizontal strip of related-content posters on a detail screen. setCastComponent must
 * run first: it finds the recycler view and creates and binds the presenter. setRelatedContent
 * then hands the presenter the media array from a paginated result. Item spacing is applied on
 * each content update, and again on configuration changes when the tablet flag is set.
 */
package awl.application.widget.playable.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import awl.application.R;
import awl.application.app.base.CastComponent;
import awl.application.row.AbstractRecyclerContentItemView;
import awl.application.row.baselist.PosterContentItemPresenter;

import bond.raace.model.MobileAceDynamicPaginatedObject;
import bond.raace.model.MobileSimpleAxisMedia;

public class ContentDetailRelatedContentLayout extends LinearLayout {

    private AbstractRecyclerContentItemView view;
    private PosterContentItemPresenter presenter;

    public ContentDetailRelatedContentLayout(Context context) {
        this(context, null);
    }

    public ContentDetailRelatedContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ContentDetailRelatedContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.content_detail_related_content, this, true);
    }

    /**
     * Creates and binds a new presenter on each call, with null as the first bind argument.
     * Turning off nested scrolling keeps the horizontal list from taking part in the nested
     * scrolling of its parents.
     */
    public void setCastComponent(final CastComponent castComponent) {
        view = (AbstractRecyclerContentItemView) findViewById(R.id.related_content);

        presenter = new PosterContentItemPresenter(castComponent, getResources(), getContext());
        presenter.bind(null, view);

        ViewCompat.setNestedScrollingEnabled(view, false);
    }

    public void setRelatedContent(MobileAceDynamicPaginatedObject relatedContent) {
        // Needs a non-null relatedContent and a presenter that setCastComponent has already
        // created; otherwise this line or the next throws a NullPointerException.
        MobileSimpleAxisMedia[] content = relatedContent.content;
        presenter.setContentData(content);
        view.setItemDecoration(getItemDecoration());
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets re-apply the spacing after a configuration change, so that resource lookups
        // reflect the new configuration.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            view.setItemDecoration(getItemDecoration());
        }
    }

    private AbstractRecyclerContentItemView.ItemDecoration getItemDecoration() {
        // Passes dimension resource ids, not pixel sizes, for the start and end margins, and zero
        // for the other two values.
        return new AbstractRecyclerContentItemView.ItemDecoration(R.dimen.content_detail_related_content_margin_start, R.dimen.related_content_item_margin_end, 0, 0);
    }
}
