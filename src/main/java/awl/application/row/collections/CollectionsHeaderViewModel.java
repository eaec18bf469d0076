package awl.application.row.collections;

import awl.application.row.header.HeaderViewModel;

/**
 * Header of a collections row, with the number of items the collection holds.
 */
public class CollectionsHeaderViewModel extends HeaderViewModel {

    private int itemCount;
    private boolean displayTotalItemCount;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public boolean getDisplayTotalItemCount() {
        return displayTotalItemCount;
    }

    public void setDisplayTotalItemCount(boolean displayTotalItemCount) {
        this.displayTotalItemCount = displayTotalItemCount;
    }
}
