/*
 * Holds one media record that Gson reads from JSON, filling each field from the key named in its
 * @SerializedName; the private constructor keeps other code from creating instances.
 */
package zenvazo.capi.medias;

import zenvazo.capi.AbstractCapiItem;
import zenvazo.capi.common.CapiImage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Media info class.
 */
public class CapiMedia extends AbstractCapiItem
{
    @SerializedName("DFPName")
    public final String dfpName = null;

    @SerializedName("Type")
    public final String type = null;

    @SerializedName("InfoUrl")
    public final String infoUrl = null;

    @SerializedName("Images")
    public final List<CapiImage> images = null;

    private CapiMedia()
    {
    }
}
