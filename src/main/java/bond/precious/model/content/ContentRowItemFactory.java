/*
 * Wraps a raace content as a MobileAxisMediaRowItem when it is a MobileAxisMedia or a subclass of
 * it; any other content gives null, and null content throws NullPointerException.
 */
package bond.precious.model.content;

import bond.raace.model.BaseRaaceContent;
import bond.raace.model.MobileAxisMedia;

public class ContentRowItemFactory {
    public ContentRowItem createContentRowItem(BaseRaaceContent content) {
        ContentRowItem contentRowItem = null;
        if (MobileAxisMedia.class.isAssignableFrom(content.getClass())) {
            contentRowItem = new MobileAxisMediaRowItem((MobileAxisMedia) content);
        }
        return contentRowItem;
    }
}
