/*
 * Gson model that holds two Details objects under the JSON keys en and fr. Either one stays null
 * when its key is absent.
 */
package bond.usermgmt.model;

import com.google.gson.annotations.SerializedName;

/**
 * Metadata model container
 * Metadata{ Details en{}, Details fr{} }
 */
public class Metadata {

    @SerializedName("en")
    public final Details en = null;

    @SerializedName("fr")
    public final Details fr = null;

    @Override
    public String toString() {
        return "Metadata{" +
                "en='" + en + '\'' +
                ", fr='" + fr + '\'' +
                '}';
    }
}
