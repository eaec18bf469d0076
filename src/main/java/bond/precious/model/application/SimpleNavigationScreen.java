/*
 * Builds a fixed summary of a navigation screen (alias, title, screen type, grid flag) from either
 * a raace mobile screen model or a GraphQL navigation link. The first constructor reads a
 * MobileSimpleScreen directly, or else the internal content app of a MobileNavigationScreen. The
 * second constructor checks the link and throws rather than build a screen that lacks an alias, a
 * title or a supported container type. Only the second constructor sets sqlId.
 */
package bond.precious.model.application;

import bond.precious.model.content.SimpleAlias;
import bond.raace.ShoehornUtil;
import bond.raace.model.Alias;
import bond.raace.model.MobileBaseScreen;
import bond.raace.model.MobileNavigationScreen;
import bond.raace.model.MobileSimpleScreen;

import evdanix.cms.graphql.ApplicationScreensQuery;
import evdanix.cms.graphql.fragment.LinkData;
import evdanix.cms.graphql.type.ScreenCollectionType;

import java.util.Locale;

public class SimpleNavigationScreen {
    public enum ScreenType { HOME, SERIES, MOVIES, LIVE, MY_CRAVINGS, DEFAULT }
    public enum ScreenContentType { GRID, LIVE, PROMO, ROTATOR, UNKNOWN }

    /**
     * Set only by the link constructor; the screen-model constructor leaves it null, and neither
     * toString nor any getter exposes it.
     */
    private final String sqlId;
    private final SimpleAlias alias;
    private final String title;
    private final ScreenType screenType;
    private final boolean isGrid;

    /**
     * Any screen that is not a MobileSimpleScreen must be a MobileNavigationScreen, or the cast
     * below throws ClassCastException.
     */
    public SimpleNavigationScreen(MobileBaseScreen screen) {
        sqlId = null;
        if (screen instanceof MobileSimpleScreen) {
            alias = new SimpleAlias(screen.alias.namespace, screen.alias.alias);
            title = ((MobileSimpleScreen)screen).title;
            // The type string is upper-cased in the root locale and must then name a ScreenType
            // constant exactly, so "movies" gives MOVIES while an unmatched name throws
            // IllegalArgumentException; a null type leaves screenType null.
            screenType = ((MobileSimpleScreen)screen).screenType != null ? ScreenType.valueOf(((MobileSimpleScreen)screen).screenType.toUpperCase(Locale.ROOT)) : null;
            // Grid only for the exact, case-sensitive value "grid"; null or any other value gives
            // false.
            isGrid = ((MobileSimpleScreen)screen).screenContentType != null && ((MobileSimpleScreen)screen).screenContentType.equals("grid");
        } else {
            MobileNavigationScreen navigationScreen = (MobileNavigationScreen)screen;
            alias = new SimpleAlias(
                    navigationScreen.getInternalContentApps().getAlias().namespace,
                    navigationScreen.getInternalContentApps().getAlias().alias
            );
            title = navigationScreen.getTitle();
            screenType = navigationScreen.getInternalContentApps().getScreenType() != null ? ScreenType.valueOf(navigationScreen.getInternalContentApps().getScreenType().toUpperCase(Locale.ROOT)) : null;
            isGrid = navigationScreen.getInternalContentApps().getScreenContentType() != null && navigationScreen.getInternalContentApps().getScreenContentType().equals("grid");
        }
    }

    public SimpleNavigationScreen(ApplicationScreensQuery.NavigationLink link) throws Exception {
        // The link's content must be an AsScreen fragment, otherwise the cast throws
        // ClassCastException.
        LinkData.AsScreen content = (LinkData.AsScreen) link.fragments().linkData().internalContentApps();
        sqlId = content.id();
        if (sqlId != null) {
            // The SQL id is turned into a raace alias, and both of its parts must be non-null or
            // construction fails.
            Alias raaceAlias = ShoehornUtil.sqlIdToAlias(sqlId);
            alias = new SimpleAlias(raaceAlias.namespace, raaceAlias.alias);
            if (raaceAlias.alias == null || raaceAlias.namespace == null) {
                throw new RuntimeException("Null in alias");
            }
        } else {
            throw new NullPointerException("sqlId is nulll");
        }
        title = link.fragments().linkData().linkLabel();
        if (title == null) {
            throw new RuntimeException("title is null");
        }
        // Only four container types map to a screen type and any other value throws, so
        // MY_CRAVINGS and DEFAULT never come from this constructor; a null container type makes
        // the switch throw NullPointerException.
        switch (content.containerType()) {

            case "HOME":
                screenType = ScreenType.HOME;
                break;
            case "TV_SERIES":
                screenType = ScreenType.SERIES;
                break;
            case "MOVIES":
                screenType = ScreenType.MOVIES;
                break;
            case "LIVE":
                screenType = ScreenType.LIVE;
                break;
            default:
                throw new RuntimeException("unsupported container type");
        }
        isGrid = ScreenCollectionType.GRID == content.screenCollectionType();
    }

    @Override
    public String toString() {
        return "SimpleNavigationScreen{" +
                "alias=" + alias +
                ", title='" + title + '\'' +
                ", screenType=" + screenType +
                ", isGrid=" + isGrid +
                '}';
    }

    public SimpleAlias getAlias() {
        return alias;
    }

    public String getTitle() {
        return title;
    }

    public ScreenType getScreenType() {
        return screenType;
    }

    public boolean isGrid() {
        return isGrid;
    }
}
