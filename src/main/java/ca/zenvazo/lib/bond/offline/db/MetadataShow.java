/*
 * Room entity for one row of the metadata_show table, keyed by content_id, holding a show's name,
 * episode name, description, season and episode number. Instances are built either from an
 * OfflineShow or, when the DAO reads a row back, through the no-argument constructor followed by
 * the setters. Equality and hashing look only at the key.
 */
package ca.zenvazo.lib.bond.offline.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import ca.zenvazo.lib.bond.offline.model.OfflineShow;

import java.util.Objects;

@Entity(tableName = "metadata_show")
public class MetadataShow {
    /**
     * Primary key without auto-generation, so each caller supplies the id. Inserting a second row
     * with the same id replaces the first.
     */
    @ColumnInfo(name = "content_id")
    @PrimaryKey
    private int contentId;

    @ColumnInfo(name = "show_name")
    private String showName;

    @ColumnInfo(name = "episode_name")
    private String episodeName;

    @ColumnInfo(name = "description")
    private String description;

    @ColumnInfo(name = "season")
    private int season;

    @ColumnInfo(name = "episode")
    private int episode;

    @NonNull
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("MetadataShow{");
        sb.append("contentId=").append(contentId);
        sb.append(", showName='").append(showName).append('\'');
        sb.append(", episodeName='").append(episodeName).append('\'');
        sb.append(", season=").append(season);
        sb.append(", episode=").append(episode);
        sb.append(", description='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Compares only contentId, matching the table key. Two objects with id 7 but different names
     * are equal, so sets and maps treat them as the same row.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final MetadataShow that = (MetadataShow) o;
        return contentId == that.contentId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(contentId);
    }

    public MetadataShow() {
    }

    /**
     * Copies every persisted field from the offline model. offlineShow must not be null, or the
     * first getter call throws.
     */
    public MetadataShow(final OfflineShow offlineShow) {
        contentId = offlineShow.getContentId();
        showName = offlineShow.getShowName();
        season = offlineShow.getSeason();
        episodeName = offlineShow.getEpisodeName();
        episode = offlineShow.getEpisode();
        description = offlineShow.getDescription();
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(final int contentId) {
        this.contentId = contentId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(final String showName) {
        this.showName = showName;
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

    public void setSeason(final int season) {
        this.season = season;
    }

    public int getEpisode() {
        return episode;
    }

    public void setEpisode(final int episode) {
        this.episode = episode;
    }
}
