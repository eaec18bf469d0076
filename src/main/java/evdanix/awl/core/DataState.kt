/*
 * Holds one result of loading data as an optional message, a loading flag and an optional payload;
 * each factory method sets only the fields it is given.
 */
package evdanix.awl.core

data class DataState<T>(
    var message: String? = null,
    var loading: Boolean = false,
    var data: T? = null
) {
    companion object {
        fun <T> error(message: String): DataState<T> = DataState(message)
        fun <T> loading(isLoading: Boolean): DataState<T> = DataState(loading = isLoading)
        fun <T> data(message: String? = null, data: T?): DataState<T> =
            DataState(message = message, data = data)
    }

    /**
     * Puts each field on its own line, unlike the one-line form a data class would generate.
     */
    override fun toString(): String {
        return "DataState(\n" +
                "message=$message" + ",\n" +
                " loading=$loading" + ",\n" +
                " data=$data)"
    }
}
