/*
 * Contract for one item in a content row: its kind, display texts, image URLs, identifiers and
 * progress, plus a typed getPreloadData that the implementations shown here use to return the
 * backing model, or null for an unmatched type.
 */
package bond.precious.model.content;

import zenvazo.util.AspectRatio;

public interface ContentRowItem {
    Type getType();

    enum Type {VIDEO, SHOW, MOVIE, COLLECTION}

    <T> T getPreloadData(Class<T> type);
    String getPrimaryText();
    String getSecondaryText();
    String getFooterText();
    String getContentType();
    String getNamespace();
    String getAlias();
    String getStudioImageUrl();
    String getPrimaryImageUrl(AspectRatio aspectRatio);
    String getSecondaryImageUrl(AspectRatio aspectRatio);
    int getProgress();
    int getPlaybackPosition();
}
