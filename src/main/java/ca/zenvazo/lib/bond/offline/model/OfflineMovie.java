/*
 * Movie form of OfflineVideo that adds a title and a description taken from movie metadata. It is
 * built from a download record plus that metadata, from ids alone, or from a Parcel. In a parcel
 * the inherited fields come first, then title, then description, and the Parcel constructor reads
 * them back in that same order.
 */
package ca.zenvazo.lib.bond.offline.model;

import android.os.Parcel;
import android.os.Parcelable;

import ca.zenvazo.lib.bond.offline.db.DownloadDto;
import ca.zenvazo.lib.bond.offline.db.MetadataMovie;

public class OfflineMovie extends OfflineVideo {

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<OfflineMovie> CREATOR = new Parcelable.Creator<OfflineMovie>() {
        @Override
        public OfflineMovie createFromParcel(final Parcel in) {
            return new OfflineMovie(in);
        }

        @Override
        public OfflineMovie[] newArray(final int size) {
            return new OfflineMovie[size];
        }
    };

    private String title;

    private String description;

    public OfflineMovie() {
    }

    /**
     * Only the ids are set here; title, description and the other inherited fields stay null or
     * zero.
     */
    public OfflineMovie(final int contentId, final int contentPackageId, final String destinationCode) {
        super(contentId, contentPackageId, destinationCode);
    }

    public OfflineMovie(final DownloadDto download, final MetadataMovie metadata) {
        super(download);
        title = metadata.getTitle();
        description = metadata.getDescription();
    }

    /**
     * super(in) must read first because writeToParcel writes the inherited fields before title and
     * description.
     */
    private OfflineMovie(final Parcel in) {
        super(in);

        title = in.readString();
        description = in.readString();
    }

    @Override
    public String toString() {
        return "OfflineMovie{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                "} " + super.toString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The superclass writes first so its fields lie where the Parcel constructor's super(in)
        // expects them.
        super.writeToParcel(dest, flags);

        dest.writeString(title);
        dest.writeString(description);
    }

}
