package awl.application.app.navigation;

/**
 * The fragment transaction that {@link FragmentNavigation#navigateTo} performs.
 */
public enum FragmentOperation {
    ADD,
    REPLACE,
    REMOVE
}
