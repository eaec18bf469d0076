/*
 * Wraps a call result as a success value or an error with a code, carrying either a plain message
 * or a structured error body.
 */
package evdanix.alexandria.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class Response<out T> {
    data class Success<T>(val response: T) : Response<T>()
    data class Error<T>(val code: Int, val message: String) : Response<T>()
    data class ErrorDetails<T>(val code: Int, val message: ErrorMessage) : Response<T>()

    @Serializable
    data class ErrorMessage(
        val error: String,
        @SerialName("error_description")
        val errorDescription: String
    )
}
