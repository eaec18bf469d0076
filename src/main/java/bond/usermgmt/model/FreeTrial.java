/*
 * Gson model for a free-trial offer: its sku, its metadata read from the JSON key "metadatas", and
 * its start and end dates. Any key absent from the JSON leaves its field null.
 */
package bond.usermgmt.model;

import com.google.gson.annotations.SerializedName;

/**
 * Free Trial model container
 * FreeTrial{ sku, Metadata { Details en{}, Details fr{} }, startDate, endDate }
 */
public class FreeTrial {

    @SerializedName("sku")
    public final String sku = null;

    @SerializedName("metadatas")
    public final Metadata metadata = null;

    /**
     * Boxed Long rather than long, so an absent date stays null instead of becoming 0.
     */
    @SerializedName("startDate")
    public final Long startDate = null;

    @SerializedName("endDate")
    public final Long endDate = null;

    @Override
    public String toString() {
        return "freetrial{" +
                "sku='" + sku + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", Metadata='" + metadata + '\'' +
                '}';
    }
}
