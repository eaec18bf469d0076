/*
 * Room access to stored show metadata by content id: conflicting inserts replace the row, and both
 * delete forms return how many rows they removed.
 */
package ca.zenvazo.lib.bond.offline.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface MetadataShowDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MetadataShow metadataShow);

    @Delete
    int delete(MetadataShow metadataShow);

    @Query("DELETE FROM metadata_show WHERE content_id = :contentId")
    int delete(int contentId);

    @Query("SELECT * FROM metadata_show WHERE content_id = :contentId")
    MetadataShow get(int contentId);
}
