/*
 * Turns GraphQL rotator and grid query results into SimpleScreenContentRow values that hold lists
 * of ContentRowItem. getSimpleContentRow checks the runtime type of the query data, walks the
 * nullable chain down to the item list, and passes it to a list builder for that kind of rotator.
 * Each builder maps items through fragment extension functions that wrap the models in row items,
 * and drops items that produce nothing. Links and promo teasers go through getMobileLink,
 * toInternalContent and toReferenceWithImages, which each take the first present fragment in a
 * fixed order and tag the result with one of the four type constants. The JvmName annotation
 * exposes these top-level functions to Java as static members of a class named
 * RotatorParsingFactory.
 */
@file:JvmName("RotatorParsingFactory")

package bond.precious

import bond.precious.model.SimpleScreenContentRow
import bond.precious.model.content.AdAxisMediaRowItem
import bond.precious.model.content.ContentRowItem
import bond.precious.model.content.MobileAxisContentRowItem
import bond.precious.model.content.MobileLinkRowItem
import bond.precious.model.content.MobilePromotionalTeaserRowItem
import bond.precious.model.content.MobileSimpleAxisCollectionRowItem
import bond.precious.model.content.MobileSimpleAxisMediaRowItem
import bond.precious.model.content.MobileSimpleBrandIconRowItem
import bond.raace.ShoehornUtil
import bond.raace.model.Images
import bond.raace.model.InternalContentApps
import bond.raace.model.LinkType
import bond.raace.model.MobileAxisContent
import bond.raace.model.MobileBrand
import bond.raace.model.MobileButtonStyle
import bond.raace.model.MobileLink
import bond.raace.model.MobilePromotionalTeaser
import bond.raace.model.MobilePromotionalTeaser.Reference
import bond.raace.model.MobileSimpleAxisCollection
import bond.raace.model.MobileSimpleAxisMedia
import evdanix.awl.extensions.orDef
import evdanix.cms.graphql.BrandRotatorQuery
import evdanix.cms.graphql.CollectionRotatorQuery
import evdanix.cms.graphql.EpisodicRotatorQuery
import evdanix.cms.graphql.GridQuery
import evdanix.cms.graphql.PosterRotatorQuery
import evdanix.cms.graphql.PromoTeaserRotatorQuery
import evdanix.cms.graphql.RotatorQuery
import evdanix.cms.graphql.UpsellRotatorQuery
import evdanix.cms.graphql.fragment.AppScreenFragment
import evdanix.cms.graphql.fragment.AxisCollectionDetails
import evdanix.cms.graphql.fragment.AxisMediaBasicInfo
import evdanix.cms.graphql.fragment.BasicAxisContentFragment
import evdanix.cms.graphql.fragment.CollectionPage
import evdanix.cms.graphql.fragment.CollectionPageFragment
import evdanix.cms.graphql.fragment.GridConfigData
import evdanix.cms.graphql.fragment.LinkCollection
import evdanix.cms.graphql.fragment.LinkMediaFragment
import evdanix.cms.graphql.fragment.MobileLinkFragment
import evdanix.cms.graphql.fragment.PromoTeaserInfo
import evdanix.cms.graphql.fragment.RotatorConfigFragment
import evdanix.cms.graphql.type.ImageFormat
import evdanix.cms.graphql.type.MediaFilter
import java.util.Locale

/**
 * Get content row from carousel, episodic carousel, grid or collection data
 */
fun getSimpleContentRow(placeHolderRow: SimpleScreenContentRow?, data: Any): SimpleScreenContentRow {
    // Only the RotatorQuery and GridQuery branches change this flag; every other kind of data
    // leaves it false.
    var showFilter = false
    val contentRowList: List<ContentRowItem>
    // Only the upsell branch sets this. When it stays null, the row at the end is built from
    // placeHolderRow unchanged.
    var modifiedPlaceHolderRow: SimpleScreenContentRow? = null
    when (data) {
        is PosterRotatorQuery.Data -> {
            // The list is copied into a mutable list so an ad item can be inserted in front of the
            // poster items.
            val mutableList = getPosterRotatorList(data.rotator()?.collection()?.page()?.items()).toMutableList()
            // A missing rotator or a null brandedRow counts as not branded.
            val isBrandRow = data.rotator()?.brandedRow() ?: false
            // Branded rows lead with their ad unit
            if (isBrandRow) {
                // When the helper finds no ad unit, the list is left as the poster items only,
                // with nothing inserted.
                ParsingHelper.getAdUnitFromPosterRotatorQueryAdUnit(data.rotator()?.adUnit())?.let {
                    mutableList.add(0, AdAxisMediaRowItem(it))
                }
            }
            contentRowList = mutableList
        }
        is PromoTeaserRotatorQuery.Data -> {
            contentRowList = getPromoTeaserRotatorList(data.rotator()?.collection()?.page()?.items())
        }
        is BrandRotatorQuery.Data -> {
            contentRowList = getBrandIconRotatorList(data.rotator()?.collection()?.page()?.items())
        }
        is UpsellRotatorQuery.Data -> {
            // Despite its name, this value holds the upsell info fragment, which supplies the
            // button copy, logo URL and summary. The rotator config is read separately on the next
            // line.
            val rotatorConfigFragment = data.rotator()?.upsell()?.fragments()?.upsellInfoFragment()
            val config = data.rotator()?.config()?.fragments()?.rotatorConfigFragment()
            // When there is no placeholder, this stays null, so the upsell copy and logo are lost
            // and the final row is built with a null placeholder. The empty list passed here is
            // replaced by contentRowList at the return.
            modifiedPlaceHolderRow = placeHolderRow?.let {
                SimpleScreenContentRow(
                    it,
                    rotatorConfigFragment?.buttonCopy(),
                    rotatorConfigFragment?.logo()?.url(),
                    rotatorConfigFragment?.summary(),
                    emptyList()
                )
            }
            // Upsell items are reached through the collectionPage fragment rather than page()
            // directly, and they use the overload that has no link fallback.
            contentRowList =
                getUpsellRotatorList(
                    data.rotator()?.collection()?.fragments()?.collectionPage()?.page()?.items(),
                    config
                )
        }
        is EpisodicRotatorQuery.Data -> {
            val rotatorConfigFragment =
                data.rotator()?.config()?.fragments()?.rotatorConfigFragment()
            contentRowList =
                getEpisodicRotatorList(
                    data.rotator()?.collection()?.page()?.items(),
                    rotatorConfigFragment
                )
        }
        is CollectionRotatorQuery.Data -> {
            contentRowList = getCollectionRotatorList(data.rotator()?.collection()?.page()?.items())
        }
        is RotatorQuery.Data -> {
            val gridConfigData = data.rotator()?.detailConfig()?.fragments()?.gridConfigData()
            // This is true only when the grid config exists, filterEnabled() is true and LANGUAGE
            // is among the media filters. For example, if filterEnabled() is false, takeIf yields
            // null and the elvis gives false.
            showFilter = gridConfigData
                ?.takeIf { it.filterEnabled() }
                ?.mediaFilters()
                ?.contains(MediaFilter.LANGUAGE) ?: false
            // collectionStyle is not passed here, so collection items fall back to the MEDIA
            // style.
            contentRowList =
                getRotatorList(
                    data.rotator()?.collection()?.page()?.fragments()?.collectionPageFragment()?.items(),
                    config = gridConfigData
                )
        }
        is GridQuery.Data -> {
            // This writes into the caller's placeholder object itself, so the caller sees the new
            // title. A null grid sets the title to null.
            placeHolderRow?.title = data.grid()?.title()
            val gridConfigData = data.grid()?.config()?.fragments()?.gridConfigData()
            showFilter = gridConfigData
                ?.takeIf { it.filterEnabled() }
                ?.mediaFilters()
                ?.contains(MediaFilter.LANGUAGE) ?: false
            contentRowList = getRotatorList(
                data.grid()?.collection()?.page()?.fragments()?.collectionPageFragment()?.items(),
                config = gridConfigData
            )
        }
        else -> {
            // Data of any other type gives an empty row that keeps the placeholder and has
            // showFilter false.
            contentRowList = emptyList()
        }
    }
    // The upsell copy of the placeholder wins when it exists; otherwise the original placeholder,
    // which may be null, is used.
    return SimpleScreenContentRow((modifiedPlaceHolderRow ?: placeHolderRow), contentRowList, showFilter)
}

/**
 * Unknown or missing buttonStyle and linkType values fall back to SECONDARY and INTERNAL.
 * linkLabel fills both trailing label slots, whereas MobileLinkFragment.toContentRowItemWithId
 * uses the title and longLinkLabel.
 */
fun getMobileLink(linkDetails: MobileLinkFragment?): MobileLink? {
    // A missing link fragment gives no link, and the list builders that call this drop such items.
    if (linkDetails == null) return null
    return MobileLink(
        linkDetails.id(),
        linkDetails.linkLabel(),
        linkDetails.image()?.url(),
        null,
        linkDetails
            .buttonStyle()
            ?.rawValue()
            ?.let { safeValueOf(it, MobileButtonStyle.SECONDARY) }
            ?: MobileButtonStyle.SECONDARY,
        linkDetails.renderAs()?.rawValue(),
        linkDetails
            .linkType()
            ?.rawValue()
            ?.let { safeValueOf(it, LinkType.INTERNAL) }
            ?: LinkType.INTERNAL,
        linkDetails.url(),
        linkDetails.internalContentApps()?.fragments().toInternalContent(),
        linkDetails.linkLabel(),
        linkDetails.linkLabel()
    )
}

/**
 * Uses the six-argument getContentRowItem, so an item that only carries a link fragment yields no
 * row and is skipped.
 */
private fun getUpsellRotatorList(
    itemList: List<CollectionPage.Item>?,
    config: RotatorConfigFragment?
): List<ContentRowItem> {
    val contentRowItems = mutableListOf<ContentRowItem>()
    // A null item list leaves contentRowItems empty.
    itemList?.forEach {
        val rowItem =
            getContentRowItem(
                it.id(),
                it.fragments().axisMediaBasicInfo(),
                it.fragments().basicAxisContentFragment(),
                it.fragments().axisCollectionDetails(),
                hideMediaTitle = config?.hideMediaTitle() ?: false
            )
        // Items whose fragments all resolve to null are dropped, so the result can be shorter than
        // itemList.
        rowItem?.let { contentRowItems.add(it) }
    }
    return contentRowItems
}

/**
 * Public builder shared by the RotatorQuery and GridQuery branches. config only supplies
 * hideMediaTitle, which defaults to false when config is null.
 */
fun getRotatorList(
    itemList: List<CollectionPageFragment.Item>?,
    collectionStyle: String? = null,
    config: GridConfigData?
): List<ContentRowItem> {
    // Keeps the order of the source items.
    val contentRowItems = mutableListOf<ContentRowItem>()
    itemList?.forEach {
        val rowItem =
            getContentRowItem(
                it.id(),
                it.fragments().axisMediaBasicInfo(),
                it.fragments().basicAxisContentFragment(),
                it.fragments().axisCollectionDetails(),
                it.fragments().mobileLinkFragment(),
                collectionStyle,
                config?.hideMediaTitle() ?: false
            )
        // Items that produce no row item are left out.
        rowItem?.let { contentRowItems.add(it) }
    }
    return contentRowItems
}

/**
 * Picks one fragment in this priority: axis media, then basic content, then collection, then link.
 * For example, an item that has both a basic content fragment and a link fragment becomes a
 * MobileAxisContentRowItem.
 */
private fun getContentRowItem(
    sqlId: String,
    axisBasicInfo: AxisMediaBasicInfo?,
    basicAxisContentFragment: BasicAxisContentFragment?,
    axisCollectionDetails: AxisCollectionDetails?,
    mobileLinkItem: MobileLinkFragment?,
    collectionStyle: String? = null,
    hideMediaTitle: Boolean = false
): ContentRowItem? {
    var rowItem: ContentRowItem? = null

    axisBasicInfo?.let { rowItem = it.toContentRowItemWithId(sqlId) }
    // The media conversion always returns a non-null row, so any item with axis media info stops
    // here.
    if (rowItem != null) return rowItem
    basicAxisContentFragment?.let {
        // The lambda ends in an assignment, so let returns Unit when the basic content fragment is
        // present. The elvis branch for collections therefore runs only when that fragment is
        // null.
        rowItem =
            it.toContentRowItemWithId(sqlId, hideMediaTitle)
    } ?: axisCollectionDetails?.let {
        rowItem = it.toContentRowItemWithId(sqlId, collectionStyle)
    }
    // At this point rowItem is null only when all three content fragments were absent.
    if (rowItem != null) return rowItem
    // The link fragment is used only as a last resort. It returns null when it is also missing.
    mobileLinkItem?.let {
        rowItem = it.toContentRowItemWithId(sqlId)
    }
    return rowItem
}

/**
 * Same priority order as the overload above but without the link fallback. It returns null when
 * all three fragments are null.
 */
private fun getContentRowItem(
    sqlId: String,
    axisBasicInfo: AxisMediaBasicInfo?,
    basicAxisContentFragment: BasicAxisContentFragment?,
    axisCollectionDetails: AxisCollectionDetails?,
    collectionStyle: String? = null,
    hideMediaTitle: Boolean = false
): ContentRowItem? {
    axisBasicInfo?.let {
        val rowItem: ContentRowItem = it.toContentRowItemWithId(sqlId)
        // rowItem is typed non-null, so this returns whenever axisBasicInfo is present.
        if (rowItem != null) return rowItem
    }
    // Basic content wins over collection details. The collection is used only when
    // basicAxisContentFragment is null.
    return basicAxisContentFragment?.run {
        basicAxisContentFragment
            .toContentRowItemWithId(sqlId, hideMediaTitle)
    } ?: axisCollectionDetails?.run {
        axisCollectionDetails.toContentRowItemWithId(sqlId, collectionStyle)
    }
}

/**
 * Builds collection items directly instead of through
 * AxisCollectionDetails.toContentRowItemWithId. It uses the collection's own id and the style from
 * getCollectionType, and fills only the sixth image slot, with the first THUMBNAIL_WIDE image.
 */
fun getCollectionRotatorList(items: List<CollectionRotatorQuery.Item>?): List<ContentRowItem> {
    // A null list gives an empty result at once.
    if (items == null) return emptyList()
    val collectionItems = mutableListOf<ContentRowItem>()
    items.forEach {
        val axisCollectionDetails = it.fragments().axisCollectionDetails()
        // The item count falls back to 0 when absent. If no image has the wide thumbnail format,
        // the sixth image slot is null.
        val rowItem =
            axisCollectionDetails?.let { collection ->
                MobileSimpleAxisCollectionRowItem(
                    MobileSimpleAxisCollection(
                        collection.id(),
                        collection.axisId(),
                        collection.title(),
                        ParsingHelper.getCollectionType(collection.gridConfig()?.style()),
                        collection.axisCollectionItemCount() ?: 0,
                        ParsingHelper.getImages(
                            null,
                            null,
                            null,
                            null,
                            null,
                            collection.images()
                                ?.firstOrNull { image -> image.fragments().imageFragment().format() == ImageFormat.THUMBNAIL_WIDE }
                                ?.fragments()?.imageFragment()
                                ?.url()
                        )
                    )
                )
            }
        // Items without collection details are skipped.
        rowItem?.let { row -> collectionItems.add(row) }
    }
    return collectionItems
}

/**
 * mapNotNull drops any item for which ParsingHelper finds no media. A null list goes through
 * orDef() for its default.
 */
private fun getPosterRotatorList(items: List<PosterRotatorQuery.Item>?): List<ContentRowItem> {
    return items?.mapNotNull {
        val rowItem = ParsingHelper.getMobileSimpleAxisMedia(it.fragments().basicMediaPosterFragment())
        rowItem?.let { item -> MobileSimpleAxisMediaRowItem(item) }
    }.orDef()
}

private fun getEpisodicRotatorList(
    items: List<EpisodicRotatorQuery.Item>?,
    config: RotatorConfigFragment?
): List<ContentRowItem> {
    // Items missing the episode or content fragment still reach getAxisContent, with null. Any
    // item it returns null for is dropped.
    return items?.mapNotNull {
        val row = it.fragments().episodeFragment()?.fragments()?.axisContentFragment()
        // The config and the fixed -1 are passed through to ParsingHelper.getAxisContent
        // unchanged.
        ParsingHelper.getAxisContent(row, config, -1)?.let { contentRowItem -> MobileAxisContentRowItem(contentRowItem) }
    }.orDef()
}

/**
 * Each item becomes a brand icon built from its link. Items with no link fragment are dropped by
 * mapNotNull.
 */
private fun getBrandIconRotatorList(items: List<BrandRotatorQuery.Item>?): List<ContentRowItem> {
    return items?.mapNotNull {
        val mobileLink = getMobileLink(it.fragments().mobileLinkFragment())
        mobileLink?.let { link -> MobileSimpleBrandIconRowItem(link) }
    }.orDef()
}

/**
 * The filter keeps only items that have promo teaser info, so the map step sees non-null info. A
 * null list gives an empty list.
 */
private fun getPromoTeaserRotatorList(items: List<PromoTeaserRotatorQuery.Item>?): List<ContentRowItem> {
    return items
        ?.filter { it.fragments().promoTeaserInfo() != null }
        ?.map { i ->
            val promoTeaserInfo = i.fragments().promoTeaserInfo()
            // A null mobile image makes every teaser image lookup below return null.
            val mobileImage = promoTeaserInfo?.mobileImage()?.fragments()

            // Arguments in order: title, one-liner, small image, summary, a link label
            // blank-mapped to null, a one-element brand array or null, the promoted content
            // reference built with large and small images, and the link buttons.
            MobilePromotionalTeaserRowItem(
                MobilePromotionalTeaser(
                    promoTeaserInfo?.displayTitle(),
                    promoTeaserInfo?.promotionalOneliner(),
                    getPromoTeaserImage(mobileImage, true),
                    promoTeaserInfo?.summary(),
                    promoTeaserInfo?.linkLabel()?.takeIf { it.isNotBlank() },
                    promoTeaserInfo?.brand()?.fragments()?.brandInfo()?.let { brand ->
                        arrayOf(
                            MobileBrand(
                                brand.title(),
                                brand.image()?.url()
                            )
                        )
                    },
                    promoTeaserInfo?.promotedContent()?.fragments()?.toReferenceWithImages(
                        images =
                        ParsingHelper.getImages(
                            null,
                            getPromoTeaserImage(mobileImage, false),
                            getPromoTeaserImage(mobileImage, true),
                            null,
                            null,
                            null
                        )!!
                    ),
                    getMobileLinkArray(promoTeaserInfo?.linkButtons())
                )
            )
        }
        ?: emptyList()
}

/**
 * isSmall picks PROMO_TEASER_SMALL; otherwise PROMO_TEASER is used. In both cases the aceImageInfo
 * URL is used when no image of that format exists.
 */
private fun getPromoTeaserImage(
    mobileImage: PromoTeaserInfo.MobileImage.Fragments?,
    isSmall: Boolean
): String? {
    // No fragments means no image URL.
    return if (mobileImage == null) {
        null
    } else if (isSmall) {
        mobileImage.promoAxisImage()
            ?.images()
            ?.firstOrNull { it.format() == ImageFormat.PROMO_TEASER_SMALL }
            ?.url()
            ?: mobileImage.aceImageInfo()?.url()
    } else {
        mobileImage.promoAxisImage()
            ?.images()
            ?.firstOrNull { it.format() == ImageFormat.PROMO_TEASER }
            ?.url()
            ?: mobileImage.aceImageInfo()?.url()
    }
}

/**
 * Returns null for a null or empty list. Otherwise the array keeps one slot per button, and a slot
 * stays null when its button gives no link. For example, three buttons where the middle one has no
 * link fragment give [link, null, link].
 */
private fun getMobileLinkArray(linkButtons: List<PromoTeaserInfo.LinkButton>?): Array<MobileLink?>? {
    return if (linkButtons.isNullOrEmpty()) {
        null
    } else {
        // Sized to the button count up front so each index lines up with its source button.
        val mobileLinks = arrayOfNulls<MobileLink>(linkButtons.size)
        linkButtons.forEachIndexed { index, linkButton ->
            val link = getMobileLink(linkButton.fragments().mobileLinkFragment())
            link?.let { magickLink -> mobileLinks[index] = magickLink }
        }
        mobileLinks
    }
}

/**
 * A null language list gives an empty array. Every slot is filled in the loop, even though the
 * element type is nullable.
 */
private fun AxisMediaBasicInfo.toAvailablePlaybackOptionArray(): Array<MobileAxisContent.AvailablePlaybackOption?> {
    val axisPlaybackLanguage = axisPlaybackLanguages() ?: emptyList()
    val mobileAvailablePlaybackOption =
        arrayOfNulls<MobileAxisContent.AvailablePlaybackOption>(axisPlaybackLanguage.size)
    // Each entry copies the language and destination code from its playbackLanguagesFragment, in
    // source order.
    axisPlaybackLanguage.forEachIndexed { index, item ->
        val playbackLanguages = item.fragments().playbackLanguagesFragment()
        mobileAvailablePlaybackOption[index] =
            MobileAxisContent.AvailablePlaybackOption(playbackLanguages.language(), playbackLanguages.destinationCode())
    }
    return mobileAvailablePlaybackOption
}

/**
 * A null list returns null rather than an empty array. Otherwise each element becomes an option
 * carrying its language and destination code.
 */
private fun getAvailablePlaybackOptions(
    languageList: List<BasicAxisContentFragment.AxisPlaybackLanguage>?
): Array<MobileAxisContent.AvailablePlaybackOption>? {
    return languageList
        ?.let { list ->
            val mobileAvailablePlaybackOption = arrayOfNulls<MobileAxisContent.AvailablePlaybackOption>(list.size)
            list.forEachIndexed { index, item ->
                val playbackLanguages = item.fragments().playbackLanguagesFragment()
                mobileAvailablePlaybackOption[index] =
                    MobileAxisContent.AvailablePlaybackOption(playbackLanguages.language(), playbackLanguages.destinationCode())
            }
            // Every index is written in the loop above, so no null slot is left for requireNoNulls
            // to throw on. It converts the array to the non-null element type.
            mobileAvailablePlaybackOption.requireNoNulls()
        }
}

/**
 * A null list returns null. Otherwise each entry is unwrapped to its fragment and only its
 * authRequired flag is kept, in order.
 */
fun getAuthConstraints(constraintList: List<BasicAxisContentFragment.AuthConstraint>?): List<MobileAxisContent.AuthConstraint>? {
    return constraintList?.map {
        it.fragments().authConstraintFragment()
    }?.map {
        MobileAxisContent.AuthConstraint(it.authRequired())
    }
}

/**
 * Matches the string against the enum constant names exactly, including case. When Enum.valueOf
 * throws IllegalArgumentException for a name with no match, the default is returned instead.
 */
inline fun <reified T : Enum<T>> safeValueOf(type: String, default: T): T {
    return try {
        java.lang.Enum.valueOf(T::class.java, type)
    } catch (e: IllegalArgumentException) {
        default
    }
}

/**
 * These type tags are written into InternalContentApps.type and into the Reference type slot so
 * each kind of target can be told apart.
 */
private const val BASIC_CONTENT = "mobile-axis-content"
private const val SIMPLE_AXIS_MEDIA = "mobile-simple-axis-media"
private const val SIMPLE_SCREEN = "mobile-simple-screen"
private const val SIMPLE_AXIS_COLLECTION = "mobile-simple-axis-collection"

/**
 * Works on a nullable receiver: a null receiver leaves every fragment null, so the result is null.
 * Otherwise the first present fragment wins, in this order: basic content, app screen, link
 * collection, link media.
 */
fun MobileLinkFragment.InternalContentApps.Fragments?.toInternalContent(): InternalContentApps? {
    var internalContentApps: InternalContentApps? = null
    val basicAxisContentFragment = this?.basicAxisContentFragment()
    val appScreenFragment = this?.appScreenFragment()
    val linkCollection = this?.linkCollection()
    val linkMediaFragment = this?.linkMediaFragment()
    if (basicAxisContentFragment != null)
        internalContentApps = basicAxisContentFragment.toInternalContent()
    else if (appScreenFragment != null)
        internalContentApps = appScreenFragment.toInternalContent()
    else if (linkCollection != null)
        internalContentApps = linkCollection.toInternalContent()
    else if (linkMediaFragment != null)
        internalContentApps = linkMediaFragment.toInternalContent()
    return internalContentApps
}

/**
 * Returns the first reference it can build, in this order: axis media, basic content, app screen,
 * link collection. The same images object is given to whichever fragment wins, and all four
 * missing gives null.
 */
private fun PromoTeaserInfo.PromotedContent.Fragments?.toReferenceWithImages(
    images: Images
): Reference? {
    val axisMediaBasicInfo: AxisMediaBasicInfo? = this?.axisMediaBasicInfo()
    val basicAxisContentFragment: BasicAxisContentFragment? =
        this?.basicAxisContentFragment()

    val appScreenFragment: AppScreenFragment? = this?.appScreenFragment()
    val linkCollection = this?.linkCollection()

    return axisMediaBasicInfo?.getReferenceWithImages(images)
        ?: basicAxisContentFragment?.getReferenceWithImages(images)
        ?: appScreenFragment?.getReferenceWithImages(images)
        ?: linkCollection?.getReferenceWithImages(images)
}

/**
 * The alias comes from ShoehornUtil.sqlIdToAlias applied to the fragment id. The content type is
 * lowercased with Locale.ROOT so the device locale cannot change the result.
 */
private fun BasicAxisContentFragment.toInternalContent(): InternalContentApps {
    return InternalContentApps(
        alias = ShoehornUtil.sqlIdToAlias(this.id()),
        screenContentType = this.contentType()?.rawValue()?.lowercase(Locale.ROOT),
        title = this.title(),
        screenType = null,
        type = BASIC_CONTENT,
        axisId = this.axisId(),
        userAvailablePlaybackOptions = getAvailablePlaybackOptions(this.axisPlaybackLanguages()),
        authConstraints = getAuthConstraints(this.authConstraints()),
        originalSpokenLanguage = this.originalSpokenLanguage(),
        adUnit = ParsingHelper.getAdUnitFromBasicAdUnitFragment(this.adUnit()?.fragments()?.basicAdUnitFragment()),
        resourceCodes = ParsingHelper.getStringArray(this.resourceCodes()),
        agvotCode = this.agvotCode()
    )
}

/**
 * Screens carry their screen type and collection type, both lowercased with Locale.ROOT. axisId is
 * fixed at -1.
 */
private fun AppScreenFragment.toInternalContent(): InternalContentApps {
    return InternalContentApps(
        alias = ShoehornUtil.sqlIdToAlias(this.id()),
        screenType = this.screenType()?.rawValue()?.lowercase(Locale.ROOT),
        title = this.title(),
        screenContentType = this.screenCollectionType()?.rawValue()?.lowercase(Locale.ROOT),
        type = SIMPLE_SCREEN,
        axisId = -1
    )
}

/**
 * The screenType slot holds the collection type derived from the grid config style. axisId is
 * fixed at -1.
 */
private fun LinkCollection.toInternalContent(): InternalContentApps {
    return InternalContentApps(
        alias = ShoehornUtil.sqlIdToAlias(this.id()),
        title = this.title(),
        type = SIMPLE_AXIS_COLLECTION,
        screenType = ParsingHelper.getCollectionType(this.gridConfig()?.style()),
        axisId = -1
    )
}

/**
 * Only the alias, title, type tag and axisId are set; every other field keeps the constructor's
 * default.
 */
private fun LinkMediaFragment.toInternalContent(): InternalContentApps {
    return InternalContentApps(
        alias = ShoehornUtil.sqlIdToAlias(this.id()),
        title = this.title(),
        type = SIMPLE_AXIS_MEDIA,
        axisId = this.axisId(),
    )
}

/**
 * The collection type is passed as its raw value, not lowercased, and most other slots are left
 * null.
 */
private fun LinkCollection.getReferenceWithImages(images: Images): Reference {
    return Reference(
        this.id(),
        images,
        this.axisId(),
        null,
        null,
        SIMPLE_AXIS_COLLECTION,
        ParsingHelper.getCollectionType(this.gridConfig()?.style()),
        null,
        null,
        null,
        null,
        this.collectionType()?.rawValue(),
        null
    )
}

/**
 * Playback options come from toAvailablePlaybackOptionArray, which turns a missing list into an
 * empty array. The media type raw value is passed as it is, not lowercased.
 */
private fun AxisMediaBasicInfo.getReferenceWithImages(images: Images): Reference {
    return Reference(
        this.id(),
        images,
        this.axisId(),
        null,
        this.agvotCode(),
        SIMPLE_AXIS_MEDIA,
        null,
        null,
        this.toAvailablePlaybackOptionArray(),
        null,
        this.originalSpokenLanguage(),
        this.mediaType()?.rawValue(),
        ParsingHelper.getStringArray(this.resourceCodes())
    )
}

/**
 * Only the first POSTER and first SQUARE images are kept, in the first and fourth image slots. The
 * badge title and label are taken from the first badge, and orDef() supplies the value when there
 * are no badges.
 */
private fun AxisMediaBasicInfo.toContentRowItemWithId(sqlId: String): ContentRowItem {
    return MobileSimpleAxisMediaRowItem(
        MobileSimpleAxisMedia(
            this.axisId(),
            sqlId,
            this.title(),
            this.mediaType()?.rawValue(),
            this.description(),
            null,
            ParsingHelper.getImages(
                this.images()
                    ?.firstOrNull { image -> image.fragments().imageFragment().format() == ImageFormat.POSTER }
                    ?.fragments()?.imageFragment()
                    ?.url(),
                null,
                null,
                this.images()
                    ?.firstOrNull { image -> image.fragments().imageFragment().format() == ImageFormat.SQUARE }
                    ?.fragments()?.imageFragment()
                    ?.url(),
                null,
                null
            ),
            this.badges()
                ?.takeIf { it.isNotEmpty() }
                ?.get(0)
                ?.title()
                .orDef(),
            this.badges()
                ?.takeIf { it.isNotEmpty() }
                ?.get(0)
                ?.label()
                .orDef(),
            this.originatingNetworkLogoId()?.let { MobileSimpleAxisMedia.OriginatingNetworkImage(arrayOf(it)) },
            this.agvotCode(),
            this.originatingNetworkLogoId(),
            this.heroBrandLogoId()
        )
    )
}

/**
 * Unlike BasicAxisContentFragment.toContentRowItemWithId, this lowercases the content type with
 * Locale.ROOT. The playback options here stay null when the source list is null.
 */
private fun BasicAxisContentFragment.getReferenceWithImages(images: Images): Reference {
    return Reference(
        this.id(),
        images,
        this.axisId(),
        null,
        this.agvotCode(),
        BASIC_CONTENT,
        null,
        this.contentType()?.rawValue()?.lowercase(Locale.ROOT),
        getAvailablePlaybackOptions(this.axisPlaybackLanguages()),
        getAuthConstraints(this.authConstraints()),
        this.originalSpokenLanguage(),
        null,
        ParsingHelper.getStringArray(this.resourceCodes())
    )
}

/**
 * Season and episode numbers default to 0. The image slots take the first POSTER, SQUARE,
 * THUMBNAIL and THUMBNAIL_WIDE images. Playback languages with a null language are left out of the
 * language array. hideMediaTitle comes from the rotator or grid config.
 */
private fun BasicAxisContentFragment.toContentRowItemWithId(
    sqlId: String,
    hideMediaTitle: Boolean
): ContentRowItem {
    // The linked media's axisId falls back to 0 when the media or its id is missing. The auth
    // constraints array from ParsingHelper is turned into a list.
    return MobileAxisContentRowItem(
        MobileAxisContent(
            this.axisId(),
            -1,
            sqlId,
            this.title(),
            null,
            this.description(),
            this.contentType()?.rawValue(),
            this.seasonNumber().orDef(0),
            this.episodeNumber().orDef(0),
            this.agvotCode(),
            null,
            null,
            null,
            ParsingHelper.getImages(
                this.images()
                    ?.firstOrNull { image -> image.fragments().imageFragment().format() == ImageFormat.POSTER }
                    ?.fragments()?.imageFragment()
                    ?.url(),
                null,
                null,
                this.images()
                    ?.firstOrNull { image -> image.fragments().imageFragment().format() == ImageFormat.SQUARE }
                    ?.fragments()?.imageFragment()
                    ?.url(),
                this.images()
                    ?.firstOrNull { image -> image.fragments().imageFragment().format() == ImageFormat.THUMBNAIL }
                    ?.fragments()?.imageFragment()
                    ?.url(),
                this.images()
                    ?.firstOrNull { image -> image.fragments().imageFragment().format() == ImageFormat.THUMBNAIL_WIDE }
                    ?.fragments()?.imageFragment()
                    ?.url()
            ),
            this.duration(),
            0,
            this.axisMediaTitle(),
            this.axisMedia()?.id(),
            null,
            this.originalSpokenLanguage(),
            this.axisPlaybackLanguages()?.mapNotNull { it.fragments().playbackLanguagesFragment().language() }?.toTypedArray(),
            ParsingHelper.getStringArray(this.resourceCodes()),
            this.flag()?.label(),
            this.flag()?.title(),
            hideMediaTitle,
            ParsingHelper.getAvailablePlaybackOptionsforBasicContent(
                this.axisPlaybackLanguages()
            ),
            ParsingHelper.getAuthConstraintsForBasicAxisContent(this.authConstraints())
                .asList(),
            null,
            this.axisMedia()?.axisId().orDef(0),
            null,
            null,
            this.previewMode()
        )
    )
}

/**
 * The item's sqlId, not the collection's own id, becomes the row's id. A null collectionStyle
 * falls back to the MEDIA constant's name, and the item count defaults to 0.
 */
private fun AxisCollectionDetails.toContentRowItemWithId(
    sqlId: String,
    collectionStyle: String?
): ContentRowItem {
    // Each of the six image slots is looked up from the collection images by its own format
    // through ParsingHelper.getImageFromCollection.
    return MobileSimpleAxisCollectionRowItem(
        MobileSimpleAxisCollection(
            sqlId,
            this.axisId(),
            this.title(),
            (collectionStyle ?: MobileSimpleAxisCollection.MediaType.MEDIA.toString()),
            this.axisCollectionItemCount().orDef(0),
            ParsingHelper.getImages(
                ParsingHelper.getImageFromCollection(
                    ImageFormat.POSTER,
                    this.images()
                ),
                ParsingHelper.getImageFromCollection(
                    ImageFormat.PROMO_TEASER,
                    this.images()
                ),
                ParsingHelper.getImageFromCollection(
                    ImageFormat.PROMO_TEASER_SMALL,
                    this.images()
                ),
                ParsingHelper.getImageFromCollection(ImageFormat.SQUARE, this.images()),
                ParsingHelper.getImageFromCollection(
                    ImageFormat.THUMBNAIL,
                    this.images()
                ),
                ParsingHelper.getImageFromCollection(
                    ImageFormat.THUMBNAIL_WIDE,
                    this.images()
                )
            )
        )
    )
}

/**
 * Same enum fallbacks as getMobileLink, but the id is the item's sqlId, the label is the title,
 * and the last slot uses longLinkLabel.
 */
private fun MobileLinkFragment.toContentRowItemWithId(sqlId: String): ContentRowItem {
    return MobileLinkRowItem(
        MobileLink(
            sqlId,
            this.title(),
            this.image()?.url(),
            null,
            this
                .buttonStyle()
                ?.rawValue()
                ?.let { safeValueOf(it, MobileButtonStyle.SECONDARY) }
                ?: MobileButtonStyle.SECONDARY,
            this.renderAs()?.rawValue(),
            this
                .linkType()
                ?.rawValue()
                ?.let { safeValueOf(it, LinkType.INTERNAL) }
                ?: LinkType.INTERNAL,
            this.url(),
            this.internalContentApps()?.fragments().toInternalContent(),
            this.linkLabel(),
            this.longLinkLabel()
        )
    )
}

/**
 * Screen references use a fixed axisId of -1. The screen type and collection type are lowercased
 * with Locale.ROOT, and the other slots are null.
 */
private fun AppScreenFragment.getReferenceWithImages(images: Images): Reference {
    return Reference(
        this.id(),
        images,
        -1,
        null,
        null,
        SIMPLE_SCREEN,
        this.screenType()?.rawValue()?.lowercase(Locale.ROOT),
        this.screenCollectionType()?.rawValue()?.lowercase(Locale.ROOT),
        null,
        null,
        null,
        null,
        null
    )
}
