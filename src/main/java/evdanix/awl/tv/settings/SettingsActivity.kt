/*
 * Hosts the settings layout and acts as the navigation bridge for SettingsFragment, opening
 * DevOptionActivity when the fragment reports the developer-option action.
 */
package evdanix.awl.tv.settings

import android.content.Intent
import android.os.Bundle
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.awl.tv.settings.devOptions.DevOptionActivity
import evdanix.mpp.core.log.MrBob
import javax.inject.Inject

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(), SettingsFragment.INavigationBridge {
  @Inject
  lateinit var mrBob: MrBob

  /**
   * SettingsFragment's onAttach throws unless its activity implements INavigationBridge, which
   * this class does.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_settings)
  }

  override fun doOnDevOptionClicked() {
    val myIntent = Intent(this, DevOptionActivity::class.java)
    startActivity(myIntent)
  }
}
