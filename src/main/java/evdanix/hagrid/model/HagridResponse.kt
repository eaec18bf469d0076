/*
 * Sealed result type: either Success holding data of type T, or Error with an Int code and
 * nullable message, so a when over it needs no else branch.
 */
package evdanix.hagrid.model

sealed class HagridResponse<T> {
    data class Success<T>(val data: T): HagridResponse<T>()
    data class Error<T>(val code: Int, val message: String?): HagridResponse<T>()
}
