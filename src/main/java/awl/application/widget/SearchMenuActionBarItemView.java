/*
 * A LinearLayout whose content is the search_menu_item layout, inflated into it on creation.
 */
package awl.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import awl.application.R;

/**
 * The search icon of the action bar.
 */
public class SearchMenuActionBarItemView extends LinearLayout {

    public SearchMenuActionBarItemView(Context context) {
        this(context, null);
    }

    public SearchMenuActionBarItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every way of building the view inflates the layout,
     * attached as this view's children.
     */
    public SearchMenuActionBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.search_menu_item, this, true);
    }
}
