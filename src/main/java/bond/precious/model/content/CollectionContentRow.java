/*
 * Holds one page of a content collection: an alias built from namespace and alias strings, the row
 * items, pagination data, a total item count and a filterable flag, all set once in the
 * constructor.
 */
package bond.precious.model.content;

import zenvazo.util.DefensiveUtil;

import bond.raace.model.MobileContentCollectionPage;

import java.util.List;

public class CollectionContentRow {
    public final SimpleAlias alias;
    public final int itemCount;
    public final List<ContentRowItem> content;
    public final MobileContentCollectionPage pagination;
    public final boolean isFilterable;

    public CollectionContentRow(String ns, String a, MobileContentCollectionPage pagination, List<ContentRowItem> content, int itemCount, boolean isFilterable) {
        this.alias = new SimpleAlias(ns, a);
        this.content = DefensiveUtil.copyList(content);
        // Taken as given and not derived from the content list, so it can differ from the number
        // of items in this page.
        this.itemCount = itemCount;
        this.pagination = pagination;
        this.isFilterable = isFilterable;
    }

    @Override
    public String toString() {
        return "CollectionContentRow{" +
                "alias=" + alias +
                ", content=" + content +
                ", pagination=" + pagination +
                ", itemCount=" + itemCount +
                '}';
    }
}
