/*
 * Moves a facet's name and its list of ContentItem values between Parcels. writeToParcel writes
 * the name and then the typed list, and the Parcel constructor, reached through CREATOR, reads
 * them back in that order.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A facet of a collection page (e.g. the genres) with the values it can be filtered by.
 */
public class FacetsItem implements Parcelable {

  public static final Parcelable.Creator<FacetsItem> CREATOR = new Parcelable.Creator<FacetsItem>() {
    @Override
    public FacetsItem createFromParcel(Parcel source) {
      return new FacetsItem(source);
    }

    @Override
    public FacetsItem[] newArray(int size) {
      return new FacetsItem[size];
    }
  };

  private String name;
  private ArrayList<ContentItem> content;

  public FacetsItem(String name, ArrayList<ContentItem> content) {
    this.name = name;
    this.content = content;
  }

  protected FacetsItem(Parcel in) {
    this.name = in.readString();
    // The list is rebuilt with ContentItem.CREATOR, so no class name is stored per item. This must
    // stay paired with the writeTypedList call at 251. A null list, written as -1, reads back as
    // null.
    this.content = in.createTypedArrayList(ContentItem.CREATOR);
  }

  public String getName() {
    return name;
  }

  /**
   * Returns the held list itself, so a caller that changes a ContentItem, for example its selected
   * flag, changes this facet too.
   */
  public ArrayList<ContentItem> getContent() {
    return content;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeTypedList(this.content);
  }

  @Override
  public String toString() {
    return "FacetsItem{name='" + name + "', content=" + content + '}';
  }
}
