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
        // Matches when the item is an instance of type, i.e. type is the item's runtime class or
        // a supertype of it. Otherwise returns null.
        if (type.isInstance(item)) {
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
