/*
 * Holds one season's number, resource codes, episode items and metadata upgrades. Each is stored
 * and returned as the very reference passed to the constructor, so callers share the arrays and
 * the list.
 */
package bond.precious.model.details;

import bond.precious.model.content.SimpleEpisodeItem;
import bond.raace.model.MetaDataUpgrade;

import java.util.List;

public class SimpleSeasonDetails {
    private final int number;
    private final String[] resourceCodes;
    private final List<SimpleEpisodeItem> episodes;
    private final MetaDataUpgrade[] metaDataUpgrades;

    /**
     * No null checks are made, so a null argument comes back as null from its getter.
     */
    public SimpleSeasonDetails(int number, String[] resourceCodes, List<SimpleEpisodeItem> episodes, MetaDataUpgrade[] metaDataUpgrades) {
        this.number = number;
        this.resourceCodes = resourceCodes;
        this.episodes = episodes;
        this.metaDataUpgrades = metaDataUpgrades;
    }

    public int getNumber() {
        return number;
    }

    public List<SimpleEpisodeItem> getEpisodes() {
        return episodes;
    }

    public String[] getResourceCodes() {
        return resourceCodes;
    }

    public MetaDataUpgrade[] getMetaDataUpgrades() {
        return metaDataUpgrades;
    }
}
