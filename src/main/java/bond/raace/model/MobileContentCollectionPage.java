/*
 * Holds page metadata for a content collection: paging flags and counters, identifiers and a list
 * of facets. Gson fills the private fields by their JSON keys, and callers read and change them
 * through getters and setters. The object crosses Android components as a Parcel, where
 * writeToParcel and the protected Parcel constructor use the same field order. It implements
 * Parcelable directly, so no superclass data comes before its fields.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MobileContentCollectionPage implements Parcelable {
    @SerializedName("previousPage")
    private boolean previousPage;

    @SerializedName("size")
    private int size;

    @SerializedName("nextPage")
    private boolean nextPage;

    @SerializedName("dataType")
    private String dataType;

    @SerializedName("totalPages")
    private int totalPages;

    @SerializedName("alias")
    private String alias;

    @SerializedName("currentPage")
    private int currentPage;

    @SerializedName("totalNumFound")
    private int totalNumFound;

    @SerializedName("type")
    private String type;

    @SerializedName("facets")
    private List<FacetsItem> facets;

    /**
     * Leaves booleans false, numbers 0 and references null, including facets. Gson can use this
     * constructor when deserialising.
     */
    public MobileContentCollectionPage() {

    }

    /**
     * Reads in writeToParcel's order, and a boolean is true for any non-zero byte.
     */
    protected MobileContentCollectionPage(Parcel in) {
        previousPage = in.readByte() != 0;
        size = in.readInt();
        nextPage = in.readByte() != 0;
        dataType = in.readString();
        totalPages = in.readInt();
        alias = in.readString();
        currentPage = in.readInt();
        totalNumFound = in.readInt();
        type = in.readString();
        // The list is created first because readList fills the list it is given, so facets is
        // never null after this constructor.
        facets = new ArrayList<>();
        in.readList(this.facets, FacetsItem.class.getClassLoader());
    }

    public boolean isPreviousPage() {
        return previousPage;
    }

    public void setPreviousPage(boolean previousPage) {
        this.previousPage = previousPage;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    public void setNextPage(boolean nextPage) {
        this.nextPage = nextPage;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalNumFound() {
        return totalNumFound;
    }

    public void setTotalNumFound(int totalNumFound) {
        this.totalNumFound = totalNumFound;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<FacetsItem> getFacets() {
        return facets;
    }

    public void setFacets(List<FacetsItem> facets) {
        this.facets = facets;
    }

    @Override
    public String toString() {
        // Every value, numbers and booleans included, is wrapped in single quotes.
        return
                "MobileContentCollectionPage{" +
                        "previousPage = '" + previousPage + '\'' +
                        ",size = '" + size + '\'' +
                        ",nextPage = '" + nextPage + '\'' +
                        ",dataType = '" + dataType + '\'' +
                        ",totalPages = '" + totalPages + '\'' +
                        ",alias = '" + alias + '\'' +
                        ",currentPage = '" + currentPage + '\'' +
                        ",totalNumFound = '" + totalNumFound + '\'' +
                        ",type = '" + type + '\'' +
                        ",facets = '" + facets + '\'' +
                        "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as 1 or 0 bytes and read back with != 0.
        dest.writeByte(this.previousPage ? (byte) 1 : (byte) 0);
        dest.writeInt(this.size);
        dest.writeByte(this.nextPage ? (byte) 1 : (byte) 0);
        dest.writeString(this.dataType);
        dest.writeInt(this.totalPages);
        dest.writeString(this.alias);
        dest.writeInt(this.currentPage);
        dest.writeInt(this.totalNumFound);
        dest.writeString(this.type);
        // writeList stores each item with its type information, and the constructor reads the
        // items back with the FacetsItem class loader.
        dest.writeList(this.facets);
    }

    public static final Creator<MobileContentCollectionPage> CREATOR
            = new Creator<MobileContentCollectionPage>() {
        @Override
        public MobileContentCollectionPage createFromParcel(Parcel source) {
            return new MobileContentCollectionPage(source);
        }

        @Override
        public MobileContentCollectionPage[] newArray(int size) {
            return new MobileContentCollectionPage[size];
        }
    };
}
