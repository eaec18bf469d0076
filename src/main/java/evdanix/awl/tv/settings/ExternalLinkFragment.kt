package evdanix.awl.tv.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ca.zenvazo.awl.tv.databinding.FragmentExternalLinkBinding
import evdanix.awl.tv.qrcode.QrCodeActivity

/**
 * A corporate page of the settings: its title and URL (arguments "title" and "url"), with a button
 * that shows the URL as a QR code, since the TV opens no browser.
 */
class ExternalLinkFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentExternalLinkBinding.inflate(inflater, container, false).apply {
            val url = requireArguments().getString("url")
            externalLinkTitle.text = requireArguments().getString("title")
            externalLinkUrl.text = url
            actionQrCode.setOnClickListener {
                startActivity(Intent(requireActivity(), QrCodeActivity::class.java).putExtra(QrCodeActivity.EXTRA_TEXT, url))
            }
            actionQrCode.requestFocus()
        }.root
}
