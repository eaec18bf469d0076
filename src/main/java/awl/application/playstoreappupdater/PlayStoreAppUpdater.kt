package awl.application.playstoreappupdater

import android.app.Activity

import awl.application.AwlApplication
import awl.application.R

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

private const val TAG = "PlayStoreAppUpdater : "

/**
 * This class is responsible to trigger the update flow and is used to check the
 * availability of the pending update & act on the it on every initial resume
 * based on the available update behaviour
 *
 * @param activity
 */
class PlayStoreAppUpdater(private val activity: Activity) {

    /**
     * This is optional. It receives a text summary of each update query.
     */
    var completionHandler: PlayStoreAppUpdaterCompletionHandler? = null

    //Creates the instance of manager for regular update API
    private val appUpdateManager: AppUpdateManager =
        AppUpdateManagerFactory.create(activity.applicationContext)

    private lateinit var installStateUpdatedListener: InstallStateUpdatedListener

    /**
     * This method is responsible to look for the available update and upon finding it
     * it checks for the following :
     * 1. If the availability of new update is allowed by the server or not
     * 2. If the update has priority of the special (immediate) or normal (flexible) update
     * 3. Checks for individual update availability conditions for the special & normal updates
     * 4. Triggers update Flow as per the availability of update
     *
     * @param startUpdate, by default its true upon explicit need triggers the update to start
     */
    fun checkAppUpdate(startUpdate: Boolean = true) {
        //Returns a task that you use to check for an update.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // The listener must exist before the success callback registers it, or reading the
        // lateinit property would throw. Each call replaces the stored listener with a new one.
        registerInstallStateUpdatedListener()

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            AwlApplication.LOGGER.d(TAG + "available version code: "
                    + appUpdateInfo.availableVersionCode()
                    + " by application version code : " + AwlApplication.VERSION_CODE)

            // Only act when a newer version is available and the update is requested
            if ((appUpdateInfo.availableVersionCode() > AwlApplication.VERSION_CODE) && startUpdate) {
                AwlApplication.LOGGER.d(TAG + "Received update: $appUpdateInfo")
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // The listener is registered only when an update is available. It removes
                    // itself on CANCELED, FAILED, UNKNOWN or INSTALLED.
                    appUpdateManager.registerListener(installStateUpdatedListener)
                    var yesImmediateFlowActivated = false

                    //Immediate Update Flow
                    //priority 5 triggers the immediate update when the platform allows it
                    val updatePriority = appUpdateInfo.updatePriority()
                    // Priority 5 starts the blocking immediate flow. The flag then stops the
                    // flexible check below from starting a second flow from the same info.
                    if (updatePriority == 5 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        // Request the immediate update.
                        yesImmediateFlowActivated = true
                        startUpdateFlowFor(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            AwlApplication.UPDATE_IMMEDIATE_REQUEST_CODE
                        )
                    }

                    //Flexible flow check otherwise only if immediate flow is not activated
                    if (!yesImmediateFlowActivated) {
                        //priorities between 1 and 4 are indicator of flexible flow
                        if (updatePriority > 0 && updatePriority < 5 && appUpdateInfo.isUpdateTypeAllowed(
                                AppUpdateType.FLEXIBLE
                            )
                        ) {
                            // If the client version staleness is null, it is treated as 7 days
                            val clientVersionStalenessDays: Int? =
                                appUpdateInfo.clientVersionStalenessDays()
                            // Staleness is how many days the store has known about the update. A
                            // null value counts as 7 days. For example, with a threshold of 3, a
                            // staleness of 2 skips the prompt and a null staleness (7) passes.
                            val dayToBeUpdatedForFlexible =
                                clientVersionStalenessDays ?: 7
                            if (dayToBeUpdatedForFlexible >= AwlApplication.DAYS_FOR_FLEXIBLE_UPDATE) {
                                startUpdateFlowFor(
                                    appUpdateInfo,
                                    AppUpdateType.FLEXIBLE,
                                    AwlApplication.UPDATE_FLEXIBLE_REQUEST_CODE
                                )
                            }
                        }
                    }
                }
            }
        }

        appUpdateInfoTask.addOnFailureListener { e ->
            AwlApplication.LOGGER.e(TAG + "Failed to update app: " + e.localizedMessage)
        }
        // This runs whether or not a flow was started, so the handler receives the raw query
        // fields even when startUpdate is false.
        appUpdateInfoTask.addOnCompleteListener { it ->
            if (!it.isSuccessful) return@addOnCompleteListener
            AwlApplication.LOGGER.d(TAG + "Complete Update Request: ${it.result}")
            completionHandler?.updateQueryCompleted(
                "updateAvailability=" + it.result.updateAvailability()
                        + "\navailableVersionCode=" + it.result.availableVersionCode()
                        + "\nupdatePriority=" + it.result.updatePriority()
                        + "\nclientVersionStalenessDays=" + it.result.clientVersionStalenessDays()
            )
        }
    }

    /**
     * This method is responsible to start the update flow based on the inputs
     *
     * @param requestCode
     * @param appUpdateType
     * @param appUpdateInfo
     */
    private fun startUpdateFlowFor(
        appUpdateInfo: AppUpdateInfo, appUpdateType: Int,
        requestCode: Int
    ) {
        AwlApplication.LOGGER.d(TAG + "Starting update flow - requestCode: $requestCode")
        // Request the update.
        appUpdateManager.startUpdateFlowForResult(
            // Pass the info that is returned by 'getAppUpdateInfo()'.
            appUpdateInfo,
            // The requested AppUpdateType.
            appUpdateType,
            // The activity that receives the result.
            activity,
            // Request code to identify the result.
            requestCode
        )
    }

    /**
     * This method is exclusively responsible to handle the states of install that is
     * generally applicable to the flexible flow
     */
    private fun registerInstallStateUpdatedListener() {
        if (::installStateUpdatedListener.isInitialized) {
            appUpdateManager.unregisterListener(installStateUpdatedListener)
        }
        installStateUpdatedListener = InstallStateUpdatedListener {
            when (it.installStatus()) {
                // These statuses end the install, so the listener unregisters itself. Other
                // statuses, such as DOWNLOADING, are ignored.
                InstallStatus.CANCELED,
                InstallStatus.FAILED,
                InstallStatus.UNKNOWN -> appUpdateManager.unregisterListener(
                    installStateUpdatedListener
                )
                // A downloaded update is not applied until the user taps the snackbar action.
                InstallStatus.DOWNLOADED -> {
                    presentSnackbarForCompleteUpdate()
                }
                InstallStatus.INSTALLED -> {
                    appUpdateManager.unregisterListener(installStateUpdatedListener)
                }
            }
        }
    }

    /**
     * This method is exclusively responsible to display a snackbar when the new version is already
     * downloaded and ready to install
     */
    private fun presentSnackbarForCompleteUpdate() {
        // The snackbar is indefinite so it stays until the user acts. completeUpdate then installs
        // the downloaded update.
        val snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content),
            R.string.new_version_txt,
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(R.string.update) {
            appUpdateManager.completeUpdate()
        }
        snackbar.setActionTextColor(activity.resources.getColor(R.color.app_update_snackbar_cta_color))
        snackbar.show()
    }

    /**
     * This method is exclusively responsible to handle the update results upon invoking start activity for result
     *
     * @param requestCode,
     * @param resultCode,
     */
    fun onResult(
        requestCode: Int, resultCode: Int
    ) {
        if (requestCode == AwlApplication.UPDATE_IMMEDIATE_REQUEST_CODE) {
            // If the immediate update is cancelled, close the activity
            if (resultCode == Activity.RESULT_CANCELED) {
                // Only immediate-flow results are handled here. Cancelling an immediate update
                // closes this activity instead of leaving the old version usable.
                activity.finish()
            }
        }
    }

    /**
     * This method is responsible to check if the app for flexible update, as user has downloaded the app
     * and returned back to the app, so perform action to take decision if the app is ready
     * to install
     */
    fun onResume() {
        // This catches a download that finished while no listener was registered. The snackbar is
        // shown again on every resume while the status stays DOWNLOADED.
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    presentSnackbarForCompleteUpdate()
                }
            }
    }
}
