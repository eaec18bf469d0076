/*
 * Wraps an inflated content_detail_overview view tree and holds direct references to its child
 * views, so callers reach them through fields instead of repeated lookups. Both inflate overloads
 * build the tree from the layout resource and hand it to bind. bind finds each child by ID, checks
 * the required ones in a fixed order and passes everything to the private constructor. Three
 * children are optional and may be null. Every other field is non-null once an instance exists,
 * because bind throws before construction if any of them is absent.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.VideoProgressBarLayout;
import awl.application.widget.playable.detail.ContentDetailGenreTextView;
import awl.application.widget.playable.detail.ContentDetailMaturityRatingsInfoLayout;
import awl.application.widget.playable.detail.ContentDetailMetaDataInfoLayout;
import awl.application.widget.playable.detail.ContentDetailPlaybackLanguageInfoLayout;
import awl.application.widget.playable.detail.ContentDetailSecondaryCtaLayout;
import awl.application.widget.playable.detail.ContentDetailTeamInfoLayout;

import wl.widget.AspectRatioImageView;

public final class ContentDetailOverviewBinding implements ViewBinding {
  /**
   * Kept as a plain View rather than a specific layout class, so bind accepts any root type and
   * never casts it; getRoot returns this exact object.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final ImageView heroLogo;

  @NonNull
  public final AppCompatImageView imgBrandLogo;

  @NonNull
  public final AspectRatioImageView imgOverview;

  @NonNull
  public final ContentDetailTeamInfoLayout layoutCasts;

  /**
   * Null when the tree has no view with ID layout_composite_promo_button; otherwise a nested
   * binding built over that view, so its children are reached through this object rather than
   * through this class's own fields.
   */
  @Nullable
  public final PlayTrailerWatchlistBtnsIncludeBinding layoutCompositePromoButton;

  @NonNull
  public final LinearLayout layoutContentEpisodeWeekly;

  @NonNull
  public final ContentDetailTeamInfoLayout layoutCreators;

  @NonNull
  public final ContentDetailTeamInfoLayout layoutDirectors;

  @NonNull
  public final ContentDetailGenreTextView layoutGenre;

  @NonNull
  public final ContentDetailPlaybackLanguageInfoLayout layoutLanguages;

  @NonNull
  public final LinearLayout layoutMainBanner;

  @NonNull
  public final ContentDetailMaturityRatingsInfoLayout layoutMaturityRatings;

  @NonNull
  public final ContentDetailTeamInfoLayout layoutProducers;

  @NonNull
  public final ContentDetailSecondaryCtaLayout layoutSecondaryCta;

  @NonNull
  public final LinearLayout layoutTeamInfo;

  @NonNull
  public final ContentDetailTeamInfoLayout layoutWriters;

  @NonNull
  public final ContentDetailMetaDataInfoLayout metadataLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView networkLogo;

  /**
   * May be null: bind looks this view up but never checks the result, so callers must test it
   * before use.
   */
  @Nullable
  public final LinearLayout overviewInfoLayout;

  @NonNull
  public final TextView overviewTextSummary;

  @NonNull
  public final VideoProgressBarLayout progressBarVideoContent;

  /**
   * Optional like overviewInfoLayout; bind stores whatever the lookup returned, including null.
   */
  @Nullable
  public final LinearLayout showMetadataLayout;

  @NonNull
  public final TextView textAgvotCode;

  @NonNull
  public final TextView textFlagLabel;

  @NonNull
  public final TextView textFlagTitle;

  @NonNull
  public final TextView textMovieDuration;

  @NonNull
  public final TextView textNumSeasons;

  @NonNull
  public final TextView textQfrCode;

  @NonNull
  public final TextView textSeasonEpisodeNumber;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textYear;

  private ContentDetailOverviewBinding(@NonNull View rootView, @NonNull TextView btnDetails,
      @NonNull ImageView heroLogo, @NonNull AppCompatImageView imgBrandLogo,
      @NonNull AspectRatioImageView imgOverview, @NonNull ContentDetailTeamInfoLayout layoutCasts,
      @Nullable PlayTrailerWatchlistBtnsIncludeBinding layoutCompositePromoButton,
      @NonNull LinearLayout layoutContentEpisodeWeekly,
      @NonNull ContentDetailTeamInfoLayout layoutCreators,
      @NonNull ContentDetailTeamInfoLayout layoutDirectors,
      @NonNull ContentDetailGenreTextView layoutGenre,
      @NonNull ContentDetailPlaybackLanguageInfoLayout layoutLanguages,
      @NonNull LinearLayout layoutMainBanner,
      @NonNull ContentDetailMaturityRatingsInfoLayout layoutMaturityRatings,
      @NonNull ContentDetailTeamInfoLayout layoutProducers,
      @NonNull ContentDetailSecondaryCtaLayout layoutSecondaryCta,
      @NonNull LinearLayout layoutTeamInfo, @NonNull ContentDetailTeamInfoLayout layoutWriters,
      @NonNull ContentDetailMetaDataInfoLayout metadataLayout, @NonNull ImageView moreIcon,
      @NonNull ImageView networkLogo, @Nullable LinearLayout overviewInfoLayout,
      @NonNull TextView overviewTextSummary,
      @NonNull VideoProgressBarLayout progressBarVideoContent,
      @Nullable LinearLayout showMetadataLayout, @NonNull TextView textAgvotCode,
      @NonNull TextView textFlagLabel, @NonNull TextView textFlagTitle,
      @NonNull TextView textMovieDuration, @NonNull TextView textNumSeasons,
      @NonNull TextView textQfrCode, @NonNull TextView textSeasonEpisodeNumber,
      @NonNull TextView textTitle, @NonNull TextView textYear) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.heroLogo = heroLogo;
    this.imgBrandLogo = imgBrandLogo;
    this.imgOverview = imgOverview;
    this.layoutCasts = layoutCasts;
    this.layoutCompositePromoButton = layoutCompositePromoButton;
    this.layoutContentEpisodeWeekly = layoutContentEpisodeWeekly;
    this.layoutCreators = layoutCreators;
    this.layoutDirectors = layoutDirectors;
    this.layoutGenre = layoutGenre;
    this.layoutLanguages = layoutLanguages;
    this.layoutMainBanner = layoutMainBanner;
    this.layoutMaturityRatings = layoutMaturityRatings;
    this.layoutProducers = layoutProducers;
    this.layoutSecondaryCta = layoutSecondaryCta;
    this.layoutTeamInfo = layoutTeamInfo;
    this.layoutWriters = layoutWriters;
    this.metadataLayout = metadataLayout;
    this.moreIcon = moreIcon;
    this.networkLogo = networkLogo;
    this.overviewInfoLayout = overviewInfoLayout;
    this.overviewTextSummary = overviewTextSummary;
    this.progressBarVideoContent = progressBarVideoContent;
    this.showMetadataLayout = showMetadataLayout;
    this.textAgvotCode = textAgvotCode;
    this.textFlagLabel = textFlagLabel;
    this.textFlagTitle = textFlagTitle;
    this.textMovieDuration = textMovieDuration;
    this.textNumSeasons = textNumSeasons;
    this.textQfrCode = textQfrCode;
    this.textSeasonEpisodeNumber = textSeasonEpisodeNumber;
    this.textTitle = textTitle;
    this.textYear = textYear;
  }

  /**
   * Returns the view passed to bind, which is the one to add to a parent or set as content when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout parameters
   * from a container and the caller must add it somewhere itself.
   */
  @NonNull
  public static ContentDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the root. Either way the returned binding's root is the inflated layout root, never the
   * parent.
   */
  @NonNull
  public static ContentDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from the parent without
    // attaching, so the returned view is always the layout root; had true been passed,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.content_detail_overview, parent, false);
    // Attaching happens before bind runs, so if a required child is missing the exception is
    // thrown after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView by ID, checks the required ones in declaration order, and
   * builds the binding; throws NullPointerException naming the first required ID that is missing.
   * A view with the right ID but a different class fails with ClassCastException at the typed
   * assignment.
   */
  @NonNull
  public static ContentDetailOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: every failed required check breaks out of it to the error path below, while
    // the success path returns from inside it, so the code after the block runs only when a
    // required view is missing.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed;
      // for example if btn_details is found but hero_logo is not, the block is left with id equal
      // to R.id.hero_logo and that name goes into the exception message.
      id = R.id.btn_details;
      TextView btnDetails = rootView.findViewById(id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.hero_logo;
      ImageView heroLogo = rootView.findViewById(id);
      if (heroLogo == null) {
        break missingId;
      }

      id = R.id.img_brand_logo;
      AppCompatImageView imgBrandLogo = rootView.findViewById(id);
      if (imgBrandLogo == null) {
        break missingId;
      }

      id = R.id.img_overview;
      AspectRatioImageView imgOverview = rootView.findViewById(id);
      if (imgOverview == null) {
        break missingId;
      }

      id = R.id.layout_casts;
      ContentDetailTeamInfoLayout layoutCasts = rootView.findViewById(id);
      if (layoutCasts == null) {
        break missingId;
      }

      // Optional child: absence is not an error and no break follows, even though id was updated,
      // so a later failure still reports its own ID.
      id = R.id.layout_composite_promo_button;
      View layoutCompositePromoButton = rootView.findViewById(id);
      PlayTrailerWatchlistBtnsIncludeBinding binding_layoutCompositePromoButton;
      if (layoutCompositePromoButton == null) {
        binding_layoutCompositePromoButton = null;
      } else {
        // Wraps the found view in its own binding type, so the nested children are reached through
        // that object.
        binding_layoutCompositePromoButton = PlayTrailerWatchlistBtnsIncludeBinding.bind(layoutCompositePromoButton);
      }

      id = R.id.layout_content_episode_weekly;
      LinearLayout layoutContentEpisodeWeekly = rootView.findViewById(id);
      if (layoutContentEpisodeWeekly == null) {
        break missingId;
      }

      id = R.id.layout_creators;
      ContentDetailTeamInfoLayout layoutCreators = rootView.findViewById(id);
      if (layoutCreators == null) {
        break missingId;
      }

      id = R.id.layout_directors;
      ContentDetailTeamInfoLayout layoutDirectors = rootView.findViewById(id);
      if (layoutDirectors == null) {
        break missingId;
      }

      id = R.id.layout_genre;
      ContentDetailGenreTextView layoutGenre = rootView.findViewById(id);
      if (layoutGenre == null) {
        break missingId;
      }

      id = R.id.layout_languages;
      ContentDetailPlaybackLanguageInfoLayout layoutLanguages = rootView.findViewById(id);
      if (layoutLanguages == null) {
        break missingId;
      }

      id = R.id.layout_main_banner;
      LinearLayout layoutMainBanner = rootView.findViewById(id);
      if (layoutMainBanner == null) {
        break missingId;
      }

      id = R.id.layout_maturity_ratings;
      ContentDetailMaturityRatingsInfoLayout layoutMaturityRatings = rootView.findViewById(id);
      if (layoutMaturityRatings == null) {
        break missingId;
      }

      id = R.id.layout_producers;
      ContentDetailTeamInfoLayout layoutProducers = rootView.findViewById(id);
      if (layoutProducers == null) {
        break missingId;
      }

      id = R.id.layout_secondary_Cta;
      ContentDetailSecondaryCtaLayout layoutSecondaryCta = rootView.findViewById(id);
      if (layoutSecondaryCta == null) {
        break missingId;
      }

      id = R.id.layout_team_info;
      LinearLayout layoutTeamInfo = rootView.findViewById(id);
      if (layoutTeamInfo == null) {
        break missingId;
      }

      id = R.id.layout_writers;
      ContentDetailTeamInfoLayout layoutWriters = rootView.findViewById(id);
      if (layoutWriters == null) {
        break missingId;
      }

      id = R.id.metadata_layout;
      ContentDetailMetaDataInfoLayout metadataLayout = rootView.findViewById(id);
      if (metadataLayout == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.network_logo;
      ImageView networkLogo = rootView.findViewById(id);
      if (networkLogo == null) {
        break missingId;
      }

      // Looked up with no null check, so a missing overview_info_layout leaves the field null
      // rather than failing bind.
      id = R.id.overview_info_layout;
      LinearLayout overviewInfoLayout = rootView.findViewById(id);

      id = R.id.overview_text_summary;
      TextView overviewTextSummary = rootView.findViewById(id);
      if (overviewTextSummary == null) {
        break missingId;
      }

      id = R.id.progress_bar_video_content;
      VideoProgressBarLayout progressBarVideoContent = rootView.findViewById(id);
      if (progressBarVideoContent == null) {
        break missingId;
      }

      // Same optional handling as overviewInfoLayout: a null result passes straight to the
      // constructor.
      id = R.id.show_metadata_layout;
      LinearLayout showMetadataLayout = rootView.findViewById(id);

      id = R.id.text_agvot_code;
      TextView textAgvotCode = rootView.findViewById(id);
      if (textAgvotCode == null) {
        break missingId;
      }

      id = R.id.text_flag_Label;
      TextView textFlagLabel = rootView.findViewById(id);
      if (textFlagLabel == null) {
        break missingId;
      }

      id = R.id.text_flag_title;
      TextView textFlagTitle = rootView.findViewById(id);
      if (textFlagTitle == null) {
        break missingId;
      }

      id = R.id.text_movie_duration;
      TextView textMovieDuration = rootView.findViewById(id);
      if (textMovieDuration == null) {
        break missingId;
      }

      id = R.id.text_num_seasons;
      TextView textNumSeasons = rootView.findViewById(id);
      if (textNumSeasons == null) {
        break missingId;
      }

      id = R.id.text_qfr_code;
      TextView textQfrCode = rootView.findViewById(id);
      if (textQfrCode == null) {
        break missingId;
      }

      id = R.id.text_season_episode_number;
      TextView textSeasonEpisodeNumber = rootView.findViewById(id);
      if (textSeasonEpisodeNumber == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_year;
      TextView textYear = rootView.findViewById(id);
      if (textYear == null) {
        break missingId;
      }

      // Reached only after every required lookup returned non-null; the three optional values go
      // in as found, possibly null.
      return new ContentDetailOverviewBinding(rootView, btnDetails, heroLogo, imgBrandLogo,
          imgOverview, layoutCasts, binding_layoutCompositePromoButton,
          layoutContentEpisodeWeekly, layoutCreators, layoutDirectors, layoutGenre,
          layoutLanguages, layoutMainBanner, layoutMaturityRatings, layoutProducers,
          layoutSecondaryCta, layoutTeamInfo, layoutWriters, metadataLayout, moreIcon,
          networkLogo, overviewInfoLayout, overviewTextSummary, progressBarVideoContent,
          showMetadataLayout, textAgvotCode, textFlagLabel, textFlagTitle, textMovieDuration,
          textNumSeasons, textQfrCode, textSeasonEpisodeNumber, textTitle, textYear);
    }
    // Turns the numeric ID left by the failed check into its resource name, of the form
    // package:id/entry, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is what callers see for a layout that lacks a required view;
    // nothing in this method catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
