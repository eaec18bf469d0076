/*
 * Gson model for one set of promotional details: title, call-to-action text, description, logo and
 * images. The fields are final and start as null. Gson fills them by reflection while parsing, and
 * any key missing from the JSON leaves its field null.
 */
package bond.usermgmt.model;

import com.google.gson.annotations.SerializedName;

/**
 * Details model container
 * Metadata{ Details en{}, Details fr{} }
 */
public class Details {

    @SerializedName("title")
    public final String title = null;

    @SerializedName("callToAction")
    public final String callToAction = null;

    @SerializedName("description")
    public final String description = null;

    @SerializedName("logo")
    public final String logo = null;

    @SerializedName("images")
    public final Images images = null;

    /**
     * images is rendered through its own toString() and wrapped in quotes in the same way as the
     * string fields.
     */
    @Override
    public String toString() {
        return "Details{" +
                "title='" + title + '\'' +
                ", callToAction='" + callToAction + '\'' +
                ", description='" + description + '\'' +
                ", logo='" + logo + '\'' +
                ", Images='" + images + '\'' +
                '}';
    }
}
