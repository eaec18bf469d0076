/*
 * Reports the playback position to a user API on a repeating heartbeat while the player runs.
 * initialize registers an inner listener with the shared HeartbeatProvider. Outside Bond mode it
 * also starts a chain that fetches an access token and then a profile id; release unregisters the
 * listener. Each beat reads the position from the player listener and posts it. Non-Bond posts
 * carry the profile id, access token and stored cookie; Bond posts carry the JWT and device id.
 * Any cookie returned by a post is saved and sent with the next one.
 */
package ca.zenvazo.lib.vidi.plugin

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import ca.zenvazo.lib.shared.heartbeat.Heartbeat
import ca.zenvazo.lib.shared.heartbeat.HeartbeatProvider
import zenvazo.network.AbstractNetworkRequestListener
import ca.zenvazo.lib.vidi.InternalPlayerEventListener
import ca.zenvazo.lib.vidi.bond.login.model.AccessToken
import zenvazo.capi.packages.CapiContentPackage
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.utils.AuthValidator
import ca.zenvazo.lib.vidi.user.api.CookiePreferences
import ca.zenvazo.lib.vidi.user.api.UserApi
import zenvazo.util.ApplicationUtil
import zenvazo.log.Log
import okhttp3.ResponseBody
import org.json.JSONArray
import retrofit2.Call
import retrofit2.Response

internal class ConcurrencyVidiPlugin(
    private val activity: Activity,
    private val listener: InternalPlayerEventListener?,
    private val metadata: VideoMetadata,
    private val destination: String,
    private val concurrencyPulse: Long,
    baseUrl: String? = null, // Bond URL
    private val deviceId: String? = null,
    profileUrl: String? = null,
    platform: String = "android",
    private val isBond: Boolean = false
) : VidiPlugin {

    private val log = Log.getInstance(this::class.java.simpleName)
    /**
     * Bond mode builds the client from baseUrl, destination and platform; otherwise only
     * profileUrl is used.
     */
    private val userApi =
        if (isBond) UserApi(baseUrl, destination, platform) else UserApi(profileUrl)
    private val preferences = CookiePreferences(activity)
    private var accessToken: String? = null
    private var profileId: String? = null
    private val heartbeatListener = HeartbeatListener()
    /**
     * Empty string when there are no extras or no "channel" key.
     */
    private val channel = if (metadata.extras != null)
        metadata.extras?.getString("channel", "") ?: "" else ""

    override fun initialize() {
        val name = VidiPlugin::class.java.simpleName + " : " +
                ConcurrencyVidiPlugin::class.java.simpleName
        log.d("$name initialized")


        // The token and profile arrive asynchronously, so beats sent before the chain finishes
        // carry a null profileId and accessToken.
        if (TextUtils.isEmpty(profileId) && !isBond) {
            getAccessToken()
        }

        // The pulse is divided by 1000 and truncated, e.g. 30000 gives 30 and 999 gives 0.
        HeartbeatProvider.getInstance().register(
            heartbeatListener,
            (concurrencyPulse / 1000).toInt()
        )
    }

    override fun refresh(extras: Bundle){

    }

    override fun setCallback(callback: VidiPlugin.Callback) {

    }

    override fun release() {
        val name = VidiPlugin::class.java.simpleName + " : " +
                ConcurrencyVidiPlugin::class.java.simpleName
        log.d("$name released")

        // Unregisters the same heartbeatListener instance that initialize registered.
        HeartbeatProvider.getInstance().unregister(heartbeatListener)
    }

    private fun getAccessToken() {
        // Without the "ai" auth param the chain stops here and profileId stays null, but
        // heartbeats are still posted.
        val token = AuthValidator.getAuthParam(metadata, "ai")

        if (token == null) {
            log.e("akamai token is needed for access token call")
            return
        }

        userApi.getAccessToken(
            token, channel, destination,
            object : AbstractNetworkRequestListener<AccessToken>() {
                override fun onSuccess(call: Call<AccessToken>, response: Response<AccessToken>?) {
                    val accessToken = response?.body()
                    // A null body leaves accessToken unset, and no profile lookup follows.
                    if (accessToken != null) {
                        this@ConcurrencyVidiPlugin.accessToken = accessToken.accessToken
                        getProfileId(this@ConcurrencyVidiPlugin.accessToken)
                    }
                }

                override fun onFailure(
                    call: Call<AccessToken>, response: Response<AccessToken>,
                    throwable: Throwable?
                ) {
                    log.e("getAccessToken, onFailure")
                }
            }
        )
    }

    private fun getProfileId(accessToken: String?) {
        userApi.getProfile(accessToken, object : AbstractNetworkRequestListener<ResponseBody>() {
            override fun onSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                handleProfile(response)
            }

            override fun onFailure(
                call: Call<ResponseBody>, response: Response<ResponseBody>,
                throwable: Throwable?
            ) {

            }
        })
    }

    private fun sendVideoPosition(position: Int) {
        val requestListener = object :
            AbstractNetworkRequestListener<CapiContentPackage.Constraints>() {
            override fun onSuccess(
                call: Call<CapiContentPackage.Constraints>,
                response: Response<CapiContentPackage.Constraints>?
            ) {
                log.d("sendVideoPosition for $position onSuccess")

                val headers = response?.headers()
                val cookies = headers?.get("Set-Cookie")

                // Only a non-empty Set-Cookie header replaces the stored cookie; a response
                // without one keeps the previous value for the next beat.
                if (!TextUtils.isEmpty(cookies)) {
                    preferences.setCookie(cookies)
                }
            }

            override fun onFailure(
                call: Call<CapiContentPackage.Constraints>,
                response: Response<CapiContentPackage.Constraints>?,
                throwable: Throwable?
            ) {
                log.d("sendVideoPosition for $position onFailure")
            }
        }


        val extras = metadata.extras

        // -1 when extras are missing or lack the "package_Id" key.
        val packageId =
            if (extras != null && extras.containsKey("package_Id")) {
                extras.getInt("package_Id")
            } else -1

        // metadata.id must parse as an Int, or Integer.parseInt throws NumberFormatException
        // inside the heartbeat callback.
        if (!isBond) {
            userApi.postHeartbeat(
                profileId,
                packageId,
                preferences.cookie,
                position,
                accessToken,
                Integer.parseInt(metadata.id),
                metadata.duration,
                requestListener
            )
        } else {
            // In Bond mode a null deviceId means no heartbeat is sent.
            deviceId?.let {
                userApi.postHeartbeat(
                    Integer.parseInt(metadata.id),
                    packageId,
                    AuthValidator.getJwtToken(metadata),
                    it,
                    requestListener
                )
            }
        }
    }

    private fun handleProfile(response: Response<ResponseBody>?) {
        try {
            if (response?.body() != null) {
                // Expects a JSON array and takes the first object's "Id"; string() consumes the
                // body, so it is read only once. An empty array leaves profileId unchanged, while
                // bad JSON or a missing Id is caught and logged.
                val profiles = JSONArray(response.body()!!.string())
                val profile = profiles.optJSONObject(0)
                if (profile != null) {
                    profileId = profile.getString("Id")
                }
            }
        } catch (e: Exception) {
            log.e("getProfileId, " + e.message)
        }

    }


    private inner class HeartbeatListener : Heartbeat.Listener {

        override fun onHeartBeat() {
            // The beat is skipped while the activity isn't running, but the listener stays
            // registered.
            if (!ApplicationUtil.isActivityRunning(activity)) {
                return
            }

            var playbackPosition = listener?.getPlaybackPosition()

            // -1 means no playback position is available
            if (playbackPosition == null ||
                playbackPosition == -1
            ) {
                playbackPosition = null
            }

            // Only a real position reaches sendVideoPosition; a missing listener (null) and -1
            // both skip the beat.
            playbackPosition?.let {
                sendVideoPosition(it)
            }
        }
    }
}
