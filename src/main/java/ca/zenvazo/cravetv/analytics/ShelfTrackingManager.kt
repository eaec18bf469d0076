/*
 * Keeps at most one shelf session, recording the page, vertical and horizontal position and
 * collection a media item was chosen from, and turns it into a Bundle of metadata. createSession
 * replaces any previous session, callers fill it through chained add calls, and generateMetaData
 * only returns data for the current session's media id.
 */
package ca.zenvazo.cravetv.analytics

import android.os.Bundle

class ShelfTrackingManager {

    data class Session(val mediaId: String) {
        /**
         * The three lateinit values must be set through their add methods before generateMetaData
         * runs, or reading them throws.
         */
        lateinit var shelfPage: String
        lateinit var verticalPosition: String
        lateinit var horizontalPosition: String
        var collectionId: String? = null
        var collectionName: String? = null

        fun addShelfPage(page: String): Session {
            shelfPage = page
            return this
        }

        fun addVerticalPosition(position: String): Session {
            verticalPosition = position
            return this
        }

        fun addHorizontalPosition(position: String): Session {
            horizontalPosition = position
            return this
        }

        fun addCollectionId(collectionId: String?): Session {
            this.collectionId = collectionId
            return this
        }
        fun addCollectionName(collectionName: String?): Session {
            this.collectionName = collectionName
            return this
        }
    }

    private var currentSession: Session? = null

    fun createSession(mediaId: String): Session{
        currentSession = null
        currentSession = Session(mediaId)
        return currentSession!!
    }

    fun getSession(): Session? {
        return currentSession
    }

    fun generateMetaData(mediaId: String): Bundle?{
        var bundle: Bundle? = null
        // Null when there is no session or it is for another item, e.g. a session for "42" asked
        // for "7".
        if (currentSession != null && currentSession!!.mediaId == mediaId) {
            bundle = Bundle()

            bundle.putString("mediaId", currentSession!!.mediaId)
            bundle.putString("shelfPage", currentSession!!.shelfPage)
            bundle.putString("verticalPosition", currentSession!!.verticalPosition)
            bundle.putString("horizontalPosition", currentSession!!.horizontalPosition)
            // The collection values may be null and are stored as null.
            bundle.putString("collectionId", currentSession!!.collectionId)
            bundle.putString("collectionName", currentSession!!.collectionName)
        }
        return bundle
    }

    fun clearSession() {
        currentSession = null
    }
}
