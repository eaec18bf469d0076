/*
 * Picks the fragment for the offline-downloads screen from two facts: whether downloading is
 * enabled, and whether any videos are stored offline.
 */
package awl.application.v4.odl.screen

import androidx.fragment.app.Fragment

import bond.core.BondApiAuthManager

import ca.zenvazo.lib.bond.offline.OfflineDownload

class OdlFragmentProvider(private val apiAuthManager: BondApiAuthManager) {

    interface OdlScreen {
        fun setViewModel(viewModel: OdlScreenViewModel)
    }

    /**
     * With downloading enabled, an empty list gives the no-downloads screen. With it disabled, an
     * empty list gives the not-supported screen. Stored videos always give the downloads list.
     */
    fun newFragment(): Fragment {
        return if (!apiAuthManager.isDownloadingEnabled()) {
            // Downloading disabled: existing downloads are still listed
            if (OfflineDownload.getAllVideos().isNotEmpty()) {
                OdlScreenDownloadsFragment()
            } else {
                OdlScreenNotSupportedFragment()
            }
        } else if (OfflineDownload.getAllVideos().isEmpty()) {
            OdlScreenNoDownloadsFragment()
        } else {
            OdlScreenDownloadsFragment()
        }
    }

}
