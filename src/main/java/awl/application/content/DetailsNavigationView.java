/*
 * Shows navigation items in a modal ListPopupWindow anchored to a view and as wide as the screen,
 * one centred text row per item. A click forwards its position to the presenter, then closes the
 * popup. setItems must be called before showView, because the popup's height and adapter come from
 * the items.
 */
package awl.application.content;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import awl.application.R;
import awl.application.widget.toolbar.NavigationPresenter;
import awl.application.widget.toolbar.NavigationView;

import zenvazo.util.DefensiveUtil;

import java.util.List;

class DetailsNavigationView implements NavigationView {

    private NavigationPresenter presenter;
    private List<Item> items;
    private ListPopupWindow listPopupWindow;

    @Override
    public void setPresenter(final NavigationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setItems(final List<Item> items) {
        this.items = DefensiveUtil.copyList(items);
    }

    @Override
    public void showView(final View anchorView) {
        final Context context = anchorView.getContext();
        // A new popup is built on each call, and the field keeps the latest so the click listener
        // can dismiss it.
        listPopupWindow = new ListPopupWindow(context);
        listPopupWindow.setAnchorView(anchorView);

        final int screenWidth = context.getResources().getDisplayMetrics() .widthPixels;
        final Resources resources = context.getResources();
        final float textHeight = resources.getDimensionPixelSize(R.dimen.scroll_navigation_textSize);
        final float paddingHeight = resources.getDimensionPixelSize(R.dimen.scroll_navigation_padding);
        // Height is one row of text plus padding above and below, times the item count, cast to
        // int before multiplying. For example, 40px text, 20px padding and 5 items give (40 + 40)
        // * 5 = 400.
        final int popupHeight = (int) (textHeight + 2 * paddingHeight) * items.size();
        listPopupWindow.setWidth(screenWidth);
        listPopupWindow.setHeight(popupHeight);
        listPopupWindow.setAdapter(new ItemListAdapter(context, items));
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                if (presenter != null) {
                    presenter.onMenuItemClick(position);
                }
                // Dismisses after every click, even when no presenter is set.
                listPopupWindow.dismiss();
            }
        });
        // Modal, so touches outside the popup go to the popup instead of the views beneath it.
        listPopupWindow.setModal(true);
        listPopupWindow.show();
    }

    private static class ItemListAdapter extends ArrayAdapter<Item> {

        private ItemListAdapter(final Context context, final List<Item> objects) {
            // Passes 0 as the layout resource because getView builds each row itself.
            super(context, 0, objects);
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            final Context context = parent.getContext();
            // A fresh TextView is created for every row; convertView is not reused.
            final TextView view = new TextView(context);
            final ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
            // Without font padding, each row is close to text size plus two paddings, matching the
            // height worked out in showView.
            view.setIncludeFontPadding(false);
            final int padding = context.getResources().getDimensionPixelSize(R.dimen.scroll_navigation_padding);
            view.setPadding(0, padding, 0, padding);
            view.setText(getItem(position).getText());
            final Resources resources = context.getResources();
            view.setTextColor(resources.getColor(R.color.deprecated_palette_FFFFFFFF));
            view.setBackgroundColor(resources.getColor(R.color.crave_black));
            // Text size is set in pixels from the same dimension used for the popup height.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.scroll_navigation_textSize));
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            return view;
        }
    }
}
