package zenvazo.capi.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Object that identifies if the content has blackout rules.
 *
 */
public class CapiBlackout implements Serializable {
    /**
     * Indicates the the content has blackout rules.
     */
    @SerializedName("Allowed")
    public final boolean isAllowed;

    /**
     * CapiImage is Serializable too, so this object serializes together with its image.
     */
    @SerializedName("Image")
    public final CapiImage blackoutImage;

    /**
     * These are the defaults when keys are absent: not allowed, and no image.
     */
    public CapiBlackout() {
        isAllowed = false;
        blackoutImage = null;
    }
}
