package evdanix.awl.core.util

/**
 * For handling the result of API Calls.
 */
sealed class ApiResponse<out T> {
    data class Success<out T>(val data: T) : ApiResponse<T>()
    /**
     * Error uses Nothing, so through covariance it fits any ApiResponse<T>.
     */
    data class Error(val code: Int, val message: String?) : ApiResponse<Nothing>()
}
