/*
 * Header data for a title-and-count row: item count, a clickable flag that starts true, and flags
 * for showing the total count and the title, on top of the alias and title held by the base model.
 * equals and hashCode combine the base's comparison with itemCount only, so two models differing
 * only in the boolean flags are equal.
 */
package awl.application.row.baselist;

import awl.application.row.header.HeaderViewModel;

public class TitleAndItemCountHeaderViewModel extends HeaderViewModel {
    private int itemCount;
    private boolean isClickable = true;

    private boolean displayTotalItemCount;

    private boolean displayTitle;

    public TitleAndItemCountHeaderViewModel() {
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public void setDisplayTotalItemCount(boolean shouldDisplay) {
        this.displayTotalItemCount = shouldDisplay;
    }

    public boolean isDisplayTitle() {
        return this.displayTitle;
    }

    public void setDisplayTitle(boolean displayTitle) {
        this.displayTitle = displayTitle;
    }

    public boolean getDisplayTotalItemCount() {
        return this.displayTotalItemCount;
    }
    /**
     * Setter for the clickable flag.
     */
    public void isClickable(final boolean isClickable) {
        this.isClickable = isClickable;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TitleAndItemCountHeaderViewModel that = (TitleAndItemCountHeaderViewModel) o;
        return itemCount == that.itemCount;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        return 31 * result + itemCount;
    }
}
