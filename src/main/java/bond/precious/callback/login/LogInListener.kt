/*
 * Turns a login network response into either a stored login or an error report to callback, and
 * calls runnable.doNotifyAll on every path. Failures are mapped to error codes, except a failure
 * whose error_description is "user is disabled", which sets login and reports no error.
 */
package bond.precious.callback.login

import android.os.Handler

import zenvazo.util.StringUtil

import bond.precious.PreciousNetworkRequestListener
import bond.precious.callback.PreciousCallback
import bond.precious.model.ErrorCodes
import bond.precious.runnable.PreciousRunnable
import bond.usermgmt.model.UserMgmtLogin

import java.io.IOException
import java.net.HttpURLConnection

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * Listener that receives Login Response after succesful/failed login request
 */
class LogInListener(var runnable: PreciousRunnable<*>,
                    handler: Handler,
                    var callback: PreciousCallback<*>): PreciousNetworkRequestListener<UserMgmtLogin>(handler, callback)
{
    /**
     * Stays null unless a successful response body or the disabled-user path sets it.
     */
    var login: UserMgmtLogin? = null

    override fun onSuccess(call: Call<UserMgmtLogin>?, response: Response<UserMgmtLogin>?) {
        // An unsuccessful response that arrives here leaves login unchanged and reports no error.
        if(response != null && response.isSuccessful) {
            login = response.body()
        }
        runnable.doNotifyAll()
    }

    override fun onFailure(call: Call<UserMgmtLogin>?, response: Response<UserMgmtLogin>?, throwable: Throwable?) {
        if(response == null) {
            parseError(response, throwable)
        } else {
            // The error body stream can be read only once, so its text is copied into a new error
            // Response that parseError can read again.
            val errorBody: ResponseBody? = response.errorBody()
            var errorResponse: Response<UserMgmtLogin> = response
            if(errorBody != null) {
                try {
                    val errorString = errorBody.string()
                    errorResponse = Response.error(ResponseBody.create(errorBody.contentType(), errorString), response.raw())
                    val jsonobject = JSONObject(errorString)
                    val error = jsonobject.optString("error_description")
                    // The match ignores case, so "User Is Disabled" also skips onRequestError.
                    if("user is disabled".equals(error, ignoreCase = true)) {
                        login = response.body()
                        runnable.doNotifyAll()
                        return
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            parseError(errorResponse, throwable)
        }
    }

    /**
     * A null response gives NETWORK_FAIL, HTTP 400 gives BAD_CREDENTIALS and any other code gives
     * GENERIC. The message is the error body text, or empty when there is none, and the callback
     * hears it before the runnable is notified.
     */
    fun parseError(response: Response<UserMgmtLogin>?, throwable: Throwable?) {
        val errorCode: Int
        var errorBody: ResponseBody? = null

        when {
            response == null -> {
                errorCode = ErrorCodes.NETWORK_FAIL
            }
            else -> {
                when (response.code()) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        errorCode = ErrorCodes.BAD_CREDENTIALS
                        errorBody = response.errorBody()

                    }

                    else -> {
                        errorCode = ErrorCodes.GENERIC
                        errorBody = response.errorBody()
                    }
                }

            }
        }
        val errorMessage: String = if(errorBody != null) {
            StringUtil.inputStreamToString(errorBody.byteStream())
        } else {
            ""
        }
        callback.onRequestError(errorCode, errorMessage, throwable)
        runnable.doNotifyAll()
    }
}
