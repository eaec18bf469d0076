/*
 * Holds whether authentication is required and the list of resource codes, read by Gson from the
 * Required and Resources JSON keys.
 */
package zenvazo.capi.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Authentication class.
 * Contains list of {@code Resources}
 *
 */
public class CapiAuthentication implements Serializable {
    /**
     * Is the content authenticated.
     */
    @SerializedName("Required")
    public final boolean is_required;

    @SerializedName("Resources")
    public final List<Resources> resources;

    @SuppressWarnings("unused")
    private CapiAuthentication() {
        is_required = false;
        // A missing Resources key leaves this empty list, so callers can iterate without a null
        // check; is_required defaults to false.
        resources = new ArrayList<Resources>();
    }

    /**
     * Authentication resource.
     */
    public static class Resources implements Serializable {
        @SerializedName("ResourceCode")
        public final String resource_code = null;

        @SuppressWarnings("unused")
        private Resources() {
        }
    }
}
