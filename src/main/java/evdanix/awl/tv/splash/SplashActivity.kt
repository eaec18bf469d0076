/*
 * Shows the splash layout for three seconds, then opens the main screen if onboarding was already
 * seen, or the onboarding screen otherwise, and closes itself. An instance that is not its task's
 * root finishes at once without scheduling anything. onDestroy drops any pending post, so no
 * screen is launched after the splash is gone.
 */
package evdanix.awl.tv.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import ca.zenvazo.awl.tv.R

import dagger.hilt.android.AndroidEntryPoint

import evdanix.alexandria.core.session.SessionManager
import evdanix.awl.tv.main.MainActivity
import evdanix.awl.tv.onboard.OnBoardActivity
import evdanix.awl.tv.shared.config.ConfigurationRepository
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent

import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject
    lateinit var configuration: ConfigurationRepository

    @Inject
    lateinit var mrBob: MrBob

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * The no-argument Handler binds to the looper of the creating thread, the main thread, so the
     * delayed block runs there.
     */
    private val splashHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isTaskRoot) {
            MrBobEvent.Debug("$this.onCreate() This is not the task root.")
                .sendTo(mrBob)
            finish()
            return
        }

        MrBobEvent.Verbose("$this.onCreate() This is the task root.")
            .sendTo(mrBob)

        setContentView(R.layout.activity_splash)

        splashHandler.postDelayed({
            // Onboarding state is read when the delay ends, not at creation.
            val targetClass = if (configuration.hasSeenOnBoarding()) {
                MainActivity::class.java
            } else {
                OnBoardActivity::class.java
            }

            val intent = Intent(this, targetClass)
            startActivity(intent)
            finish()
        }, 3000)
    }

    override fun onDestroy() {
        // Passing null removes every callback and message on this handler, including the pending
        // launch.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
