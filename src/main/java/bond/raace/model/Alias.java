/*
 * Immutable namespace/alias pair that identifies content and can be passed through an Android
 * Parcel. The Parcel constructor and writeToParcel must keep the same field order.
 */
package bond.raace.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * RAACE Alias is used to identify content.
 */
public class Alias implements Parcelable {
	public final String namespace;

	@SuppressWarnings("WeakerAccess")
	public final String alias;

	public Alias(String namespace, String alias) {
		this.namespace = namespace;
		this.alias     = alias;

	}

	/**
	 * Reads namespace first, then alias, matching the order writeToParcel writes them. Swapping
	 * either side would exchange the two values.
	 */
	private Alias(Parcel in) {
		namespace = in.readString();
		alias     = in.readString();
	}

	@Override
	public String toString() {
		return "Alias{" +
			"namespace='" + namespace + '\'' +
			", alias='" + alias + '\'' +
			'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(namespace);
		dest.writeString(alias);
	}

	public static final Parcelable.Creator<Alias> CREATOR
		= new Parcelable.Creator<Alias>() {
		public Alias createFromParcel(Parcel in) {
			return new Alias(in);
		}

		public Alias[] newArray(int size) {
			return new Alias[size];
		}
	};
}
