/*
 * Describes one destination Gson reads from JSON: description, code, channel name, numeric channel
 * id and images. Defaults come from the private constructor and remain for absent keys, and
 * toString prints every field followed by the inherited text.
 */
package zenvazo.capi.destinations;

import zenvazo.capi.AbstractCapiItem;
import zenvazo.capi.common.CapiImage;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CapiDestination extends AbstractCapiItem {

	public static final String DESC = "Desc";
	public static final String CHANNEL = "Channel";
	public static final String CHANNEL_ID = "ChannelId";
	public static final String CODE = "Code";
	public static final String IMAGES = "Images";


	@SerializedName(DESC)
	public final String desc = null;

	@SerializedName(CODE)
	public final String code = null;

	@SerializedName(CHANNEL)
	public final String channel = null;

	@SerializedName(value = CHANNEL_ID)
	public final int channelId;

	@SerializedName(IMAGES)
	public final List<CapiImage> images;

	@SuppressWarnings("unused")
	private CapiDestination() {
		this.channelId = 0;
		// An absent Images key leaves an empty list rather than null; channelId falls back to 0.
		this.images = new ArrayList<>();
	}

	@SuppressWarnings("StringBufferReplaceableByString")
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("CapiDestination");
		sb.append("{desc='").append(desc).append('\'');
		sb.append(", code='").append(code).append('\'');
		sb.append(", channel='").append(channel).append('\'');
		sb.append(", channelId='").append(channelId).append('\'');
		// The list's own toString prints each CapiImage through its toString.
		sb.append(", images=").append(images);
		sb.append('}');
		sb.append(" ");
		sb.append(super.toString());
		return sb.toString();
	}

	/**
	 * SOURCE retention means the compiler discards this marker, so reflection cannot see it at run
	 * time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Include {}
}
