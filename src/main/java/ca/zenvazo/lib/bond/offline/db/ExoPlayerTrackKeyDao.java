/*
 * Room access to stored track keys, read by content id and track type; a conflicting insert
 * replaces the row, and delete removes every key of that content and returns the count.
 */
package ca.zenvazo.lib.bond.offline.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface ExoPlayerTrackKeyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ExoPlayerTrackKey download);

    @Query("DELETE FROM exoplayer_track_key WHERE content_id = :contentId")
    int delete(int contentId);

    @Query("SELECT * FROM exoplayer_track_key WHERE content_id = :contentId AND type = :type")
    ExoPlayerTrackKey get(int contentId, int type);
}
