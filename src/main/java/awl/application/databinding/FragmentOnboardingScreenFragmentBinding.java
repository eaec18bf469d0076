/*
 * Wraps the onboarding screen layout so callers get typed references to its views instead of
 * repeated lookups. Both inflate overloads end in bind. bind resolves each view by id in a fixed
 * order and stops at the first required one that is absent, throwing with that id's resource name.
 * When every required view is found, bind passes them to the private constructor, which only
 * stores them. The scroll view is the one reference allowed to stay null, and every field is
 * final, so a binding keeps pointing at the tree it was built from.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import awl.application.R;

public final class FragmentOnboardingScreenFragmentBinding implements ViewBinding {
  /**
   * Root of the tree. bind gets it by casting the view it was given, so it is the same object
   * callers passed to bind or received from inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View onboardingBottomView;

  @NonNull
  public final Button onboardingDismissBtn;

  @NonNull
  public final ImageView onboardingImageView;

  @NonNull
  public final Button onboardingLearnMoreBtn;

  @NonNull
  public final TextView onboardingMessage;

  /**
   * Null whenever the layout in use has no view with this id, because bind does not require it.
   * Code that touches it must check for null first.
   */
  @Nullable
  public final NestedScrollView onboardingScrollView;

  @NonNull
  public final Space onboardingSpaceView;

  @NonNull
  public final LinearLayout onboardingTextContainer;

  @NonNull
  public final TextView onboardingTitle;

  /**
   * Only stores references. All lookups and null checks happen in bind, its sole caller, so no
   * instance can exist with a required view missing.
   */
  private FragmentOnboardingScreenFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull View onboardingBottomView, @NonNull Button onboardingDismissBtn,
      @NonNull ImageView onboardingImageView, @NonNull Button onboardingLearnMoreBtn,
      @NonNull TextView onboardingMessage, @Nullable NestedScrollView onboardingScrollView,
      @NonNull Space onboardingSpaceView, @NonNull LinearLayout onboardingTextContainer,
      @NonNull TextView onboardingTitle) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.onboardingBottomView = onboardingBottomView;
    this.onboardingDismissBtn = onboardingDismissBtn;
    this.onboardingImageView = onboardingImageView;
    this.onboardingLearnMoreBtn = onboardingLearnMoreBtn;
    this.onboardingMessage = onboardingMessage;
    this.onboardingScrollView = onboardingScrollView;
    this.onboardingSpaceView = onboardingSpaceView;
    this.onboardingTextContainer = onboardingTextContainer;
    this.onboardingTitle = onboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingScreenFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent. The inflater then has no container to build layout params for the
    // root, so its layout_* attributes take effect only once a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingScreenFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while returning the layout's own root, not parent. bind depends on that, since it
    // casts and searches this view.
    View root = inflater.inflate(R.layout.fragment_onboarding_screen_fragment, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingScreenFragmentBinding bind(@NonNull View rootView) {
    // Holds the most recent id looked up, so after a break it names the view that was absent.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below it; only a full set of
    // required views reaches the return inside. For example, if guidelineTop is absent, the three
    // guideline lookups before it succeed, id is left at R.id.guidelineTop, and the message ends
    // with that resource's name.
    missingId: {
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.onboarding_bottom_view;
      View onboardingBottomView = rootView.findViewById(id);
      if (onboardingBottomView == null) {
        break missingId;
      }

      id = R.id.onboarding_dismiss_btn;
      Button onboardingDismissBtn = rootView.findViewById(id);
      if (onboardingDismissBtn == null) {
        break missingId;
      }

      id = R.id.onboarding_imageView;
      ImageView onboardingImageView = rootView.findViewById(id);
      if (onboardingImageView == null) {
        break missingId;
      }

      id = R.id.onboarding_learn_more_btn;
      Button onboardingLearnMoreBtn = rootView.findViewById(id);
      if (onboardingLearnMoreBtn == null) {
        break missingId;
      }

      id = R.id.onboarding_message;
      TextView onboardingMessage = rootView.findViewById(id);
      if (onboardingMessage == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      NestedScrollView onboardingScrollView = rootView.findViewById(R.id.onboarding_scroll_view);

      id = R.id.onboarding_space_view;
      Space onboardingSpaceView = rootView.findViewById(id);
      if (onboardingSpaceView == null) {
        break missingId;
      }

      id = R.id.onboarding_text_container;
      LinearLayout onboardingTextContainer = rootView.findViewById(id);
      if (onboardingTextContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = rootView.findViewById(id);
      if (onboardingTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new FragmentOnboardingScreenFragmentBinding((ConstraintLayout) rootView,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, onboardingBottomView,
          onboardingDismissBtn, onboardingImageView, onboardingLearnMoreBtn, onboardingMessage,
          onboardingScrollView, onboardingSpaceView, onboardingTextContainer, onboardingTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
