/*
 * Holds one row of screen content: aliases for fetching it, display settings, upsell text, promo
 * images, live schedule rows and loaded items. One constructor builds a row from a
 * MobileSimpleRotator and is the only one that stores a screen ad unit. The others copy an
 * existing row and replace part of it: the items with upsell text, the items with a filterable
 * flag, or the items with live schedule rows (leaving content null). Copies set isPreload and
 * filterable themselves, and the last constructor adds a papiCollectionId on top of the item copy.
 */
package bond.precious.model;

import zenvazo.util.DefensiveUtil;

import bond.precious.model.content.ContentRowItem;
import bond.precious.model.content.SimpleAlias;
import bond.precious.model.live.LiveScheduleCollectionContentRow;
import bond.raace.model.AdUnit;
import bond.raace.model.CollectionTypeAttribute;
import bond.raace.model.InternalContentApps;
import bond.raace.model.MobileContentCollectionPage;
import bond.raace.model.MobilePromoBannerImage;
import bond.raace.model.MobileSimpleRotator;
import bond.raace.model.MobileSponsorshipModel;
import bond.raace.model.MobileVideoStream;

import java.util.Arrays;
import java.util.List;

/**
 * A row of content on a screen, optionally carrying the ad unit of the screen.
 */
public class SimpleScreenContentRow {
    /**
     * alias used to fetch content
     */
    public final SimpleAlias alias;
    /**
     * alias used to fetch content if the mixed collection is fetched separate for featured row
     */
    public final SimpleAlias mixedCollectionAlias;
    /**
     * user facing title of the collection
     */
    public String title;
    /**
     * style of the collection
     */
    public final String style;
    /**
     * collection type
     */
    public final String collectionType;
    /**
     * Describes the type of collection.
     */
    public final CollectionTypeAttribute collectionTypeAttribute;

    /**
     * content items
     * might be null if the items haven't been loaded yet
     */
    public final List<ContentRowItem> content;
    /**
     * Taken from the rotator and carried unchanged through copies; it is never recomputed from
     * content, so it can differ from content.size().
     */
    public final int itemCount;

    /**
     * Used to navigate to the collection page for a content row
     */
    public final MobileContentCollectionPage mobileContentCollectionPage;

    /**
     * Arrays here and in images are assigned, not cloned, so a row and all its copies share the
     * same array objects.
     */
    public final MobileVideoStream[] videoStreams;

    /**
     * These three come from the rotator and are kept by copies, except the upsell constructor,
     * which replaces all three.
     */
    public final String upsellSummary;
    public final String upsellButtonCopy;
    public final String upsellLogo;

    public final String type;

    public final MobilePromoBannerImage[] images;
    public final List<MobileSponsorshipModel> sponsorshipBrandLinks;

    public final InternalContentApps internalContentApps;

    public final int axisCollectionId;

    public final String url;

    // grid info
    public final Boolean filterable;

    /**
     * Left null by every constructor except the one taking a collectionId; not final, so it can
     * also be set later.
     */
    public String papiCollectionId;

    public final Boolean displayTotalItemCount;

    public final Boolean displayTitle;

    /**
     * The rotator constructor turns a null value into false, and copies keep it, so only rows
     * built another way could hold null.
     */
    public final Boolean disableBadges;


    /**
     * Live schedule rows of this collection; null unless the row belongs to a live schedules module.
     */
    public final List<LiveScheduleCollectionContentRow> liveCollectionContentRows;

    /**
     * Rotator and live-schedule constructors take this from their argument; the two item-copy
     * constructors always set it false.
     */
    public final Boolean isPreload;

    public final String renderAs;

    /**
     * Copies a row with new upsell data and content items.
     */
    public SimpleScreenContentRow(final SimpleScreenContentRow previousRow,
                                  final String upsellButtonCopy, final String upsellLogoLink,
                                  final String upsellSummary,
                                  final List<ContentRowItem> contentRowItems) {
        // The alias is rebuilt from namespace and alias rather than shared, while
        // mixedCollectionAlias below is reused as the same object.
        this.alias = previousRow.alias != null ?
                new SimpleAlias(previousRow.alias.namespace, previousRow.alias.alias) : null;
        this.mixedCollectionAlias = previousRow.mixedCollectionAlias;
        this.title = previousRow.title;
        this.style = previousRow.style;
        this.collectionType = previousRow.collectionType;
        this.collectionTypeAttribute = previousRow.collectionTypeAttribute;
        this.content = DefensiveUtil.copyList(contentRowItems);
        this.itemCount = previousRow.itemCount;
        this.mobileContentCollectionPage = previousRow.mobileContentCollectionPage;
        this.videoStreams = previousRow.videoStreams;
        this.upsellSummary = upsellSummary;
        this.upsellButtonCopy = upsellButtonCopy;
        this.upsellLogo = upsellLogoLink;
        this.type = previousRow.type;
        this.images = previousRow.images;
        this.sponsorshipBrandLinks = previousRow.sponsorshipBrandLinks;
        this.internalContentApps = previousRow.internalContentApps;
        this.axisCollectionId = previousRow.axisCollectionId;
        this.url = previousRow.url;
        // A row copied with upsell data is never filterable and drops any live schedule rows,
        // whatever the previous row had.
        this.filterable = false;
        this.isPreload = false;
        this.displayTotalItemCount = previousRow.displayTotalItemCount;
        this.displayTitle = previousRow.displayTitle;
        this.disableBadges = previousRow.disableBadges;
        this.liveCollectionContentRows = null;
        this.renderAs = previousRow.renderAs;
    }

    /**
     * Copies a row with new content items.
     */
    public SimpleScreenContentRow(final SimpleScreenContentRow previousRow,
                                  final List<ContentRowItem> contentRowItems,
                                  final boolean isFilterable) {
        // Same copy as the upsell constructor, except the previous upsell texts are kept and
        // filterable comes from the caller.
        this.alias = previousRow.alias != null ?
                new SimpleAlias(previousRow.alias.namespace, previousRow.alias.alias) : null;
        this.title = previousRow.title;
        this.style = previousRow.style;
        this.collectionType = previousRow.collectionType;
        this.collectionTypeAttribute = previousRow.collectionTypeAttribute;
        this.content = DefensiveUtil.copyList(contentRowItems);
        this.itemCount = previousRow.itemCount;
        this.mobileContentCollectionPage = previousRow.mobileContentCollectionPage;
        this.videoStreams = previousRow.videoStreams;
        this.upsellSummary = previousRow.upsellSummary;
        this.upsellButtonCopy = previousRow.upsellButtonCopy;
        this.upsellLogo = previousRow.upsellLogo;
        this.mixedCollectionAlias = previousRow.mixedCollectionAlias;
        this.type = previousRow.type;
        this.images = previousRow.images;
        this.sponsorshipBrandLinks = previousRow.sponsorshipBrandLinks;
        this.internalContentApps = previousRow.internalContentApps;
        this.axisCollectionId = previousRow.axisCollectionId;
        this.url = previousRow.url;
        this.filterable = isFilterable;
        this.isPreload = false;
        this.displayTotalItemCount = previousRow.displayTotalItemCount;
        this.liveCollectionContentRows = null;
        this.displayTitle = previousRow.displayTitle;
        this.disableBadges = previousRow.disableBadges;
        this.renderAs = previousRow.renderAs;
    }

    /**
     * Copy for live schedule modules: keeps the metadata, leaves content null and attaches the
     * given live rows. Callers should treat content as not yet loaded.
     */
    public SimpleScreenContentRow(final SimpleScreenContentRow copy,
                                  final boolean isFilterable,
                                  final List<LiveScheduleCollectionContentRow>
                                          liveScheduleCollectionContentRows,
                                  final boolean isPreload) {
        this.alias = copy.alias != null ?
                new SimpleAlias(copy.alias.namespace, copy.alias.alias) : null;
        this.title = copy.title;
        this.style = copy.style;
        this.collectionType = copy.collectionType;
        this.collectionTypeAttribute = copy.collectionTypeAttribute;
        this.content = null;
        this.itemCount = copy.itemCount;
        this.mobileContentCollectionPage = copy.mobileContentCollectionPage;
        this.videoStreams = copy.videoStreams;
        this.upsellSummary = copy.upsellSummary;
        this.upsellButtonCopy = copy.upsellButtonCopy;
        this.upsellLogo = copy.upsellLogo;
        this.mixedCollectionAlias = copy.mixedCollectionAlias;
        this.type = copy.type;
        this.images = copy.images;
        this.sponsorshipBrandLinks = copy.sponsorshipBrandLinks;
        this.internalContentApps = copy.internalContentApps;
        this.axisCollectionId = copy.axisCollectionId;
        this.url = copy.url;
        this.filterable = isFilterable;
        this.displayTotalItemCount = copy.displayTotalItemCount;
        this.displayTitle = copy.displayTitle;
        this.disableBadges = copy.disableBadges;
        this.liveCollectionContentRows = liveScheduleCollectionContentRows;
        this.isPreload = isPreload;
        this.renderAs = copy.renderAs;
    }

    /**
     * Only the rotator constructor sets this; every copy constructor leaves it null, so a copied
     * row loses its screen ad unit.
     */
    private AdUnit screenAdUnit = null;
    /**
     * Builds a row straight from a rotator; DisplayAdContentRow uses it with an empty item list so
     * the row carries only the ad unit.
     */
    public SimpleScreenContentRow(final MobileSimpleRotator mobileSimpleRotator,
                                  final List<ContentRowItem> contentRowItems,
                                  final boolean isPreload, final AdUnit adUnit) {
        this.screenAdUnit = adUnit;
        this.alias = mobileSimpleRotator.alias != null ?
                new SimpleAlias(mobileSimpleRotator.alias.namespace, mobileSimpleRotator.alias.alias) : null;
        // Both aliases are rebuilt here, unlike the copy constructors that share
        // mixedCollectionAlias.
        this.mixedCollectionAlias = mobileSimpleRotator.mixedCollectionAlias != null ?
                new SimpleAlias(mobileSimpleRotator.mixedCollectionAlias.namespace,
                        mobileSimpleRotator.mixedCollectionAlias.alias) : null;
        this.title = mobileSimpleRotator.title;
        this.style = mobileSimpleRotator.style;
        this.collectionType = mobileSimpleRotator.collectionType;
        this.collectionTypeAttribute = mobileSimpleRotator.collectionTypeAttribute;
        this.content = DefensiveUtil.copyList(contentRowItems);
        this.itemCount = mobileSimpleRotator.itemCount;
        this.mobileContentCollectionPage = mobileSimpleRotator.mobileContentCollectionPage;
        this.videoStreams = mobileSimpleRotator.videoStreams;
        this.upsellSummary = mobileSimpleRotator.upsellSummary;
        this.upsellButtonCopy = mobileSimpleRotator.upsellButtonCopy;
        this.upsellLogo = mobileSimpleRotator.upsellLogo;
        this.type = mobileSimpleRotator.type;
        this.images = mobileSimpleRotator.images;
        this.sponsorshipBrandLinks = mobileSimpleRotator.sponsorshipBrandLinks;
        this.internalContentApps = mobileSimpleRotator.internalContentApps;
        this.axisCollectionId = mobileSimpleRotator.axisCollectionId;
        this.url = mobileSimpleRotator.url;
        this.filterable = false;
        this.isPreload = isPreload;
        this.displayTotalItemCount = mobileSimpleRotator.displayTotalItemCount;
        this.liveCollectionContentRows = null;
        this.displayTitle = mobileSimpleRotator.displayTitle;
        // A missing disableBadges flag means badges stay enabled, for example a rotator value of
        // null gives false.
        this.disableBadges = mobileSimpleRotator.disableBadges != null
                ? mobileSimpleRotator.disableBadges : false;
        this.renderAs = mobileSimpleRotator.renderAs;
    }

    /**
     * Delegates to the item-copy constructor with filterable false, then sets papiCollectionId,
     * the only field that constructor leaves unset.
     */
    public SimpleScreenContentRow(final SimpleScreenContentRow previousRow,
                                  final List<ContentRowItem> contentRowItems,
                                  final String collectionId) {
        this(previousRow, contentRowItems, false);

        this.papiCollectionId = collectionId;

    }

    /**
     * Returns null for any row not built by the rotator constructor, as copies do not carry the ad
     * unit over.
     */
    public AdUnit getScreenAdUnit() {
        return screenAdUnit;
    }

    /**
     * Leaves out filterable, papiCollectionId, displayTitle, isPreload, internalContentApps,
     * liveCollectionContentRows and the screen ad unit, so log output does not show them.
     */
    @Override
    public String toString() {
        return "SimpleScreenContentRow{" +
                "alias=" + alias +
                ", mixedCollectionAlias=" + mixedCollectionAlias +
                ", title='" + title + '\'' +
                ", style='" + style + '\'' +
                ", collectionType='" + collectionType + '\'' +
                ", collectionTypeAttribute='" + collectionTypeAttribute + '\'' +
                ", content=" + content +
                ", itemCount=" + itemCount +
                ", pagination=" + mobileContentCollectionPage +
                ", videoStreams=" + Arrays.toString(videoStreams) +
                ", upsellSummary='" + upsellSummary + '\'' +
                ", upsellButtonCopy='" + upsellButtonCopy + '\'' +
                ", upsellLogo='" + upsellLogo + '\'' +
                ", type = '" + type + '\'' +
                ", images=" + Arrays.toString(images) +
                ", sponsorshipBrandLinks=" + sponsorshipBrandLinks +
                ", axisCollectionId=" + axisCollectionId +
                ", url" + url +
                ", displayTotalItemCount" + displayTotalItemCount +
                ", disableBadges" + disableBadges +
                ", renderAs" + renderAs +
                '}';
    }
}
