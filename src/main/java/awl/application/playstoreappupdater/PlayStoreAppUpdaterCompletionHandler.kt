package awl.application.playstoreappupdater

/**
 * Receives a text summary of each update query made by [PlayStoreAppUpdater].
 */
fun interface PlayStoreAppUpdaterCompletionHandler {
    fun updateQueryCompleted(summary: String)
}
