package bond.precious.callback.bookmark;

import bond.precious.callback.PreciousCallback;
import bond.precious.model.bookmark.SimpleBookmark;

import java.util.List;

/**
 * <p>Handles requests to fetch a list of bookmarks.</p>
 */

public interface BookmarkListCallback extends PreciousCallback<List<SimpleBookmark>> {

}
