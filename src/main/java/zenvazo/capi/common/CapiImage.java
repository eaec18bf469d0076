package zenvazo.capi.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CapiImage implements Serializable {
	/**
	 * Image type. Images with the same type are scaled to the same size.
	 * Types: AffiliateLogo, AffiliateSquareLogo, Square, Raw, Cover,
	 * SeriesLogo, EpisodeImage, Widescreen,416x234, 768x432
	 */

	@SerializedName("Type")
	public final String type = null;

	/**
	 * Image url.
	 */
	@SerializedName("Url")
	public final String url = null;
	
	/**
	 * Image width.
	 */
	@SerializedName("Width")
	public final int width;
	
	/**
	 * Image height.
	 */
	@SerializedName("Height")
	public final int height;

	/**
	 * Gson runs this reflectively before filling the fields.
	 */
	@SuppressWarnings("unused")
	private CapiImage() {
		// A width or height of -1 means the key was missing, which keeps it distinct from a real
		// 0. Assigning it here avoids compile-time inlining of the final fields.
		width = -1;
		height = -1;
	}
	
	/**
	 * type and url print as 'null' when absent.
	 */
	@SuppressWarnings("StringBufferReplaceableByString")
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("CapiImage");
		sb.append("{type='").append(type).append('\'');
		sb.append(", url='").append(url).append('\'');
		sb.append(", width=").append(width);
		sb.append(", height=").append(height);
		sb.append('}');
		return sb.toString();
	}
}
