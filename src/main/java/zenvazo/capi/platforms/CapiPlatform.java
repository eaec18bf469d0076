package zenvazo.capi.platforms;

import zenvazo.capi.AbstractCapiItem;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Platform info.
 */
public class CapiPlatform extends AbstractCapiItem
{
    /**
     * See {@link #code}
     */
    public static final String CODE = "Code";

    /**
     * See {@link #desc}
     */
    public static final String DESC = "Desc";

    /**
     * Valid platform properties.
     * <p>
     * The following <i>platform properties</i> can be requested as includes: {@value #CODE} {@value #DESC}
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Include
    {
    }

    /**
     * The same constants name both the include and the JSON key, so the requested include and the
     * parsed field cannot drift apart.
     */
    @SerializedName(CODE)
    public final String code = null;

    @SerializedName(DESC)
    public final String desc = null;

    private CapiPlatform()
    {
    }

    /**
     * Adds the base item's own string after the platform fields.
     */
    @Override
    public String toString()
    {
        return "CapiPlatform{" + "code='" + this.code + '\'' + ", desc='" + this.desc + '\'' + "} " + super.toString();
    }
}
