/*
 * Sets the contract for a collections landing screen. Its view is a content view whose view model
 * is a list and can also show an error text. Its model adds session-based collection loading to
 * the generic content model's start and stop.
 */
package awl.application.mvp;

import awl.application.row.header.HeaderViewModel;
import awl.application.v4.session.SessionManager;

import java.util.List;

public interface CollectionsLandingMVPContract {
    interface View<HVM extends HeaderViewModel, VM> extends ContentMvpContract.View<HVM, List<VM>> {
        void showErrorMessage(String errorMessage);

    }
    interface Presenter<VM> {
        View getView();
        /**
         * The final boolean is passed through unnamed, so its meaning is set by the implementing
         * presenter.
         */
        void getCollectionsContent(String categoryId, String countryCode,boolean flag);
        void getBrandScreenData(String isTablet, String countryCode);
        void start();
    }

    interface Model  extends ContentMvpContract.Model {
        void loadCollection(SessionManager sessionManager);
    }
}
