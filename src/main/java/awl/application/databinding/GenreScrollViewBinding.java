/*
 * Gives typed access to the genre scroller layout. bind finds the GenreHorizontalScrollView, its
 * content LinearLayout and a Space by id, and takes the root LinearLayout itself as the fourth
 * reference. If a lookup fails, bind throws with the name of the id it was searching for. inflate
 * always goes through bind, so each binding holds all four views.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import awl.application.R;
import awl.application.widget.genre.GenreHorizontalScrollView;

public final class GenreScrollViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenreHorizontalScrollView genreHorizontalScrollView;

  @NonNull
  public final LinearLayout genreHorizontalScrollViewContent;

  /**
   * Refers to the root itself. bind assigns it from rootView by cast, with no lookup, so it is
   * always the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout genreScrollView;

  @NonNull
  public final Space spaceViewGenre;

  private GenreScrollViewBinding(@NonNull LinearLayout rootView,
      @NonNull GenreHorizontalScrollView genreHorizontalScrollView,
      @NonNull LinearLayout genreHorizontalScrollViewContent,
      @NonNull LinearLayout genreScrollView, @NonNull Space spaceViewGenre) {
    this.rootView = rootView;
    this.genreHorizontalScrollView = genreHorizontalScrollView;
    this.genreHorizontalScrollViewContent = genreHorizontalScrollViewContent;
    this.genreScrollView = genreScrollView;
    this.spaceViewGenre = spaceViewGenre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout root and
    // carries layout params suited to parent.
    View root = inflater.inflate(R.layout.genre_scroll_view, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreScrollViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id naming the view that was absent.
    missingId: {
      id = R.id.genre_horizontal_scroll_view;
      GenreHorizontalScrollView genreHorizontalScrollView = rootView.findViewById(id);
      if (genreHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.genre_horizontal_scroll_view_content;
      LinearLayout genreHorizontalScrollViewContent = rootView.findViewById(id);
      if (genreHorizontalScrollViewContent == null) {
        break missingId;
      }

      // No lookup here, and id is left at the previous value. A missing space view is still
      // reported under its own id, because that lookup sets id first. The cast fails if the root
      // is not a LinearLayout.
      LinearLayout genreScrollView = (LinearLayout) rootView;

      id = R.id.space_view_genre;
      Space spaceViewGenre = rootView.findViewById(id);
      if (spaceViewGenre == null) {
        break missingId;
      }

      // Both the root argument and genreScrollView come from the same cast of rootView.
      return new GenreScrollViewBinding((LinearLayout) rootView, genreHorizontalScrollView,
          genreHorizontalScrollViewContent, genreScrollView, spaceViewGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
