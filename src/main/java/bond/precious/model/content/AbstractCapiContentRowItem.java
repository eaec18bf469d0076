package bond.precious.model.content;

import zenvazo.capi.AbstractCapiItem;

/**
 * Namespace is the item's name, and alias is its id as text, e.g. id 42 gives "42".
 */
public abstract class AbstractCapiContentRowItem implements ContentRowItem {

    private final AbstractCapiItem item;

    public AbstractCapiContentRowItem(AbstractCapiItem item) {
        if (item == null) {
            throw new NullPointerException("item can not be null.");
        }
        this.item = item;
    }

    @Override
    public <T> T getPreloadData(Class<T> type) {
        T preloadData = null;
        // Matches only when type is the item's runtime class or a subtype of it. Asking for a
        // supertype returns null.
        if (item.getClass().isAssignableFrom(type)) {
            preloadData = (T) item;
        }
        return preloadData;
    }

    @Override
    public final String getNamespace() {
        return item.name;
    }

    @Override
    public final String getAlias() {
        return String.valueOf(item.id);
    }

}
