/*
 * Decides whether to show a free-trial promotion and, if it should, opens FreeTrialActivity with
 * the promotion's text and images. startChecker filters on the session and the saved promotion
 * timestamp. getFreeTrial then fetches the trial content off the main thread through
 * getFreeTrialCoroutine, which turns the Precious callback into a suspending call. The result must
 * have a usable language block and end date before popUp builds the Intent.
 */
package awl.application.v4.freeTrial

import android.content.Context
import android.content.Intent

import awl.application.v4.freeTrial.dagger.FreeTrialScope
import awl.application.v4.session.AuthManager
import awl.core.LanguageManager
import awl.core.application.AppData

import bond.precious.Precious
import bond.precious.callback.promotions.FreeTrialCallBack
import bond.usermgmt.model.Details
import bond.usermgmt.model.FreeTrial

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Held once per FreeTrialComponent because of FreeTrialScope; startChecker may be called many
 * times, and each call that passes its checks starts its own fetch.
 */
@FreeTrialScope
class FreeTrialHelper
@Inject constructor(
    val context: Context,
    val languageManager: LanguageManager,
    val precious: Precious,
    val appData: AppData,
    val authManager: AuthManager) {

    fun startChecker(){
        // Returns without fetching when the user isn't signed in or when a bduProvider is set.
        if (!authManager.isAuthorized() || authManager.bduProvider != null)
            return

        // A null profile stops here too, since only an isMaster value of exactly true passes.
        if (authManager.currentProfile?.isMaster != true)
            return

        // promotionTimestamp is treated as seconds and scaled to milliseconds. A value of 5 gives
        // 5000, so the fetch runs only once the clock is past 5000 ms. A value of -1 gives -1000,
        // fails this test, and fetches at once through the else branch.
        if (appData.promotionTimestamp * 1000 > -1) {
            if (Date(getTime()).after(Date(appData.promotionTimestamp * 1000)))
                getFreeTrial()

        } else
            getFreeTrial()
    }

    private fun popUp(details: Details, endDate : Long) {
        val intent = Intent(context, FreeTrialActivity::class.java)
        intent.putExtra(
            FreeTrialActivity.EXTRA_DESCRIPTION,
            details.description
        )
        intent.putExtra(
            FreeTrialActivity.EXTRA_ACTION_DESCRIPTION,
            details.callToAction
        )
        intent.putExtra(
            FreeTrialActivity.EXTRA_END_DATE,
            endDate
        )
        intent.putExtra(
            FreeTrialActivity.EXTRA_IMAGE,
            details.images?.pxImage
        )
        intent.putExtra(
            FreeTrialActivity.EXTRA_LOGO,
            details.logo
        )
        intent.putExtra(
            FreeTrialActivity.EXTRA_LANGUAGE,
            languageManager.displayLanguage.value
        )
        // The flag lets startActivity run from a Context that isn't an Activity, such as an
        // application Context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private fun getTime(): Long {
        return Calendar.getInstance().timeInMillis
    }

    private fun getFreeTrial() {
        // Each call makes a fresh scope that is not tied to any lifecycle, so popUp and
        // startActivity run on an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            // A failed request or a null response ends the coroutine with no popup.
            val freeTrial = getFreeTrialCoroutine() ?: return@launch
            // Any display language other than "en" falls back to the French block.
            val details = if (languageManager.displayLanguage.value == "en"){
                freeTrial.metadata?.en
            } else{
                freeTrial.metadata?.fr
            }
            // The popup appears only with a positive end date and with every detail field that
            // popUp passes on present.
            if (details != null && freeTrial.endDate!! > 0
                && details.callToAction != null
                && details.description != null
                && details.images != null
                && details.images?.pxImage != null
                && details.logo != null){
                popUp(details, freeTrial.endDate!!)
            }
        }
    }

    // Suspends until Precious calls back. Success resumes with the response, and errors resume
    // with null instead of throwing, so the caller sees one nullable result.
    private suspend fun getFreeTrialCoroutine(): FreeTrial? = suspendCoroutine { continuation ->
        precious.getFreeTrialContent(object : FreeTrialCallBack{
            override fun onRequestSuccess(response: FreeTrial?) {
                continuation.resume(response)
            }

            override fun onRequestError(code: Int, message: String?, throwable: Throwable?) {
                continuation.resume(null)
            }

        })
    }

}
