/*
 * Base for Gson-mapped items that carry the JSON keys Id and Name.
 */
package zenvazo.capi;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class AbstractCapiItem implements Serializable {

    @SerializedName("Id")
    public final int id;

    @SerializedName("Name")
    public final String name;

    /**
     * An item that deserialization never fills keeps id -1 and a null name.
     */
    protected AbstractCapiItem() {
        id = -1;
        name = null;
    }

    @Override
    public String toString() {
        return "AbstractCapiItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
