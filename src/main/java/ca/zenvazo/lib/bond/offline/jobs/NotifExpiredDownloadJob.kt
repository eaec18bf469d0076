/*
 * Schedules a delayed WorkManager job per content id that shows an "about to expire" notification.
 * scheduleJob enqueues unique work named by buildTag and also tags it with that name.
 * rescheduleJob cancels by that tag before scheduling again. When doWork runs, it posts a shared
 * summary notification and then one notification for the content, using the title and delay stored
 * in the input data.
 */
package ca.zenvazo.lib.bond.offline.jobs

import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import ca.zenvazo.lib.bond.offline.OfflineDownload
import ca.zenvazo.lib.bond.offline.notification.OfflineDownloadNotification

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

/**
 * Sends the notification when the downloaded content is about to expire.
 */
class NotifExpiredDownloadJob(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext.applicationContext, workerParams) {

    companion object {
        val TAG = "DL_EXPIRE"
        val CONTENT_ID_KEY = "CONTENT_ID_KEY"
        val CONTENT_TITLE_KEY = "CONTENT_TITLE_KEY"
        val CONTENT_EXPIRY_IN_KEY = "CONTENT_EXPIRY_IN_KEY"

        /**
         * to enqueue a job
         */
        @JvmStatic
        fun scheduleJob(
            appContext: Context,
            contentId: Int,
            contentTitle: String,
            delay: Long
        ) {

            // The initial delay is clamped to at least 1000 ms, but the unclamped delay is stored
            // as the expiry time shown to the user.
            OneTimeWorkRequest.Builder(NotifExpiredDownloadJob::class.java)
                .setInitialDelay(Math.max(delay, 1000L), TimeUnit.MILLISECONDS)
                .setInputData(
                    workDataOf(
                        CONTENT_ID_KEY to contentId,
                        CONTENT_TITLE_KEY to contentTitle,
                        CONTENT_EXPIRY_IN_KEY to delay
                    )
                )
                .addTag(buildTag(contentId))
                .build().also {
                    WorkManager
                        .getInstance(appContext.applicationContext)
                        .enqueueUniqueWork(buildTag(contentId), ExistingWorkPolicy.KEEP, it)
                }
        }

        /**
         * to reschedule a job
         */
        @JvmStatic
        fun rescheduleJob(
            appContext: Context,
            contentId: Int,
            contentTitle: String,
            delay: Long
        ) {
            // cancelJob already cancels by the same tag, so the cancel below repeats it.
            cancelJob(appContext, contentId)

            val wm = WorkManager.getInstance(appContext.applicationContext)
            wm.cancelAllWorkByTag(buildTag(contentId))
            scheduleJob(appContext, contentId, contentTitle, delay)
        }

        /**
         * to cancel an enqueued job.
         */
        @JvmStatic
        fun cancelJob(appContext: Context, contentID: Int) {
            WorkManager.getInstance(appContext.applicationContext)
                .cancelAllWorkByTag(buildTag(contentID))
        }

        /**
         * to cancel all enqueued jobs
         */
        @JvmStatic
        fun cancelAllJobs(appContext: Context) {
            // Cancels all of the app's WorkManager jobs, including DeleteExpiredDownloadJob work.
            WorkManager.getInstance(appContext.applicationContext).cancelAllWork()
        }

        fun buildTag(contentID: Int): String {
            // Joins TAG and the id with an underscore: id 42 gives "DL_EXPIRE_42".
            return String.format(Locale.getDefault(), "%s%c%s", TAG, '_', "$contentID")
        }
    }

    override fun doWork(): Result {
        OfflineDownload.LOGGER.d("Download Expire Notification onRunJob")
        // The id is read only for the log line below. The notifications use just the title and the
        // expiry delay.
        val contentId = inputData.getInt(CONTENT_ID_KEY, 0)
        // A missing title falls back to "N/A" so the notifications still have text.
        val contentTitle = inputData.getString(CONTENT_TITLE_KEY) ?: "N/A"
        val contentExpireIn = inputData.getLong(CONTENT_EXPIRY_IN_KEY, 0)

        // show the summary notification, then one notification for this content
        val downloadManager = OfflineDownloadNotification.getManager(applicationContext)
        val summaryNotification = OfflineDownloadNotification.getSummaryNotification(applicationContext, contentTitle, contentExpireIn)
        // The summary always uses the same fixed id, so each run replaces the previous summary
        // rather than adding one.
        downloadManager.notify(OfflineDownloadNotification.DOWNLOAD_SUMMARY_NOTIFICATION_ID, summaryNotification)

        val notification = OfflineDownloadNotification.getContentExpireNotification(applicationContext, contentTitle, contentExpireIn)
        // The content notification's id comes from getNextNotificationId, not from the content id.
        val notificationId = OfflineDownloadNotification.getNextNotificationId(applicationContext)
        downloadManager.notify(notificationId, notification)

        OfflineDownload.LOGGER.d("Recieve alert to show notification $contentId")
        return Result.success()
    }
}
