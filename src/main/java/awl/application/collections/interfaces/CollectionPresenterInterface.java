package awl.application.collections.interfaces;

/**
 * What a collection view asks of its presenter.
 */
public interface CollectionPresenterInterface<VM> {

    /**
     * Loads the next page; returns whether a load was started.
     */
    boolean loadMore(int nextPage, int totalItems);

    void onItemClick(VM viewModel);
}
