/*
 * Continue-watching item for movies, typed MOVIE, whose secondary text is the movie's first air
 * year or, for other content types, the content title.
 */
package bond.precious.model.content;

import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileAxisMedia;

public class ContinueMovieRowItem extends AbstractContinueRowItem{

    public ContinueMovieRowItem(MobileAxisContent content, MobileAxisMedia media, int progress, int playbackPosition) {
        super(content, media, progress, playbackPosition);
    }

    @Override
    public ContentRowItem.Type getType() {
        return ContentRowItem.Type.MOVIE;
    }

    @Override
    public String getSecondaryText() {
        String mobileAxisMediaSubTitle;
        // Needs a non-null content with a non-null contentType, and the comparison ignores case;
        // the media comes through getPreloadData, so it may be null, and then the year is null
        // too.
        if(getMobileAxisContent().contentType.equalsIgnoreCase("movie")) {
            MobileAxisMedia mobileAxisMedia = this.getPreloadData(MobileAxisMedia.class);
            mobileAxisMediaSubTitle = mobileAxisMedia != null ? mobileAxisMedia.firstAirYear : null;
        }
        else {
            mobileAxisMediaSubTitle = getMobileAxisContent().title;
        }
        return mobileAxisMediaSubTitle;
    }

}
