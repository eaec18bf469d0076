/*
 * Holds direct references to the views of the content detail fragment layout: a
 * NoInternetIndicator root with a banner spacer, a nested scroll view and five detail section
 * layouts in its tree. Both inflate overloads end in bind, which can also be called on an already
 * inflated tree. bind looks up every child view and throws if any is absent, so a finished
 * instance always has all of its fields set. The fields are final and never change afterwards.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.util.errors.NoInternetIndicator;
import awl.application.widget.playable.detail.ContentDetailCollectionsLayout;
import awl.application.widget.playable.detail.ContentDetailEpisodesLayout;
import awl.application.widget.playable.detail.ContentDetailOverviewLayout;
import awl.application.widget.playable.detail.ContentDetailRelatedContentLayout;
import awl.application.widget.playable.detail.ContentDetailTrailersAndExtrasLayout;

public final class ContentDetailFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete NoInternetIndicator type, so callers
   * need no cast.
   */
  @NonNull
  private final NoInternetIndicator rootView;

  @NonNull
  public final FrameLayout bannerSpacer;

  @NonNull
  public final ContentDetailCollectionsLayout layoutContentDetailCollections;

  @NonNull
  public final ContentDetailEpisodesLayout layoutContentDetailEpisodes;

  @NonNull
  public final ContentDetailOverviewLayout layoutContentDetailOverview;

  @NonNull
  public final ContentDetailRelatedContentLayout layoutContentDetailRelatedContent;

  @NonNull
  public final ContentDetailTrailersAndExtrasLayout layoutContentDetailTrailersAndExtras;

  @NonNull
  public final NestedScrollView scrollViewFragmentContentDetail;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned
   * non-null.
   */
  private ContentDetailFragmentBinding(@NonNull NoInternetIndicator rootView,
      @NonNull FrameLayout bannerSpacer,
      @NonNull ContentDetailCollectionsLayout layoutContentDetailCollections,
      @NonNull ContentDetailEpisodesLayout layoutContentDetailEpisodes,
      @NonNull ContentDetailOverviewLayout layoutContentDetailOverview,
      @NonNull ContentDetailRelatedContentLayout layoutContentDetailRelatedContent,
      @NonNull ContentDetailTrailersAndExtrasLayout layoutContentDetailTrailersAndExtras,
      @NonNull NestedScrollView scrollViewFragmentContentDetail) {
    this.rootView = rootView;
    this.bannerSpacer = bannerSpacer;
    this.layoutContentDetailCollections = layoutContentDetailCollections;
    this.layoutContentDetailEpisodes = layoutContentDetailEpisodes;
    this.layoutContentDetailOverview = layoutContentDetailOverview;
    this.layoutContentDetailRelatedContent = layoutContentDetailRelatedContent;
    this.layoutContentDetailTrailersAndExtras = layoutContentDetailTrailersAndExtras;
    this.scrollViewFragmentContentDetail = scrollViewFragmentContentDetail;
  }

  @Override
  @NonNull
  public NoInternetIndicator getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached. The inflater then has no parent to build
   * layout params from.
   */
  @NonNull
  public static ContentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always false here and is done explicitly below. If attachToParent is true, parent must not
    // be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must really be a NoInternetIndicator. Otherwise the cast below throws a
   * ClassCastException, which happens only after all seven lookups have succeeded.
   */
  @NonNull
  public static ContentDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break jumps past the constructor call to the error path, with id still set to the lookup
    // that failed. Because the checks run in a fixed order, only the first absent view is named.
    // For example, if banner_spacer is found but layout_content_detail_collections is not, id
    // keeps the collections id and the exception reports it.
    missingId: {
      id = R.id.banner_spacer;
      FrameLayout bannerSpacer = rootView.findViewById(id);
      if (bannerSpacer == null) {
        break missingId;
      }

      id = R.id.layout_content_detail_collections;
      ContentDetailCollectionsLayout layoutContentDetailCollections = rootView.findViewById(id);
      if (layoutContentDetailCollections == null) {
        break missingId;
      }

      id = R.id.layout_content_detail_episodes;
      ContentDetailEpisodesLayout layoutContentDetailEpisodes = rootView.findViewById(id);
      if (layoutContentDetailEpisodes == null) {
        break missingId;
      }

      id = R.id.layout_content_detail_overview;
      ContentDetailOverviewLayout layoutContentDetailOverview = rootView.findViewById(id);
      if (layoutContentDetailOverview == null) {
        break missingId;
      }

      id = R.id.layout_content_detail_related_content;
      ContentDetailRelatedContentLayout layoutContentDetailRelatedContent = rootView.findViewById(id);
      if (layoutContentDetailRelatedContent == null) {
        break missingId;
      }

      id = R.id.layout_content_detail_trailers_and_extras;
      ContentDetailTrailersAndExtrasLayout layoutContentDetailTrailersAndExtras = rootView.findViewById(id);
      if (layoutContentDetailTrailersAndExtras == null) {
        break missingId;
      }

      id = R.id.scroll_view_fragment_content_detail;
      NestedScrollView scrollViewFragmentContentDetail = rootView.findViewById(id);
      if (scrollViewFragmentContentDetail == null) {
        break missingId;
      }

      return new ContentDetailFragmentBinding((NoInternetIndicator) rootView, bannerSpacer,
          layoutContentDetailCollections, layoutContentDetailEpisodes, layoutContentDetailOverview,
          layoutContentDetailRelatedContent, layoutContentDetailTrailersAndExtras,
          scrollViewFragmentContentDetail);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
