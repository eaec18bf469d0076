package bond.precious.callback.details;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.details.SimpleMediaDetails;
import bond.precious.model.details.SimplePromoContent;
import bond.raace.model.MobileAceDynamicPaginatedObject;

import java.util.List;

/**
 * <p>Handles requests for series details</p>
 */

public interface SeriesDetailsCallback extends PreciousCallback<Void> {

    /**
     * Called when the series details are loaded.
     *
     * @param seriesDetails the SimpleMediaDetails object holding the series details.
     */
    void onSeriesDetailsLoaded(SimpleMediaDetails seriesDetails);

    /**
     * Called when the series promo is loaded.
     *
     * @param promo the List containing the promo content.
     */
    void onSeriesPromoLoaded(List<SimplePromoContent> promo);

    /**
     * Called when the related series content is loaded.
     *
     * @param content the Object containing the content.
     */
    void onSeriesRelatedContentLoaded(MobileAceDynamicPaginatedObject content);
}
