package bond.precious.model;

import bond.precious.model.content.ContentRowItem;
import bond.raace.model.AdUnit;
import bond.raace.model.MobileSimpleRotator;

import java.util.ArrayList;

/**
 * Creates an empty content row which will just show a single ad for the specified unit
 */
public class DisplayAdContentRow extends SimpleScreenContentRow {

    public DisplayAdContentRow(final MobileSimpleRotator mobileSimpleRotator, final AdUnit adUnit) {
        // Starts with an empty item list and isPreload false; the ad unit is the only payload the
        // row adds.
        super(mobileSimpleRotator, new ArrayList<ContentRowItem>(), false, adUnit);
    }
}
