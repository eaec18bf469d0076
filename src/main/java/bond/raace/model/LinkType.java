/*
 * Link kinds that Gson maps from the JSON strings "internal" and "external".
 */
package bond.raace.model;

import com.google.gson.annotations.SerializedName;

public enum LinkType {

    @SerializedName("internal")
    INTERNAL,
    @SerializedName("external")
    EXTERNAL
}
