/*
 * Lets the user pick the app's active environment from the ones listed in bundled assets, and
 * switches to it. onCreate loads the options, passes them to DevOptionViewModel and observes its
 * selection. onStart fills the list adapter and pushes the stored environment into the view model.
 * A user pick flows from the adapter event to onChanged, then through the view model back to the
 * observer. The observer wipes app data and saves the new environment only when it differs from
 * the stored one. The activity then finishes and kills its process.
 */
package evdanix.awl.tv.settings.devOptions

import android.os.Bundle
import android.os.Process
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import awl.core.application.AppConfig
import evdanix.awl.tv.shared.config.ConfigurationRepository
import evdanix.awl.tv.shared.config.Environment
import evdanix.awl.tv.shared.config.Environment.Companion.from
import evdanix.awl.tv.widget.singleSelectList.SelectorType
import evdanix.awl.tv.widget.singleSelectList.SingleSelectAdapter
import evdanix.awl.tv.widget.singleSelectList.SingleSelectListView
import evdanix.awl.tv.widget.singleSelectList.SingleSelectableItem
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class DevOptionActivity : Hilt_DevOptionActivity(), OnCheckedChangeListener,
    Observer<SingleSelectableItem> {

    private lateinit var envSelectView: SingleSelectListView
    private lateinit var environmentDetails: List<EnvironmentDetail>

    @Inject
    lateinit var configurationrepo: ConfigurationRepository

    private val viewModel by viewModels<DevOptionViewModel>()

    private var wasEnvironmentChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dev_option_layout)

        envSelectView = findViewById(R.id.env_select_view)
        // This list is built once here and reused by onStart's adapter, so it must be assigned
        // before onStart runs.
        environmentDetails =
            AppConfig.Util(assets).getAllEnvironments().map {
                EnvironmentDetail(it.envName, it.envId.toString())
            }
        viewModel.setEnvironmentOptionsValues(environmentDetails)

        // This observer fires for the initial value from onStart and for each user pick. When no
        // option matches, the value is null and nothing happens.
        viewModel.environmentSelected.observe(this) { envItem ->

            envItem?.let { env ->
                envSelectView.updateSelection(env)
                if (Environment.from(env.name) != configurationrepo.currentEnvironment) {
                    // Wipe the app's data directory before switching environments
                    cacheDir.parent?.let { viewModel.deleteAppData(File(it)) }
                    configurationrepo.currentEnvironment = from(env.name)
                }
            }
        }

    }


    override fun onStart() {
        super.onStart()
        val envAdapter = SingleSelectAdapter(SelectorType.ENVIRONMENT_SELECTION)
        envAdapter.dataList = environmentDetails
        envAdapter.event.observe(this, this)
        envSelectView.adapter = envAdapter
        // The stored environment always equals itself in the observer's check, so this call only
        // highlights the current row and never wipes data.
        viewModel.set(configurationrepo.currentEnvironment)
    }

    override fun onChanged(value: SingleSelectableItem) {
        if (value is EnvironmentDetail) {
            // setValue delivers synchronously to the observer, which is active while the activity
            // is started. The wipe and save therefore finish before finishAffinity runs.
            viewModel.set(from(value.environmentName))
            wasEnvironmentChanged = true
            Toast.makeText(this, "reopen the app after selection", Toast.LENGTH_LONG).show()
            finishAffinity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The process is killed only after a user pick, so the next launch reads the newly saved
        // environment.
        if (wasEnvironmentChanged) Process.killProcess(Process.myPid())
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        TODO("Not yet implemented")
    }
}
