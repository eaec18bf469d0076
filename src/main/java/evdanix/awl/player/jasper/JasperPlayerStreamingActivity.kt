/*
 * Full-screen streaming player screen: after the parent's setup it observes a view-model flag that
 * hides or shows the system bars. It passes the intent's data URI to the view model, or closes
 * itself when there is none. The screen is kept on whichever way the flag goes.
 */
package evdanix.awl.player.jasper

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

class JasperPlayerStreamingActivity : AbstractJasperPlayerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setObservers()
    }

    private fun setObservers() {
        // A null flag counts as false, so the bars are shown.
        vm.hideSystemUI.observe(this) { hideSystemUI ->
            setHideSystemUI(hideSystemUI == true)
        }
    }

    override fun doHandleIntent() {
        intent.data?.also {
            vm.doHandleIntent(it, this)
        } ?: run {
            log.e("You're using it wrong: [uri=${intent.data}].")
            finish()
        }
    }

    private fun setHideSystemUI(state: Boolean) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (state) {
            hideSystemUI()
        } else {
            showSystemUI()
        }
    }

    @SuppressLint("WrongConstant")
    private fun hideSystemUI() {
        // Content draws behind the hidden bars, and a swipe from the edge brings them back only
        // briefly.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.root).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun showSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(
            window,
            binding.root
        ).show(WindowInsetsCompat.Type.systemBars())
    }
}
