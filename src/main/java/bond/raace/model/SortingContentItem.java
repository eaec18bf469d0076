/*
 * A content item that also carries a sort method and a sort direction, which it parcels after the
 * superclass fields so that a Parcel round-trip restores both.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SortingContentItem extends ContentItem {

  public static final Parcelable.Creator<SortingContentItem> CREATOR = new Parcelable.Creator<SortingContentItem>() {
    @Override
    public SortingContentItem createFromParcel(Parcel source) {
      return new SortingContentItem(source);
    }

    @Override
    public SortingContentItem[] newArray(int size) {
      return new SortingContentItem[size];
    }
  };
  private final String sortMethod;
  private final String sortDirection;

  /**
   * The bqDescription argument becomes the sort method and jwplayerDirection becomes the sort
   * direction.
   */
  public SortingContentItem(String name, Boolean selected, String bqDescription, String jwplayerDirection) {
    setName(name);
    setSelected(selected);
    this.sortMethod = bqDescription;
    this.sortDirection = jwplayerDirection;
  }

  protected SortingContentItem(Parcel in) {
    super(in);
    // Reads the two strings after the superclass state and in the same order writeToParcel writes
    // them, so changing either order would swap or corrupt the fields.
    this.sortMethod = in.readString();
    this.sortDirection = in.readString();
  }

  public String getSortMethod() {
    return sortMethod;
  }

  public String getSortDirection() {
    return sortDirection;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.sortMethod);
    dest.writeString(this.sortDirection);
  }
}
