/*
 * Null-tolerant view over a reco Bookmark: every getter returns a default (empty string, 0 or
 * false) when no bookmark was given, and offset and progression are adjusted so that an item at 0
 * reads as 1.
 */
package bond.precious.model.bookmark;

import bond.reco.model.Bookmark;

public class SimpleBookmark {
    private final Bookmark bookmark;

    public SimpleBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public String getTitle() { return bookmark == null ? "" : bookmark.title; }
    public int getSeason() { return bookmark == null ? 0 : bookmark.season; }
    public int getEpisode() { return bookmark == null ? 0 : bookmark.episode; }

    public int getContentId() {
        return bookmark == null ? 0 : bookmark.contentId;
    }

    public int getMediaId() {
        return bookmark == null ? 0 : bookmark.mediaId;
    }

    /**
     * Completed items resume from 0; an incomplete item with offset 0 reports 1, so offset 0 and
     * not completed gives 1, while offset 250 gives 250.
     */
    public int getOffset() { return bookmark == null ? 0 : bookmark.completed ? 0 : (bookmark.offset == 0 ? 1 : bookmark.offset); }

    public long getTimestamp() {
        return bookmark == null ? 0 : bookmark.timestamp;
    }

    public int getProgression() {
        return bookmark == null ? 0 : bookmark.progression == 0 ? 1 : bookmark.progression;
    }

    public boolean getCompleted() { return bookmark == null ? false : bookmark.completed; }

    public String getContentType () {
        return bookmark == null ? "" : bookmark.contentType;
    }

    /**
     * With no bookmark the type is "", which matches none of the four names and so gives false.
     */
    public boolean isPromo() {
        if (getContentType() == null)
            return false;

        return getContentType().equalsIgnoreCase(BookmarkType.PROMO) || getContentType().equalsIgnoreCase(BookmarkType.EXTRA)
                || getContentType().equalsIgnoreCase(BookmarkType.HIGHLIGHT) || getContentType().equalsIgnoreCase(BookmarkType.SEGMENT);
    }
}
