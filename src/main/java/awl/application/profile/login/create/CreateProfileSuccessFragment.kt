/*
 * Shows the confirmation screen after a profile is created. It reads the new SimpleProfile from
 * the current navigation entry and shows its nickname, avatar and PIN lock state. On Done it
 * either logs into that profile or asks the home view model for nav tabs. The profile is read in
 * onCreate and kept in a field that both onViewCreated and onClick rely on.
 */
package awl.application.profile.login.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import awl.application.AbstractWindowActivity
import awl.application.AbstractWindowFragment
import awl.application.R
import awl.application.session.ProfileLogin
import awl.application.viewmodel.HomePageViewModel
import awl.application.widget.AvatarView

import evdanix.awl.core.session.SimpleProfile

class CreateProfileSuccessFragment : AbstractWindowFragment(), View.OnClickListener {

    private var simpleProfile: SimpleProfile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutCraveTvToolbar.setTitle(resources.getString(R.string.add_new_profile_text))
        // The field is read here so it is set before the view is built. It stays null if the extra
        // is missing, and the nickname then stays unset and the lock icon hidden.
        simpleProfile = fragmentNavigation.current().getParcelableExtra("EXTRA_SIMPLE_PROFILE")
        setHomeAsUpEnabled(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.create_profile_success_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        simpleProfile?.let {
            val name = it.nickname
            name?.let {
                val txtNickname = view.findViewById<TextView>(R.id.txt_nickname)
                txtNickname.text = name
            }

        }

        val avatarImageView = view.findViewById<View>(R.id.create_profile_success_avatar_view) as AvatarView
        // Uses the last index of the profile list, so with three profiles the avatar is set to 2;
        // when there is no list at all it falls back to 0.
        if (authManager.profiles != null) {
            val position = authManager.profiles!!.size - 1
            avatarImageView.setAvatar(position)
        } else {
            avatarImageView.setAvatar(0)
        }
        avatarImageView.lockIconVisibility(simpleProfile?.hasPin() ?: false)

        val btnDone = view.findViewById<Button>(R.id.btn_done)
        btnDone?.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        // Assumes simpleProfile was found in onCreate, since a null profile throws here. A master
        // profile is logged in directly with its id and no passcode, while any other profile only
        // triggers a nav-tab load.
        if (simpleProfile!!.isMaster) {
            val login = ProfileLogin(lifecycleActivity as AbstractWindowActivity?, analyticsScreenName, analyticsScreenType, v.context)
            login.login(simpleProfile!!.id, null, true)
        } else {
            val viewModel = ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
            viewModel?.getNavTabs()
        }
    }
}
