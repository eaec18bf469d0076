/*
 * Builds and opens a bottom sheet for one downloaded item. The positive label depends on Type, the
 * negative label is always the remove string, and the title comes from the metadata. Sheet
 * callbacks are forwarded unchanged to the caller's listener.
 */
package awl.application.v4.odl.action

import android.app.Activity
import awl.application.R
import awl.application.v4.odl.OdlMetadataDto
import awl.application.widget.dialog.CustomBottomSheetDialog

class OdlActionSheetDialog(
    private val activity: Activity,
    private val type: Type,
    private val onOdlBottomSheetActionListener: OnOdlBottomSheetActionListener,
    private val odlMetadataDto: OdlMetadataDto
) {
    enum class Type {
        DownloadAgain,
        Play,
        Remove
    }

    interface OnOdlBottomSheetActionListener {
        fun onPositiveActionClick()
        fun onNegativeActionClick()
        fun onDismiss()
    }

    /**
     * Adapts the caller's listener to CustomBottomSheetDialog's interface by passing each callback
     * straight through.
     */
    private val bottomSheetClickListener = object : CustomBottomSheetDialog.BottomSheetClickListener {
        override fun onPositiveActionClick() {
            onOdlBottomSheetActionListener.onPositiveActionClick()
        }

        override fun onNegativeActionClick() {
            onOdlBottomSheetActionListener.onNegativeActionClick()
        }

        override fun onDismiss() {
            onOdlBottomSheetActionListener.onDismiss()
        }
    }

    /**
     * Each call builds a new CustomBottomSheetDialog and resolves the labels and title at that
     * moment.
     */
    fun show() {
        val negativeAction = activity.resources.getString(R.string.txt_download_remove)
        CustomBottomSheetDialog(bottomSheetClickListener).openDialog(
            activity,
            getPositiveAction(),
            negativeAction,
            getTitle()
        )
    }

    private fun getTitle(): String? {
        // The bare title is used only when both numbers are 0. For example, season 2 with episode
        // 0 still takes the formatted branch, with title, 2, 0 and episodeName.
        return if (odlMetadataDto.season == 0 && odlMetadataDto.episode == 0) {
            odlMetadataDto.title
        } else {
            activity.resources.getString(
                R.string.txt_download_season_title,
                odlMetadataDto.title,
                odlMetadataDto.season,
                odlMetadataDto.episode,
                odlMetadataDto.episodeName
            )
        }
    }

    private fun getPositiveAction(): String? {
        return when (type) {
            Type.DownloadAgain -> activity.resources.getString(R.string.txt_download_again)
            Type.Play -> activity.resources.getString(R.string.txt_download_play)
            // Remove passes null as the positive label, so what the sheet shows then is left to
            // CustomBottomSheetDialog.
            Type.Remove -> null
        }
    }
}
