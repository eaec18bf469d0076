/*
 * Parcelable holder for one language's tags, code, title, summary, description and keywords.
 * Instances are built only from a Parcel. writeToParcel and the Parcel constructor must keep the
 * same six-field order.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model object holding a given language's metadata (i.e. title).
 */
public class MobileLanguageMeta implements Parcelable
{
    public final String[] tags;
    public final Language languageCode;
    public final String title;
    public final String summary;
    public final String description;
    public final String[] keywords;

    public MobileLanguageMeta(Parcel source)
    {
        // createStringArray returns null when a null array was written, so tags and keywords may
        // be null after a round trip.
        tags = source.createStringArray();
        // The language code travels as a Java serializable to match writeSerializable. The cast
        // throws if the parcel holds some other type at this position.
        languageCode = (Language) source.readSerializable();
        title = source.readString();
        summary = source.readString();
        description = source.readString();
        keywords = source.createStringArray();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeStringArray(tags);
        dest.writeSerializable(languageCode);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(description);
        dest.writeStringArray(keywords);
    }

    public static final Parcelable.Creator<MobileLanguageMeta> CREATOR = new Creator<MobileLanguageMeta>()
    {
        @Override
        public MobileLanguageMeta createFromParcel(Parcel source)
        {
            return new MobileLanguageMeta(source);
        }

        @Override
        public MobileLanguageMeta[] newArray(int size)
        {
            return new MobileLanguageMeta[size];
        }
    };
}
