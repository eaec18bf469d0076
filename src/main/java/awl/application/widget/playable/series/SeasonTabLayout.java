/*
 * Shows one scrollable tab per season, each built from an inflated custom layout whose title is
 * the formatted season number and whose tag holds that number. setSeasons replaces the whole tab
 * set in one pass. onMeasure then indents the first tab by a dimension resource, but only on
 * tablets in landscape.
 */
package awl.application.widget.playable.series;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import awl.application.R;

import bond.raace.model.MobileSimpleAxisSeason;

import com.google.android.material.tabs.TabLayout;

public class SeasonTabLayout extends TabLayout {

    public SeasonTabLayout(final Context context) {
        this(context, null);
    }

    public SeasonTabLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeasonTabLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Scrollable mode lets a long run of seasons overflow sideways instead of squeezing every
        // tab into the view's width.
        setTabMode(MODE_SCROLLABLE);
    }

    public void setSeasons(final MobileSimpleAxisSeason[] seasonsCount) {
        // An empty array leaves the current tabs untouched rather than clearing them, and a null
        // array throws NullPointerException on the length read.
        if (seasonsCount.length > 0) {
            removeAllTabs();
            for (final MobileSimpleAxisSeason season : seasonsCount) {
                addTab(newSeasonTab(season.number));
            }
        }
    }

    private Tab newSeasonTab(final int seasonCount) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.tab, null, false);
        final TextView title = view.findViewById(R.id.text_tab_title);
        title.setText(getResources().getString(R.string.season_number, String.valueOf(seasonCount)));

        final Tab tab = newTab();
        tab.setCustomView(view);
        // The tag is the autoboxed season number, so code handling a selected tab can read which
        // season it stands for.
        tab.setTag(seasonCount);

        return tab;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getResources().getBoolean(R.bool.is_tablet) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Casts child 0 to ViewGroup, which relies on TabLayout keeping its tab strip as its
            // first child.
            final ViewGroup tabStrip = (ViewGroup) this.getChildAt(0);

            // The margin is written after super.onMeasure has run, so the measurement just taken
            // does not include it.
            final View view = tabStrip.getChildAt(0);
            if (view != null) {
                ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = getResources().getDimensionPixelSize(R.dimen.tab_left_margin);
            }

        }
    }
}
