/*
 * Room data access for the download table, looked up by content id or by uri. Inserts replace a
 * conflicting row, which lets setStateAll rewrite every row through insertAll.
 */
package ca.zenvazo.lib.bond.offline.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import ca.zenvazo.lib.bond.offline.OfflineDownloadState;

import java.util.List;

/**
 * The downloads table. Rows in DELETING state are left out of getAllActive.
 */
@Dao
public abstract class DownloadDao {
    /**
     * A conflicting row is replaced, so insert also serves as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(DownloadDto downloadDto);

    /**
     * Inserts (or replaces) every download of the list, in one transaction.
     */
    @Transaction
    public void insertAll(List<DownloadDto> downloadDtos) {
        for (DownloadDto downloadDto : downloadDtos) {
            insert(downloadDto);
        }
    }

    @Delete
    public abstract int delete(DownloadDto downloadDto);

    /**
     * Returns the number of rows removed, zero when no download has that content id.
     */
    @Query("DELETE FROM download WHERE content_id = :contentId")
    public abstract int delete(int contentId);

    /**
     * Room returns null here when no row matches.
     */
    @Query("SELECT * FROM download WHERE content_id = :contentId")
    public abstract DownloadDto get(int contentId);

    @Query("SELECT * FROM download WHERE uri = :uri")
    public abstract DownloadDto get(String uri);

    @Query("SELECT * FROM download")
    public abstract List<DownloadDto> getAll();

    /**
     * Room runs this query again and pushes a new list whenever the download table changes.
     */
    @Query("SELECT * FROM download")
    public abstract LiveData<List<DownloadDto>> getAllLiveData();

    @Query("SELECT * FROM download WHERE state != 'DELETING'")
    public abstract List<DownloadDto> getAllActive();

    /**
     * Moves every download to the given state, in one transaction.
     */
    @Transaction
    public void setStateAll(OfflineDownloadState state) {
        // Rows are read, changed in memory and written back with REPLACE inside the same
        // transaction, so the read and the rewrite happen as one unit.
        List<DownloadDto> downloads = getAll();
        for (DownloadDto download : downloads) {
            download.setState(state);
        }
        insertAll(downloads);
    }
}
