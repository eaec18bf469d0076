package awl.application.app.base;

/**
 * Told when a network request starts and ends, so it can show or hide its busy state.
 */
public interface NetworkComponent {

    void onPreNetwork();

    void onPostNetwork();
}
