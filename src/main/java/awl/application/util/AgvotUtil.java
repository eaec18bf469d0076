/*
 * Decides whether a profile maturity may watch content of a given AGVOT rating. isAllowed passes
 * adults, a null maturity and unrated content, then looks the trimmed, upper-cased code up in the
 * fixed list allowedRatings picks.
 */
package awl.application.util;

import evdanix.awl.core.session.SimpleProfile;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Canadian broadcast ratings (AGVOT) a profile maturity may watch.
 */
public final class AgvotUtil {

    /**
     * Each list extends the one before it, so an older maturity allows all that a younger one
     * does; 18+ is in none of them.
     */
    private static final List<String> PRESCHOOL = Arrays.asList("E", "C", "G");
    private static final List<String> YOUNGER_KID = Arrays.asList("E", "C", "C8", "G");
    private static final List<String> OLDER_KID = Arrays.asList("E", "C", "C8", "G", "PG");
    private static final List<String> TEEN = Arrays.asList("E", "C", "C8", "G", "PG", "14+");

    private AgvotUtil() {
    }

    /**
     * An adult may watch everything; another maturity only the ratings of its age. Content without
     * a rating is allowed.
     */
    public static boolean isAllowed(String agvotCode, SimpleProfile.Maturity maturity) {
        if (maturity == null || maturity == SimpleProfile.Maturity.ADULT || agvotCode == null || agvotCode.isEmpty()) {
            return true;
        }
        return allowedRatings(maturity).contains(agvotCode.trim().toUpperCase(Locale.ROOT));
    }

    private static List<String> allowedRatings(SimpleProfile.Maturity maturity) {
        switch (maturity) {
            case PRESCHOOL:
                return PRESCHOOL;
            case YOUNGER_KID:
                return YOUNGER_KID;
            case OLDER_KID:
                return OLDER_KID;
            case TEEN:
                return TEEN;
            // Any other maturity gets an empty list, so it may watch no rated content.
            default:
                return Collections.emptyList();
        }
    }
}
