/*
 * Presents a MobileSimpleAxisCollection as a row item of type COLLECTION, with its title as
 * primary text and its item count as secondary text. The primary and secondary image URLs are both
 * looked up from the collection's image set for the requested aspect ratio. The collection's raw
 * media type string is also exposed as a MediaType value.
 */
package bond.precious.model.content;

import zenvazo.util.AspectRatio;

import bond.raace.ImageUtil;
import bond.raace.model.MobileSimpleAxisCollection;

public class MobileSimpleAxisCollectionRowItem extends AbstractContentRowItem {

    private final MobileSimpleAxisCollection mobileSimpleAxisCollection;

    public MobileSimpleAxisCollectionRowItem(MobileSimpleAxisCollection mobileSimpleAxisCollection) {
        super(mobileSimpleAxisCollection);
        this.mobileSimpleAxisCollection = mobileSimpleAxisCollection;
    }

    @Override
    public String getPrimaryImageUrl(AspectRatio aspectRatio) {
        return ImageUtil.getImageUrl(mobileSimpleAxisCollection.images, aspectRatio);
    }

    @Override
    public Type getType() {
        return Type.COLLECTION;
    }

    public MobileSimpleAxisCollection.MediaType getMediaType() {
        // The raw mediaType string is converted through MediaType.getByName, so the result for a
        // name it does not recognise depends on that method.
        return MobileSimpleAxisCollection.MediaType.getByName(mobileSimpleAxisCollection.mediaType);
    }

    @Override
    public String getSecondaryImageUrl(AspectRatio aspectRatio) {
        return ImageUtil.getImageUrl(mobileSimpleAxisCollection.images, aspectRatio);
    }

    @Override
    public String getPrimaryText() {
        return mobileSimpleAxisCollection.title;
    }

    @Override
    public String getSecondaryText() {
        // The count is rendered as text, so a collection holding 12 items gives the secondary text
        // "12".
        return String.valueOf(mobileSimpleAxisCollection.axisCollectionItemsCount);
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public int getPlaybackPosition() {
        return 0;
    }

    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public String getStudioImageUrl() {
        return null;
    }
}
