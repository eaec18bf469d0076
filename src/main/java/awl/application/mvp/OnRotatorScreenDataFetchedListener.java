package awl.application.mvp;

import bond.precious.callback.screen.ScreenContentCallback;
import bond.precious.model.SimpleScreenContentRow;
import bond.raace.model.MobileLink;

import java.util.List;

/**
 * Receives the rows of a rotator screen as they load, and its secondary navigation.
 */
public interface OnRotatorScreenDataFetchedListener extends OnDataFetchedListener<SimpleScreenContentRow> {

    void onScreenPreload(List<SimpleScreenContentRow> screenRows);

    void onGenreContentLoaded(List<MobileLink> mobileLinks);

    void onAppScreenNavLinkLoaded(ScreenContentCallback.RenderAs renderAs, String secondaryNavContent);
}
