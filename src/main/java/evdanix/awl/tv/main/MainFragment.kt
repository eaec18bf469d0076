/*
 * Builds the TV home screen: the search orb and the settings/avatar action get a focus zoom and
 * each opens its activity, and a pager of tabs is filled from the brand's root navigation. The
 * navigation is loaded in a lifecycle-bound coroutine, and a fixed library entry is appended last.
 * When no navigation comes back, an error activity is started instead. The nested adapter turns
 * each navigation item into a page fragment, and it treats the library entry specially by checking
 * the login state.
 */
package evdanix.awl.tv.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.leanback.tab.LeanbackTabLayout
import androidx.leanback.tab.LeanbackViewPager
import androidx.lifecycle.lifecycleScope
import ca.zenvazo.awl.tv.R
import dagger.hilt.android.AndroidEntryPoint
import evdanix.alexandria.core.session.SessionManager
import evdanix.awl.tv.library.MyLibraryFragment
import evdanix.awl.tv.library.MyLibraryUnAuthFragment
import evdanix.awl.tv.screen.RotatorScreen
import evdanix.awl.tv.search.SearchActivity
import evdanix.awl.tv.settings.SettingsActivity
import evdanix.awl.tv.shared.config.ConfigurationRepository
import evdanix.awl.tv.shared.error.ErrorActivity
import evdanix.awl.tv.widget.image.ProfileImageView
import evdanix.mpp.core.log.MrBob
import evdanix.mpp.core.log.MrBobEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {

    /**
     * Field-injected by Hilt; reading any of these before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var mrBob: MrBob


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        MrBobEvent.Verbose("$this:onCreateView()").sendTo(mrBob)

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(
            R.layout.fragment_main,
            container, false
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MrBobEvent.Verbose("$this:onViewCreated()").sendTo(mrBob)

        view.findViewById<View>(R.id.search_orb).apply {
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                // zoom in while focused, back to normal size otherwise
                val scaleFactor = when(hasFocus) {
                    // With base and pbase both 1, getFraction returns the raw factor, so a
                    // resource of 120% yields 1.2f.
                    true -> resources.getFraction(R.fraction.awl_tv_navBarZoomFactor, 1, 1)
                    false -> 1.0f
                }
                // Reuses the leanback search orb duration, so both nav bar items animate at the
                // same speed.
                val scaleDuration = resources.getInteger(R.integer.lb_search_orb_scale_duration_ms)

                v.animate()
                    .scaleX(scaleFactor)
                    .scaleY(scaleFactor)
                    .setDuration(scaleDuration.toLong())
            }

            setOnClickListener {
                // requireActivity throws if the fragment is detached.
                requireActivity().also { context ->
                    MrBobEvent.Info("$context starting ${SearchActivity::class}").sendTo(mrBob)
                    context.startActivity(Intent(context, SearchActivity::class.java))
                }
            }
        }

        view.findViewById<View>(R.id.action_settings).apply {

            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                // uses the same scale as the orb
                val scaleFactor = when(hasFocus) {
                    true -> resources.getFraction(R.fraction.awl_tv_navBarZoomFactor, 1, 1)
                    false -> 1.0f
                }
                val scaleDuration = resources.getInteger(R.integer.lb_search_orb_scale_duration_ms)

                v.animate()
                    .scaleX(scaleFactor)
                    .scaleY(scaleFactor)
                    .setDuration(scaleDuration.toLong())
            }


            setOnClickListener {
                startActivity(Intent(requireActivity(), SettingsActivity::class.java))
            }

        }

        // The launch is scoped to the fragment lifecycle and cancelled on destroy. After the
        // suspending fetch, the view is re-read with requireView.
        lifecycleScope.launch {
            // fetch the root navigation and append the perpetual myLibrary screen
            val brandId = view.context.resources.getString(
                R.string.applicationScreensBrandId
            )


            // A null result means no navigation is available, and it routes to the error activity
            // below.
            val navigation = configurationRepository.getRootNavigation(brandId)
            navigation?.let {
                val libraryTitle = getString(R.string.awl_tv_navigation_myLibrary)

                // The sentinel cmsId "internal_my_library" must match the string checked in
                // getItem. Because it is added after the fetched items, the library is always the
                // last tab.
                val myLibrary =
                    ConfigurationRepository.RootNavigationItem(
                        libraryTitle,
                        "internal_my_library"
                    )

                val pager = requireView().findViewById<LeanbackViewPager>(R.id.viewPager).apply {
                    adapter =
                        MainViewPagerAdapter(childFragmentManager, navigation.toMutableList().also { it.add(myLibrary) })
                    // Focus goes to the pager so that D-pad input starts on the content rather
                    // than the nav bar.
                    requestFocus()
                }

                // Tabs are generated from the adapter's count and getPageTitle, so tab order
                // equals list order.
                view.findViewById<LeanbackTabLayout>(R.id.tabLayout)
                    ?.setupWithViewPager(pager)


            } ?: kotlin.run {
                // If the fragment is already detached, activity is null and nothing is started.
                activity?.let {
                    it.startActivity(
                        ErrorActivity.newIntent(
                            it,
                            message = "Le contenu ne peut être téléchargé"
                        )
                    )
                }
            }
        }


        // Instantiate an image view model to show the user avatar image.
        view.findViewById<ProfileImageView>(R.id.action_settings).apply {
            // The settings action view is also the avatar; its view model reads the user image
            // through sessionManager.
            viewModel = ProfileImageView.SimpleViewModel(sessionManager)
        }



    }


    /**
     *  ViewPagerAdapter
     *
     *
     */
    inner class MainViewPagerAdapter(
        fm: FragmentManager,
        private val screens: List<ConfigurationRepository.RootNavigationItem>
    ) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


        /**
         * Position indexes straight into screens, so it must stay within 0 until getCount().
         */
        override fun getPageTitle(position: Int): CharSequence {
            return screens[position].title
        }

        /**
         * The adapter calls this whenever it instantiates a page, so the login check reflects the
         * session at that moment. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
         * page reaches the resumed state.
         */
        override fun getItem(position: Int): Fragment {
            return if(screens[position].cmsId == "internal_my_library") {
                if(sessionManager.isLoggedIn()){
                    MyLibraryFragment()
                } else {
                    MyLibraryUnAuthFragment()
                }
            } else {
                RotatorScreen.newInstance(cmsId = screens[position].cmsId)
            }
        }

        override fun getCount(): Int {
            return screens.size
        }
    }

}
