/*
 * Declares the data-binding class for quality_selector_layout: fixed view fields plus a bindable
 * VideoQualityDetail that the view text and checkmark are bound to. The static inflate and bind
 * methods route through the data-binding runtime, which picks the concrete subclass for the
 * layout, and setData is left abstract for that subclass to implement. Overloads without a
 * component argument use the default binding component from DataBindingUtil.
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import awl.application.R;
import awl.application.profile.manage.settings.VideoQualityDetail;

public abstract class QualitySelectorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheckmark;

  @NonNull
  public final TextView qualityDescription;

  @NonNull
  public final TextView qualityName;

  @NonNull
  public final ConstraintLayout qualitySelectorLayout;

  @NonNull
  public final View settingDivider;

  @Bindable
  protected VideoQualityDetail mData;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, which the subclass
   * passes as zero.
   */
  protected QualitySelectorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCheckmark, TextView qualityDescription, TextView qualityName,
      ConstraintLayout qualitySelectorLayout, View settingDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheckmark = imgCheckmark;
    this.qualityDescription = qualityDescription;
    this.qualityName = qualityName;
    this.qualitySelectorLayout = qualitySelectorLayout;
    this.settingDivider = settingDivider;
  }

  /**
   * Implementations must store the value in mData and schedule a rebind; getData only returns what
   * was last stored, and returns null before any call.
   */
  public abstract void setData(@Nullable VideoQualityDetail data);

  @Nullable
  public VideoQualityDetail getData() {
    return mData;
  }

  @NonNull
  public static QualitySelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitySelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, cast to this type through the
    // explicit type argument.
    return ViewDataBinding.<QualitySelectorLayoutBinding>inflateInternal(inflater, R.layout.quality_selector_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QualitySelectorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QualitySelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the root is
    // returned unattached.
    return ViewDataBinding.<QualitySelectorLayoutBinding>inflateInternal(inflater, R.layout.quality_selector_layout, null, false, component);
  }

  public static QualitySelectorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QualitySelectorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the runtime to bind an already-inflated view of this layout with the given component,
    // then casts the result to this type.
    return (QualitySelectorLayoutBinding)bind(component, view, R.layout.quality_selector_layout);
  }
}
