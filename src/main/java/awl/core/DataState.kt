/*
 * Holds an operation's message, loading flag and payload. The companion factories build the three
 * usual shapes: loading is false except in loading(), and data is null except in data(). A message
 * is present only for errors, or when given to data().
 */
package awl.core

data class DataState<T>(
  var message: String? = null,
  var loading: Boolean = false,
  var data: T? = null
) {

  override fun toString(): String {
    return "DataState(\nmessage=$message,\n loading=$loading,\n data=$data)"
  }

  companion object {
    fun<T> error(message: String): DataState<T> {
      return DataState(
        message = message,
        loading = false,
        data = null
      )
    }

    fun<T> loading(isLoading: Boolean): DataState<T> {
      return DataState(
        message = null,
        loading = isLoading,
        data = null
      )
    }

    fun<T> data(message: String? = null, data: T): DataState<T> {
      return DataState(
        message = message,
        loading = false,
        data = data
      )
    }
  }
}
