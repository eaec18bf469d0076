/*
 * Shows a promo teaser row as a ViewPager of teaser pages with a tab indicator, and sizes itself
 * from screen metrics. setAbstractWindowActivity sets placeholder dimensions before content
 * arrives. onContentViewAdded then finds the pager, sizes it and attaches a PromoTeaserAdapter
 * built from the models and click listener. Tablets use an 11:5-based height, or a tenth-of-width
 * unit on 7-inch tablets. Phones use 3:4 from the page width. Both sizes are recomputed on
 * configuration changes, and the current page is kept.
 */
package awl.application.row.carousel;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import awl.application.AbstractWindowActivity;
import awl.application.R;
import awl.application.row.AbstractContentView;
import awl.application.row.carousel.PromoTeaserItemLayout.PromoTeaserClickListener;
import awl.application.row.carousel.PromoTeaserItemLayout.ViewModel;
import awl.application.row.header.HeaderViewModel;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Content Item View for rendering a row as carousel with page indicators.
 */
public class PromoTeaserContentItemView extends AbstractContentView<HeaderViewModel, List<ViewModel>> {

    /**
     * Null until the content view is added. The listener and selection methods do nothing while it
     * is null.
     */
    private ViewPager viewPager;
    @SuppressWarnings("java:S1450")
    private TabLayout tabLayoutCarouselIndicator;
    private PromoTeaserAdapter adapter;
    /**
     * Set by setAbstractWindowActivity. Until then onContentViewAdded returns early and no pager
     * is set up.
     */
    private WeakReference<AbstractWindowActivity> windowActivityWeakRef;
    /**
     * Set after the delegated constructor returns, so it is still false while the superclass
     * constructor runs.
     */
    private boolean isSectioned;

    public PromoTeaserContentItemView(Context context, boolean isSectioned) {
        this(context, null, 0);
        this.isSectioned = isSectioned;
    }

    public PromoTeaserContentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromoTeaserContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The placeholder size depends on isSectioned, so this must be called after construction with
     * the sectioned flag.
     */
    public void setAbstractWindowActivity(final AbstractWindowActivity abstractWindowActivity) {
        windowActivityWeakRef = new WeakReference<>(abstractWindowActivity);
        setPlaceholderLayoutParams();
    }

    @Override
    protected void onHeaderViewAdded(View view, HeaderViewModel headerViewModel) {
        // not used
    }

    @Override
    protected void onContentViewAdded(View view, List<ViewModel> viewModels) {
        // Without a live activity nothing is wired, and viewPager stays null.
        if (windowActivityWeakRef == null) {
            return;
        }

        AbstractWindowActivity abstractWindowActivity = windowActivityWeakRef.get();
        if (abstractWindowActivity == null) {
            return;
        }

        viewPager = view.findViewById(R.id.view_pager_carousels);
        tabLayoutCarouselIndicator = findViewById(R.id.tab_layout_carousel_indicator);

        if (viewPager != null) {
            adjustLayoutParams();
        }

        // The click listener is cast to PromoTeaserClickListener, so it must be the presenter or
        // another implementer.
        adapter = new PromoTeaserAdapter((PromoTeaserClickListener) onContentViewClickListener, abstractWindowActivity);
        adapter.setViewModels(viewModels);
        viewPager.setAdapter(adapter);

        // Passing true makes the indicator tabs follow the adapter when it changes.
        tabLayoutCarouselIndicator.setupWithViewPager(viewPager, true);

        // A single page hides the indicator; with zero or several pages it stays visible.
        if (viewModels != null && viewModels.size() == 1) {
            tabLayoutCarouselIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the pager from the current display. For a 1920 px non-sectioned, non-7-inch tablet the
     * height is 1920/11 = 174, times 5 = 870.
     */
    private void adjustLayoutParams() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        if (getResources().getBoolean(R.bool.is_tablet)) {
            params.width = screenWidth;

            if (isSectioned) {
                int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.playlist_view_left_padding);
                int bottomPadding = getResources().getDimensionPixelSize(R.dimen.home_screen_promo_teaser_margin_bottom);
                viewPager.setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding);
                viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.home_screen_recycler_view_item_margin_end));

                FrameLayout.LayoutParams tabLayoutParams = (FrameLayout.LayoutParams) tabLayoutCarouselIndicator.getLayoutParams();
                tabLayoutParams.bottomMargin = 0;
                tabLayoutCarouselIndicator.setLayoutParams(tabLayoutParams);

                // Landscape sectioned height uses the width minus one horizontal padding, e.g.
                // (1920 - 120) / 11 * 5 = 815.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    screenWidth = params.width - horizontalPadding;
                    params.height = (screenWidth / 11) * 5;
                } else {
                    // Portrait sectioned tablets use the same unit as non-sectioned ones, so only
                    // landscape subtracts the padding first.
                    screenWidth = is7InchTablet() ? params.width / 10 : params.width / 11;
                    params.height = screenWidth * 5;
                }
            } else {
                screenWidth = is7InchTablet() ? params.width / 10 : params.width / 11;
                params.height = screenWidth * 5;
            }

        } else {
            // In landscape the phone page width is the display height, so the page keeps its
            // portrait width.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.width = screenWidth;
            } else {
                params.width = getResources().getDisplayMetrics().heightPixels;
            }
            // Integer division truncates before multiplying, e.g. width 1000 gives 333 * 4 = 1332.
            params.height = (params.width / 3) * 4;     // 3:4 aspect ratio
        }

        viewPager.setLayoutParams(params);
    }

    /**
     * Sets this view's own size before the pager exists, using the same rules as
     * adjustLayoutParams. The result is full width with a 3:4 height on phones, and screen width
     * with five height units on tablets.
     */
    public void setPlaceholderLayoutParams() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Phone default is 3:4 from the page width, e.g. 1080/3 × 4 = 1440.
        int pageWidth = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? getResources().getDisplayMetrics().heightPixels : screenWidth;
        int height = (pageWidth / 3) * 4;
        int width = FrameLayout.LayoutParams.MATCH_PARENT;

        // Sectioned landscape tablets use the unpadded width here, so the placeholder can be
        // slightly taller than the final pager.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            int heightUnit;
            if (isSectioned) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    heightUnit = screenWidth / 11;
                } else {
                    heightUnit = is7InchTablet() ? screenWidth / 10 : screenWidth / 11;
                }
            } else {
                heightUnit = is7InchTablet() ? screenWidth / 10 : screenWidth / 11;
            }

            width = screenWidth;
            height = heightUnit * 5;
        }

        setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    /**
     * Listeners added before the pager exists are not kept.
     */
    void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(listener);
        }

    }

    void removeOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(listener);
        }
    }

    /**
     * Selecting a page before the pager exists has no effect.
     */
    public void setSelectedItem(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Returns the shorter screen side in dp, truncated, e.g. 1200 x 1920 px at density 2 gives
     * 600. It needs the activity reference to still be live.
     */
    private float getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        windowActivityWeakRef.get().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        float dpi = dm.density;
        return (int) ((width > height ? height : width) / dpi);
    }

    /**
     * A 7-inch tablet is one whose shorter side is between 600 dp inclusive and 720 dp exclusive.
     */
    boolean is7InchTablet() {
        return getScreenWidth() >= 600 && getScreenWidth() < 720;
    }

    /**
     * After resizing, the adapter is set again so pages are rebuilt at the new size, and the page
     * index is put back.
     */
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (viewPager != null) {
            adjustLayoutParams();
            setPlaceholderLayoutParams();
            int position = viewPager.getCurrentItem();
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.promo_teaser_view_pager;
    }

    /**
     * This row has no header layout, and onHeaderViewAdded does nothing.
     */
    @Override
    public int getHeaderLayoutResId() {
        return 0;
    }

}
