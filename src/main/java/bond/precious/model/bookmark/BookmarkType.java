/*
 * Content-type names that SimpleBookmark.isPromo treats as promotional, compared ignoring case.
 */
package bond.precious.model.bookmark;

public interface BookmarkType {
    String EXTRA = "extra";
    String HIGHLIGHT = "highlight";
    String PROMO = "promo";
    String SEGMENT = "segment";
}
