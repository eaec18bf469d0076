/*
 * Holds a content payload of any type together with a row title, plus an optional summary and an
 * optional mixed-collection alias, all read back through getters.
 */
package awl.application.row;

import bond.precious.model.content.SimpleAlias;

public class ContentData<T> {
    private final T data;
    private final String title;
    private final String summary;

    public ContentData(final T data, final String title) {
        this.data = data;
        this.title = title;
        this.summary = null;
    }

    public ContentData(final T data, final String title, final String summary) {
        this.data = data;
        this.title = title;
        this.summary = summary;
    }

    /**
     * Not final because only the four-argument constructor assigns it; the other constructors
     * leave it null, as the first one also does for summary.
     */
    private SimpleAlias mixedCollectionAlias;

    public ContentData(T data, String title, String summary, SimpleAlias mixedCollectionAlias) {
        this.data = data;
        this.title = title;
        this.summary = summary;
        this.mixedCollectionAlias = mixedCollectionAlias;
    }

    public T getContent() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public SimpleAlias getMixedCollectionAlias() {
        return mixedCollectionAlias;
    }
}
