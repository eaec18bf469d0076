package evdanix.awl.core.util

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import kotlin.random.Random

/**
 * for request permission
 *
 * this class is not a singleton.
 * if you need to share an instance, do dependency injection as a singleton.
 */
class PermissionManager {

    /**
     * Holds the permissions to ask for and the callbacks for the outcome. A null callback is
     * skipped.
     */
    class PermissionRequest {

        internal var successCallback: (() -> Unit)? = null
        internal var failCallback: (() -> Unit)? = null
        internal var permissions = ArrayList<String>()

        class Builder {

            // Each Builder owns one request, and build() returns that same instance rather than a
            // copy.
            private var permissionRequest = PermissionRequest()

            fun setPermissions(permissionsRequested: Array<String>): Builder {
                // Replaces any list set earlier instead of adding to it.
                permissionRequest.permissions.clear()
                permissionRequest.permissions.addAll(permissionsRequested)
                return this
            }

            fun setSuccessCallback(callback: (() -> Unit)?): Builder {
                permissionRequest.successCallback = callback
                return this
            }

            fun setFailCallback(callback: (() -> Unit)?): Builder {
                permissionRequest.failCallback = callback
                return this
            }

            fun build(): PermissionRequest {
                return permissionRequest
            }
        }
    }

    @Volatile private var requestMap = HashMap<Int, PermissionRequest>()

    /**
     * request the permissions
     */
    fun requestPermission(activity: AppCompatActivity?, permissionRequest: PermissionRequest) {

        // If the activity is null, fail this operation
        if (activity == null) {
            // Without an activity nothing can be asked, so the request fails at once.
            permissionRequest.failCallback?.let { it.invoke() }
            return
        }

        // Only permissions not yet granted are asked for, so the system prompt skips ones the user
        // already has.
        val requiredPermissions = getRequiredPermissions(activity,
            permissionRequest.permissions.toTypedArray())

        // If all permissions are already granted, report success
        if (requiredPermissions.isEmpty()) {
            permissionRequest.successCallback?.let { it.invoke() }
            return
        }

        // The map is locked so that onPermissionResult sees the entry put here.
        synchronized(requestMap) {

            // generate a new requestCode
            val requestCode = Random(System.currentTimeMillis()).nextInt(0, 0xffff)

            // add to map
            requestMap[requestCode] = permissionRequest

            // call the activity request
            activity.requestPermissions(requiredPermissions.toTypedArray(), requestCode)
        }
    }

    /**
     * should call from activity.onRequestPermissionsResult()
     */
    fun onPermissionResult(requestCode: Int, grantResults: IntArray) {
        synchronized(requestMap) {
            // retrieve the permissionRequest
            // check whether this requestCode was created by the manager or not
            val permissionRequest = requestMap[requestCode] ?: return
            // Removed before any callback, so each request is answered at most once.
            requestMap.remove(requestCode)

            // check whether all requested permissions were granted or not
            val failedResults = grantResults.filter {
                it != PackageManager.PERMISSION_GRANTED
            }.firstOrNull()

            if (failedResults != null) {
                // Callbacks run while the map lock is still held.
                permissionRequest.failCallback?.invoke()
                return
            }

            permissionRequest.successCallback?.invoke()
        }
    }

    private fun getRequiredPermissions(activity: AppCompatActivity, permissions: Array<String>)
            : List<String> {

        return permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
    }

    companion object {
        const val TAG = "PERMISSIONMANAGER"
    }
}
