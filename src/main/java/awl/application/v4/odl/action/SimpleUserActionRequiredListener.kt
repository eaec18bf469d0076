/*
 * Responds to an offline-download model's requests for user confirmation by showing action-sheet
 * dialogs for delete, play, renew and retry. Each dialog gets a listener built on
 * AbstractClickListener, so the negative choice deletes the download and dismissal notifies the
 * model; only the positive choice differs between dialogs. Play and renew first check whether
 * downloading is enabled, and if it is not they fall back to the delete dialog. Play also checks
 * platform support and maturity rating, in that order, before it launches the offline player.
 */
package awl.application.v4.odl.action

import android.app.Activity
import android.content.Intent

import awl.application.AwlApplication
import awl.application.R
import awl.application.app.base.WindowComponent
import awl.application.network.error.AlertDialogMessage
import awl.application.v4.odl.OdlMetadataDto
import awl.application.v4.session.AuthManager
import awl.application.vidi.VidiPreferences
import awl.application.widget.dialog.AlertDialogAction
import awl.application.widget.dialog.AlertDialogActionCode
import awl.core.application.BrandConfiguration
import awl.core.dagger.AwlCoreComponentProvider
import awl.vidi.offline.VidiPlayerOfflineActivity
import awl.vidi.util.URIBuilderUtil

import bond.core.BondApiAuthManager
import bond.core.auth.VideoEntitlementsManager
import bond.core.dagger.BondCoreComponentProvider
import bond.precious.Precious
import bond.precious.dagger.BondPreciousComponentProvider

class SimpleUserActionRequiredListener(private val activity: Activity, private val windowComponent: WindowComponent) : OdlActionModel.OnUserActionRequiredListener {

    /**
     * These services are resolved once, at construction; the application must implement each
     * provider interface and be an AwlApplication, or the casts throw.
     */
    val precious: Precious = (activity.application as BondPreciousComponentProvider).provideBondPreciousCoponent().precious
    /**
     * Unlike the other lookups, this one is null-tolerant, so the brand name passed to the offline
     * URI may be null.
     */
    val brandConfiguration: BrandConfiguration? = (activity.application as AwlCoreComponentProvider?)?.provideAwlCoreComponent()?.brandConfiguration
    val entitlementsManager: VideoEntitlementsManager = (activity.application as BondCoreComponentProvider).provideBondCoreComponent().getVideoEntitlementsManager()
    val authManager: AuthManager = (activity.application as AwlApplication).bondComponent.authManager
    val apiAuthManager: BondApiAuthManager = authManager.apiAuthManager

    override fun onConfirmDeleteDownload(odlActionModel: OdlActionModel, odlMetadata: OdlMetadataDto) {
        OdlActionSheetDialog(activity, OdlActionSheetDialog.Type.Remove,
                object : AbstractClickListener(odlActionModel, odlMetadata) {
                    override fun onPositiveActionClick() {
                    }
                }, odlMetadata).show()
    }

    /**
     * If downloading has been disabled, the user is offered the delete dialog instead of playback.
     */
    override fun onConfirmPlayDownload(odlActionModel: OdlActionModel, odlMetadata: OdlMetadataDto) {
        if (apiAuthManager.isDownloadingEnabled()) {
            OdlActionSheetDialog(activity, OdlActionSheetDialog.Type.Play,
                    object : AbstractClickListener(odlActionModel, odlMetadata) {
                        override fun onPositiveActionClick() {
                            // Platform support is checked before maturity, so an unsupported
                            // platform stops playback even for content the profile is allowed to
                            // watch.
                            if (!apiAuthManager.isPlatformSupported()) {
                                // A master profile gets the admin wording; a non-master profile,
                                // or no current profile at all, gets the general wording.
                                if (authManager.currentProfile?.isMaster == true) {
                                    windowComponent.showInformationDialog(AlertDialogMessage(activity,
                                            R.string.platform_not_supported_admin_title, R.string.platform_not_supported_admin_message, R.string.ok,
                                            AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)))
                                } else {
                                    windowComponent.showInformationDialog(AlertDialogMessage(activity,
                                            R.string.platform_not_supported_title, R.string.platform_not_supported_message, R.string.ok,
                                            AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)))
                                }
                                return
                            }

                            // The content's rating is passed to the entitlements check, and the
                            // same value is formatted into the error message.
                            if (!entitlementsManager.isMatureEnough(odlMetadata.agvot)) {
                                windowComponent.showErrorDialog(AlertDialogMessage(activity,
                                        activity.resources.getString(R.string.alert_dialog_agvot_title),
                                        activity.resources.getString(R.string.alert_dialog_agvot_play_message, odlMetadata.agvot),
                                        R.string.ok, AlertDialogAction(AlertDialogActionCode.DISMISS_DIALOG)))
                                return
                            }

                            val playIntent = Intent(activity, VidiPlayerOfflineActivity::class.java)
                            // The URI combines the lowercased brand name, the content id as text,
                            // and the Widevine level read from the player preferences.
                            playIntent.data = URIBuilderUtil.VideoURIBuilder.buildOfflineURI(brandConfiguration?.brandName?.lowercase(),
                                    odlMetadata.contentId.toString(), null, null, VidiPreferences(activity).widevineLevel)
                            // The player's result comes back to this activity's onActivityResult
                            // with request code 6.
                            activity.startActivityForResult(playIntent, 6)
                        }
                    }, odlMetadata).show()
        } else {
            onConfirmDeleteDownload(odlActionModel, odlMetadata)
        }
    }

    /**
     * This works like play, except the positive choice asks the model to download the content
     * again.
     */
    override fun onConfirmRenewDownload(odlActionModel: OdlActionModel, odlMetadata: OdlMetadataDto) {
        if (apiAuthManager.isDownloadingEnabled()) {
            OdlActionSheetDialog(activity, OdlActionSheetDialog.Type.DownloadAgain,
                    object : AbstractClickListener(odlActionModel, odlMetadata) {
                        override fun onPositiveActionClick() {
                            odlActionModel.retryDownloadAfterConfirmation(odlMetadata)
                        }
                    }, odlMetadata).show()
        } else {
            onConfirmDeleteDownload(odlActionModel, odlMetadata)
        }
    }

    /**
     * Unlike renew, retry does not check whether downloading is enabled before it shows the
     * dialog.
     */
    override fun onConfirmRetryDownload(odlActionModel: OdlActionModel, odlMetadata: OdlMetadataDto) {
        OdlActionSheetDialog(activity, OdlActionSheetDialog.Type.DownloadAgain,
                object : AbstractClickListener(odlActionModel, odlMetadata) {
                    override fun onPositiveActionClick() {
                        odlActionModel.retryDownloadAfterConfirmation(odlMetadata)
                    }
                }, odlMetadata).show()
    }

    /**
     * This is an inner class, so subclasses can reach the outer activity and services. Every
     * dialog here shares its negative and dismiss behaviour.
     */
    abstract inner class AbstractClickListener(private val odlActionModel: OdlActionModel, private val odlMetadata: OdlMetadataDto) :
            OdlActionSheetDialog.OnOdlBottomSheetActionListener {

        override fun onNegativeActionClick() {
            // The negative action deletes the download, even in the play and renew dialogs.
            odlActionModel.deleteDownloadAfterConfirmation(odlMetadata)
        }

        override fun onDismiss() {
            odlActionModel.dialogDismissed()
        }
    }
}
