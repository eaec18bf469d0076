/*
 * Base for row items backed by a single raace content model. It rejects a null model at
 * construction, serves the namespace and alias from the model's alias, and hands the model back
 * through getPreloadData when the caller asks for a type the model is an instance of.
 */
package bond.precious.model.content;

import bond.raace.model.BaseRaaceContent;

abstract class AbstractContentRowItem implements ContentRowItem {

    private final BaseRaaceContent baseRaaceContent;

    AbstractContentRowItem(BaseRaaceContent baseRaaceContent) {
        if (baseRaaceContent == null) {
            throw new NullPointerException("baseRaaceContent can not be null.");
        }
        this.baseRaaceContent = baseRaaceContent;
    }

    @Override
    public <T> T getPreloadData(Class<T> type) {
        T preloadData = null;
        // Returns the content only when it is an instance of type. Any other type gives
        // null.
        if (type.isInstance(baseRaaceContent)) {
            preloadData = type.cast(baseRaaceContent);
        }
        return preloadData;
    }

    @Override
    public final String getNamespace() {
        return baseRaaceContent.alias.namespace;
    }

    @Override
    public final String getAlias() {
        return baseRaaceContent.alias.alias;
    }

    @Override
    public String getContentType() {
        return baseRaaceContent.type;
    }
}
