/*
 * Holds one image string, read from the JSON key pxImage; toString prints it in quotes.
 */
package bond.usermgmt.model;

import com.google.gson.annotations.SerializedName;

/**
 * The image of a promotion's details.
 */
public class Images {

    @SerializedName("pxImage")
    public final String pxImage = null;

    @Override
    public String toString() {
        return "Images{pxImage='" + pxImage + '\'' + '}';
    }
}
