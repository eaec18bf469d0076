/*
 * Gson wrapper for the content list found under the "Items" key.
 */
package ca.zenvazo.lib.bond.api.capi

import com.google.gson.annotations.SerializedName

class CapiContents(
    @SerializedName("Items") val items: List<CapiContent>?
)
