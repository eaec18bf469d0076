/*
 * Lists the non-master profiles and asks for confirmation before deleting the one the user taps.
 * onViewCreated attaches an adapter whose click callback builds a cancel/remove dialog and shows
 * it through the hosting AbstractWindowActivity. onResume observes the shared view model's profile
 * list, fills the list or calls getNavTabs when it is empty, then asks the view model to fetch the
 * profiles. Deletion and fetching both go through the activity-scoped HomePageViewModel.
 */
package awl.application.profile.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import awl.application.AbstractWindowActivity
import awl.application.AbstractWindowFragment
import awl.application.R
import awl.application.network.error.AlertDialogMessage
import awl.application.viewmodel.HomePageViewModel
import awl.application.widget.dialog.AlertDialogAction
import awl.application.widget.dialog.AlertDialogActionCode
import awl.application.widget.dialog.AlertDialogActionCode.DISMISS_DIALOG
import awl.application.widget.dialog.AlertDialogActionCode.REMOVE_PROFILE

import evdanix.awl.core.session.SimpleProfile

/**
 * Allows the user to select a profile to remove from the group
 */
class RemoveProfileFragment : AbstractWindowFragment() {

    private var recyclerView: RemoveProfileRecyclerView? = null
    private lateinit var viewModel: HomePageViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.remove_profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
        recyclerView = view.findViewById(R.id.recycler_remove_profiles)
        // The callback captures the tapped profile so the dialog's remove action deletes exactly
        // that one.
        recyclerView?.adapter = RemoveProfileRecyclerView.RemoveProfileAdapter(object : OnProfileClick {
            override fun profileClicked(profile: SimpleProfile) {
                val activity = requireActivity() as AbstractWindowActivity
                // The message embeds the nickname, and the remove button is paired with the
                // REMOVE_PROFILE code through the AlertDialogAction.
                val dialogData = AlertDialogMessage(
                    requireActivity(),
                    resources.getString(R.string.confirm_remove_profile, profile.nickname),
                    resources.getString(
                        R.string.alert_dialog_delete_profile,
                        resources.getString(R.string.my_cravings)
                    ),
                    R.string.cancel,
                    R.string.remove_profile,
                    AlertDialogAction(
                        DISMISS_DIALOG, REMOVE_PROFILE
                    )
                )

                // The handler returns true for every code, including null or unknown ones, which
                // only leave the dialog open.
                val callbacks: (AlertDialog, AlertDialogActionCode?) -> Boolean =
                    { dialog: AlertDialog, code: AlertDialogActionCode? ->
                        when (code) {
                            DISMISS_DIALOG -> dialog.dismiss()
                            REMOVE_PROFILE -> {
                                // The delete request is sent before the dialog is closed.
                                viewModel.deleteProfile(profile)
                                dialog.dismiss()
                            } else -> {}
                        }
                        true
                    }

                activity.showInformationDialog(dialogData, callbacks)
            }

        })
    }

    override fun onResume() {
        super.onResume()

        // Old observers are removed first so repeated resumes never stack up several observers on
        // the same LiveData.
        viewModel.userProfiles.removeObservers(viewLifecycleOwner)
        viewModel.userProfiles.observe(viewLifecycleOwner) { profiles ->
            if (profiles.isNotEmpty()) {
                recyclerView?.setProfiles(profiles)
            } else {
                // When no profiles are left, getNavTabs is called instead of showing an empty
                // list.
                viewModel.getNavTabs()
            }
        }

        // The fetch starts after the observer is attached, so its result reaches the observer
        // above.
        viewModel.fetchNonMasterProfiles()
    }


    companion object {
        fun newInstance(): RemoveProfileFragment = RemoveProfileFragment()
    }
}
