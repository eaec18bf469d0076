package evdanix.awl.tv.qrcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ca.zenvazo.awl.tv.databinding.FragmentQrCodeBinding
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shows the text given to [newInstance] as a QR code.
 */
class QrCodeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentQrCodeBinding.inflate(inflater, container, false).apply {
            qrCode.setText(requireArguments().getString(ARG_TEXT))
        }.root

    override fun onStart() {
        super.onStart()
        shown.value = true
    }

    override fun onStop() {
        super.onStop()
        shown.value = false
    }

    companion object {
        private const val ARG_TEXT = "text"

        /** Whether a QR code screen is in front, hiding the screen that started it. */
        val shown = MutableStateFlow(false)

        fun newInstance(text: String): QrCodeFragment =
            QrCodeFragment().apply { arguments = Bundle().apply { putString(ARG_TEXT, text) } }
    }
}
