/*
 * Implements a developer options screen for picking a backend environment from the app's assets,
 * toggling mParticle, launching the opt-in and auth flows, and hosting the repackaging settings
 * fragment. An environment choice travels from the adapter event to onChanged, into
 * DevOptionViewModel.setEnvironment, and back through environmentSelected to the observer set in
 * onCreate, which updates the selector and stores the id. onCreate must hand the options list to
 * the view model before onStart calls setEnvironment, which searches that list.
 */
package awl.application.profile.menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import awl.application.AbstractWindowActivity
import awl.application.AwlApplication
import awl.application.R
import awl.application.databinding.DevOptionLayoutBinding
import awl.application.widget.singleSelectList.SelectorType
import awl.application.widget.singleSelectList.SingleSelectAdapter
import awl.application.widget.singleSelectList.SingleSelectableItem
import awl.core.application.AppConfig
import awl.core.application.BrandConfiguration
import awl.core.dagger.AwlCoreComponentProvider

import ca.zenvazo.optinlibrary.activities.OptInActivity
import ca.zenvazo.optinlibrary.common.network.NetworkRequestManager
import ca.zenvazo.optinlibrary.config.OptInConfig

import java.io.File

class DevOptionActivity : AbstractWindowActivity(), CompoundButton.OnCheckedChangeListener, Observer<SingleSelectableItem> {

    override fun getFragmentContainerResId(): Int =
        R.id.fragment_content

    private lateinit var binding: DevOptionLayoutBinding
    private lateinit var environmentDetails: List<EnvironmentDetail>
    private lateinit var viewModel: DevOptionViewModel
    private lateinit var brandConfiguration: BrandConfiguration

    /**
     * Set by onChanged or onCheckedChanged, and either flag makes onDestroy end the process.
     */
    private var wasEnvironmentChanged = false
    private var isMParticleChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DevOptionLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        brandConfiguration = (applicationContext as AwlCoreComponentProvider).provideAwlCoreComponent().brandConfiguration

        // Each item's value is the numeric id as a string, which the observer below turns back
        // into an Int with toInt.
        environmentDetails = AppConfig.Util(assets).getAllEnvironments().map {
            EnvironmentDetail(it.envName, it.envId.toString())
        }

        binding.versionInfo.text = String.format(
                AwlApplication.VERSION_NAME + " (" + AwlApplication.VERSION_CODE + ")")

        val appData = (application as AwlCoreComponentProvider).provideAwlCoreComponent().appData

        viewModel = ViewModelProviders.of(this).get(DevOptionViewModel::class.java)
        viewModel.setEnvironmentOptionsValues(environmentDetails)
        viewModel.environmentSelected.observe(this,
            Observer<SingleSelectableItem> { singleSelectableItem ->
                singleSelectableItem?.let {
                    binding.envSelectView.updateSelection(it)
                    // onStart republishes the stored environment, so that call matches here and
                    // deletes nothing. Only a different id recursively deletes the app's data
                    // directory (the parent of cacheDir) and then stores the new id.
                    if (it.value.toInt() != appData.environment) {
                        viewModel.deleteAppData(File(cacheDir.parent))
                        appData.environment = it.value.toInt()
                    }
                }
            })

        binding.switchMparticle.isChecked = appData.mparticleEnabled

        binding.launchOptIn.setOnClickListener {
            // Does nothing when remote config or its opt-in section is null.
            AwlApplication.remoteConfig?.optin?.let { optin ->
                val config =
                    OptInConfig
                        .Builder(optin)
                        .setAuthToken("YOUR_OPTIN_AUTH_TOKEN")
                        .setDefaultLanguageCode(OptInConfig.LanguageCode.ENGLISH)
                        .setToolbarLogoResourceId(R.drawable.ic_brand_logo)
                        .build(this)

                NetworkRequestManager.init(this)
                val intent = Intent(this, OptInActivity::class.java)
                intent.putExtra("OptInActivity.OPTIN_CONFIG", config)
                startActivity(intent)
            }
        }

        binding.launchAwlAuth.setOnClickListener {
            launchAwlAuthActivity(Uri.parse(resources.getString(R.string.uri_frontdoor)))
        }

        // Shows the container before replacing its fragment. Pressing back only hides the
        // container again and leaves the fragment attached.
        binding.craveRepackagingSettingsBtn.setOnClickListener {
            showCraveRepackagingSettings(View.VISIBLE)
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fragment_content, CraveRepackagingSettingsFragment.newInstance())
                commit()
            }
        }

        binding.switchMparticle.setOnCheckedChangeListener(this)
    }

    override fun onStart() {
        super.onStart()
        // A new adapter is set on each onStart, with this activity as both lifecycle owner and
        // observer, so each tap on an item reaches onChanged.
        binding.envSelectView.setAdapter(SingleSelectAdapter(SelectorType.ENVIRONMENT_SELECTION).also {
            it.dataList = environmentDetails
            it.event.observe(this, this)
        })

        (application as AwlCoreComponentProvider).provideAwlCoreComponent().appData.let {
            // Republishes the stored values so the selector shows the current environment.
            viewModel.setEnvironment(it.environment)
            viewModel.setMParticleEnabled(it.mparticleEnabled)
        }
    }

    override fun onChanged(selectableItem: SingleSelectableItem?) {
        // Only environment items are handled, and any other item type is ignored.
        if (selectableItem is EnvironmentDetail) {
            viewModel.setEnvironment(selectableItem.environmentId.toInt())
            wasEnvironmentChanged = true
            Toast.makeText(this, "reopen the app after selection", Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (wasEnvironmentChanged || isMParticleChanged) {
            // Ends the whole process, in line with the toast asking the user to reopen the app, so
            // the changed environment or mParticle setting applies on the next launch.
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    }

    fun showCraveRepackagingSettings(visibility: Int) {
        binding.fragmentContent.visibility = visibility
    }

    override fun onBackPressed() {
        // A visible settings container is hidden instead of leaving the screen. Default back
        // handling runs only when the container is invisible or gone.
        when (binding.fragmentContent.visibility) {
            View.VISIBLE -> showCraveRepackagingSettings(View.GONE)
            View.INVISIBLE, View.GONE -> super.onBackPressed()
            else -> { }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val appData = (application as AwlCoreComponentProvider).provideAwlCoreComponent().appData
        // The id check keeps any other button wired to this listener from changing the setting or
        // the restart flag.
        if (buttonView.id == R.id.switch_mparticle) {
            appData.mparticleEnabled = isChecked
            isMParticleChanged = true
        }
    }
}
