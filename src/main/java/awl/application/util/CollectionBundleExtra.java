/*
 * Carries a collection's namespace, alias, title, filter parameters, media type and screen between
 * Android components as a Parcelable. Callers fill it through one of the three field constructors
 * plus the setters. writeToParcel flattens it and the Parcel constructor rebuilds it, so the two
 * must handle the fields in the same order.
 */
package awl.application.util;

import android.os.Parcel;
import android.os.Parcelable;

import awl.application.profile.login.Screen;

import bond.raace.model.MobileSimpleAxisCollection;

public class CollectionBundleExtra implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel. It delegates
     * to the Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<CollectionBundleExtra> CREATOR
            = new Parcelable.Creator<CollectionBundleExtra>() {
        public CollectionBundleExtra createFromParcel(Parcel in) {
            return new CollectionBundleExtra(in);
        }

        public CollectionBundleExtra[] newArray(int size) {
            return new CollectionBundleExtra[size];
        }
    };

    private String alias;
    private String namespace;
    private String title;
    private String filterParams;
    private Screen screen;
    private MobileSimpleAxisCollection.MediaType mediaType;

    public void setMediaType(final MobileSimpleAxisCollection.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MobileSimpleAxisCollection.MediaType getMediaType(){
        return mediaType;
    }

    public CollectionBundleExtra(String namespace, String alias, String title , MobileSimpleAxisCollection.MediaType mediaType){
        this.alias = alias;
        this.namespace = namespace;
        this.title = title;
        this.mediaType = mediaType;
    }

    /**
     * filterParams and mediaType stay null with this constructor.
     */
    public CollectionBundleExtra(String namespace, String alias, String title ) {
        this.alias = alias;
        this.namespace = namespace;
        this.title = title;
    }

    /**
     * mediaType stays null with this constructor, and filterParams is stored exactly as given.
     */
    public CollectionBundleExtra(String namespace, String alias, String title, String filterParams) {
        this.alias = alias;
        this.namespace = namespace;
        this.title = title;
        this.filterParams = filterParams;
    }

    public Screen getScreen() {
        return screen;
    }

    public void setScreen(final Screen screen) {
        this.screen = screen;
    }

    public String getAlias() {
        return alias;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getTitle() {
        return title;
    }

    public String getFilterParams() {
        return filterParams;
    }

    /**
     * Reads alias, namespace, title, filterParams and then mediaType, the same order writeToParcel
     * writes them. Reordering either side would shift every value into the wrong field. screen is
     * never written or read, so a copy rebuilt from a parcel has a null screen.
     */
    public CollectionBundleExtra(Parcel in) {
        this.alias = in.readString();
        this.namespace = in.readString();
        this.title = in.readString();
        this.filterParams = in.readString();
        this.mediaType = (MobileSimpleAxisCollection.MediaType) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias);
        dest.writeString(namespace);
        dest.writeString(title);
        dest.writeString(filterParams);
        // mediaType is written with Java serialization, which handles enum values and also carries
        // a null value through as null.
        dest.writeSerializable(mediaType);
    }
}
