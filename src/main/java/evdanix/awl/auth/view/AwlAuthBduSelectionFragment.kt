/*
 * Shows the BDU providers in a grid that a search bar filters as the user types, and passes the
 * tapped provider to the navigation view model. On view creation it loads the brand configuration,
 * asks the view model for that brand's BDU list and observes bduInfoData. A BduInfo response
 * refills bduList in place and builds a new grid adapter over it; an Error response shows an
 * alert. bduList is the state shared by the adapter, the search watcher and the
 * configuration-change handler. Rotation rebuilds the grid with a new column count and applies the
 * current search text again.
 */
package evdanix.awl.auth.view

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import awl.core.dagger.AwlCoreComponentProvider
import evdanix.awl.auth.R
import evdanix.awl.auth.analytics.AnalyticsEventTag
import evdanix.awl.auth.analytics.AnalyticsHelper
import evdanix.awl.auth.analytics.AnalyticsScreenTag
import evdanix.awl.auth.repository.AuthRepositoryResponse
import evdanix.awl.auth.viewmodel.AwlAuthViewModel
import evdanix.hagrid.model.BduProviderInfo

/**
 * AwlAuthBduSelectionFragment Class extends the [BaseAwlAuthFragment]. it is for BDU list Container
 * @property bduList: List of [BduProviderInfo.Bdu] objects
 */
class AwlAuthBduSelectionFragment : BaseAwlAuthFragment(),
        SelectionGridAdapter.OnItemClickListener {

    /**
     * Holds the full, unfiltered provider list; the adapter is built on this same list, and search
     * results are derived from it rather than replacing it.
     */
    private val bduList = mutableListOf<BduProviderInfo.Bdu>()

    private val SPAN_COUNT_LANDSCAPE = 4
    private val SPAN_COUNT_PORTRAIT = 3

    private var recyclerView: RecyclerView? = null
    private var searchBar: EditText? = null

    private var textWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.awl_auth_fragment_bdu_selection, container, false)
        recyclerView = view.findViewById(R.id.bdu_grid_view)
        searchBar = view.findViewById(R.id.searchBar)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spaceBtwListItems = resources.getDimensionPixelSize(R.dimen.awl_auth_bdu_grid_margin)

        logAnalytics(AnalyticsEventTag.SCREEN_LOAD)
        // The application must implement AwlCoreComponentProvider, or this cast throws; the
        // brand's bduListBrand then chooses which provider list the view model requests.
        _brandConfig = (lifecycleActivity?.application as AwlCoreComponentProvider).provideAwlCoreComponent().brandConfiguration
        navigationViewModel.onBDUSelectionViewCreated(_brandConfig.bduListBrand)

        recyclerView?.addItemDecoration(MarginItemDecoration(spaceBtwListItems))


        (navigationViewModel as AwlAuthViewModel).bduInfoData.observe(viewLifecycleOwner, Observer {
            // Only BduInfo and Error responses change the screen; any other response type is
            // ignored.
            when (it) {
                is AuthRepositoryResponse.BduInfo -> {
                    // When bdus is null the previous list is kept, but the adapter below is still
                    // rebuilt.
                    it.bduProviderInfo.bdus?.let {
                        bduList.clear()
                        bduList.addAll(it)
                    }
                    // The first grid always uses three columns; only onConfigurationChanged
                    // switches to four.
                    setGridAdapter(SPAN_COUNT_PORTRAIT)

                    val successUrl = it.bduProviderInfo.successUrl
                    val failUrl = it.bduProviderInfo.failUrl

                    // The success and fail URLs are passed on only when both are present and
                    // non-empty, so a partial pair is dropped.
                    if (!successUrl.isNullOrEmpty() && !failUrl.isNullOrEmpty()) {
                        navigationViewModel.setBduUrls(successUrl, failUrl)
                    }
                }

                is AuthRepositoryResponse.Error -> {
                    // Picks the generic failure text when the device is online, and the network
                    // error text when it is offline.
                    val errorMessage = if (connectionUtils.isNetworkConnected()) {
                        R.string.awl_auth_signin_something_went_wrong
                    } else {
                        R.string.awl_auth_signin_network_error
                    }
                    showAlertDialog(
                            resources.getString(R.string.awl_auth_error),
                            resources.getString(errorMessage))
                }
                else -> {}
            }
        })

        textWatcher = object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                //No further action is needed
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //No further action is needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing before any providers have loaded does nothing, because there is nothing
                // to filter yet.
                if (bduList.isNotEmpty()){
                    sortList(s.toString())
                }
            }
        }
        searchBar?.addTextChangedListener(textWatcher)
    }

    private fun setGridAdapter(spanCount: Int) {
        recyclerView?.let {
            it.layoutManager = GridLayoutManager(
                    it.context,
                    spanCount,
                    GridLayoutManager.VERTICAL,
                    false)
            it.adapter = SelectionGridAdapter(bduList, this)
        }
    }

    private fun sortList(queryText:String) {
        val selectedList: List<BduProviderInfo.Bdu> =

            if (queryText.isEmpty()) {
                bduList
            }else {
                // Case-insensitive substring match on displayName, so the query "ab" matches
                // "Cable Co". Providers with no display name never match, and an empty query shows
                // the whole list again.
                bduList.filter { it.displayName?.contains(queryText,true) ?: false }
            }

        (recyclerView?.adapter as? SelectionGridAdapter)?.setData(
            selectedList
        )
    }

    override fun onItemClicked(bduInfo: BduProviderInfo.Bdu) {
        navigationViewModel.doBDUSelectItem(bduInfo)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        // Four columns only on a tablet in landscape; a phone in landscape keeps three.
        val spanCount = if (isTablet && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            SPAN_COUNT_LANDSCAPE
        } else {
            SPAN_COUNT_PORTRAIT
        }
        setGridAdapter(spanCount)
        // The new adapter starts from the full list, so the current search text is applied again
        // to keep the grid filtered.
        sortList(searchBar?.text.toString())
    }

    private fun logAnalytics(eventName:String){
        // The screen name is the brand's productScreenTag, then ":login:", then the BDU login tag.
        AnalyticsHelper.AnalyticsBuilder(eventName)
            .addScreenName(_brandConfig.productScreenTag + ":login:" +
                    AnalyticsScreenTag.LOGIN_BDU)
            .addScreenType(AnalyticsScreenTag.LOGIN)
            .addUserAuthMethod(AnalyticsScreenTag.LOGIN_BDU)
            .addUserAuthLocation("header")
            .addDisplayLanguage(_displayLanguage.value.toString())
            .addPlaybackLanguage(_playbackLanguage.value.toString())
            .build().pushEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the watcher from the destroyed view's search bar, so it no longer calls back
        // into this fragment.
        textWatcher?.let {
            searchBar?.removeTextChangedListener(textWatcher)
        }
    }
}
