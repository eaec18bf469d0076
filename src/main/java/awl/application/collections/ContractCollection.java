/*
 * Pairs a collection presenter with the view it drives, so both can be passed around as one
 * object; both references are final and are set only by the constructor.
 */
package awl.application.collections;

import awl.application.collections.presenter.BaseCollectionPresenter;
import awl.application.collections.views.BaseCollectionView;

/**
 * Holds a collection presenter together with the view it drives.
 */
public class ContractCollection<P extends BaseCollectionPresenter, V extends BaseCollectionView> {

    private final P presenter;
    private final V view;

    public ContractCollection(P presenter, V view) {
        this.presenter = presenter;
        this.view = view;
    }

    public P getPresenter() {
        return presenter;
    }

    public V getView() {
        return view;
    }
}
