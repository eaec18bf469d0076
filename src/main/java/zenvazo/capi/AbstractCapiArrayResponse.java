/*
 * Base for Gson-mapped list responses: a subclass fixes element type T, and the JSON keys Items
 * and ItemsType fill both fields.
 */
package zenvazo.capi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public abstract class AbstractCapiArrayResponse<T> implements Serializable {

    @SerializedName("Items")
    public final List<T> items = null;

    @SerializedName("ItemsType")
    public final String type = null;

    /**
     * Both fields stay null until deserialization sets them.
     */
    protected AbstractCapiArrayResponse() { }

    @Override
    public String toString() {
        return "AbstractCapiArrayResponse{" +
                "items=" + items +
                ", type='" + type + '\'' +
                '}';
    }
}
