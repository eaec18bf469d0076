/*
 * Button styles that Gson maps from "primary" and "secondary", plus UNKNOWN.
 */
package bond.raace.model;

import com.google.gson.annotations.SerializedName;

public enum MobileButtonStyle {
    @SerializedName("primary")
    PRIMARY,
    @SerializedName("secondary")
    SECONDARY,
    UNKNOWN
}
