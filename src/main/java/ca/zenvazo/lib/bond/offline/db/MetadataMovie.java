/*
 * Keeps the title and description of a movie for offline use, one row per content id. An
 * OfflineMovie can be copied into it. The no-argument constructor and the setters build objects
 * from rows read back from the table. Equality and hashing use only the content id, which matches
 * the primary key, so two objects with the same id are equal even when their text differs.
 */
package ca.zenvazo.lib.bond.offline.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import ca.zenvazo.lib.bond.offline.model.OfflineMovie;

import java.util.Objects;

/**
 * Metadata entity for table metadata_movie
 */
@Entity(tableName = "metadata_movie", primaryKeys = {"content_id"})
public class MetadataMovie {
    @ColumnInfo(name = "content_id")
    private int contentId;
    private String description;
    private String title;

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("MetadataMovie{");
        sb.append("contentId=").append(contentId);
        sb.append(", title='").append(title).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {return true;}
        if (o == null || getClass() != o.getClass()) {return false;}
        final MetadataMovie that = (MetadataMovie) o;
        return contentId == that.contentId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(contentId);
    }

    public MetadataMovie() {
    }

    // Copies the id, title and description from the movie; either text may be null, and the DAO
    // then stores it as SQL NULL.
    public MetadataMovie(final OfflineMovie offlineMovie) {
        contentId = offlineMovie.getContentId();
        title = offlineMovie.getTitle();
        description = offlineMovie.getDescription();
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(final int contentId) {
        this.contentId = contentId;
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
}
