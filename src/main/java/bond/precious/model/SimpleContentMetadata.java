package bond.precious.model;

/**
 * Interface defining the data expected to populate a card. Implementations could be added to classes which know how
 * to convert their data
 */
public interface SimpleContentMetadata {
    /**
     * @return the secondary text of the card
     */
    String getSubText();

    /**
     * @return the current title
     */
    String getMainText();

    /**
     * @return the viewing progress
     */
    int getProgress();
}
