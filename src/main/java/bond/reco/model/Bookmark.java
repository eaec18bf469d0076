/*
 * Holds an immutable bookmark for a media item and its content, with season, episode, offset,
 * progression, timestamp and completion, and carries it across Android processes as a Parcel. The
 * private Parcel constructor reads the fields in exactly the order writeToParcel writes them, so
 * both must change together.
 */
package bond.reco.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class to encapsulate a bookmark.
 */
public class Bookmark implements Parcelable {

  public static final Creator<Bookmark> CREATOR = new Creator<Bookmark>() {
    public Bookmark createFromParcel(Parcel in) {
      return new Bookmark(in);
    }

    public Bookmark[] newArray(int size) {
      return new Bookmark[size];
    }
  };
  public final String title;
  public final int season;
  public final int episode;
  public final int contentId;
  public final int mediaId;
  public final int offset;
  public final long timestamp;
  public final int progression;
  public final String contentType;
  public final boolean completed;

  /**
   * Creates a Bookmark with only a mediaId and a contentId.
   *
   * @param mediaId The media id.
   * @param contentId The content id.
   */
  public Bookmark(int mediaId, int contentId) {
    this.mediaId = mediaId;
    this.contentId = contentId;

    // All other fields are set to empty or zero values, so title and contentType are empty strings
    // here, never null.
    this.title = "";
    this.season = 0;
    this.episode = 0;
    this.offset = 0;
    this.timestamp = 0;
    this.progression = 0;
    this.completed = false;
    this.contentType = "";
  }

  private Bookmark(Parcel in) {
    title = in.readString();
    season = in.readInt();
    episode = in.readInt();
    contentId = in.readInt();
    mediaId = in.readInt();
    offset = in.readInt();
    // Progression is read before timestamp, following the order in writeToParcel rather than the
    // order in which the fields are declared.
    progression = in.readInt();
    timestamp = in.readLong();
    // Any byte other than 1 reads as not completed.
    completed = in.readByte() == 1;
    contentType = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "Bookmark{" +
        "title='" + title + '\'' +
        ", season=" + season +
        ", episode=" + episode +
        ", contentId=" + contentId +
        ", mediaId=" + mediaId +
        ", offset=" + offset +
        ", timestamp=" + timestamp +
        ", progression=" + progression +
        ", contentType='" + contentType + '\'' +
        ", completed=" + completed +
        '}';
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeInt(season);
    dest.writeInt(episode);
    dest.writeInt(contentId);
    dest.writeInt(mediaId);
    dest.writeInt(offset);
    dest.writeInt(progression);
    dest.writeLong(timestamp);
    // The boolean goes into a single byte, 1 or 0, because the Parcel constructor reads it back by
    // comparing with 1.
    dest.writeByte((byte) (completed ? 1 : 0));
    dest.writeString(contentType);
  }
}
