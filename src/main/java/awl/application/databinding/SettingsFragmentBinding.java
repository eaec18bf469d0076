/*
 * Declares the binding for the settings_fragment layout and exposes twenty-one views as public
 * final fields: section titles, row layouts, Switch toggles, a download Group and a
 * SingleSelectListView. It declares no bindable variables, so it acts as a typed view holder whose
 * concrete subclass fills the fields from mapped views. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the settings_fragment layout id.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package awl.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import awl.application.R;
import awl.application.widget.singleSelectList.SingleSelectListView;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout autoPlayLayout;

  /**
   * This is a constraint-layout Group, so setting its visibility changes the views it references;
   * it is not a container holding them.
   */
  @NonNull
  public final Group downloadGroup;

  @NonNull
  public final RelativeLayout downloadHdLayout;

  @NonNull
  public final TextView downloadSettingTitle;

  @NonNull
  public final LinearLayout downloadSettingsGroup;

  @NonNull
  public final RelativeLayout downloadWifiLayout;

  @NonNull
  public final RelativeLayout l3Group;

  @NonNull
  public final TextView l3SubTitle;

  @NonNull
  public final Switch l3Switch;

  @NonNull
  public final TextView l3Title;

  @NonNull
  public final TextView qualityTitle;

  @NonNull
  public final RelativeLayout surroundSoundLayout;

  @NonNull
  public final Switch switchAutoPlay;

  @NonNull
  public final Switch switchDownloadOnWifi;

  @NonNull
  public final Switch switchDownloadQuality;

  @NonNull
  public final Switch switchStreamOnWifi;

  @NonNull
  public final Switch switchSurroundSound;

  @NonNull
  public final TextView videoPlaybackSettingTitle;

  @NonNull
  public final SingleSelectListView videoQualitySelection;

  @NonNull
  public final RelativeLayout wifiOnlyGroup;

  @NonNull
  public final TextView wifiOnlyTitle;

  /**
   * Parameters come in alphabetical field order, not layout order, so the subclass must cast each
   * bindings slot into the matching position. _localFieldCount goes up to ViewDataBinding as the
   * number of observable fields it tracks.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout autoPlayLayout, Group downloadGroup, RelativeLayout downloadHdLayout,
      TextView downloadSettingTitle, LinearLayout downloadSettingsGroup,
      RelativeLayout downloadWifiLayout, RelativeLayout l3Group, TextView l3SubTitle,
      Switch l3Switch, TextView l3Title, TextView qualityTitle, RelativeLayout surroundSoundLayout,
      Switch switchAutoPlay, Switch switchDownloadOnWifi, Switch switchDownloadQuality,
      Switch switchStreamOnWifi, Switch switchSurroundSound, TextView videoPlaybackSettingTitle,
      SingleSelectListView videoQualitySelection, RelativeLayout wifiOnlyGroup,
      TextView wifiOnlyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPlayLayout = autoPlayLayout;
    this.downloadGroup = downloadGroup;
    this.downloadHdLayout = downloadHdLayout;
    this.downloadSettingTitle = downloadSettingTitle;
    this.downloadSettingsGroup = downloadSettingsGroup;
    this.downloadWifiLayout = downloadWifiLayout;
    this.l3Group = l3Group;
    this.l3SubTitle = l3SubTitle;
    this.l3Switch = l3Switch;
    this.l3Title = l3Title;
    this.qualityTitle = qualityTitle;
    this.surroundSoundLayout = surroundSoundLayout;
    this.switchAutoPlay = switchAutoPlay;
    this.switchDownloadOnWifi = switchDownloadOnWifi;
    this.switchDownloadQuality = switchDownloadQuality;
    this.switchStreamOnWifi = switchStreamOnWifi;
    this.switchSurroundSound = switchSurroundSound;
    this.videoPlaybackSettingTitle = videoPlaybackSettingTitle;
    this.videoQualitySelection = videoQualitySelection;
    this.wifiOnlyGroup = wifiOnlyGroup;
    this.wifiOnlyTitle = wifiOnlyTitle;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the returned object is whichever
    // subclass the library builds for this layout id.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params on the XML root are not resolved against any
    // container.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, component);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds for the view; the cast relies on
    // it being a subclass of this class.
    return (SettingsFragmentBinding)bind(component, view, R.layout.settings_fragment);
  }
}
