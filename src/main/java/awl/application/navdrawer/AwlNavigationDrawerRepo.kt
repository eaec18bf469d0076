/*
 * Builds the navigation drawer's rows and resolves the destination Uri for a tapped row. Observers
 * registered in init rebuild the list through setRowData whenever the JWT, the profile list or the
 * corporate pages change, and publish it on rowData along with the current profile's nickname.
 * Each row's id is an encoded int: the low 5 bits hold an action ID or a corporate page index, and
 * higher bits flag auth, master and corporate-link rows. getUri decodes that id and finds its
 * destination in the companion's fixed deep links or in the validated corporate page Uris; for
 * manage account it first requests a magic link token.
 */
package awl.application.navdrawer

import android.content.res.Resources
import android.net.Uri

import androidx.lifecycle.LifecycleOwner

import awl.application.AwlApplication
import awl.application.R
import awl.application.YoureUsingItWrongException
import awl.application.navdrawer.dagger.AwlNavigationDrawer
import awl.application.util.CorporatePagesUtil
import awl.application.v4.session.AuthManager
import awl.core.application.AppData
import awl.core.application.BrandConfiguration

import bond.precious.Precious
import bond.precious.callback.magiclink.MagicLinkCallback
import bond.raace.model.MobileCorporatePage

import java.util.HashMap

import javax.inject.Inject

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The lifecycle owner is used only in init to scope the LiveData observers, so it is not kept as a
 * property.
 */
@AwlNavigationDrawer
class AwlNavigationDrawerRepo @Inject constructor(
        private val _appData: AppData,
        private val _authManager: AuthManager,
        private val _resources: Resources,
        private val _brandConfiguration: BrandConfiguration,
        private val _precious: Precious,
        _lifecycleOwner: LifecycleOwner
) {
    /**
     * Starts empty and is replaced with a new list on every rebuild rather than changed in place.
     */
    private val _rowData = MutableStateFlow(listOf<RowModel>())
    val rowData: StateFlow<List<RowModel>>
            get() = _rowData

    /**
     * Null while no profile is selected; updated only by the JWT and profile-list observers, not
     * when corporate pages change.
     */
    private val _currentProfileName = MutableStateFlow<String?>(null)
    val currentProfileName: StateFlow<String?>
            get() = _currentProfileName

    init {
        // LiveData delivers its current value once the owner is started, if it already holds one,
        // so the rows are also built for the initial state and not only on later changes.
        _authManager.jwt.observe(_lifecycleOwner, {
            // Rebuild the rows and refresh the displayed profile name.
            setRowData()
            _currentProfileName.value = _authManager.currentProfile?.nickname
        })

        _appData.observableProfileList.observe(_lifecycleOwner, {
            // Rebuild the rows and refresh the displayed profile name.
            setRowData()
            _currentProfileName.value = _authManager.currentProfile?.nickname
        })

        // Corporate pages don't affect the profile, so only the rows are rebuilt here.
        _appData.observableCorporatePages.observe(_lifecycleOwner, {
            setRowData()
        })
    }

    /**
     * Orders the drawer as profile-dependent action rows, then corporate link rows, then sign out
     * last, and publishes the whole list in one assignment so collectors never see a partial list.
     */
    private fun setRowData() {
        val rows = getRowModels()
        rows.addAll(getCorporateLinkRowModels())
        // Sign out depends on isAuthorized(), while getRowModels treats any current profile as
        // authorized; the two checks are separate.
        if (_authManager.isAuthorized()) rows.add(getSignOutRowModel())
        _rowData.value = rows
    }

    // Builds the action rows visible for the current profile, in presentation order.
    private fun getRowModels(): java.util.ArrayList<RowModel> {
        val rows: java.util.ArrayList<RowModel> = java.util.ArrayList()
        // A missing profile counts as neither master nor authorized, which hides every row
        // carrying ID_MASK_AUTH, so of rowOrder only Settings remains.
        val isMaster = _authManager.currentProfile?.isMaster ?: false
        val isAuthorized = _authManager.currentProfile != null
        // A null profile list counts as having a single profile.
        val hasMultipleProfiles = _authManager.profiles?.size?.let { it > 1 } ?: false

        // Get rows to display.
        for (actionId in rowOrder) {
            // Every rowOrder entry needs an encodedIdMap entry; a missing one throws rather than
            // being skipped.
            val masks: Int = encodedIdMap[actionId] ?: throw YoureUsingItWrongException("")
            // Omit rows that don't match the current profile's master and authorized states.
            if (!isMaster && masks and ID_MASK_MASTER != 0) continue // non-masters can't see master rows
            // Example: a non-master with two profiles keeps Edit, Switch and Settings, plus
            // Channel access when it is enabled; Add, Remove and Manage account are dropped
            // because they need a master.
            if (!isAuthorized && masks and ID_MASK_AUTH != 0) continue // unauthorized users can't see authorized rows
            if (actionId == ACTION_MANAGE_ACCOUNT && _brandConfiguration.accountManagementService == null) continue
            if (actionId == ACTION_SWITCH_PROFILE && !hasMultipleProfiles) continue // a profile can't be switched if there is only one
            if (actionId == ACTION_REMOVE_PROFILE && (!hasMultipleProfiles || !isMaster)) continue // hide remove if only one profile, or non-master
            if (actionId == ACTION_CHANNEL_ACCESS && !_brandConfiguration.isChannelAccessEnabled) continue
            val row = object : RowModel {
                // The id is the full encoded value, e.g. Add profile is 3 or 32 or 64 = 99, and
                // getUri accepts this value.
                override val id: Int
                    get() = masks
                override val text: String
                    get() {
                        // Text is looked up on every read, so a missing string resource throws
                        // only when the row is rendered, not while the list is built.
                        val stringResId = stringResourceMap[actionId]
                        return if (stringResId != null) {
                            _resources.getString(stringResId)
                        } else {
                            throw YoureUsingItWrongException("")
                        }
                    }
                // Null when the action has no entry in iconMap.
                override val icon: Int?
                    get() = iconMap[actionId]
            }
            rows.add(row)
        }
        return rows
    }

    /**
     * Builds one row per corporate page whose URL parses with a scheme and a host, in stored
     * order, and records each page's Uri by index for getUri.
     */
    private fun getCorporateLinkRowModels(): java.util.ArrayList<RowModel> {
        val rows: java.util.ArrayList<RowModel> = java.util.ArrayList()
        val pages: List<MobileCorporatePage>
        var index = 0
        // corporatePages is only checked for null here; the page list itself is read back from
        // preferences.
        if (_appData.corporatePages == null) {
            return rows
        }
        pages = CorporatePagesUtil.getPagesFromPreferences(_appData)
        if (pages.isEmpty()) {
            return rows
        }

        var size = pages.size
        // The post-increment makes i run from 0 to size - 1.
        while (index++ < size) {
            val i = index - 1
            try {
                var uri = Uri.parse(pages[i].url)
                // A URL with no scheme or host, such as a bare path, throws here and the catch
                // skips that page, so row indices can have gaps but always match page positions.
                uri?.let { _uri ->
                        if (_uri.scheme == null) {
                            throw Exception("scheme missing")
                        }
                        if (_uri.host == null) {
                            throw Exception("host missing")
                        }
                        val row = object : RowModel {
                            // Encodes the page index with the corporate-link flag, e.g. index 2
                            // gives 2 or 128 = 130; getUri recovers the index from the low 5 bits,
                            // so it round-trips only while it is below 32.
                            override val id: Int
                                get() = i or ID_MASK_CORPORATE_LINK
                            override val text: String
                                get() = pages[i].title
                            override val icon: Int?
                                get() = null
                        }
                        rows.add(row)
                        // The map lives in the companion object, so every instance of this class
                        // shares it; each rebuild overwrites entries by index.
                        corporatePageUrlMap[i] = _uri
                    }
            } catch (exception: Exception) {
                // Pages without a usable URL get no row.
            }
        }
        return rows
    }

    private fun getSignOutRowModel(): RowModel {
        return object : RowModel {
            /**
             * 40 is ACTION_SIGN_OUT (8) or ID_MASK_AUTH (32), the same value encodedIdMap holds
             * for sign out.
             */
            override val id: Int
                get() = 40

            /**
             * Throws when read if the sign-out string resource is missing.
             */
            override val text: String
                get() = stringResourceMap[ACTION_SIGN_OUT]?.let {
                    _resources.getString(it)
                } ?: throw YoureUsingItWrongException("")

            override val icon: Int?
                get() = null

        }
    }

    /**
     * Get the Uri for the row with the given encoded ID.
     *
     * @param encodedActionId An int indicating which destination Uri to retrieve.
     * @return The Uri of the specified destination, or null if there is none.
     */
    suspend fun getUri(encodedActionId: Int): Uri? =
            if (encodedActionId and ID_MASK_CORPORATE_LINK == 0
                    && encodedActionId and ID_MASK_ACTION_ID == ACTION_MANAGE_ACCOUNT) {
                // Manage account (encoded 102: low bits 6, no corporate flag) suspends until the
                // magic link callback answers; an error resumes with a failure, so this call
                // throws, with an Exception built from errorMessage when no Throwable is given.
                val magicLink = suspendCoroutine<String?> { continuation ->
                    _precious.getMagicLink(object : MagicLinkCallback {
                        override fun onRequestSuccess(data: String) {
                            continuation.resumeWith(Result.success(data))
                        }

                        override fun onRequestError(errorCode: Int, errorMessage: String?, error: Throwable?) {
                            continuation.resumeWith(Result.failure(error ?: Exception(errorMessage)))
                        }
                    })
                }
                // The token is appended as a query parameter to the fixed manage account deep
                // link.
                if (magicLink == null) null
                else uriMap[ACTION_MANAGE_ACCOUNT]!!.buildUpon().appendQueryParameter("token", magicLink).build()
            } else {
                // Corporate ids look up corporatePageUrlMap by index; other ids use the action
                // bits, e.g. 99 masks to 3 and yields the add-profile link, and an unknown id
                // gives null.
                if (encodedActionId and ID_MASK_CORPORATE_LINK != 0) corporatePageUrlMap[encodedActionId and ID_MASK_ACTION_ID]
                else uriMap[encodedActionId and ID_MASK_ACTION_ID]
            }

    /**
     * Sign in is not in rowOrder, so callers reach its link only through this method.
     */
    fun getUriForSignIn(): Uri {
        return uriMap[ACTION_SIGN_IN]!!
    }

    fun getUriForVersionInfo(): Uri {
        return uriMap[ACTION_VERSION_INFORMATION]!!
    }

    /**
     * The row shape published on rowData: id is the encoded value getUri accepts, and icon is a
     * drawable resource ID or null.
     */
    interface RowModel {
        val id: Int
        val text: String
        val icon: Int?
    }

    companion object {
        /*
         * Mask the low 5 bits of an encoded ID, which hold the action ID.
         */
        const val ID_MASK_ACTION_ID = (1 shl 5) - 1

        /**
         * The flag bits sit above the 5 action bits: 32 marks rows that need a profile, 64 rows
         * that need a master profile and 128 corporate link rows.
         */
        const val ID_MASK_AUTH = 1 shl 5
        const val ID_MASK_MASTER = 1 shl 6
        const val ID_MASK_CORPORATE_LINK = 1 shl 7


        // Action IDs
        const val ACTION_SIGN_IN = 1
        const val ACTION_EDIT_PROFILE = 2
        const val ACTION_ADD_PROFILE = 3
        const val ACTION_SWITCH_PROFILE = 4
        const val ACTION_SETTINGS = 5
        const val ACTION_MANAGE_ACCOUNT = 6
        const val ACTION_DEVELOPER_OPTIONS = 7
        const val ACTION_SIGN_OUT = 8
        const val ACTION_CHANNEL_ACCESS = 9
        const val ACTION_REMOVE_PROFILE = 10
        const val ACTION_VERSION_INFORMATION = 11

        /**
         * Fixed deep links keyed by action ID, built from the application's URI scheme.
         */
        private val uriMap = HashMap<Int, Uri>().apply {
            put(ACTION_SIGN_IN, Uri.parse("${AwlApplication.uriScheme}://auth/signIn"))
            put(ACTION_EDIT_PROFILE, Uri.parse("${AwlApplication.uriScheme}://profile/edit"))
            put(ACTION_ADD_PROFILE, Uri.parse("${AwlApplication.uriScheme}://profile/add"))
            put(ACTION_SWITCH_PROFILE, Uri.parse("${AwlApplication.uriScheme}://profile/switch"))
            put(ACTION_SETTINGS, Uri.parse("${AwlApplication.uriScheme}://settings"))
            put(ACTION_MANAGE_ACCOUNT, Uri.parse("${AwlApplication.uriScheme}://auth/manageAccount"))
            put(ACTION_DEVELOPER_OPTIONS, Uri.parse("${AwlApplication.uriScheme}://developer"))
            put(ACTION_SIGN_OUT, Uri.parse("${AwlApplication.uriScheme}://auth/signOut"))
            put(ACTION_CHANNEL_ACCESS, Uri.parse("${AwlApplication.uriScheme}://auth/channelAccess"))
            put(ACTION_REMOVE_PROFILE, Uri.parse("${AwlApplication.uriScheme}://profile/remove"))
            put(ACTION_VERSION_INFORMATION, Uri.parse("${AwlApplication.uriScheme}://versionInformation"))
        }

        // String resource IDs
        private val stringResourceMap = HashMap<Int, Int>().apply {
            put(ACTION_SIGN_IN, R.string.log_in)
            put(ACTION_EDIT_PROFILE, R.string.edit_profile)
            put(ACTION_ADD_PROFILE, R.string.add_profile_menu_item_text)
            put(ACTION_SWITCH_PROFILE, R.string.switch_profile_menu_item_text)
            put(ACTION_SETTINGS, R.string.settings_menu_item_text)
            put(ACTION_MANAGE_ACCOUNT, R.string.manage_account_menu_item_text)
            put(ACTION_DEVELOPER_OPTIONS, R.string.dev_option_item_text)
            put(ACTION_SIGN_OUT, R.string.log_out_menu_item_text)
            put(ACTION_CHANNEL_ACCESS, R.string.channel_access)
            put(ACTION_REMOVE_PROFILE, R.string.remove_profiles)
        }

        // Icon resource IDs
        private val iconMap = HashMap<Int, Int>().apply {
            // Actions that have no entry here get a null icon.
            put(ACTION_EDIT_PROFILE, R.drawable.ic_awl_navdrawer_edit_profile)
            put(ACTION_ADD_PROFILE, R.drawable.ic_awl_navdrawer_add_profile)
            put(ACTION_SWITCH_PROFILE, R.drawable.ic_awl_navdrawer_switch_profile)
            put(ACTION_SETTINGS, R.drawable.ic_awl_navdrawer_settings)
            put(ACTION_MANAGE_ACCOUNT, R.drawable.ic_awl_navdrawer_manage_account)
            put(ACTION_DEVELOPER_OPTIONS, R.drawable.ic_awl_navdrawer_developer_options)
            put(ACTION_CHANNEL_ACCESS, R.drawable.ic_awl_navdrawer_channel_access)
            put(ACTION_REMOVE_PROFILE, R.drawable.ic_circle_minus)

            // No icon needed for sign out.
        }

        // Composite IDs

        private val encodedIdMap = HashMap<Int, Int>().apply {
            // Combines each action ID with its visibility flags; getRowModels filters on these
            // flags and uses the combined value as the row id.
            put(ACTION_SIGN_IN, ACTION_SIGN_IN or ID_MASK_AUTH)
            put(ACTION_EDIT_PROFILE, ACTION_EDIT_PROFILE or ID_MASK_AUTH)
            put(ACTION_ADD_PROFILE, ACTION_ADD_PROFILE or ID_MASK_AUTH or ID_MASK_MASTER)
            put(ACTION_SWITCH_PROFILE, ACTION_SWITCH_PROFILE or ID_MASK_AUTH)
            put(ACTION_SETTINGS, ACTION_SETTINGS) // Settings are always shown.
            put(ACTION_MANAGE_ACCOUNT, ACTION_MANAGE_ACCOUNT or ID_MASK_AUTH or ID_MASK_MASTER)
            put(ACTION_DEVELOPER_OPTIONS, ACTION_DEVELOPER_OPTIONS)
            put(ACTION_SIGN_OUT, ACTION_SIGN_OUT or ID_MASK_AUTH)
            put(ACTION_CHANNEL_ACCESS, ACTION_CHANNEL_ACCESS or ID_MASK_AUTH)
            put(ACTION_REMOVE_PROFILE, ACTION_REMOVE_PROFILE or ID_MASK_AUTH)
            put(ACTION_VERSION_INFORMATION, ACTION_VERSION_INFORMATION)
        }

        // Row presentation order
        private val rowOrder = arrayListOf(
                ACTION_EDIT_PROFILE,
                ACTION_ADD_PROFILE,
                ACTION_SWITCH_PROFILE,
                ACTION_REMOVE_PROFILE,
                ACTION_SETTINGS,
                ACTION_CHANNEL_ACCESS,
                ACTION_MANAGE_ACCOUNT
        )

        // Maps the page index of each corporate link row to its validated Uri.
        private val corporatePageUrlMap = HashMap<Int, Uri>()
    }
}
