package awl.application.row.upsell;

import awl.application.row.header.HeaderViewModel;

/**
 * Header of an upsell row: a title, a summary and the number of items in the row.
 */
public class UpsellHeaderViewModel extends HeaderViewModel {

    private final String summary;
    private int itemCount;

    public UpsellHeaderViewModel(String title, String summary) {
        setTitle(title);
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
