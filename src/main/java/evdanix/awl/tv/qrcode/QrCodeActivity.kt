/*
 * Hosts a QrCodeFragment built from the string passed under EXTRA_TEXT. If the intent carries no
 * such string, the activity finishes at once instead of showing an empty container.
 */
package evdanix.awl.tv.qrcode

import android.os.Bundle

import ca.zenvazo.awl.tv.R

import dagger.hilt.android.AndroidEntryPoint

import evdanix.mpp.core.log.MrBobEvent

@AndroidEntryPoint
class QrCodeActivity : Hilt_QrCodeActivity() {
    companion object {
        const val EXTRA_TEXT = "text"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code)

        intent.getStringExtra(EXTRA_TEXT)?.let { text ->
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, QrCodeFragment.newInstance(text))
                .commit()
        } ?: run {
            MrBobEvent.Info("$this.onCreate() Missing EXTRA_TEXT")
            finish()
        }
    }
}
