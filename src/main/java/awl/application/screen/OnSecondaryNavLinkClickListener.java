package awl.application.screen;

/**
 * Told when a link of a screen's secondary navigation is clicked.
 */
public interface OnSecondaryNavLinkClickListener {

    void onSecondaryNavLinkClicked(String navContent);
}
