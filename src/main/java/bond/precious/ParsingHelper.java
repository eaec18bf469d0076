/*
 * Converts Apollo GraphQL responses and fragments from the content service into the app's own
 * model objects: seasons, media, content items, collection rows, screens with rotators, in-app
 * purchase offers, video streams and ad units. Entry points such as getRotatorMobileScreen,
 * getAxisMedia, getCollectionData and getIAPInfo walk the response tree. They hand each nested
 * fragment to small converters for images, languages, rating codes, auth constraints and ad units.
 * Many optional values are replaced with null, zero, false or empty arrays, while some required
 * paths are dereferenced directly and throw if absent. The class holds no state, so its methods
 * can be called in any order.
 */
package bond.precious;

import android.text.TextUtils;

import zenvazo.log.Log;
import zenvazo.util.DefensiveUtil;

import bond.precious.model.content.CollectionContentRow;
import bond.precious.model.content.ContentRowItem;
import bond.precious.model.details.SimplePromoContent;
import bond.raace.ShoehornUtil;
import bond.raace.model.AdUnit;
import bond.raace.model.Alias;
import bond.raace.model.BannerImage;
import bond.raace.model.CollectionTypeAttribute;
import bond.raace.model.Images;
import bond.raace.model.InternalContentApps;
import bond.raace.model.KeyValue;
import bond.raace.model.MediaPeople;
import bond.raace.model.MetaDataUpgrade;
import bond.raace.model.MetaDataUpgradeIconType;
import bond.raace.model.MobileAceDynamicPaginatedObject;
import bond.raace.model.MobileAxisContent;
import bond.raace.model.MobileAxisMedia;
import bond.raace.model.MobileAxisSeason;
import bond.raace.model.MobileContentCollectionPage;
import bond.raace.model.MobileFeature;
import bond.raace.model.MobileIAPElement;
import bond.raace.model.MobileIcon;
import bond.raace.model.MobileLink;
import bond.raace.model.MobileLogo;
import bond.raace.model.MobileOfflineDownload;
import bond.raace.model.MobilePromoBannerImage;
import bond.raace.model.MobilePromoElement;
import bond.raace.model.MobileScreen;
import bond.raace.model.MobileSimpleAxisCollection;
import bond.raace.model.MobileSimpleAxisMedia;
import bond.raace.model.MobileSimpleAxisSeason;
import bond.raace.model.MobileSimpleRotator;
import bond.raace.model.MobileSku;
import bond.raace.model.MobileSponsorshipModel;
import bond.raace.model.MobileSubscriptionPackages;
import bond.raace.model.MobileVideoStream;
import bond.raace.model.Periodicity;
import bond.raace.model.PromotionalOffer;

import com.apollographql.apollo.api.Response;

import evdanix.cms.graphql.AxisCollectionQuery;
import evdanix.cms.graphql.AxisMediaQuery;
import evdanix.cms.graphql.AxisSeasonQuery;
import evdanix.cms.graphql.GridQuery;
import evdanix.cms.graphql.IapInfoQuery;
import evdanix.cms.graphql.PosterRotatorQuery;
import evdanix.cms.graphql.RotatorQuery;
import evdanix.cms.graphql.ScreenAdUnitQuery;
import evdanix.cms.graphql.ScreenQuery;
import evdanix.cms.graphql.fragment.AceBasicAdUnitFragment;
import evdanix.cms.graphql.fragment.AdElementInfoFragment;
import evdanix.cms.graphql.fragment.AuthConstraintFragment;
import evdanix.cms.graphql.fragment.AxisCollectionDetails;
import evdanix.cms.graphql.fragment.AxisContentFragment;
import evdanix.cms.graphql.fragment.AxisMediaBasicInfo;
import evdanix.cms.graphql.fragment.AxisMediaInfo;
import evdanix.cms.graphql.fragment.BasicAdUnitFragment;
import evdanix.cms.graphql.fragment.BasicAxisContentFragment;
import evdanix.cms.graphql.fragment.BasicMediaPosterFragment;
import evdanix.cms.graphql.fragment.CollectionContainerInfoFragment;
import evdanix.cms.graphql.fragment.CollectionPageFragment;
import evdanix.cms.graphql.fragment.GridConfigData;
import evdanix.cms.graphql.fragment.GridInfoFragment;
import evdanix.cms.graphql.fragment.MobileLinkFragment;
import evdanix.cms.graphql.fragment.PromoElement;
import evdanix.cms.graphql.fragment.RotatorConfigFragment;
import evdanix.cms.graphql.fragment.RotatorInfoFragment;
import evdanix.cms.graphql.fragment.SeasonInfoFragment;
import evdanix.cms.graphql.fragment.SeasonsFragment;
import evdanix.cms.graphql.fragment.SponsorshipInfo;
import evdanix.cms.graphql.fragment.VideoStreamInfoFragment;
import evdanix.cms.graphql.type.ElementStyle;
import evdanix.cms.graphql.type.ImageFormat;
import evdanix.cms.graphql.type.LinkRenderStyle;
import evdanix.cms.graphql.type.MediaFilter;
import evdanix.cms.graphql.type.RatingCode;
import evdanix.cms.graphql.type.SubType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Holds only static methods and no fields; each call builds new model objects from its arguments
 * alone.
 */
public class ParsingHelper {
    /**
     * Builds a season with its episodes from a season query response. The whole conversion runs
     * inside a catch-all, so any missing link in the chain makes the method return null instead of
     * throwing: no data, no season, a null fragment or a failing episode. Callers must handle
     * null.
     */
    public static MobileAxisSeason getRaaceSeason(Response<AxisSeasonQuery.Data> response) {
        MobileAxisSeason mobileAxisSeason = null;
        try {
            SeasonInfoFragment seasonInfo = response.getData().axisSeason().fragments().seasonsFragment().fragments().seasonInfoFragment();
            List<SeasonsFragment.Episode> episodesList = response.getData().axisSeason().fragments().seasonsFragment().episodes();
            // The array is sized to the raw episode list, so a null episode leaves a null slot at
            // its position rather than shortening the array; for three episodes with the second
            // one null, the result is [e1, null, e3].
            MobileAxisContent[] episodes = new MobileAxisContent[episodesList.size()];
            for (int i = 0; i < episodesList.size(); i++) {
                SeasonsFragment.Episode episode = episodesList.get(i);
                if (episode != null) {
                    // Episodes get no rotator config and a display index of -1, so their
                    // hideMediaTitle flag is false.
                    episodes[i] = getAxisContent(episode.fragments().episodeFragment().fragments().axisContentFragment(), null, -1);
                }
            }

            // Season upgrade metadata uses the shorter MetaDataUpgrade form built by
            // getUpgradeMetadataForSeason, and a null resource code list becomes an empty array.
            mobileAxisSeason = new MobileAxisSeason(seasonInfo.axisId(),seasonInfo.id(), seasonInfo.seasonNumber(),
                    getStringArray(seasonInfo.resourceCodes()), getUpgradeMetadataForSeason(seasonInfo.metadataUpgrade()), episodes);
        } catch (Exception e) {
            // incomplete season data yields no season
        }
        return mobileAxisSeason;
    }

    /**
     * Wraps a content fragment as promo content tagged with two indices supplied by the caller.
     * Only the thumbnail image is kept and the other five image slots are null. Episode and season
     * numbers default to 0 when absent and the media axis id to -1, and the first badge, if any,
     * supplies label and title. List.of receives the auth constraint array as one argument, so the
     * list holds that array as its single element.
     */
    public static SimplePromoContent getPromoContent(AxisContentFragment content, int displayIndex, int index1, int index2){
        MobileAxisContent content1  = new MobileAxisContent(content.axisId(),displayIndex,content.id(),content.title(), getImages(null,
                null,
                null,
                null, getImageFromContentList(ImageFormat.THUMBNAIL, content.images()),
                null),
                content.description(),
                content.duration(),
                content.agvotCode(),
                getAvailablePlaybackOptions(content.axisPlaybackLanguages()),
                List.of(getAuthConstraintsForAxisContent(content.authConstraints())),
                content.contentType() != null ? content.contentType().rawValue() : null,
                content.axisMedia() != null ? content.axisMedia().id() : null,
                content.axisMedia() != null ? content.axisMedia().axisId() : -1,
                content.axisMediaTitle(),
                content.episodeNumber() != null ? content.episodeNumber() : 0,
                content.seasonNumber() != null ? content.seasonNumber() : 0,
                getStringArray(content.resourceCodes()),
                content.badges() != null && !content.badges().isEmpty() ? content.badges().get(0).label() : null,
                content.badges() != null && !content.badges().isEmpty() ? content.badges().get(0).title() : null,
                true,
                content.originalSpokenLanguage(),
                getAvailableLanguagesArray(content.axisPlaybackLanguages()),
                Util.INSTANCE.getLanguageMetadata(content.playbackMetadata()),
                content.previewMode());
        // index1 and index2 are stored as given; this method attaches no meaning to them.
        return new SimplePromoContent(content1,index1,index2);
    }

    /**
     * Builds a full media detail object. Season summaries and the season count come from
     * seasonslist when it is non-null; otherwise seasons are null and the count is 0. The
     * main-contents item count, media type, ad unit fragment and cast list are dereferenced
     * without null checks, so those parts of the fragment must be present.
     */
    public static MobileAxisMedia getAxisMedia(AxisMediaInfo content, List<AxisMediaQuery.Season> seasonslist, int displayIndex) {
        AxisMediaBasicInfo axisMedia = content.fragments().axisMediaBasicInfo();
        List<AxisMediaInfo. Cast> castlist = content.cast();
       MobileAxisMedia axisMediaContent;
       // The cast list is searched once for each of five roles, matched case-insensitively. A role
       // with no group yields an empty array, not null, and only the first group with a matching
       // role contributes names.
       var peoples = new MediaPeople(
                getCastMembers("cast",castlist),
               getCastMembers("creator",castlist),
               getCastMembers("producers",castlist),
               getCastMembers("director",castlist),
               getCastMembers("writers",castlist)
        );
            List<AxisMediaBasicInfo.Image> imagesList = axisMedia.images();
        // Each of the six formats is looked up on its own; a missing format gives null, which
        // getImages keeps as a null slot.
        Images images = getImages(getImageFromMediaList(ImageFormat.POSTER, imagesList),
                getImageFromMediaList(ImageFormat.PROMO_TEASER, imagesList),
                getImageFromMediaList(ImageFormat.PROMO_TEASER_SMALL, imagesList),
                getImageFromMediaList(ImageFormat.SQUARE, imagesList),
                getImageFromMediaList(ImageFormat.THUMBNAIL, imagesList),
                getImageFromMediaList(ImageFormat.THUMBNAIL_WIDE, imagesList));
        // The constraint flag is true only when a media constraint exists and reports constraints
        // now. The featured clip is converted only when present, with no rotator and display index
        // -1, and the first air year is turned into a string or left null.
        axisMediaContent = new MobileAxisMedia(
                axisMedia.axisId(),
                axisMedia.id(),
                axisMedia.title(),
                axisMedia.mediaType().rawValue(),
                axisMedia.description(),
                seasonslist !=null?getAxisSeason(seasonslist):null,
                images,
                seasonslist !=null?seasonslist.size():0,
                content.mainContents().page().items().size(),
                displayIndex,
                null,
                axisMedia.agvotCode(),
                axisMedia.qfrCode(),
                getGenre(axisMedia.genres()),
                getRatingCodeArray(axisMedia.ratingCodes()),
                axisMedia.badges() != null && !axisMedia.badges().isEmpty() ? axisMedia.badges().get(0).label() : null,
                axisMedia.badges() != null && !axisMedia.badges().isEmpty() ? axisMedia.badges().get(0).title() : null,
                peoples,
                axisMedia.firstAirYear() != null ? axisMedia.firstAirYear().toString() : null,
                axisMedia.originalSpokenLanguage(),
                getAdUnitFromBasicAdUnitFragment(content.adUnit().fragments().basicAdUnitFragment()), //add adunit
                getAvailableLanguagesArrayinMedia(axisMedia.axisPlaybackLanguages()),
                getUpgradeMetadata(content.metadataUpgrade()),
                getStringArray(axisMedia.resourceCodes()),
                axisMedia.originatingNetworkLogoId(),
                axisMedia.heroBrandLogoId(),
                axisMedia.mediaConstraint() != null && axisMedia.mediaConstraint().hasConstraintsNow(),
                content.featuredClip() != null ?  getAxisContent(content.featuredClip().fragments().axisContentFragment(), null, -1) : null
        );        return axisMediaContent;
    }

    /**
     * Maps every item in order through getAxisContent with no rotator and display index -1, so the
     * result is as long as the input; a null fragment inside an item adds a null entry.
     */
    public static List<MobileAxisContent> getSpecialContentList(List<AxisMediaInfo.Item> content) {
        List<MobileAxisContent> mobileAxisContents = new ArrayList<>();
        content.forEach(contentItem ->
                mobileAxisContents.add(getAxisContent(contentItem.fragments().axisContentFragment(), null, -1))
        );
        return mobileAxisContents;
    }

    /**
     * Converts one content fragment into the full content model and returns null only for a null
     * fragment. hideMediaTitle comes from the rotator config and is false when no rotator is
     * given. A missing duration becomes "0s" and missing seconds become 0. Content type, ad unit
     * and the image and playback language lists are dereferenced directly and must be present.
     */
    public static MobileAxisContent getAxisContent(AxisContentFragment axisContentFragment, RotatorConfigFragment rotator, int displayIndex) {
        MobileAxisContent mobileAxisContent;
        if (axisContentFragment == null)
            return null;
        // The parent media reference is optional: media id, first air year and media axis id fall
        // back to null, null and -1 when it is missing.
        AxisContentFragment.AxisMedia media = axisContentFragment.axisMedia();
        mobileAxisContent = new MobileAxisContent(axisContentFragment.axisId(),
                displayIndex,
                axisContentFragment.id(),
                axisContentFragment.title(),
                axisContentFragment.summary(),
                axisContentFragment.description(),
                axisContentFragment.contentType().rawValue(),
                axisContentFragment.seasonNumber(),
                axisContentFragment.episodeNumber(),
                axisContentFragment.agvotCode(),
                axisContentFragment.qfrCode(),
                axisContentFragment.broadcastDate() != null ? axisContentFragment.broadcastDate().toString() : null,
                getRatingCodeArray(axisContentFragment.ratingCodes()),
                getImages(null, null, null, null, getImageFromContentList(ImageFormat.THUMBNAIL, axisContentFragment.images()), null),
                axisContentFragment.duration() != null ? axisContentFragment.duration() : "0s",
                axisContentFragment.durationSecs() != null ? axisContentFragment.durationSecs() : 0,
                axisContentFragment.axisMediaTitle(),
                media != null ? media.id() : null,
                media != null ? (media.firstAirYear() != null ? media.firstAirYear().toString() : null) : null,
                axisContentFragment.originalSpokenLanguage(),
                getAvailableLanguagesArray(axisContentFragment.axisPlaybackLanguages()),
                getStringArray(axisContentFragment.resourceCodes()), //resource code
                axisContentFragment.badges() != null && !axisContentFragment.badges().isEmpty() ? axisContentFragment.badges().get(0).label() : null,
                axisContentFragment.badges() != null && !axisContentFragment.badges().isEmpty() ? axisContentFragment.badges().get(0).title() : null,
                rotator !=null && rotator.hideMediaTitle(),
                getAvailablePlaybackOptions(axisContentFragment.axisPlaybackLanguages()),
                List.of(getAuthConstraintsForAxisContent(axisContentFragment.authConstraints())),
                getAdUnitFromBasicAdUnitFragment(axisContentFragment.adUnit().fragments().basicAdUnitFragment()),
                media != null ? media.axisId() : -1,
                getOfflineDownloads(axisContentFragment.axisPlaybackLanguages()),
                Util.INSTANCE.getLanguageMetadata(axisContentFragment.playbackMetadata()),
                axisContentFragment.previewMode()
        );
        return mobileAxisContent;
    }

    /**
     * Turns related media items into a paginated object. Null items and items whose conversion
     * fails are dropped, but the reported total stays the size of the raw list unless nothing
     * survived. Example: five items with two null give an array of three and a total of five; five
     * items that all fail give an empty array and a total of 0.
     */
    public static MobileAceDynamicPaginatedObject getRelatedContentInfo(List<AxisMediaQuery.Item1> relatedItems) {
        int totalItems = relatedItems.size();
        List<MobileSimpleAxisMedia> relatedMedia = new ArrayList<>();
        for (AxisMediaQuery.Item1 item : relatedItems) {
            if (item != null) {
                MobileSimpleAxisMedia simpleAxisMedia = getMobileSimpleAxisMedia(item.fragments().basicMediaPosterFragment());
                if (simpleAxisMedia != null) {
                    relatedMedia.add(simpleAxisMedia);
                }
            }
        }
        return new MobileAceDynamicPaginatedObject(relatedMedia.isEmpty() ? 0 : totalItems,
                relatedMedia.toArray(new MobileSimpleAxisMedia[0]));
    }

    /**
     * Produces one offline-download entry per playback language, in the same order. A language
     * with no offline download block counts as not allowed; package id, language and destination
     * code are copied as they are.
     */
    private static MobileOfflineDownload[] getOfflineDownloads(List<AxisContentFragment.AxisPlaybackLanguage> playbackLanguages) {
        var offlineDownloads = new MobileOfflineDownload[playbackLanguages.size()];
        for (int x = 0; x < playbackLanguages.size(); x++) {
            var playbackLanguage = playbackLanguages.get(x);
            var languageFragment = playbackLanguage.fragments().playbackLanguagesFragment();
            offlineDownloads[x] = new MobileOfflineDownload(
                    playbackLanguage.offlineDownload() != null ? playbackLanguage.offlineDownload().allowed() : false,
                    playbackLanguage.contentPackageId(),
                    languageFragment.language(),
                    languageFragment.destinationCode()
            );
        }
        return offlineDownloads;
    }
    /**
     * Maps each playback language to its language and destination code pair in order; an empty
     * list gives an empty array.
     */
    public static MobileAxisContent.AvailablePlaybackOption[] getAvailablePlaybackOptions(List<AxisContentFragment.AxisPlaybackLanguage> playbackLanguages) {
        var items = new MobileAxisContent.AvailablePlaybackOption[playbackLanguages.size()];
        for (int x = 0; x < playbackLanguages.size(); x++) {
            var playbackLanguage = playbackLanguages.get(x).fragments().playbackLanguagesFragment();
            items[x] = new MobileAxisContent.AvailablePlaybackOption(playbackLanguage.language(), playbackLanguage.destinationCode());
        }
        return items;
    }
    /**
     * Converts each auth constraint to a model holding only its authRequired flag, keeping order
     * and count; the list itself must not be null.
     */
    public static MobileAxisContent.AuthConstraint[] getAuthConstraintsForAxisContent(List<AxisContentFragment.AuthConstraint> authConstraintList){
        MobileAxisContent.AuthConstraint[] authConstraints = new MobileAxisContent.AuthConstraint[authConstraintList.size()];
        for(int i=0 ; i<authConstraintList.size(); i++){
            AuthConstraintFragment authConstraintFragment = authConstraintList.get(i).fragments().authConstraintFragment();
           authConstraints[i] = new MobileAxisContent.AuthConstraint(
                   authConstraintFragment.authRequired());
       }
        return authConstraints;
    }

    /**
     * Returns null unless both the attributes and their options are present. Otherwise it copies
     * media types, genres, keywords and collection id into Options and pairs them with the raw
     * value of the sub type, which must then be non-null.
     */
    public static CollectionTypeAttribute getCollectionTypeAttribute(CollectionContainerInfoFragment.CollectionAttributes collectionAttributes) {
        CollectionTypeAttribute collectionTypeAttribute = null;
        if(collectionAttributes != null && collectionAttributes.options() !=null) {
          CollectionTypeAttribute.Options options = new CollectionTypeAttribute.Options(collectionAttributes.options().mediaTypes(), collectionAttributes.options().genres(),
                    collectionAttributes.options().keywords(), collectionAttributes.options().collectionId());
            collectionTypeAttribute = new CollectionTypeAttribute(collectionAttributes.subType().rawValue(), options);
        }
        return collectionTypeAttribute;
    }
    /**
     * Same mapping as getAvailablePlaybackOptions, for the playback language type of the basic
     * content fragment.
     */
    public static MobileAxisContent.AvailablePlaybackOption[] getAvailablePlaybackOptionsforBasicContent(List<BasicAxisContentFragment.AxisPlaybackLanguage> playbackLanguages) {
        var items = new MobileAxisContent.AvailablePlaybackOption[playbackLanguages.size()];
        for (int x = 0; x < playbackLanguages.size(); x++) {
            var playbackLanguage = playbackLanguages.get(x).fragments().playbackLanguagesFragment();
            items[x] = new MobileAxisContent.AvailablePlaybackOption(playbackLanguage.language(), playbackLanguage.destinationCode());
        }
        return items;
    }
    /**
     * Same mapping as getAuthConstraintsForAxisContent, for the auth constraint type of the basic
     * content fragment.
     */
    public static MobileAxisContent.AuthConstraint[] getAuthConstraintsForBasicAxisContent(List<BasicAxisContentFragment.AuthConstraint> authConstraintList){
        MobileAxisContent.AuthConstraint[] authConstraints = new MobileAxisContent.AuthConstraint[authConstraintList.size()];
      for(int i=0 ; i<authConstraintList.size(); i++){
          AuthConstraintFragment authConstraintFragment = authConstraintList.get(i).fragments().authConstraintFragment();
          authConstraints[i] = new MobileAxisContent.AuthConstraint(
                  authConstraintFragment.authRequired());
      }
        return authConstraints;
    }

    /**
     * Builds short season entries of number, id and resource codes. A season whose info fragment
     * is null leaves a null slot, so the array length always equals the list length.
     */
    private static MobileSimpleAxisSeason[] getAxisSeason(List<AxisMediaQuery.Season> seasonList){
        MobileSimpleAxisSeason[] seasons = new MobileSimpleAxisSeason[seasonList.size()];
        for(int i=0;i<seasonList.size();i++){
           SeasonInfoFragment seasoninfo = seasonList.get(i).fragments().seasonInfoFragment();
           if(seasoninfo!=null) {
               seasons[i] = new MobileSimpleAxisSeason(
                       seasoninfo.seasonNumber(),
                       seasoninfo.id(),
                       getStringArray(seasoninfo.resourceCodes())
               );
           }
       }
        return seasons;
    }
    /**
     * Takes the language of each playback entry in order; repeated languages are kept, not merged.
     */
    private static String[] getAvailableLanguagesArray(List<AxisContentFragment.AxisPlaybackLanguage> playbackLanguageList) {
        String[] languages = new String[playbackLanguageList.size()];
        for (int i = 0; i < playbackLanguageList.size(); i++) {
            languages[i] = playbackLanguageList.get(i).fragments().playbackLanguagesFragment().language();
        }
        return languages;
    }

    /**
     * Same extraction as getAvailableLanguagesArray, for the playback language type found on
     * media.
     */
    private static String[] getAvailableLanguagesArrayinMedia(List<AxisMediaBasicInfo.AxisPlaybackLanguage> playbackLanguageList) {
        String[] languages = new String[playbackLanguageList.size()];
        for (int i = 0; i < playbackLanguageList.size(); i++) {
            languages[i] = playbackLanguageList.get(i).fragments().playbackLanguagesFragment().language();
        }
        return languages;
    }

    /**
     * Collects genre names in input order; the genre list itself must not be null.
     */
    private static String[] getGenre(List<AxisMediaBasicInfo.Genre> genres) {
        String[] genreArray = new String[genres.size()];
        for (int i = 0; i < genres.size(); i++) {
            genreArray[i] = genres.get(i).name();
        }
        return genreArray;
    }

    /**
     * Keeps only upgrades with a non-empty package name; TextUtils.isEmpty treats null and ""
     * alike, so both are skipped. A null list gives an empty array. The icon type is converted by
     * enum constant name, so every name the query enum can deliver must exist in
     * MetaDataUpgradeIconType, or valueOf throws IllegalArgumentException.
     */
    private static MetaDataUpgrade[] getUpgradeMetadata(List<AxisMediaInfo.MetadataUpgrade> upgradeList) {
        List<MetaDataUpgrade> upgrades = new ArrayList<>();
        if (upgradeList == null) {
            return upgrades.toArray(new MetaDataUpgrade[0]);
        }
        for (int i = 0; i < upgradeList.size(); i++) {
            AxisMediaInfo.MetadataUpgrade metadataUpgrade = upgradeList.get(i);
            if (!TextUtils.isEmpty(metadataUpgrade.packageName())) {
                upgrades.add(new MetaDataUpgrade(
                        metadataUpgrade.displayPackageName(),
                        MetaDataUpgradeIconType.valueOf(metadataUpgrade.upgradeIconType().name()),
                        metadataUpgrade.userIsSubscribed(),
                        metadataUpgrade.packageName(),
                        metadataUpgrade.subText(),
                        metadataUpgrade.upgradeVisibility(),
                        getStringArray(metadataUpgrade.languages())
                ));
            }
        }
        return upgrades.toArray(new MetaDataUpgrade[0]);
    }

    /**
     * Season form of getUpgradeMetadata: the same null-list and empty-package filtering applies,
     * but only the display name, subscription flag, package name and languages are carried over.
     */
    private static MetaDataUpgrade[] getUpgradeMetadataForSeason(List<SeasonInfoFragment.MetadataUpgrade> metadataUpgrade) {
        List<MetaDataUpgrade> upgrades = new ArrayList<>();
        if (metadataUpgrade == null) {
            return upgrades.toArray(new MetaDataUpgrade[0]);
        }
        for (int i = 0; i < metadataUpgrade.size(); i++) {
            SeasonInfoFragment.MetadataUpgrade metaupgrade = metadataUpgrade.get(i);
            if (!TextUtils.isEmpty(metaupgrade.packageName())) {
                upgrades.add(new MetaDataUpgrade(
                        metaupgrade.displayPackageName(),
                        metaupgrade.userIsSubscribed(),
                        metaupgrade.packageName(),
                        getStringArray(metaupgrade.languages())
                ));
            }
        }
        return upgrades.toArray(new MetaDataUpgrade[0]);
    }

    /**
     * Returns the raw value of each rating code, in order, with null entries dropped.
     */
    private static String[] getRatingCodeArray(List<RatingCode> ratingCode) {
        List<RatingCode> ratingCodeList = DefensiveUtil.copyList(ratingCode);
           // removeAll with a list holding a single null removes every null element, not only the
           // first; for [A, null, B, null] two codes remain and the array has length 2.
           List<RatingCode> setToRemove = Collections.singletonList(null);
        ratingCodeList.removeAll(setToRemove);

        String[] items = new String[ratingCodeList.size()];
        for (int i = 0; i < ratingCodeList.size(); i++) {
           items[i] = ratingCodeList.get(i).rawValue();
        }

        return items;
    }

    /**
     * The stream stops at the first group whose role matches ignoring case, so if two groups share
     * a role the later ones are ignored. With no match, orElseGet supplies an empty list and the
     * result is an empty array.
     */
    private static String[] getCastMembers(String role, List<AxisMediaInfo.Cast> castList) {
        List<AxisMediaInfo.CastMember> members = castList.stream()
                .filter(a -> a.role().equalsIgnoreCase(role))
                .findFirst().map(AxisMediaInfo.Cast::castMembers).orElseGet(ArrayList::new);
        String[] names = new String[members.size()];
        for (int index = 0; index < members.size(); index++) {
            names[index] = members.get(index).fullName();
        }
        return names;
    }

    /**
     * Returns the URL of the first image whose format matches, or null when none does. Formats are
     * enum constants, so comparing them with == is enough.
     */
    public static String getImageFromMediaList(ImageFormat format, List<AxisMediaBasicInfo.Image> images) {
        var imageOptional  = images.stream()
                .filter(a -> a.fragments().imageFragment().format() == format)
                .findFirst();

        return imageOptional.isPresent() ?  imageOptional.get().fragments().imageFragment().url(): null;
    }

    /**
     * Ignores format and returns the URL of the first image in the list, or null for an empty
     * list.
     */
    public static String getImageFromBasicMedia(List<BasicMediaPosterFragment.Image> images) {
        var imageOptional  = images.stream().findFirst();

        return imageOptional.isPresent() ?  imageOptional.get().url(): null;
    }


    /**
     * Same first-match lookup as getImageFromMediaList, for content images.
     */
    public static String getImageFromContentList(ImageFormat format, List<AxisContentFragment.Image> images) {
        var imageOptional  = images.stream()
                .filter(a -> a.fragments().imageFragment().format() == format)
                .findFirst();

        return imageOptional.isPresent() ?  imageOptional.get().fragments().imageFragment().url(): null;
    }

    /**
     * Same first-match lookup, for collection images.
     */
    public static String getImageFromCollection(ImageFormat format, List<AxisCollectionDetails.Image> images) {
        var imageOptional  = images.stream()
                .filter(a -> a.fragments().imageFragment().format() == format)
                .findFirst();

        return imageOptional.isPresent() ?  imageOptional.get().fragments().imageFragment().url(): null;
    }


    /**
     * Wraps each non-null URL in a one-element array and leaves missing ones as null, so consumers
     * can tell an absent format from a present one.
     */
    public static Images getImages(
            String poster,
            String promoTeaser,
            String promoTeaserSmall,
            String square,
            String thumbnail,
            String thumbnailWide){
        return new Images(
                poster!=null? new String[] { poster } : null,
                promoTeaser != null ? new String[] { promoTeaser } : null,
                promoTeaserSmall != null ? new String[] { promoTeaserSmall } : null,
                square != null ? new String[] { square } : null,
                thumbnailWide != null ? new String[] { thumbnailWide } : null,
                thumbnail != null ? new String[] { thumbnail } : null
        );
    }

    /**
     * A null list gives an empty array, never null; otherwise the elements are copied in order
     * into a new array of the same size.
     */
    public static String[] getStringArray(List<String> stringList){
        if(stringList==null) {
            return new String[0];
        }
        String[] stringArray = new String[stringList.size()];
        // Because the array passed in is exactly the right size, toArray fills it in place and the
        // same array is returned.
        stringList.toArray(stringArray);
        return stringArray;
    }

    /**
     * Builds a collection row from a rotator. The rotator id supplies namespace and alias and the
     * detail grid config supplies style and filter flags; the collection, page and config are
     * dereferenced directly.
     */
    public static CollectionContentRow getCollectionData(RotatorQuery.Rotator rotator) {
        return getCollectionData(rotator.collection().page().fragments().collectionPageFragment(),
                                 rotator.id(),
                                 rotator.detailConfig().fragments().gridConfigData());
    }

    /**
     * Same conversion as the rotator overload, using the axis collection's id and grid config.
     */
    public static CollectionContentRow getAxisCollectionData(AxisCollectionQuery.AxisCollection axisCollection) {
        return getCollectionData(axisCollection.collection().page().fragments().collectionPageFragment(),
                                axisCollection.id(), axisCollection.gridConfig().fragments().gridConfigData());
    }

    /**
     * Builds one page of a grid. The alias comes from the grid's SQL id through ShoehornUtil, and
     * the items are converted with a null collection type. pageIndex is recorded as the current
     * page, while the previous and next flags and the page count come from the response.
     */
    public static CollectionContentRow getCollectionData(GridQuery.Grid grid, int pageIndex) {
        Alias alias = ShoehornUtil.sqlIdToAlias(grid.id());
        GridConfigData gridConfigData = grid.config().fragments().gridConfigData();
        List<ContentRowItem> items = RotatorParsingFactory.getRotatorList(grid.collection().page().fragments().collectionPageFragment().items(), null, gridConfigData);

        MobileContentCollectionPage page = new MobileContentCollectionPage();
        // The found count here is the number of items converted for this page, while size below
        // takes the collection's total item count.
        page.setTotalNumFound(items.size());
        page.setNextPage(grid.collection().page().fragments().collectionPageFragment().hasNextPage());
        page.setPreviousPage(grid.collection().page().fragments().collectionPageFragment().hasPreviousPage());
        page.setTotalPages(grid.collection().page().fragments().collectionPageFragment().totalPageCount());
        page.setSize(grid.collection().page().fragments().collectionPageFragment().totalItemCount());
        page.setCurrentPage(pageIndex);
        // The language filter flag needs both filterEnabled and a LANGUAGE entry in mediaFilters;
        // the grid config is dereferenced directly here.
        return new CollectionContentRow(alias.namespace, alias.alias, page, items, items.size(), gridConfigData.filterEnabled() && gridConfigData.mediaFilters().contains(MediaFilter.LANGUAGE));
    }

    /**
     * The id must contain a slash: the part before the first slash becomes the namespace and the
     * next part becomes the alias, so "shows/featured" gives "shows" and "featured". An id without
     * a slash throws ArrayIndexOutOfBoundsException. A null config gives no element style, so
     * items fall to the media type, and it turns the language filter flag off.
     */
    private static CollectionContentRow getCollectionData(CollectionPageFragment collectionPageFragment, String id, GridConfigData config) {
        String[] alias = id.split("/");
        MobileContentCollectionPage page = getPageData(collectionPageFragment);
        ElementStyle elementStyle = config != null? config.style() : null;

        return new CollectionContentRow(
                alias[0], alias[1],
                page,
                RotatorParsingFactory.getRotatorList(collectionPageFragment.items(), getCollectionType(elementStyle), config),
                collectionPageFragment.totalItemCount(),
                config != null && config.filterEnabled() && config.mediaFilters().contains(MediaFilter.LANGUAGE));
    }
    /**
     * COLLECTIONS maps to the collection type and CONTINUE_WATCHING to content; every other style,
     * null included, maps to media.
     */
    public static String getCollectionType(ElementStyle style) {
        return style == ElementStyle.COLLECTIONS ? MobileSimpleAxisCollection.MediaType.COLLECTION.toString() :
                (style == ElementStyle.CONTINUE_WATCHING ? MobileSimpleAxisCollection.MediaType.CONTENT.toString() : MobileSimpleAxisCollection.MediaType.MEDIA.toString());
    }

    /**
     * Copies paging values from the fragment into a new page object; the page object is not shared
     * between calls.
     */
    private static MobileContentCollectionPage getPageData(CollectionPageFragment collectionPageFragment) {
        MobileContentCollectionPage page = new MobileContentCollectionPage();
        page.setTotalNumFound(collectionPageFragment.totalItemCount());
        page.setNextPage(collectionPageFragment.hasNextPage());
        page.setPreviousPage(collectionPageFragment.hasPreviousPage());
        page.setTotalPages(collectionPageFragment.totalPageCount());
        page.setSize(collectionPageFragment.totalPageItemCount());
        page.setCurrentPage(collectionPageFragment.totalPageItemCount());
        return page;
    }

    /**
     * Builds a screen from a screen query, with one rotator for each linear-video or element
     * collection plus the screen's ad unit and secondary navigation. It returns null when the
     * response, its data or its screen is missing. An element applies its optional fragments in a
     * fixed order: rotator info, ad element, link, sponsorship, grid. Each later fragment can
     * override the title and rotator type set by an earlier one.
     */
    public static MobileScreen<MobileSimpleRotator> getRotatorMobileScreen(Response<ScreenQuery.Data> response) {

        if (response == null || response.getData() == null || response.getData().screen() == null) {
            return null;
        }

        ScreenQuery.Screen screenData = response.getData().screen();
        List<ScreenQuery.Collection> collectionList = screenData.collections();
        ScreenQuery.SecondaryNavigation navigation = screenData.secondaryNavigation();
        List<MobileSimpleRotator> rotators = new ArrayList<>();
        // Screen-level values stay null unless they are set while the collections are processed.
        MobileLink[] mobileLinks = null;
        String renderTitleAs = null, title = null, titleImageUrl = null;
        AdUnit adUnit = null;
        // Declared outside the loop but reset to null at the top of each iteration, so the streams
        // of one collection never carry over into the next.
        MobileVideoStream[] videoStreams;
        for (ScreenQuery.Collection collection : collectionList) {

            videoStreams = null;
            // Per-collection defaults: an empty title, zero items, no view style and the plain
            // rotator type. They are used when no fragment overrides them.
            String railTitle = "";
            int totalItemCount = 0;
            String viewStyle = null;
            String rotatorType = "mobile-simple-rotator";
            // A linear video block always becomes a rotator whose type and view style are both
            // "live".
            if (collection instanceof ScreenQuery.AsLinearVideo) {
                ScreenQuery.AsLinearVideo fragment = (ScreenQuery.AsLinearVideo) collection;
                rotatorType = "live";
                viewStyle = "live";
                List<MobileVideoStream> videoStreamList = new ArrayList<>();
                Alias alias = null;
                // The alias and the fixed title are set only when streams exist. An empty block
                // still adds a rotator, with an empty title, null streams and a null alias.
                if (fragment.videoStreams()!= null && fragment.videoStreams().size() > 0) {
                    for (ScreenQuery.VideoStream videoStream : fragment.videoStreams()) {
                        videoStreamList.add(getVideoStream(videoStream.fragments().videoStreamInfoFragment()));
                    }

                    videoStreams = videoStreamList.toArray(new MobileVideoStream[0]);
                    alias = ShoehornUtil.sqlIdToAlias(collection.id());
                    railTitle = "videostreams";
                }
                rotators.add(new MobileSimpleRotator(
                        railTitle,
                        viewStyle,
                        0,
                        null,
                        videoStreams,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        null,
                        rotatorType,
                        alias,
                        false,
                        false,
                        false,
                        false,
                        null));

            }
            if (collection instanceof ScreenQuery.AsElement) {

                ScreenQuery.AsElement fragment = (ScreenQuery.AsElement) collection;
                // Each fragment accessor is null when the element does not carry that fragment,
                // and each one is checked before use below.
                CollectionContainerInfoFragment collectionFragment = fragment.fragments().collectionContainerInfoFragment();
                RotatorInfoFragment rotatorInfoFragment = fragment.fragments().rotatorInfoFragment();
                SponsorshipInfo sponsorshipInfo = fragment.fragments().sponsorshipInfo();
                AdElementInfoFragment adElementInfoFragment = fragment.fragments().adElementInfoFragment();
                GridInfoFragment gridInfoFragment = fragment.fragments().gridInfoFragment();
                MobileLinkFragment mobileLink = fragment.fragments().mobileLinkFragment();
                MobilePromoBannerImage[] banners = null;
                ArrayList<MobileSponsorshipModel> sponsorships = null;
                CollectionTypeAttribute collectionTypeAttribute = null;
                InternalContentApps internalContentApps = null;
                int axisId = 0;
                String collectionType = null;
                String url = null;
                String renderAs = null;
                // The alias is derived from the collection id up front and cleared later if the
                // element turns out to be an ad.
                Alias aceAlias = ShoehornUtil.sqlIdToAlias(collection.id());

                // Display flags default to false and are overwritten only when a rotator config
                // exists.
                boolean displayTotalItemCount = false, displayTitle = false, hideMediaTitle = false, disableBadges = false;
                if (collectionFragment != null) {
                    // The total falls back to 0 when the collection or its page is missing.
                    totalItemCount = collectionFragment.collection() != null && collectionFragment.collection().page() != null ?
                            collectionFragment.collection().page().totalItemCount() : 0;
                }

                if (rotatorInfoFragment != null) {
                    railTitle = rotatorInfoFragment.title();
                    // The raw style value is lower-cased with Locale.ROOT and underscores become
                    // hyphens, so a raw value "A_B" becomes "a-b"; the root locale keeps the
                    // lower-casing independent of the device language.
                    if (rotatorInfoFragment.config() != null && rotatorInfoFragment.config().style() != null && rotatorInfoFragment.config().style().rawValue() != null) {
                        viewStyle = rotatorInfoFragment.config().style().rawValue().toLowerCase(Locale.ROOT).replace("_", "-");
                    }
                    if (rotatorInfoFragment.config() != null) {
                        displayTotalItemCount = rotatorInfoFragment.config().fragments().rotatorConfigFragment().displayTotalItemCount();
                        displayTitle = rotatorInfoFragment.config().fragments().rotatorConfigFragment().displayTitle();
                        hideMediaTitle = rotatorInfoFragment.config().fragments().rotatorConfigFragment().hideMediaTitle();
                        disableBadges = rotatorInfoFragment.config().fragments().rotatorConfigFragment().disableBadges();
                    }

                    // Streams attached to rotator info replace the null default for this
                    // collection only; an empty stream list leaves them null.
                    if (rotatorInfoFragment.videoStreams() != null && rotatorInfoFragment.videoStreams().size() > 0) {
                        List<MobileVideoStream> videoStreamList = new ArrayList<>();
                        for (RotatorInfoFragment.VideoStream videoStream : rotatorInfoFragment.videoStreams()) {
                            videoStreamList.add(getVideoStream(videoStream.fragments().videoStreamInfoFragment()));
                        }
                        videoStreams = videoStreamList.toArray(new MobileVideoStream[0]);
                    }

                    // The collection type is chosen in order. An axis collection id wins and
                    // supplies axisId; next come the personalized and three recommendation sub
                    // types, which also get a type attribute; then the watch list; anything else
                    // is a manual collection. The attribute checks read collectionAttributes
                    // without a null check whenever the collection fragment exists.
                    if (rotatorInfoFragment.axisCollectionId() != null) {
                        collectionType = "AxisCollection";
                        axisId = rotatorInfoFragment.axisCollectionId();
                    } else if (collectionFragment != null && (collectionFragment.collectionAttributes().subType() == SubType.PERSONALIZED
                            || collectionFragment.collectionAttributes().subType() == SubType.RECOMMENDED_FOR_YOU
                            || collectionFragment.collectionAttributes().subType() == SubType.RECOMMENDED_FOR_YOU_GENRE
                            || collectionFragment.collectionAttributes().subType() == SubType.RECOMMENDED_FOR_YOU_KEYWORD)) {
                        collectionType = collectionFragment.collectionAttributes().subType().rawValue();
                        collectionTypeAttribute = getCollectionTypeAttribute(collectionFragment.collectionAttributes());
                    } else if (collectionFragment != null && collectionFragment.collectionAttributes().subType() == SubType.WATCH_LIST) {

                        collectionType = collectionFragment.collectionAttributes().subType().rawValue();
                    } else {

                        collectionType = "ManualCollection";
                    }

                }

                // An ad element replaces the title and rotator type and drops both the alias and
                // any type attribute set above.
                if (adElementInfoFragment != null) {
                    railTitle = "Mobile Ad Element";
                    rotatorType = "mobile-adelement";
                    aceAlias=null;
                    collectionTypeAttribute = null;
                }

                // Only banner, link and shelf-banner render styles are handled as links; any other
                // style leaves the earlier title and type in place.
                if (mobileLink != null && mobileLink.renderAs() != null && (mobileLink.renderAs() == LinkRenderStyle.BANNER ||
                        mobileLink.renderAs() == LinkRenderStyle.LINK
                        || mobileLink.renderAs() == LinkRenderStyle.SHELF_BANNER)) {
                    railTitle = mobileLink.linkLabel();
                    url = mobileLink.url();
                    renderAs = mobileLink.renderAs().rawValue();
                    // Internal content apps are converted only when present and are otherwise
                    // null.
                    internalContentApps = mobileLink.internalContentApps() != null ? RotatorParsingFactory.toInternalContent(mobileLink.internalContentApps().fragments()) : null;
                    rotatorType = "mobile-link";
                    // Banner images without a breakpoint or an image are skipped, and each one
                    // kept gets an empty string as its third value.
                    if (mobileLink.bannerImages() != null && mobileLink.bannerImages().size() > 0) {
                        List<MobilePromoBannerImage> mobileBannerImages = new ArrayList<>();
                        for (MobileLinkFragment.BannerImage image : mobileLink.bannerImages()) {
                            if (image.breakPoint() != null && image.image() != null) {
                                mobileBannerImages.add(new MobilePromoBannerImage(
                                        image.breakPoint().rawValue(),
                                        new BannerImage(image.image().url(), image.image().altText()),
                                        ""));
                            }
                        }
                        banners = mobileBannerImages.toArray(new MobilePromoBannerImage[0]);
                    }

                }

                // Sponsorship sets the rotator type to the constant name of its type enum and
                // builds one sponsorship entry per brand link. Brand link images are read without
                // null checks.
                if (sponsorshipInfo != null) {
                    railTitle =sponsorshipInfo.label();
                    rotatorType = sponsorshipInfo.type().name();
                    sponsorships = new ArrayList<>();
                    for (SponsorshipInfo.BrandLink brandLink : sponsorshipInfo.brandLinks()) {
                        sponsorships.add(new MobileSponsorshipModel(brandLink.image().url(), brandLink.image().width(), brandLink.image().height(),
                              brandLink.image().altText(), brandLink.url()));
                    }
                }

                // A grid style is lower-cased without the underscore-to-hyphen step used for
                // rotator styles and switches the type to grid; a grid config without a style
                // changes nothing.
                if (gridInfoFragment != null && gridInfoFragment.config() != null) {
                    if (gridInfoFragment.config().style() != null) {
                        viewStyle = gridInfoFragment.config().style().rawValue().toLowerCase(Locale.ROOT);
                        rotatorType = "mobile-grid";
                    }

                }

                // Arguments are positional and must follow the MobileSimpleRotator constructor
                // order; the null and 0 slots are never filled for element rotators here.
                rotators.add(new MobileSimpleRotator(
                railTitle,
                viewStyle,
                totalItemCount,
                null,
                videoStreams,
                collectionType,
                collectionTypeAttribute,
                banners,
                sponsorships,
                internalContentApps,
                null,
                null,
                null,
                null,
                axisId,
                url,
                rotatorType,
                aceAlias,
                displayTotalItemCount,
                displayTitle,
                hideMediaTitle,
                disableBadges,
                renderAs
                ));
         }
            // This block and the navigation block sit inside the collection loop, so they run once
            // per collection. With an empty collection list the screen gets no ad unit, links,
            // title or title image.
            if (screenData.adUnit() != null && screenData.adUnit().fragments() != null && screenData.adUnit().fragments().aceBasicAdUnitFragment() != null) {
                adUnit = getAdUnitFromAceBasicAdUnitFragment(screenData.adUnit().fragments().aceBasicAdUnitFragment());
            }
            if (navigation != null) {
                // Links are set only when navigation holds at least one, and each link is
                // converted through RotatorParsingFactory.
                if (navigation.links() != null && navigation.links().size() > 0) {
                    List<MobileLink> mobileLinkList = new ArrayList<>();
                    for (ScreenQuery.Link link : navigation.links()) {
                        mobileLinkList.add(RotatorParsingFactory.getMobileLink(link.fragments().mobileLinkFragment()));
                    }
                    if (mobileLinkList.size() > 0) {
                        mobileLinks = mobileLinkList.toArray(new MobileLink[0]);
                    }
                }
                // The title is copied even when null, while the render style and the title image
                // URL are read only when present.
                if (navigation.renderTitleAs() != null) {
                    renderTitleAs = navigation.renderTitleAs().rawValue();
                }
                title = navigation.title();
                if (navigation.titleImage() != null) {
                    titleImageUrl = navigation.titleImage().url();
                }
            }
        }
        return new MobileScreen<MobileSimpleRotator>(
                screenData.id(),
                screenData.containerType(),
                rotators,
                mobileLinks,
                renderTitleAs,
                title,
                titleImageUrl,
                adUnit);
    }

    /**
     * Returns the promo element built from the last element-type collection on the screen. It
     * returns null when the response is incomplete or no collection is an element. An element's
     * promo fragment and both its images are dereferenced without checks, so an element lacking
     * them throws NullPointerException.
     */
    public static MobilePromoElement getFrontDoorScreenData(Response<ScreenQuery.Data> response) {
        MobilePromoElement mobilePromoElement = null;

        if (response == null || response.getData() == null || response.getData().screen() == null) {
            return mobilePromoElement;
        }


        ScreenQuery.Screen screenData = response.getData().screen();
        List<ScreenQuery.Collection> collectionList = screenData.collections();

        // Each matching element overwrites the previous result, so only the last one is returned.
        for (ScreenQuery.Collection collection : collectionList) {
            if (collection instanceof ScreenQuery.AsElement) {
                ScreenQuery.AsElement fragment = (ScreenQuery.AsElement) collection;
                PromoElement promoElement = fragment.fragments().promoElement();

                mobilePromoElement = new MobilePromoElement(
                        promoElement.promotionalOneLiner(),
                        promoElement.summary(),
                        promoElement.mainImage().url(),
                        promoElement.mobileImage().url()
                );
            }
        }

        return mobilePromoElement;
    }

    /**
     * Builds one purchase element per packages tab, in tab order. The screen-level texts are
     * copied into every element. The SKUs are filtered to the periodicity derived from the tab
     * title, and the packages come from that tab's contents. An incomplete response gives an empty
     * list, and a missing legal description becomes an empty string.
     */
    public static List<MobileIAPElement> getIAPInfo(Response<IapInfoQuery.Data> response) throws NullPointerException {

        List<MobileIAPElement> mobileIAPElements = new ArrayList<>();

        if (response == null || response.getData() == null || response.getData().IAPElement() == null) {
            return mobileIAPElements;
        }

        IapInfoQuery.IAPElement iapElement = response.getData().IAPElement();
        // The packages tab and its item list are dereferenced directly, so a response with the
        // element but no tab data throws NullPointerException.
        mobileIAPElements = iapElement.packagesTab().tabItems().stream().map(tabItem ->
        {
            MobileIAPElement mobileIAPElement = new MobileIAPElement(
                    iapElement.screenTitleLine(),
                    iapElement.marketingTagLine(),
                    iapElement.planTitleTagLine(),
                    iapElement.planTagLine(),
                    convertSkuFrom(iapElement.skus(), Periodicity.Companion.by(tabItem.title())),
                    getSubscriptionPackages(tabItem.title(), tabItem.tabContents()),
                    iapElement.addOnTagLine(),
                    iapElement.addOnTitleTagLine(),
                    iapElement.orderSummary(),
                    iapElement.orderTagLine(),
                    iapElement.renewalTagLine(),
                    iapElement.legalText(),
                    tabItem.title(),
                    tabItem.promotionalOverlay(), //promo overlay
                    tabItem.legalDescription() != null ? tabItem.legalDescription() : ""
            );
            return mobileIAPElement;
        }).collect(Collectors.toList());

        return mobileIAPElements;
    }

    /**
     * Keeps the SKUs whose product code ends, after its last dot, in a segment that maps to the
     * tab's periodicity. For a code "a.b.c" the segment "c" is looked up, and a code with no dot
     * uses the whole code. split takes a regex, which is why the dot is escaped.
     */
    private static MobileSku[] convertSkuFrom(List<IapInfoQuery.Sku> skuList, Periodicity periodicity) {

        return skuList.stream().filter(sku -> {
            var split = sku.productCode().split("\\.");
            var code = split[split.length - 1];
            return Periodicity.Companion.by(code) == periodicity;
        }).map(sku -> new MobileSku(sku.productCode(), sku.resourceCodes(), sku.term())
        ).toArray(MobileSku[]::new);
    }

    /**
     * Copies each promotional offer field by field, keeping order; the offer list itself must not
     * be null.
     */
    private static List<PromotionalOffer> getPromotionalOffer(List<IapInfoQuery.PromotionalOffer> promotionalOffers) {
        List<PromotionalOffer> offerList = new ArrayList<>();
        for (int i = 0; i < promotionalOffers.size(); i++) {
            offerList.add(new PromotionalOffer(
                    promotionalOffers.get(i).promotionalPrice(),
                    promotionalOffers.get(i).offerDescription(),
                    promotionalOffers.get(i).availedDescription(),
                    promotionalOffers.get(i).tags(),
                    promotionalOffers.get(i).active()
            ));
        }
        return offerList;
    }

    /**
     * Builds one slot per tab content. Only subscription package entries are converted, and any
     * other content type leaves a null slot at its index. The price is converted to a double, the
     * legal description defaults to an empty string and the level is ranked from the package name.
     */
    private static MobileSubscriptionPackages[] getSubscriptionPackages(
            String tabTitle,
            List<IapInfoQuery.TabContent> tabContents) {
        MobileSubscriptionPackages[] mobileSubscriptionPackages =
                new MobileSubscriptionPackages[tabContents.size()];
        for (int i = 0; i < tabContents.size(); i++) {
            IapInfoQuery.TabContent packages = tabContents.get(i);
            if (packages instanceof IapInfoQuery.AsIAPSubscriptionPackage) {
                IapInfoQuery.AsIAPSubscriptionPackage fragment = (IapInfoQuery.AsIAPSubscriptionPackage) packages;
                // isDeprecatedPackage is a nullable Boolean, so it is checked before unboxing; a
                // null value keeps the default of false instead of throwing NullPointerException.
                boolean isDeprecated = false;
                if(fragment.isDeprecatedPackage() != null){
                    isDeprecated = fragment.isDeprecatedPackage();
                }
                mobileSubscriptionPackages[i] = new MobileSubscriptionPackages(
                        fragment.basePackage(),
                        getFeatures(fragment.features()),
                        fragment.id(),
                        getLogo(fragment.logo()),
                        fragment.name(),
                        fragment.displayTitle(),
                        fragment.description(),
                        fragment.price().doubleValue(),
                        fragment.packagePriceTerm().priceTerm().rawValue(),
                        fragment.packagePriceTerm().priceTermSuffix(),
                        tabTitle,
                        fragment.promoted(),
                        fragment.promotedTagLine(),
                        fragment.resourceCode().rawValue(),
                        false,
                        getPromotionalOffer(fragment.promotionalOffers()),
                        isDeprecated,
                        fragment.legalDescription() != null ? fragment.legalDescription() : "",
                        getLevel(fragment.name()));
            }
        }
        return mobileSubscriptionPackages;
    }

    /**
     * Maps four known package names, compared ignoring case, to levels 4 down to 1. Every other
     * name gets 5, including one that differs only in spacing. A null name throws
     * NullPointerException.
     */
    private static int getLevel(String name) {
        if (name.equalsIgnoreCase("Crave Premium")) {
            return 4;
        } else if (name.equalsIgnoreCase("Standard with Ads")) {
            return 3;
        } else if (name.equalsIgnoreCase("Crave Mobile")) {
            return 2;
        } else if (name.equalsIgnoreCase("Basic with Ads")) {
            return 1;
        } else {
            return 5;
        }
    }

    /**
     * Null features leave null slots, so the array length always matches the input list; a feature
     * without an icon gets a null icon.
     */
    private static MobileFeature[] getFeatures(List<IapInfoQuery.Feature> featureList) {
        MobileFeature[] mobileFeatures = new MobileFeature[featureList.size()];
        for (int i = 0; i < featureList.size(); i++) {
            IapInfoQuery.Feature features = featureList.get(i);
            if (features != null) {
                mobileFeatures[i] = new MobileFeature(getLogo(features.icon()), features.featureTagLine());
            }
        }
        return mobileFeatures;
    }

    /**
     * A missing logo gives null instead of a model.
     */
    private static MobileLogo getLogo(IapInfoQuery.Logo logo) {
        if (logo == null) {
            return null;
        }
        return new MobileLogo(logo.url(), logo.altText());
    }

    /**
     * Overload for feature icons: it returns an icon model holding URL and alt text, or null.
     */
    private static MobileIcon getLogo(IapInfoQuery.Icon logo) {
        if (logo != null) {
            return new MobileIcon(logo.url(), logo.altText());
        }
        return null;
    }

    /**
     * Builds a stream model. The ad unit, tag and logo are optional and become null when absent,
     * and an empty tag name is also turned into null. The SQL id is derived from the axis id
     * through ShoehornUtil.
     */
    private static MobileVideoStream getVideoStream(VideoStreamInfoFragment fragment) {
        AdUnit adUnit = fragment.adUnit() != null ? getAdUnitFromBasicAdUnitFragment(fragment.adUnit().fragments().basicAdUnitFragment()) : null;
        Integer tagId = null;
        String tagName = null, logoUrl = null, altText = null;
        if (fragment.tag() != null) {
            tagId = fragment.tag().id();
            tagName = TextUtils.isEmpty(fragment.tag().name()) ? null : fragment.tag().name();
        }

        if (fragment.logo() != null) {
            logoUrl = fragment.logo().url();
            altText = fragment.logo().altText();
        }
        // Defaults to true when there is no related content or constraint list. Otherwise anyMatch
        // makes it true only if some constraint requires auth, so an empty constraint list gives
        // false.
        boolean hasAuthConstraint = true;
        if (fragment.relatedContent() != null && fragment.relatedContent().authConstraints() != null) {
            hasAuthConstraint = fragment.relatedContent().authConstraints().stream().anyMatch(VideoStreamInfoFragment.AuthConstraint::authRequired);
        }
        return new MobileVideoStream(
                ShoehornUtil.axisIdToSqlId(fragment.axisId()),
                fragment.__typename(),
                fragment.axisId(),
                tagId,
                tagName,
                fragment.name(),
                logoUrl,
                altText,
                fragment.packageCode(),
                fragment.resourceCode(),
                fragment.packageName(),
                fragment.axisCollectionId(),
                fragment.axisMediaStreamId(),
                adUnit,
                hasAuthConstraint
        );
    }

    /**
     * Maps the screen-level ad fragment to an AdUnit and returns null for null input. The key
     * values become null when absent. The page type fills two argument positions and the last
     * argument is null, as in the other ad unit converters below.
     */
    private static AdUnit getAdUnitFromAceBasicAdUnitFragment(AceBasicAdUnitFragment aceBasicAdUnitFragment) {
        var adUnitObj = aceBasicAdUnitFragment;
        AdUnit adUnit = null;

        if (adUnitObj != null) {
            var keyValue = adUnitObj.keyValue();
            KeyValue keyValueObj = keyValue != null ? new KeyValue(
                    keyValue.revShare(),
                    keyValue.pageTitle(),
                    keyValue.mediaType(),
                    keyValue.contentType(),
                    keyValue.adTarget()
            ) : null;

            adUnit = new AdUnit(
                   adUnitObj.adultAudience(),
                   adUnitObj.analyticsTitle(),
                   adUnitObj.product(),
                   adUnitObj.pageType(),
                   adUnitObj.revShare(),
                   keyValueObj,
                   adUnitObj.heroBrand(),
                   adUnitObj.title(),
                   adUnitObj.pageType(),
                   null
            );
        }
        return adUnit;
    }

    /**
     * Same mapping as the screen-level converter, for the basic ad fragment, with an early return
     * for null.
     */
    public static AdUnit getAdUnitFromBasicAdUnitFragment(BasicAdUnitFragment basicAdUnitFragment) {
        var adUnitObj = basicAdUnitFragment;
        if (adUnitObj == null) {
            return null;
        }
        var keyValue = adUnitObj.keyValue();
        KeyValue keyValueObj = keyValue != null ? new KeyValue(
                keyValue.revShare(),
                keyValue.pageTitle(),
                keyValue.mediaType(),
                keyValue.contentType(),
                keyValue.adTarget()
        ) : null;

        return new AdUnit(
               adUnitObj.adultAudience(),
               adUnitObj.analyticsTitle(),
               adUnitObj.product(),
               adUnitObj.pageType(),
               adUnitObj.revShare(),
               keyValueObj,
               adUnitObj.heroBrand(),
               adUnitObj.title(),
               adUnitObj.pageType(),
               null
        );
    }

    /**
     * Same mapping for the poster rotator query's ad unit; it is package-private and returns null
     * for null input.
     */
    static AdUnit getAdUnitFromPosterRotatorQueryAdUnit(PosterRotatorQuery.AdUnit posterRotatorQueryAdUnitObj) {
        var adUnitObj = posterRotatorQueryAdUnitObj;
        AdUnit adUnit = null;

        if (adUnitObj != null) {
            var keyValue = adUnitObj.keyValue();
            KeyValue keyValueObj = keyValue != null ? new KeyValue(
                    keyValue.revShare(),
                    keyValue.pageTitle(),
                    keyValue.mediaType(),
                    keyValue.contentType(),
                    keyValue.adTarget()
            ) : null;

            adUnit = new AdUnit(
                   adUnitObj.adultAudience(),
                   adUnitObj.analyticsTitle(),
                   adUnitObj.product(),
                   adUnitObj.pageType(),
                   adUnitObj.revShare(),
                   keyValueObj,
                   adUnitObj.heroBrand(),
                   adUnitObj.title(),
           adUnitObj.pageType(),null);
        }
        return adUnit;
    }

    /**
     * Same mapping for the ad unit of the standalone screen ad unit query, returning null for null
     * input.
     */
    public static AdUnit getAdUnitFromScreenAdUnit(ScreenAdUnitQuery.AdUnit adUnitObj) {
        AdUnit adUnit = null;

        if (adUnitObj != null) {
            var keyValue = adUnitObj.keyValue();
            KeyValue keyValueObj = keyValue != null ? new KeyValue(
                    keyValue.revShare(),
                    keyValue.pageTitle(),
                    keyValue.mediaType(),
                    keyValue.contentType(),
                    keyValue.adTarget()
            ) : null;

            adUnit = new AdUnit(
                   adUnitObj.adultAudience(),
                   adUnitObj.analyticsTitle(),
                   adUnitObj.product(),
                   adUnitObj.pageType(),
                   adUnitObj.revShare(),
                   keyValueObj,
                   adUnitObj.heroBrand(),
                   adUnitObj.title(),
                   adUnitObj.pageType(),
                   null
            );
        }
        return adUnit;
    }

    /**
     * Builds a lightweight media entry from full media info. It keeps only the poster image and
     * the first badge's title and label; the media type is dereferenced and must be present.
     */
    public static MobileSimpleAxisMedia getMobileSimpleAxisMedia(AxisMediaInfo content) {
        MobileSimpleAxisMedia axisMediaContent;
        AxisMediaBasicInfo basicInfo = content.fragments().axisMediaBasicInfo();
        axisMediaContent = new MobileSimpleAxisMedia(
                basicInfo.axisId(),
                basicInfo.id(),
                basicInfo.title(),
                basicInfo.mediaType().rawValue(),
                basicInfo.description(),
                null,
                getImages(getImageFromMediaList(ImageFormat.POSTER, basicInfo.images()),
                        null,
                        null,
                        null, null, null),
                basicInfo.badges() != null && !basicInfo.badges().isEmpty() ? basicInfo.badges().get(0).title() : null,
                basicInfo.badges() != null && !basicInfo.badges().isEmpty() ? basicInfo.badges().get(0).label() : null,
                null,
                basicInfo.agvotCode(),
                basicInfo.originatingNetworkLogoId(),
                basicInfo.heroBrandLogoId()
        );

        return axisMediaContent;
    }

    /**
     * Builds a lightweight media entry from a poster fragment, using its first image whatever its
     * format. Any exception during conversion is logged and yields null, which
     * getRelatedContentInfo filters out.
     */
    public static MobileSimpleAxisMedia getMobileSimpleAxisMedia(BasicMediaPosterFragment content) {
        MobileSimpleAxisMedia result = null;
        try{
            List<BasicMediaPosterFragment.Badge> badges = content.badges();
            result = new MobileSimpleAxisMedia(
                    content.axisId(),
                    content.id(),
                    content.title(),
                    null,
                    null,
                    null,
                    getImages(getImageFromBasicMedia(content.images()),
                            null,
                            null,
                            null, null, null),
                    badges != null && !badges.isEmpty() ? badges.get(0).title(): null,
                    badges != null && !badges.isEmpty() ? badges.get(0).label(): null,
                    null,
                    content.agvotCode(), null, null);
        }catch (Exception e){
            // Logged at info level together with the exception, so skipped items can be traced
            // without failing the whole list.
            Log.Companion.getInstance("Bond").i("Skipping related content item", e);
        }
        return result;
    }



}
