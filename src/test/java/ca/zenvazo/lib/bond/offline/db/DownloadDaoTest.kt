/*
 * Exercises the offline download DAO on an in-memory Room database, created per test instance and
 * closed after each test. Rows are built by download, which derives the package id and the uri
 * from the content id. The tests read the rows back by content id, by uri or in bulk.
 */
package ca.zenvazo.lib.bond.offline.db

import android.app.Application
import androidx.room.Room
import ca.zenvazo.lib.bond.offline.OfflineDownloadState
import ca.zenvazo.lib.bond.offline.model.OfflineMovie
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The download rows behind the offline jobs: a state survives the database by name, rows being
 * deleted are not active, and pausing or resuming all moves every row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadDaoTest {

    /**
     * allowMainThreadQueries lets the tests call the DAO directly on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), OfflineDownloadDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val dao = database.downloadDao()

    @After
    fun tearDown() = database.close()

    /**
     * For example, content 2 gives package 20 and uri "offline/2", with expiry 0 unless given.
     */
    private fun download(contentId: Int, state: OfflineDownloadState, expiry: Long = 0) = DownloadDto().apply {
        setContentId(contentId)
        setContentPackageId(contentId * 10)
        setUri("offline/$contentId")
        setState(state)
        setExpiry(expiry)
    }

    @Test
    fun deletingRowsAreNotActiveAndSetStateAllMovesEveryRow() {
        dao.insert(download(1, OfflineDownloadState.DOWNLOADING))
        dao.insert(download(2, OfflineDownloadState.DOWNLOADED, expiry = 1_600_000L))
        dao.insert(download(3, OfflineDownloadState.DELETING))

        // Row 3 is DELETING, so only rows 1 and 2 count as active.
        assertEquals(listOf(1, 2), dao.getAllActive().map { it.contentId }.sorted())
        assertEquals(OfflineDownloadState.DOWNLOADED, dao.get(2).state)
        assertEquals(1_600_000L, dao.get("offline/2").expiry)

        dao.setStateAll(OfflineDownloadState.PAUSED)

        assertEquals(setOf(OfflineDownloadState.PAUSED), dao.getAll().map { it.state }.toSet())
        // After setStateAll, row 3 is PAUSED too, so all three rows count as active again.
        assertEquals(3, dao.getAllActive().size)
    }

    @Test
    fun aStoredRowGivesAMovieWithItsOwnRatings() {
        // The ratings are set only on the stored row, and the movie also gets an empty
        // MetadataMovie, so both values must come from the row.
        dao.insert(download(4, OfflineDownloadState.DOWNLOADED).apply { agvot = "PG"; qfrCode = "13+" })

        val movie = OfflineMovie(dao.get(4), MetadataMovie())
        assertEquals("PG", movie.agvot)
        assertEquals("13+", movie.qfrCode)
    }
}
