/*
 * Holds direct references to the twelve views of the up-next layout and offers static factories
 * that either inflate that layout or attach to a copy that is already inflated. Every factory ends
 * in the library's inflateInternal or bind with the same layout resource, and the library supplies
 * the subclass that fills the view fields. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once in the
 * constructor, so a binding stays tied to one view tree for its whole life.
 */
package ca.zenvazo.jasper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.R;

import com.google.android.material.card.MaterialCardView;

public abstract class ViewJasperUpNextBinding extends ViewDataBinding {
  /**
   * Root view of the layout, filled from slot 0 of the mapped view array.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final ConstraintLayout upNextButtonContainer;

  @NonNull
  public final MaterialCardView upNextCard;

  @NonNull
  public final ImageButton upNextCloseButton;

  @NonNull
  public final LinearLayout upNextContent;

  @NonNull
  public final TextView upNextContentSubtitle;

  @NonNull
  public final TextView upNextContentTitle;

  @NonNull
  public final LinearLayout upNextControlsContainer;

  @NonNull
  public final ImageButton upNextPlayButton;

  @NonNull
  public final ProgressBar upNextRemainingTimeProgressView;

  @NonNull
  public final ImageView upNextThumbnail;

  /**
   * Receives views that were already found in the tree, in the order the subclass casts them.
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  protected ViewJasperUpNextBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout container, @NonNull AppCompatButton signInButton,
      @NonNull ConstraintLayout upNextButtonContainer, @NonNull MaterialCardView upNextCard,
      @NonNull ImageButton upNextCloseButton, @NonNull LinearLayout upNextContent,
      @NonNull TextView upNextContentSubtitle, @NonNull TextView upNextContentTitle,
      @NonNull LinearLayout upNextControlsContainer, @NonNull ImageButton upNextPlayButton,
      @NonNull ProgressBar upNextRemainingTimeProgressView, @NonNull ImageView upNextThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.signInButton = signInButton;
    this.upNextButtonContainer = upNextButtonContainer;
    this.upNextCard = upNextCard;
    this.upNextCloseButton = upNextCloseButton;
    this.upNextContent = upNextContent;
    this.upNextContentSubtitle = upNextContentSubtitle;
    this.upNextContentTitle = upNextContentTitle;
    this.upNextControlsContainer = upNextControlsContainer;
    this.upNextPlayButton = upNextPlayButton;
    this.upNextRemainingTimeProgressView = upNextRemainingTimeProgressView;
    this.upNextThumbnail = upNextThumbnail;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static ViewJasperUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload that takes a root ends here. This variant is marked deprecated and
   * takes an explicit component.
   */
  @NonNull
  @Deprecated
  public static ViewJasperUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJasperUpNextBinding>inflateInternal(inflater, R.layout.view_jasper_up_next, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the tree is detached and has no parent layout parameters until it
   * is added somewhere.
   */
  @NonNull
  public static ViewJasperUpNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperUpNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives the detached tree that the one-argument form
    // returns.
    return ViewDataBinding.<ViewJasperUpNextBinding>inflateInternal(inflater, R.layout.view_jasper_up_next, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static ViewJasperUpNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJasperUpNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a view_jasper_up_next tree.
    return (ViewJasperUpNextBinding)bind(component, view, R.layout.view_jasper_up_next);
  }
}
