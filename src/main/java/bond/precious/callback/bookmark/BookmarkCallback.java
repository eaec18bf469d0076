package bond.precious.callback.bookmark;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.bookmark.SimpleBookmark;

/**
 * <p>A callback interface for bookmark-related requests.</p>
 */

public interface BookmarkCallback extends PreciousCallback<SimpleBookmark> {

}
