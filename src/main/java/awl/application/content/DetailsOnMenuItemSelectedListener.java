/*
 * Scrolls a NestedScrollView to the section whose menu id was picked from the navigation popup.
 * Each id from 0 to 4 maps to one of the five section views given to the constructor.
 */
package awl.application.content;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import awl.application.widget.toolbar.NavigationModel;
import awl.application.widget.toolbar.NavigationPresenter;

class DetailsOnMenuItemSelectedListener implements NavigationPresenter.OnMenuItemSelectedListener {

    /**
     * Must match the ids the menu items were added with; any other id makes onMenuItemSelected
     * throw.
     */
    static final int NAVIGATION_OVERVIEW = 0;
    static final int NAVIGATION_EPISODES = 1;
    static final int NAVIGATION_TRAILERS = 2;
    static final int NAVIGATION_RELATED = 3;
    static final int NAVIGATION_COLLECTIONS = 4;

    private final NestedScrollView rootView;
    private final View overview;
    private final View episodes;
    private final View trailers;
    private final View related;
    private final View collections;

    DetailsOnMenuItemSelectedListener(final NestedScrollView rootView,
                                      final View overview,
                                      final View episodes,
                                      final View trailers,
                                      final View related,
                                      final View collections) {

        this.rootView = rootView;
        this.overview = overview;
        this.episodes = episodes;
        this.trailers = trailers;
        this.related = related;
        this.collections = collections;
    }

    @Override
    public void onMenuItemSelected(final NavigationModel.MenuItem menuItem) {
        final float targetY;
        switch (menuItem.getId()) {
            case NAVIGATION_OVERVIEW: {
                // getY is the section's position inside its parent, used directly as the scroll
                // offset.
                targetY = overview.getY();
                break;
            }
            case NAVIGATION_EPISODES: {
                targetY = episodes.getY();
                break;
            }
            case NAVIGATION_TRAILERS: {
                targetY = trailers.getY();
                break;
            }
            case NAVIGATION_RELATED: {
                targetY = related.getY();
                break;
            }
            case NAVIGATION_COLLECTIONS: {
                targetY = collections.getY();
                break;
            }
            // Any id outside 0 to 4 fails here with the item's text in the message.
            default: throw new RuntimeException("Unhandled menu item " + menuItem.getText());
        }
        // Drops the fraction, so for example 812.7 becomes 812.
        final int y = (int)targetY;
        // Compares rootView's current scroll offset with the target. It animates when the target is
        // greater and jumps otherwise.
        if (rootView.getScrollY() < y) {
            rootView.smoothScrollTo(0, y);
        } else {
            rootView.scrollTo(0, y);
        }
    }
}
