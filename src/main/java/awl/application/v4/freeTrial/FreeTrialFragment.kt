/*
 * Shows a free-trial offer screen whose text, images, language and trial end date come from the
 * fragment arguments. The user can accept or decline the offer. Accepting fetches a magic-link
 * token from precious, puts it into a configured URL and opens WebView for a result. When WebView
 * returns, a JWT refresh runs; if it succeeds, the end date is saved as promotionTimestamp and
 * MainActivity is started on a cleared task. Declining saves the same end date and finishes the
 * host activity. Both precious callback APIs are wrapped into suspend functions with
 * suspendCoroutine.
 */
package awl.application.v4.freeTrial

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.format.DateFormat
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import awl.application.AbstractWindowFragment
import awl.application.AwlApplication
import awl.application.MainActivity
import awl.application.R
import awl.application.util.PicassoUtils
import awl.core.dagger.AwlCoreComponentProvider
import bond.precious.callback.jwt.JwtRefreshCallback
import bond.precious.callback.magiclink.MagicLinkCallback
import bond.precious.model.jwt.SimpleJwt
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FreeTrialFragment : AbstractWindowFragment() {

    /**
     * These keys are shared by newInstance, which writes them, and by onViewCreated and
     * doJwtRefresh, which read them, so a key must stay identical on both sides.
     */
    companion object {

        private const val KEY_DESC = "desc"
        private const val KEY_ACTION_DESC = "action_desc"
        private const val KEY_END_DATE = "end_date"
        private const val KEY_IMAGE = "image"
        private const val KEY_LOGO = "logo"
        private const val KEY_LANG = "lang"

        /**
         * Build the fragment through this factory: onViewCreated sets up nothing when arguments
         * are null, and it throws if lang is missing.
         */
        fun newInstance(
            desc: String,
            actionDesc: String,
            logo: String,
            image: String,
            endDate: Long,
            lang: String
        ): FreeTrialFragment {
            val fragment = FreeTrialFragment()
            val args = Bundle()
            args.putString(KEY_DESC, desc)
            args.putString(KEY_ACTION_DESC, actionDesc)
            // Stored in seconds, as convertDate expects, and later written unchanged to
            // promotionTimestamp by both the decline and the accept paths.
            args.putLong(KEY_END_DATE, endDate)
            args.putString(KEY_IMAGE, image)
            args.putString(KEY_LOGO, logo)
            args.putString(KEY_LANG, lang)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.free_trial_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleLogo = view.findViewById<ImageView>(R.id.title_logo)
        val background = view.findViewById<ImageView>(R.id.back_image)
        val args: Bundle? = arguments
        if (args != null) {
            PicassoUtils.load(args.getString(KEY_LOGO), titleLogo.width, titleLogo)
            PicassoUtils.load(args.getString(KEY_IMAGE), background.width, background)
            val description = view.findViewById<TextView>(R.id.description)
            description.text = args.getString(KEY_DESC)
            val actionDescription = view.findViewById<TextView>(R.id.action_desc)
            actionDescription.text = args.getString(KEY_ACTION_DESC)
            val expireDate = view.findViewById<TextView>(R.id.expire_date)
            // The !! throws a NullPointerException if the bundle has no lang entry.
            val lang = args.getString(KEY_LANG)!!
            val endDate = args.getLong(KEY_END_DATE)
            expireDate.text = convertDate(lang, endDate)
            val content = SpannableString(resources.getString(R.string.no_thanks))
            content.setSpan(UnderlineSpan(), 0, content.length, 0)
            val offerButton = view.findViewById<Button>(R.id.offer_details)
            // The button is made unclickable before the request, so repeated taps cannot start
            // parallel requests. Only onRequestError makes it clickable again; after a success it
            // stays disabled.
            offerButton.setOnClickListener {
                offerButton.isClickable = false
                getToken(offerButton)
            }
            val noThanks = view.findViewById<TextView>(R.id.no_thanks)
            val noThanksText = SpannableString(noThanks.resources.getString(R.string.no_thanks))
            noThanksText.setSpan(UnderlineSpan(), 0, content.length, 0)
            noThanks.text = noThanksText
            // Declining does not refresh the JWT. The cast throws if the activity or application
            // is null, or if the application does not implement AwlCoreComponentProvider.
            noThanks.setOnClickListener {
                val application = lifecycleActivity?.application
                val component = (application as AwlCoreComponentProvider).provideAwlCoreComponent()
                component.appData.promotionTimestamp = args.getLong(KEY_END_DATE)
                lifecycleActivity?.finish()
            }
        }
    }

    // endDate is given in seconds
    private fun convertDate(lang: String, endDate: Long): String {
        // The seconds are scaled to milliseconds. The lang check ignores case, so "en" or "EN"
        // gives month-first "MMM dd, yyyy". Any other value, for example "fr", gives day-first "dd
        // MMM yyyy".
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = endDate * 1000L
        return if (lang.equals("en", true)) {
            DateFormat.format("MMM dd, yyyy", calendar).toString()
        } else {
            DateFormat.format("dd MMM yyyy", calendar).toString()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 13 matches the request code passed to startActivityForResult in getToken. The refresh
        // runs whatever resultCode or data come back.
        if (requestCode == 13) {
            doJwtRefresh()
        }
    }

    private fun getToken(offerDetailButton: Button) {
        // The coroutine runs on the IO dispatcher in a scope of its own. A null token means the
        // magic-link request failed; then no activity is started, and the error callback has
        // already made the button clickable again.
        CoroutineScope(Dispatchers.IO).launch {
            val token = getTokenCoroutine(offerDetailButton)
            if (token != null) {
                val intent = Intent(context, WebView::class.java)
                intent.putExtra("url", token)
                startActivityForResult(intent, 13)
            }
        }
    }

    /**
     * Bridges the callback into a suspend value. On success, every "{token}" in the configured
     * template is replaced by the response, so a template "a{token}b" with response "xyz" gives
     * "axyzb". On error the result is null.
     */
    private suspend fun getTokenCoroutine(offerDetailButton: Button): String? =
        suspendCoroutine {
            precious.getMagicLink(object : MagicLinkCallback {
                override fun onRequestSuccess(response: String) {
                    val magicLink: String = AwlApplication.appConfig.MAGIC_LINK_FREE_TRIAL_URL
                    val url = magicLink.replace("{token}", response)
                    it.resume(url)
                }

                override fun onRequestError(
                    code: Int,
                    message: String,
                    throwable: Throwable
                ) {
                    offerDetailButton.isClickable = true
                    it.resume(null)
                }
            })
        }

    /**
     * Resumes true only in onRequestSuccess, and ignores the SimpleJwt it receives. Any error
     * gives false.
     */
    private suspend fun jwtRefreshCoroutine(): Boolean = suspendCoroutine {
        precious.doJwtRefresh(object : JwtRefreshCallback {
            override fun onRequestSuccess(result: SimpleJwt?) {
                it.resume(true)
            }

            override fun onRequestError(status: Int, response: String?, t: Throwable?) {
                it.resume(false)
            }
        })
    }

    /**
     * Runs after WebView returns. If the refresh fails, nothing is saved and the user stays on
     * this screen.
     */
    private fun doJwtRefresh() {
        CoroutineScope(Dispatchers.IO).launch {
            val isJwtOk = jwtRefreshCoroutine()
            if (isJwtOk) {
                val args = arguments
                if (args != null) {
                    val endDate = args.getLong(KEY_END_DATE)
                    val application = lifecycleActivity?.application
                    val component =
                        (application as AwlCoreComponentProvider).provideAwlCoreComponent()
                    component.appData.promotionTimestamp = endDate
                }
                // CLEAR_TASK together with NEW_TASK removes the existing task, so MainActivity
                // becomes the new root and back cannot return to this screen.
                windowActivity.activityNavigation.navigateTo(
                    MainActivity::class.java,
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            }
        }
    }
}
