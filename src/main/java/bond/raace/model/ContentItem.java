package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a filter (a facet value or a sort order): its name and whether it is selected.
 */
public class ContentItem implements Parcelable {

  public static final Parcelable.Creator<ContentItem> CREATOR = new Parcelable.Creator<ContentItem>() {
    @Override
    public ContentItem createFromParcel(Parcel source) {
      return new ContentItem(source);
    }

    @Override
    public ContentItem[] newArray(int size) {
      return new ContentItem[size];
    }
  };

  private String name;
  private Boolean selected;

  public ContentItem() {
  }

  protected ContentItem(Parcel in) {
    this.name = in.readString();
    this.selected = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * An item never set counts as not selected.
   */
  public boolean getSelected() {
    return selected != null && selected;
  }

  public void setSelected(Boolean selected) {
    this.selected = selected;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.name);
    dest.writeValue(this.selected);
  }

  @Override
  public String toString() {
    return "ContentItem{name='" + name + "', selected=" + selected + '}';
  }
}
