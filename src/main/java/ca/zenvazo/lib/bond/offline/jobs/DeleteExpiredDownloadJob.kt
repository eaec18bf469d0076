/*
 * Schedules a delayed WorkManager job for one content id and, when it runs, announces that the
 * download has expired. The companion methods enqueue, replace or cancel the work, using the
 * content id as the work tag. doWork sends the same expiry intent three ways: as an implicit
 * system broadcast, as a local broadcast with a different extra key, and as one explicit broadcast
 * per matching receiver. The nested Receiver turns a matching broadcast into a local and remote
 * delete.
 */
package ca.zenvazo.lib.bond.offline.jobs

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import ca.zenvazo.lib.bond.offline.OfflineDownload

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

/**
 * Job that broadcasts that a downloaded video has expired so it can be deleted.
 */
class DeleteExpiredDownloadJob(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {

        /**
         * Not used as a work tag here; jobs are tagged with the bare content id.
         */
        val TAG = "DL_DELETE"

        private const val CONTENT_ID_KEY = "CONTENT_ID_KEY"

        private const val CONTENT_ID_KEY_FOR_VIDI = "bond.offline.EXTRA_CONTENT_ID"

        /**
         * to enqueue a job
         */
        @JvmStatic
        fun scheduleJob(appContext: Context, contentId: Int, delay: Long) {

            // The delay is raised to at least 1000 ms. The work is neither unique nor named, so
            // two calls for the same id enqueue two jobs.
            OneTimeWorkRequest.Builder(DeleteExpiredDownloadJob::class.java)
                .setInitialDelay(Math.max(delay, 1000L), TimeUnit.MILLISECONDS)
                .addTag(contentId.toString())
                .setInputData(
                    workDataOf(
                        CONTENT_ID_KEY to contentId
                    )
                ).build().also {
                    WorkManager
                        .getInstance(appContext.applicationContext)
                        .enqueue(it)
                    OfflineDownload.LOGGER.d("Started delete expired job for $contentId")
                }
        }

        /**
         * to reschedule a job
         */
        @JvmStatic
        fun rescheduleJob(appContext: Context, contentId: Int, delay: Long) {

            val wm = WorkManager.getInstance(appContext)
            // Cancelling by tag before scheduling avoids leaving the old job in place next to the
            // new one.
            wm.cancelAllWorkByTag(contentId.toString())
            scheduleJob(appContext, contentId, delay)
        }

        /**
         * to cancel an enqueued job.
         */
        @JvmStatic
        fun cancelJob(appContext: Context, contentID: Int) {
            WorkManager.getInstance(appContext.applicationContext)
                .cancelAllWorkByTag(contentID.toString())
        }

        /**
         * to cancel all enqueued jobs
         */
        @JvmStatic
        fun cancelAllJobs(appContext: Context) {
            // This cancels every WorkManager job in the app, including jobs from other classes.
            WorkManager.getInstance(appContext.applicationContext).cancelAllWork()
        }
    }

    override fun doWork(): Result {

        // A missing id reads as 0, which fails the job without broadcasting.
        val contentId = inputData.getInt(CONTENT_ID_KEY, 0)
        if (contentId > 0) {
            var bcIntent = Intent().apply {
                action = "bond.offline.action.VIDEO_EXPIRED"
                putExtra(CONTENT_ID_KEY, contentId)
            }
            // The implicit send reaches receivers registered at runtime. The explicit copies below
            // target each receiver found in manifests, which newer Android versions may not
            // deliver implicit broadcasts to.
            applicationContext.sendBroadcast(bcIntent)
            sendBroadcastToVidi(contentId)
            val receivers = applicationContext.packageManager.queryBroadcastReceivers(bcIntent, 0)
            for (info in receivers) {
                // The same intent object is reused, and each pass overwrites its component before
                // sending.
                bcIntent.component = ComponentName(
                    info.activityInfo.applicationInfo.packageName,
                    info.activityInfo.name
                )
                applicationContext.sendBroadcast(bcIntent)
            }

            OfflineDownload.LOGGER.d("Sent broadcast to delete $contentId")
            return Result.success()
        } else return Result.failure()
    }

    /**
     * Deletes the expired download, locally and from the account's download library, when the
     * job's explicit broadcast arrives (registered in the app's manifest for the action).
     */
    class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val contentId = intent.getIntExtra(CONTENT_ID_KEY, 0)
            // Both the action and a positive id are required, so intents with any other action or
            // with no id are ignored.
            if (intent.action == OfflineDownload.ACTION_DOWNLOAD_EXPIRED && contentId > 0) {
                OfflineDownload.deleteLocalAndRemote(contentId)
            }
        }
    }

    /**
     * Uses its own extra key, so listeners of this local broadcast read the id under that name,
     * not CONTENT_ID_KEY.
     */
    private fun sendBroadcastToVidi(contentId: Int) {
        val bcIntent = Intent().apply {
            action = "bond.offline.action.VIDEO_EXPIRED"
            putExtra(CONTENT_ID_KEY_FOR_VIDI, contentId)
        }
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(bcIntent)
    }
}
