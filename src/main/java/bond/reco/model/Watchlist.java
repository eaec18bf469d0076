/*
 * Wraps a single media id for a watchlist entry and parcels it as one int, so the Parcel
 * constructor and writeToParcel stay symmetric.
 */
package bond.reco.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class to encapsulate a watchlist.
 */
public class Watchlist implements Parcelable {

  public static final Creator<Watchlist> CREATOR = new Creator<Watchlist>() {
    public Watchlist createFromParcel(Parcel in) {
      return new Watchlist(in);
    }

    public Watchlist[] newArray(int size) {
      return new Watchlist[size];
    }
  };
  public final int mediaId;

  public Watchlist(int mediaId) {
    this.mediaId = mediaId;
  }

  protected Watchlist(Parcel in) {
    // Reads the single int that writeToParcel writes.
    mediaId = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "Watchlist{" +
        "mediaId=" + mediaId +
        '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(mediaId);
  }
}
