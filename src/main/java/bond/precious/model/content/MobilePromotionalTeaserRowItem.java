/*
 * Maps a MobilePromotionalTeaser to row fields, using the title as primary text and the
 * promotional one-liner as secondary text. The primary image is taken from the referenced media
 * when there is one, and from the teaser itself otherwise. Every teaser reports SHOW as its type,
 * and the studio image comes from the first associated brand.
 */
package bond.precious.model.content;

import zenvazo.util.AspectRatio;

import bond.raace.ImageUtil;
import bond.raace.model.MobilePromotionalTeaser;

public class MobilePromotionalTeaserRowItem extends AbstractContentRowItem {

    private final MobilePromotionalTeaser promotionalTeaser;

    public MobilePromotionalTeaserRowItem(MobilePromotionalTeaser promotionalTeaser) {
        super(promotionalTeaser);
        this.promotionalTeaser = promotionalTeaser;
    }

    @Override
    public Type getType() {
        return Type.SHOW;
    }

    @Override
    public String getPrimaryImageUrl(AspectRatio aspectRatio) {
        // When the teaser points at an unfiltered media reference, that reference's image set is
        // matched to the requested ratio. Otherwise the teaser's single main image is returned
        // whatever the aspect ratio.
        if (promotionalTeaser.unfilteredReference != null) {
            return ImageUtil.getImageUrl(promotionalTeaser.unfilteredReference.images, aspectRatio);
        }

        return promotionalTeaser.mainImage;
    }

    @Override
    public String getSecondaryImageUrl(AspectRatio aspectRatio) {
        return null;
    }

    @Override
    public String getStudioImageUrl() {
        // Only the first associated brand's image is used. A null or empty brand array yields null
        // before index 0 is ever read.
        if (promotionalTeaser.associatedBrands != null && promotionalTeaser.associatedBrands.length != 0) {
            return promotionalTeaser.associatedBrands[0].mainImage;
        }

        return null;
    }

    @Override
    public String getPrimaryText() {
        return promotionalTeaser.title;
    }

    @Override
    public String getSecondaryText() {
        return promotionalTeaser.promotionalOneliner;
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
}
