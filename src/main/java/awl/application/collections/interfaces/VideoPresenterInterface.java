package awl.application.collections.interfaces;

import awl.application.row.AbstractMediaContentViewModel;

/**
 * A collection presenter whose items can be played.
 */
public interface VideoPresenterInterface<VM> extends CollectionPresenterInterface<VM> {

    void onPlayClicked(AbstractMediaContentViewModel mediaContentViewModel);
}
