/*
 * Runs the short-code activation screen. It inflates the layout and hands the navigation
 * controller to ActivationViewModel before telling it the view exists. It then observes three
 * LiveData values from the view model: the activation URL, which fills a text view and sets up the
 * QR action; the short code; and the remaining-time percentage, which drives a progress bar. Each
 * time the screen resumes, it sets focus according to whether TalkBack is on and logs a
 * screen-view analytics event.
 */
package evdanix.awl.tv.onboard.activation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.awl.tv.qrcode.QrCodeActivity
import evdanix.awl.tv.shared.SharedUtils
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject

@AndroidEntryPoint
class ActivationFragment : Hilt_ActivationFragment() {

    @Inject
    lateinit var mrBob: MrBob

    private val activationViewModel: ActivationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        MrBobEvent.Verbose("$this:onCreateView()").sendTo(mrBob)
        return inflater.inflate(
            R.layout.fragment_short_code_activation,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MrBobEvent.Verbose("$this:onViewCreated()").sendTo(mrBob)

        // The controller is assigned before activationViewModel.onViewCreated() runs, so that call
        // already finds it set; it is reassigned every time a new view is created.
        activationViewModel.navController = findNavController()
        activationViewModel.onViewCreated()

        // set up observers
        activationViewModel.activationUrl.observe(viewLifecycleOwner) { url ->
            view.findViewById<TextView>(R.id.activationUrl).text = url

            // make sure url is there and is not null
            url?.let {
                // set up qr code action click
                view.findViewById<View>(R.id.action_qr_code)
                    .setOnClickListener { _ ->
                        // start QR activity
                        requireActivity().startActivity(
                            Intent(requireActivity(), QrCodeActivity::class.java).apply {
                                // The listener opens QrCodeActivity with the URL under the extra
                                // key "text". It is attached only for a non-null URL, so a later
                                // null clears the text but leaves an earlier listener in place.
                                putExtra("text", url)
                            }
                        )
                    }
            }
        }

        // Inside this lambda the local val view shadows the fragment view parameter, so view here
        // is the short-code TextView.
        activationViewModel.shortCode.observe(viewLifecycleOwner) { shortCode ->
            val view = view.findViewById<TextView>(R.id.shortCode)
            // A code of "AB12" gets the content description "A, B, 1, 2", so TalkBack reads each
            // character; a null code sets both text and description to null.
            view.text = shortCode

            // Announce short code by each char for accessibility
            view.contentDescription = shortCode?.toCharArray()?.joinToString(", ")
        }

        // A null percentage is shown as an empty bar (0).
        activationViewModel.timeLeftPercentage.observe(viewLifecycleOwner) { percentageLeft ->
            view.findViewById<ProgressBar>(R.id.progressBar).progress = percentageLeft ?: 0
        }
    }

    override fun onResume() {
        super.onResume()
        // Setting focus for talkback
        if (SharedUtils.isTalkBackEnabled(context)) {
            view?.findViewById<TextView>(R.id.activation_screen_description)?.isFocusable = true
            view?.findViewById<TextView>(R.id.activationUrl)?.isFocusable = true
            view?.findViewById<TextView>(R.id.shortCode)?.isFocusable = true
            view?.findViewById<ProgressBar>(R.id.progressBar)?.isFocusable = true
            view?.findViewById<TextView>(R.id.activation_screen_title)?.isFocusable = true
            view?.findViewById<TextView>(R.id.activation_screen_title)?.requestFocus()
        } else {
            view?.findViewById<TextView>(R.id.action_qr_code)?.requestFocus()
        }

        // log analytics
        context?.let { activationViewModel.logAnalytics("screen_viewed", it, "login") }
    }
}
