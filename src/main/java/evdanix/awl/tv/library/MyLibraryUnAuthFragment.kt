package evdanix.awl.tv.library

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ca.zenvazo.awl.tv.databinding.FragmentMyLibraryUnauthBinding

/**
 * My Library for a signed-out user: a message and a button that opens the device activation.
 */
class MyLibraryUnAuthFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMyLibraryUnauthBinding.inflate(inflater, container, false).apply {
            myLibraryUnAuthAction.setOnClickListener {
                requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("noovo://onboard/activate")))
            }
        }.root
}
