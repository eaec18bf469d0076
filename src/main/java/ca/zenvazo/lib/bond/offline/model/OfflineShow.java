/*
 * Episode form of OfflineVideo that adds a show title, an episode name, season and episode
 * numbers, and a description. Instances come from a download record plus show metadata, from ids
 * alone, or from a Parcel. writeToParcel appends the fields after the inherited ones in a fixed
 * order (title, episodeName, season, episode, description), and the Parcel constructor must read
 * them back in exactly that order. The show name is stored in the title field, so getShowName and
 * getTitle return the same value.
 */
package ca.zenvazo.lib.bond.offline.model;

import android.os.Parcel;
import android.os.Parcelable;

import ca.zenvazo.lib.bond.offline.db.DownloadDto;
import ca.zenvazo.lib.bond.offline.db.MetadataShow;

public class OfflineShow extends OfflineVideo {


    /**
     * Android calls this to rebuild instances from a Parcel; it delegates to the private Parcel
     * constructor.
     */
    public static Parcelable.Creator<OfflineShow> CREATOR = new Parcelable.Creator<OfflineShow>() {
        @Override
        public OfflineShow createFromParcel(Parcel in) {
            return new OfflineShow(in);
        }

        @Override
        public OfflineShow[] newArray(int size) {
            return new OfflineShow[size];
        }
    };
    private String title;

    private String episodeName;
    /**
     * season and episode are 0 when the object is built from ids alone.
     */
    private int season;

    private int episode;

    private String description;

    /**
     * Reads the inherited fields first, then the two strings, two ints and final string in the
     * order writeToParcel writes them.
     */
    private OfflineShow(final Parcel in) {
       super(in);
        title = in.readString();
        episodeName = in.readString();
        season = in.readInt();
        episode = in.readInt();
        description = in.readString();
    }

    /**
     * Only the ids are set; the episode fields stay null or 0.
     */
    public OfflineShow(final int contentId, final int contentPackageId, final String destinationCode) {
        super(contentId, contentPackageId, destinationCode);
    }

    public OfflineShow(final DownloadDto download, final MetadataShow metadata) {
        super(download);
        // The metadata's show name is kept in title, which is also what getTitle returns.
        title = metadata.getShowName();
        episodeName = metadata.getEpisodeName();
        season = metadata.getSeason();
        episode = metadata.getEpisode();
        description = metadata.getDescription();
    }

    @Override
    public String toString() {
        return "OfflineShow{" +
                "title='" + title + '\'' +
                ", episodeName='" + episodeName + '\'' +
                ", season=" + season +
                ", episode=" + episode +
                ", description=" + description +
                "} " + super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(episodeName);
        dest.writeInt(season);
        dest.writeInt(episode);
        dest.writeString(description);
    }

    /**
     * Reads the same field as getTitle.
     */
    public String getShowName() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public void setEpisodeName(final String episodeName) {
        this.episodeName = episodeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public int getSeason() {
        return season;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public int getEpisode() {
        return episode;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }
    @Override
    public int describeContents() {
        return 0;
    }

}
