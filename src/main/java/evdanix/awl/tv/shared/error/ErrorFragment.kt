package evdanix.awl.tv.shared.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ca.zenvazo.awl.tv.R
import ca.zenvazo.awl.tv.databinding.FragmentErrorScreenBinding

/**
 * The error screen of the onboard and error graphs: a title, a message and a dismiss button that
 * returns to the previous screen (or closes the error activity).
 */
class ErrorFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentErrorScreenBinding.inflate(inflater, container, false).apply {
            val args = ErrorFragmentArgs.fromBundle(requireArguments())
            errorScreenTitle.text = args.title ?: getString(R.string.awl_tv_error_title)
            errorScreenDescription.text = args.message
            errorScreenDismissButton.setOnClickListener {
                if (!findNavController().popBackStack()) requireActivity().finish()
            }
            errorScreenDismissButton.requestFocus()
        }.root
}
