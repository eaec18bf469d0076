/*
 * Base Parcelable model carrying an alias and its namespace, with equality, hashing and text built
 * from those two fields alone.
 */
package awl.application.row;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractViewModel implements Parcelable {
    /**
     * Alias of the video, this will be used to retrieve details of the content
     */
    protected String alias;

    /**
     * Namespace of the alias
     */
    protected String namespace = "contentid";

    protected AbstractViewModel() {
        //No-op
    }

    /**
     * Reads alias and then namespace, the order writeToParcel writes them; subclass Parcel
     * constructors call this first and read their own fields afterwards.
     */
    public AbstractViewModel(Parcel in) {
        alias = in.readString();
        namespace = in.readString();
    }

    public String getAlias() {
        return alias;
    }

    public final void setAlias(String alias) {
        this.alias = alias;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias);
        dest.writeString(namespace);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so two different subclasses with the same alias
        // and namespace are never equal.
        if (o == null || getClass() != o.getClass()) return false;

        AbstractViewModel that = (AbstractViewModel) o;

        // Each field matches when both values are null or when they are equal by equals.
        if (alias != null ? !alias.equals(that.alias) : that.alias != null) return false;
        return namespace != null ? namespace.equals(that.namespace) : that.namespace == null;

    }

    @Override
    public int hashCode() {
        int result = alias != null ? alias.hashCode() : 0;
        // Combines the two hashes with the multiplier 31, with a null field counting as 0, so
        // models that are equal by equals get equal hashes.
        result = 31 * result + (namespace != null ? namespace.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AbstractViewModel{" +
                "alias='" + alias + '\'' +
                ", namespace='" + namespace + '\'' +
                '}';
    }
}
