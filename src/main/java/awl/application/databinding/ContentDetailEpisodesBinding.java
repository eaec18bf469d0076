/*
 * Binds the content_detail_episodes layout, a LinearLayout root with an included divider, an
 * episodes RecyclerView, a SubscriptionRequiredLayout, a SeasonTabLayout and a TextView. bind
 * resolves them by id in that order and stops with a NullPointerException naming the first missing
 * one. The divider differs from the rest: its root is found as a plain View and wrapped in its own
 * HorizontalLineIncludeBinding. Callers reach its inner views through that nested binding.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.button.media.SubscriptionRequiredLayout;
import awl.application.widget.playable.series.SeasonTabLayout;

public final class ContentDetailEpisodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as the nested binding built in bind, not as the raw view that was found by id.
   */
  @NonNull
  public final HorizontalLineIncludeBinding contentDetailEpisodicDivider;

  @NonNull
  public final RecyclerView recyclerViewEpisodes;

  @NonNull
  public final SubscriptionRequiredLayout seasonUnavailableLayout;

  @NonNull
  public final SeasonTabLayout tabLayoutSeason;

  @NonNull
  public final TextView textEpisodes;

  private ContentDetailEpisodesBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalLineIncludeBinding contentDetailEpisodicDivider,
      @NonNull RecyclerView recyclerViewEpisodes,
      @NonNull SubscriptionRequiredLayout seasonUnavailableLayout,
      @NonNull SeasonTabLayout tabLayoutSeason, @NonNull TextView textEpisodes) {
    this.rootView = rootView;
    this.contentDetailEpisodicDivider = contentDetailEpisodicDivider;
    this.recyclerViewEpisodes = recyclerViewEpisodes;
    this.seasonUnavailableLayout = seasonUnavailableLayout;
    this.tabLayoutSeason = tabLayoutSeason;
    this.textEpisodes = textEpisodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDetailEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_detail_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDetailEpisodesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_detail_episodic_divider;
      // Kept as a plain View because only the presence of the include's root is checked here; its
      // type is left to the nested binding.
      View contentDetailEpisodicDivider = rootView.findViewById(id);
      if (contentDetailEpisodicDivider == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing recycler_view_episodes error.
      HorizontalLineIncludeBinding binding_contentDetailEpisodicDivider = HorizontalLineIncludeBinding.bind(contentDetailEpisodicDivider);

      id = R.id.recycler_view_episodes;
      RecyclerView recyclerViewEpisodes = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewEpisodes == null) {
        break missingId;
      }

      id = R.id.season_unavailable_layout;
      // Project widget types are cast directly; a view with this id of another class throws
      // ClassCastException instead of the missing-id error.
      SubscriptionRequiredLayout seasonUnavailableLayout = (SubscriptionRequiredLayout) rootView.findViewById(id);
      if (seasonUnavailableLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_season;
      SeasonTabLayout tabLayoutSeason = (SeasonTabLayout) rootView.findViewById(id);
      if (tabLayoutSeason == null) {
        break missingId;
      }

      id = R.id.text_episodes;
      TextView textEpisodes = (TextView) rootView.findViewById(id);
      if (textEpisodes == null) {
        break missingId;
      }

      // The divider argument is the nested binding, not the View found by id, and the root must be
      // a LinearLayout for the cast to succeed.
      return new ContentDetailEpisodesBinding((LinearLayout) rootView,
          binding_contentDetailEpisodicDivider, recyclerViewEpisodes, seasonUnavailableLayout,
          tabLayoutSeason, textEpisodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
