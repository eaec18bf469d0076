/*
 * Maps layout style strings to content row types, and falls back to NO_ROW_TYPE when no style
 * matches.
 */
package awl.application.util;

import android.text.TextUtils;

public enum ContentRowType {
    PROMO_TEASERS("promotional-teasers"),
    PROMO_TEASERS_SECTION("promotional-teasers-section"),
    FEATURED("recommended"),
    POSTER("posters"),
    COLLECTIONS("collections"),
    CATEGORIES("brand-icons"),
    EPISODIC("episodic"),
    CONTINUE_WATCHING("continue-watching"),
    LIVE_LINEAR_UP_COMING("live-linear-content"),
    LIVE_LINEAR_ON_AIR("live"),
    UPSELL("upsell"),
    PROMO_BANNER("mobile-link"),
    /**
     * The empty style is matched only by whitespace-only input, which trims to empty. Either way
     * the result is NO_ROW_TYPE.
     */
    NO_ROW_TYPE(""),
    DISPLAY_AD_ELEMENT("mobile-adelement");

    private String raaceStyle;

    ContentRowType(String layout) { this.raaceStyle = layout; }

    public String getRaaceStyle() { return raaceStyle; }

    /**
     * Compares the trimmed name to each constant's style by exact, case-sensitive equality. Null,
     * empty or unknown input returns NO_ROW_TYPE. For example, " posters " gives POSTER, but
     * "Posters" gives NO_ROW_TYPE.
     */
    public static ContentRowType getContentRowType(String name) {
        if (!TextUtils.isEmpty(name)) {
            ContentRowType[] types = values();
            for (ContentRowType type : types) {
                if (type.raaceStyle.equals(name.trim())) {
                    return type;
                }
            }
        }
        return NO_ROW_TYPE;
    }
}
