/*
 * Turns a list of screen content rows into home-screen rotator rows, each pairing a content
 * presenter with its row type. getRows walks the data once. It picks a row type from the row's
 * style, or from its type string when style is null, then builds the presenter through
 * ContentRowMvpFactory and feeds it data. It records each source row alongside, so the two lists
 * stay index-aligned. doOptimizelyCheck may then reorder the result for a shelf-positioning
 * experiment.
 */
package awl.application.screen;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import awl.application.AwlApplication;
import awl.application.MainActivity;
import awl.application.R;
import awl.application.app.base.CastComponent;
import awl.application.mvp.ContentMvpContract;
import awl.application.row.ContentData;
import awl.application.row.ContentRowMvpFactory;
import awl.application.row.live.onair.LiveOnAirContentItemPresenter;
import awl.application.row.live.onair.LiveOnAirRecyclerContentItemView;
import awl.application.util.ContentRowType;
import awl.application.util.ValidationUtil;
import awl.core.dagger.AwlCoreComponentProvider;

import bond.precious.Precious;
import bond.precious.model.DisplayAdContentRow;
import bond.precious.model.SimpleScreenContentRow;

import ca.zenvazo.cravetv.analytics.optimizely.experiments.ShelfPositioningExperiment;
import ca.zenvazo.cravetv.row.ads.DisplayAdPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class RotatorHomeScreenAdapter extends AbstractRotatorScreenAdapter<SimpleScreenContentRow> {

    /**
     * Filled by the injection call in the constructor and passed to every presenter the factory
     * creates in getRows.
     */
    @Inject
    public Precious precious;

    private final Resources resources;
    private final MainActivity mainActivity;

    public RotatorHomeScreenAdapter(CastComponent castComponent, Resources resources,
                                    MainActivity mainActivity) {
        super(castComponent);
        AwlApplication.bondComponent.injectRotatorHomeScreenAdapter(this);
        this.resources = resources;
        this.mainActivity = mainActivity;
    }

    /**
     * Returns rows in data order. It skips rows with an empty or unknown style, loaded styled rows
     * with nothing to show, and unstyled rows whose type is neither ad element nor link. rowData
     * collects the kept source rows at the same positions as rows, which doOptimizelyCheck relies
     * on when it reads titles by index.
     */
    @Override
    protected List<AbstractRow> getRows(List<SimpleScreenContentRow> data) {
        final List<AbstractRow> rows = new ArrayList<>();
        final List<SimpleScreenContentRow> rowData = new ArrayList<>();
        ContentRowType contentRowType;
        ContentMvpContract.Presenter presenter;

        for (int i = 0; i < data.size(); i++) {
            SimpleScreenContentRow simpleScreenContentRow = data.get(i);

            // A non-null style alone decides the row; the type string is only checked when style
            // is null, so an empty style drops the row rather than falling back to type.
            if (simpleScreenContentRow.style != null) {
                if (!TextUtils.isEmpty(simpleScreenContentRow.style) && ContentRowType.getContentRowType(simpleScreenContentRow.style) != ContentRowType.NO_ROW_TYPE) {
                    contentRowType = ContentRowType.getContentRowType(simpleScreenContentRow.style);
                    // Only loaded, non-continue-watching rows with content face the emptiness
                    // check; preloads and continue-watching rows always pass it.
                    if (simpleScreenContentRow.content != null && !simpleScreenContentRow.isPreload && contentRowType != ContentRowType.CONTINUE_WATCHING) {
                        // Skip loaded rows that have neither content nor video streams
                        if (ValidationUtil.isAllNulls(simpleScreenContentRow.content) && (simpleScreenContentRow.videoStreams == null || simpleScreenContentRow.videoStreams.length == 0)) {
                            continue;
                        }
                    }

                    presenter = ContentRowMvpFactory.getPresenter(castComponent, contentRowType, precious, resources, mainActivity);

                    // Live on-air rows get their collection list instead of a ContentData wrapper.
                    // Data is set only when streams exist and the row is a preload or has
                    // collection rows, but the presenter is added either way.
                    if (contentRowType == ContentRowType.LIVE_LINEAR_ON_AIR) {
                        if (simpleScreenContentRow.videoStreams != null && (simpleScreenContentRow.isPreload || simpleScreenContentRow.liveCollectionContentRows.size() > 0)) {
                            ((LiveOnAirContentItemPresenter) presenter).setContentData(simpleScreenContentRow.liveCollectionContentRows, simpleScreenContentRow.isPreload);
                            ((LiveOnAirRecyclerContentItemView) presenter.getView()).setHomeScreen(true);
                        }
                    } else {
                        presenter.setContentData(new ContentData<>(simpleScreenContentRow, simpleScreenContentRow.title, simpleScreenContentRow.upsellSummary, simpleScreenContentRow.mixedCollectionAlias));
                    }
                    // rows and rowData are appended together, so index i in each refers to the
                    // same source row.
                    rows.add(new RotatorRow(presenter, contentRowType));
                    rowData.add(simpleScreenContentRow);
                }
            } else if (simpleScreenContentRow.type.equals("mobile-adelement")) {
                contentRowType = ContentRowType.DISPLAY_AD_ELEMENT;
                presenter = ContentRowMvpFactory.getPresenter(castComponent, ContentRowType.DISPLAY_AD_ELEMENT, precious, resources, mainActivity);
                ((DisplayAdPresenter) presenter).setAdUnit(((DisplayAdContentRow) simpleScreenContentRow).getScreenAdUnit());
                rows.add(new RotatorRow(presenter, contentRowType));
                rowData.add(simpleScreenContentRow);
            } else if (simpleScreenContentRow.type.equals("mobile-link")) {
                // Link rows become promo banners whose content data carries only the row and its
                // title.
                contentRowType = ContentRowType.PROMO_BANNER;
                presenter = ContentRowMvpFactory.getPresenter(castComponent, ContentRowType.PROMO_BANNER, precious, resources, mainActivity);
                presenter.setContentData(new ContentData<>(simpleScreenContentRow, simpleScreenContentRow.title));
                rows.add(new RotatorRow(presenter, contentRowType));
                rowData.add(simpleScreenContentRow);
            }
        }
        return doOptimizelyCheck(rowData, rows);
    }

    /**
     * Rows 3 and 4 (0-based) are swapped only when all of these hold: the brand has an Optimizely
     * key, the experiment is enabled and asks for a swap, at least five data rows produced entries
     * (the given data list is aligned with the entries), data row 3 is titled just-added TV shows
     * and data row 4 is titled just-added movies.
     */
    private List<AbstractRow> doOptimizelyCheck(List<SimpleScreenContentRow> simpleScreenContentRows, List<AbstractRow> rows) {
        // The key comes from the application component's brand configuration; a null key returns
        // rows in their original order.
        final String optimizelyApiToken = ((AwlCoreComponentProvider) mainActivity.getApplication()).provideAwlCoreComponent().getBrandConfiguration().getOptimizelyKey();

        if(optimizelyApiToken != null) {
            ShelfPositioningExperiment optimizelyExperiment = AwlApplication.optimizelyShelfTrackingExperiment;
            boolean shelfPositioningExperimentEnabled = optimizelyExperiment.isFeatureEnabled();
            boolean shouldSwap = Boolean.TRUE.equals(optimizelyExperiment.shouldSwapRotators()); // null while Optimizely has no datafile

            if (shelfPositioningExperimentEnabled && shouldSwap && simpleScreenContentRows.size() >= 5) {
                SimpleScreenContentRow rowFourData = simpleScreenContentRows.get(3);
                SimpleScreenContentRow rowFiveData = simpleScreenContentRows.get(4);

                // Titles are compared exactly and case-sensitively against the localized resource
                // strings, so a title in another language or case never triggers a swap.
                if ((rowFourData.title.equals(mainActivity.getResources().getString(R.string.just_added_tv_show)) || rowFourData.title.equals(mainActivity.getResources().getString(R.string.just_added_movies)))
                        && rowFourData.title.equals(mainActivity.getResources().getString(R.string.just_added_tv_show))
                        && rowFiveData.title.equals(mainActivity.getResources().getString(R.string.just_added_movies))) {
                    // Example: with six entries where index 3 is the TV-show row and index 4 the
                    // movies row, rows becomes [0,1,2,4,3,5]. Only rows is reordered; rowData is
                    // not returned.
                    Collections.swap(rows, 3, 4);
                }
            }
        }

        return rows;
    }

    /**
     * No header view is supplied for this screen, so the method returns null.
     */
    @Override
    protected View getScreenHeaderView(HeaderRow headerRow, ViewGroup parent) {
        return null;
    }
}
