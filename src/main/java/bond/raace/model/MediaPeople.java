/*
 * Holds five string arrays of people by role (cast, creator, producers, director, writer), filled
 * by Gson from the JSON keys in the annotations or set by the public constructor. writeToParcel
 * writes the arrays in field order, and CREATOR rebuilds the object through the private
 * constructor, which must read them in that same order.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class MediaPeople implements Parcelable {

    @SerializedName("Cast")
    public final String[] cast;
    /**
     * Gson accepts either the singular or the plural key for this field and the next three; if a
     * JSON object holds both, the value processed last wins.
     */
    @SerializedName(value = "Creator", alternate = "Creators")
    public final String[] creator;
    /**
     * The JSON key "Executive Producer" feeds the field named producers.
     */
    @SerializedName(value = "Executive Producer", alternate = "Executive Producers")
    public final String[] producers;
    @SerializedName(value = "Director", alternate = "Directors")
    public final String[] director;
    @SerializedName(value = "Writer", alternate = "Writers")
    public final String[] writer;

    public MediaPeople(String[] cast, String[] creator, String[] producers, String[] director,
                       String[] writer) {
        this.cast = cast;
        this.creator = creator;
        this.producers = producers;
        this.director = director;
        this.writer = writer;
    }

    @Override
    public String toString() {
        return "MediaPeople{" +
                "cast=" + Arrays.toString(cast) +
                ", creator=" + Arrays.toString(creator) +
                ", producers=" + Arrays.toString(producers) +
                ", director=" + Arrays.toString(director) +
                ", writer=" + Arrays.toString(writer) +
                '}';
    }

    /**
     * A null array written by writeToParcel reads back as null, so callers see the same nulls
     * after the round trip.
     */
    private MediaPeople(Parcel in) {
        cast = in.createStringArray();
        creator = in.createStringArray();
        producers = in.createStringArray();
        director = in.createStringArray();
        writer = in.createStringArray();
    }

    public static final Creator<MediaPeople> CREATOR = new Creator<MediaPeople>() {
        @Override
        public MediaPeople createFromParcel(Parcel in) {
            return new MediaPeople(in);
        }

        @Override
        public MediaPeople[] newArray(int size) {
            return new MediaPeople[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(cast);
        dest.writeStringArray(creator);
        dest.writeStringArray(producers);
        dest.writeStringArray(director);
        dest.writeStringArray(writer);
    }
}
