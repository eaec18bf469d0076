package bond.raace;

import zenvazo.util.AspectRatio;

import bond.raace.model.Images;

/**
 * This util class contains methods to handle the cumbersome RAACE images model.
 */
public class ImageUtil {

	/**
	 * @param images    RAACE images model
	 * @param ratio   The {@link AspectRatio} that is wanted.
	 * @return The URL for the image of the given aspect ratio or null if it does not exist.
	 */
	public static String getImageUrl(Images images, AspectRatio ratio) {
		// A null images model gives null rather than throwing.
		if (images == null) {
			return null;
		}
		String[] urls;
		// Each ratio maps to its own array, and a ratio with no case here gives null.
		switch (ratio) {
            case AR_1_1: urls = images.ar_1_1; break;
            case AR_2_3: urls = images.ar_2_3; break;
            case AR_16_9: urls = images.ar_16_9; break;
            case AR_11_5: urls = images.ar_11_5; break;
            case AR_3_4: urls = images.ar_3_4; break;
            case AR_2_1: urls = images.ar_2_1; break;
            default: urls = null; break;
        }
		// Only the first URL is used. For example, ar_16_9 = {"a", "b"} gives "a". A null or empty
		// array gives null.
		return (urls != null && urls.length != 0) ? urls[0] : null;
	}
}
