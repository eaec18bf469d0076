/*
 * Gson-serializable model that maps the JSON field global_interval to interval.
 */
package ca.zenvazo.lib.vidi.reco.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DynamicBookmark(@SerializedName("global_interval") val interval: Int) : Serializable
