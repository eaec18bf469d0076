/*
 * Maps the style strings that content rows carry onto a fixed set of row kinds. NO_ROW_TYPE is the
 * fallback when a style is missing or unrecognised.
 */
package bond.raace;

import android.text.TextUtils;

/**
 * List of different type of content rows we support
 */
public enum ContentRowType {
	PROMO_TEASERS("promotional-teasers"),
	PROMO_TEASERS_SECTION("promotional-teasers-section"),
	FEATURED("recommended"),
	PERSONALIZED("personalized-collection"),
	POSTER("posters"),
	COLLECTIONS("collections"),
	CATEGORIES("brand-icons"),
	EPISODIC("episodic"),
	CONTINUE_WATCHING("continue-watching"),
	LIVE_LINEAR_UP_COMING("live-linear-content"),
	LIVE_LINEAR_ON_AIR("live"),
	UPSELL("upsell"),
	PROMO_BANNER("mobile-link"),
	NO_ROW_TYPE(""),
	DISPLAY_AD_ELEMENT("mobile-adelement"),
	MOBILE_LINK_COLLECTION("external-link");

	private String raaceStyle;

	ContentRowType(String raacestyle) {
		this.raaceStyle = raacestyle;
	}

	/**
	 * Input is trimmed and compared without case, so " Live " gives LIVE_LINEAR_ON_AIR. Null,
	 * empty or unknown styles give NO_ROW_TYPE. A blank string like "  " trims to "" and also ends
	 * at NO_ROW_TYPE.
	 */
	public static ContentRowType getContentRowType(String raaceStyle) {
		if (!TextUtils.isEmpty(raaceStyle)) {
			for (ContentRowType rowType: values()) {
				if (rowType.raaceStyle.equalsIgnoreCase(raaceStyle.trim())) {
					return rowType;
				}
			}
		}
		return NO_ROW_TYPE;
	}
}
