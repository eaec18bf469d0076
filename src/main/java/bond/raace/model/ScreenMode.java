/*
 * Screen layout modes that Gson maps from the lowercase JSON strings "grid" and "rotator".
 */
package bond.raace.model;

import com.google.gson.annotations.SerializedName;

public enum ScreenMode {
  @SerializedName("grid")
  GRID,
  @SerializedName("rotator")
  ROTATOR;
}
