/*
 * Swaps fragments in one container view through a FragmentManager, starts activities from
 * whichever fragment is on top, and manages the back stack. Values gathered in the inherited next
 * store are copied into each new fragment's arguments Bundle or into each Intent's extras. The top
 * fragment is found through the name of the newest back-stack entry, and that name is a fragment
 * tag only for fragments committed with addToBackStack set. Reading topFragment first runs pending
 * transactions, so commits and pops made before it are visible to the lookup.
 */
package awl.application.app.navigation

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import awl.application.AbstractAppActivity
import awl.application.AbstractAppFragment
import awl.application.AwlApplication
import awl.application.R
import awl.application.navdrawer.AwlNavigationDrawerView

class FragmentNavigation(val fragmentManager: FragmentManager, val resIdContainer: Int) : AbstractNavigation() {

    /**
     * Builds a separate navigator for another manager and container; the receiver keeps its own
     * manager and container.
     */
    fun switchTo(fragmentManager: FragmentManager, resIdContainer: Int): FragmentNavigation {
        return FragmentNavigation(fragmentManager, resIdContainer)
    }

    @JvmOverloads
    fun navigateTo(clazz: Class<out Fragment>,
                   fragmentOperation: FragmentOperation,
                   addToBackStack: Boolean = false) {
        // A zero container id is treated as unset, and the call throws before any transaction is
        // begun.
        if (resIdContainer == 0) {
            throw RuntimeException(
                    "Cannot perform fragment navigation as the fragment container resource id is invalid. " +
                            "Call setUpFragmentNavigation(resIdContainer) method to setup fragment navigation."
            )
        }

        try {
            // The class name is the tag, so one fragment class maps to one tag; both REMOVE and
            // the back-stack entry name rely on this.
            val tag = clazz.name
            val ft = fragmentManager.beginTransaction()
            // newInstance needs an accessible no-argument constructor; if it fails, the exceptions
            // caught below are only logged and the method returns without navigating.
            val fragment = clazz.newInstance()
            val bundle = Bundle()
            bundle.putAll(next.all)
            fragment.arguments = bundle
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            when (fragmentOperation) {
                FragmentOperation.ADD -> ft.add(resIdContainer, fragment, tag)
                FragmentOperation.REPLACE -> ft.replace(resIdContainer, fragment, tag)
                // REMOVE ignores the fragment just created and removes whatever fragment holds the
                // class's tag; if none exists, an empty transaction is committed.
                FragmentOperation.REMOVE -> fragmentManager.findFragmentByTag(tag)?.let { ft.remove(it) }
                else -> ft.replace(resIdContainer, fragment, tag)
            }
            ft.setReorderingAllowed(true)
            // A back-stack entry is added only when addToBackStack is true, named by the
            // fragment's tag so getTopFragment can find it.
            if (addToBackStack) {
                ft.addToBackStack(tag)
            }
            // commit only schedules the transaction; it runs later, or when pending transactions
            // are executed, which topFragment forces.
            ft.commit()
            // Cleared only after a successful commit, so after a logged instantiation failure the
            // pending values stay for the next call.
            next.clear()
        } catch (e: InstantiationException) {
            AwlApplication.LOGGER.w("Unable to perform fragment transaction. [fragmentClass=" + clazz.simpleName + ", " +
                    "fragmentOperation=" + fragmentOperation + ", addToBackStack=" + addToBackStack + "]", e)
        } catch (e: IllegalAccessException) {
            AwlApplication.LOGGER.w("Unable to perform fragment transaction. [fragmentClass=" + clazz.simpleName + ", " +
                    "fragmentOperation=" + fragmentOperation + ", addToBackStack=" + addToBackStack + "]", e)
        }

    }

    /**
     * Starts the given activity for a result from the activity hosting the current top fragment.
     *
     * @param activityClass The class of the activity you wish to navigate to.
     */
    fun navigateToForResult(activityClass: Class<out AbstractAppActivity>, requestCode: Int) {
        // Nothing happens when no top fragment is found, for example on an empty back stack.
        // Starting from the fragment routes the result to that fragment.
        val topFragment = this.topFragment
        if (topFragment != null) {
            // Start new activity as per usual from top of fragment
            val intent = Intent(topFragment.lifecycleActivity, activityClass)
            // Unlike fragment navigation, next is not cleared after starting the activity.
            intent.putExtras(next.all)
            topFragment.startActivityForResult(intent, requestCode)
            val activity = topFragment.lifecycleActivity
            activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    /**
     * Same flow as navigateToForResult, but with no request code and no result.
     */
    fun navigateTo(activityClass: Class<out AbstractAppActivity>) {
        val topFragment = this.topFragment
        if (topFragment != null) {
            // Start new activity as per usual from top of fragment
            val intent = Intent(topFragment.lifecycleActivity, activityClass)
            intent.putExtras(next.all)
            topFragment.startActivity(intent)
            val activity = topFragment.lifecycleActivity
            activity?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    fun popBackStack() {
        fragmentManager.popBackStack()
    }

    /**
     * The count is read once, so queued pops do not change the loop length. For example, with 3
     * entries and inclusive false, count becomes 2 and the bottom entry stays. With 0 entries and
     * inclusive false, count is -1 and nothing is popped.
     */
    fun clearBackStack(inclusive: Boolean) {
        var count = backStackEntryCount
        if (!inclusive) {
            count--
        }

        if (count > 0) {
            for (i in 1..count) {
                popBackStack()
            }
        }
    }

    /**
     * Each fragment except the navigation drawer is removed in its own transaction, then a null
     * name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry.
     */
    fun clearFragmentsFromContainer() {
        val fragmentManager = fragmentManager
        val fragments = fragmentManager.fragments
        for (fragment in fragments) {
            if (fragment !is AwlNavigationDrawerView) {
                fragmentManager.beginTransaction().remove(fragment).commit()
            }
        }
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * An IllegalStateException from running pending transactions is swallowed, and the lookup then
     * uses the manager's current state. Null is returned when the tag is null, no fragment holds
     * it, or the fragment is not an AbstractAppFragment.
     */
    val topFragment: AbstractAppFragment? get() {
        try {
            fragmentManager.executePendingTransactions()
        } catch (exception: IllegalStateException) {
            // ignore
        }

        val fragment = fragmentManager.findFragmentByTag(currentFragmentTagName)
        return fragment as? AbstractAppFragment
    }

    fun refreshTopFragment() {
        refreshFragment(topFragment)
    }

    /**
     * Detaching and then attaching in one transaction rebuilds the fragment's view but keeps the
     * same instance. Pending next values are merged into current without clearing next.
     */
    fun refreshFragment(fragment: Fragment?) {
        if (fragment != null) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.detach(fragment)
            fragmentTransaction.attach(fragment)
            current.putAll(next.all)

            // Allow state loss when the fragment manager has already saved its state.
            if (fragmentManager.isStateSaved) {
                fragmentTransaction.commitAllowingStateLoss()
            } else {
                fragmentTransaction.commit()
            }
        }
    }

    val backStackEntryCount: Int
        get() = fragmentManager.backStackEntryCount

    /**
     * Null when the back stack is empty; otherwise the newest entry's name, which navigateTo sets
     * to the fragment class name.
     */
    private val currentFragmentTagName: String?
        get() {
            val count = fragmentManager.backStackEntryCount
            if (count > 0) {
                return fragmentManager.getBackStackEntryAt(count - 1).name
            }
            return null
        }

    /**
     * Each check of topFragment runs pending transactions, so every queued pop has taken effect
     * before the class and the count are tested again.
     */
    fun popBackStackToFragment(clazz: Class<out AbstractAppFragment>) {
        while (!clazz.isInstance(topFragment) && backStackEntryCount > 0) {
            popBackStack()
        }
    }

    /**
     * popBackStack with flags 0 pops entries above the one named fragmentTag and keeps that entry.
     * The result reports only whether a fragment with that tag exists; the pop itself is
     * scheduled.
     */
    fun popBackStackTo(fragmentTag: String): Boolean {
        var success = false
        val fragment = fragmentManager.findFragmentByTag(fragmentTag)
        if (fragment != null) {
            fragmentManager.popBackStack(fragmentTag, 0)
            success = true
        }
        return success
    }

    /**
     * An IllegalStateException is logged and swallowed instead of reaching the caller.
     */
    fun executePendingTransactions() {
        try {
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            AwlApplication.LOGGER.e(e.message ?: "Error", e)
        }
    }

    fun printBackstack() {
        var i = 0

        val count = fragmentManager?.backStackEntryCount ?: 0
        if (count > 0) {
            while (true) {
                val nextIndex = i + 1
                val entry: FragmentManager.BackStackEntry? = fragmentManager?.getBackStackEntryAt(i)
                entry?.name

                if (nextIndex >= count) {
                    break
                }

                i = nextIndex
            }
        }
    }

}
