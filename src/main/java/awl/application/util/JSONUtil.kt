package awl.application.util

import org.json.JSONArray

/**
 * Helpers for org.json values.
 */
object JSONUtil {

    /**
     * The entries of the array as strings, in order; null gives an empty list.
     */
    @JvmStatic
    fun getListFromJSONArray(jsonArray: JSONArray?): List<String> {
        if (jsonArray == null) return emptyList()
        return (0 until jsonArray.length()).map { jsonArray.getString(it) }
    }
}
