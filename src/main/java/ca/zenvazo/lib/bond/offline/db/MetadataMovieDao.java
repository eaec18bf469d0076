/*
 * Room access to stored movie metadata by content id: conflicting inserts replace the row, and
 * both delete forms return how many rows they removed.
 */
package ca.zenvazo.lib.bond.offline.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface MetadataMovieDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MetadataMovie metadataMovie);

    @Delete
    int delete(MetadataMovie metadataMovie);

    @Query("DELETE FROM metadata_movie WHERE content_id = :contentId")
    int delete(int contentId);

    @Query("SELECT * FROM metadata_movie WHERE content_id = :contentId")
    MetadataMovie get(int contentId);
}
