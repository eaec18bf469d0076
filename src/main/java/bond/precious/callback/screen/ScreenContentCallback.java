package bond.precious.callback.screen;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.SimpleScreenContentRow;
import bond.raace.model.MobileLink;
import bond.raace.model.MobileScreen;

import java.util.List;

/**
 * Callback for requesting screen content
 */
public interface ScreenContentCallback extends PreciousCallback<List<SimpleScreenContentRow>> {
    /**
     * All of the rows for the screen have loaded, ready to display.
     * Large amounts of data may still be loading.
     * @param rowsList
     * @param mobileScreen
     */
    void onScreenPreload(List<SimpleScreenContentRow> rowsList, MobileScreen mobileScreen);

    /**
     * One or more items of data in a specific row has loaded
     * @param row
     */
    void onScreenRowContentLoaded(SimpleScreenContentRow row);

    /**
     * Delivers the secondary nav title together with how it should be rendered.
     */
    void onSecondaryNavTitle(RenderAs renderAs, String title);

    /**
     * Delivers the links shown in the secondary nav.
     */
    void onSecondaryNavLinks(List<MobileLink> mobileLinkList);

    /**
     * How the text for the secondary nav should be rendered.
     */
    enum RenderAs {
        /**
         * NONE is a value of its own, separate from a null RenderAs.
         */
        IMAGE, LABEL, LOGO, NONE
    }
}
