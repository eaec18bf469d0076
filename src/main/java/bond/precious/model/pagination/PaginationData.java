/*
 * Holds one loaded page: the page's bookmarks plus the content and media results keyed by axis id.
 * AppDefinedPagination leaves one of the two arrays empty, depending on its mode. The fields are
 * final, but the getters return the arrays and list as held, so callers share them.
 */
package bond.precious.model.pagination;

import android.util.SparseArray;

import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileAxisMedia;
import bond.reco.model.Bookmark;

import java.util.List;

public class PaginationData {

    private final SparseArray<MobileAxisContent> content;
    private final SparseArray<MobileAxisMedia> medias;
    private final List<Bookmark> bookmarks;

    public PaginationData(List<Bookmark> bookmarks, SparseArray<MobileAxisContent> content, SparseArray<MobileAxisMedia> medias){
        this.content = content;
        this.medias = medias;
        this.bookmarks = bookmarks;
    }

    public SparseArray<MobileAxisContent> getContent() {
        return content;
    }

    public SparseArray<MobileAxisMedia> getMedias() {
        return medias;
    }

    public List<Bookmark> getBookmarks() {
        return bookmarks;
    }
}
