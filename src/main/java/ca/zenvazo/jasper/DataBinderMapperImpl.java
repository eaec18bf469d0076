/*
 * Answers data binding's lookups for this module's layouts through three tables.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a small index that picks a case in
 * getDataBinder. InnerLayoutIdLookup turns a root view's tag back into the resource id.
 * InnerBrLookup turns a binding property id into its name. getDataBinder returns null for a layout
 * id that is not in the table, and collectDependencies names the base adapters mapper as the one
 * other mapper this one relies on.
 */
package ca.zenvazo.jasper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the player library's data binding layouts to their bindings: by layout id, checked against
 * the root view's "layout/..._0" tag (or "layout-land/..._0" for the landscape variant).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indices run from 1 to 55, one for each layout, and serve only as switch keys in
   * getDataBinder. Starting at 1 keeps 0 free: SparseIntArray.get returns 0 for a missing key, and
   * the check at 945 treats 0 as "not one of ours". Every index must be unique.
   */
  private static final int LAYOUT_JASPERCASTEPISODESSELECTORFRAGMENT = 1;

  /**
   * This is the only index whose switch case accepts two tags, one for the default layout and one
   * for the landscape layout. Both share a single resource id, so they share this one index.
   */
  private static final int LAYOUT_JASPERCASTEXPANDEDCONTROLLERACTIVITY = 2;

  private static final int LAYOUT_JASPERCASTINFOPANELFRAGMENT = 3;

  private static final int LAYOUT_JASPERCASTLANGUAGEFRAGMENT = 4;

  private static final int LAYOUT_JASPERCASTMINICONTROLLERFRAGMENT = 5;

  /**
   * Not every name here carries the same prefix; the index and tag still follow the same pattern
   * as the rest.
   */
  private static final int LAYOUT_VIEWGENERICLISTITEM = 6;

  private static final int LAYOUT_VIEWJASPERBLACKOUTOVERLAY = 7;

  private static final int LAYOUT_VIEWJASPERCASTADSBANNER = 8;

  private static final int LAYOUT_VIEWJASPERCASTBANNERCONTAINER = 9;

  private static final int LAYOUT_VIEWJASPERCASTSKIPBANNER = 10;

  private static final int LAYOUT_VIEWJASPERCASTUPNEXTBANNER = 11;

  private static final int LAYOUT_VIEWJASPERCLOSEDCAPTION = 12;

  private static final int LAYOUT_VIEWJASPERCONFIRMATIONPOPUP = 13;

  private static final int LAYOUT_VIEWJASPERDEBUGBUTTONLISTVIEW = 14;

  private static final int LAYOUT_VIEWJASPERDEBUGOVERLAY = 15;

  private static final int LAYOUT_VIEWJASPERDEBUGTEXTLISTVIEW = 16;

  private static final int LAYOUT_VIEWJASPERENDSCREENOVERLAY = 17;

  private static final int LAYOUT_VIEWJASPEREPISODELISTITEM = 18;

  private static final int LAYOUT_VIEWJASPEREPISODEOVERLAY = 19;

  private static final int LAYOUT_VIEWJASPERINFOOVERLAY = 20;

  private static final int LAYOUT_VIEWJASPERLANGUAGESMENU = 21;

  private static final int LAYOUT_VIEWJASPERLIVEBACKGROUNDOVERLAY = 22;

  private static final int LAYOUT_VIEWJASPERLOADINGOVERLAY = 23;

  private static final int LAYOUT_VIEWJASPERPLAYERADOVERLAY = 24;

  /**
   * A tv suffix is part of the layout name, unlike the landscape qualifier. Such a layout
   * therefore has its own resource id, its own index and its own "layout/..._tv_0" tag.
   */
  private static final int LAYOUT_VIEWJASPERPLAYERADOVERLAYPROGRESSBARTV = 25;

  private static final int LAYOUT_VIEWJASPERPLAYEROVERLAY = 26;

  private static final int LAYOUT_VIEWJASPERPLAYEROVERLAYSEEKBARTOOLTIP = 27;

  private static final int LAYOUT_VIEWJASPERPLAYEROVERLAYSEEKBARTOOLTIPTV = 28;

  private static final int LAYOUT_VIEWJASPERPLAYERSETTINGSADVANCEDSETTINGS = 29;

  private static final int LAYOUT_VIEWJASPERPLAYERSETTINGSPLAYBACKSPEED = 30;

  private static final int LAYOUT_VIEWJASPERPLAYERTVINFOHEADER = 31;

  private static final int LAYOUT_VIEWJASPERPLAYERTVINFOOVERLAY = 32;

  private static final int LAYOUT_VIEWJASPERPLAYERTVOVERLAY = 33;

  private static final int LAYOUT_VIEWJASPERSEASONLISTITEM = 34;

  private static final int LAYOUT_VIEWJASPERSEASONOVERLAY = 35;

  private static final int LAYOUT_VIEWJASPERSEASONSELECTIONBUTTON = 36;

  private static final int LAYOUT_VIEWJASPERSETTINGS = 37;

  private static final int LAYOUT_VIEWJASPERSETTINGSMAINMENU = 38;

  private static final int LAYOUT_VIEWJASPERSETTINGSOPTION = 39;

  private static final int LAYOUT_VIEWJASPERSETTINGSSUBMENU = 40;

  private static final int LAYOUT_VIEWJASPERTOAST = 41;

  private static final int LAYOUT_VIEWJASPERTVBLACKOUTOVERLAY = 42;

  private static final int LAYOUT_VIEWJASPERTVBOTTOMBUTTONLISTITEM = 43;

  private static final int LAYOUT_VIEWJASPERTVBOTTOMCONTROLSOVERLAY = 44;

  private static final int LAYOUT_VIEWJASPERTVENDSCREENOVERLAY = 45;

  private static final int LAYOUT_VIEWJASPERTVLIVECHANNELSWITCHERLISTITEM = 46;

  private static final int LAYOUT_VIEWJASPERTVLIVECHANNELSWITCHEROVERLAY = 47;

  private static final int LAYOUT_VIEWJASPERTVLOADINGOVERLAY = 48;

  private static final int LAYOUT_VIEWJASPERTVPANEL = 49;

  private static final int LAYOUT_VIEWJASPERTVPANELLISTITEM = 50;

  private static final int LAYOUT_VIEWJASPERTVPLAYERADOVERLAY = 51;

  private static final int LAYOUT_VIEWJASPERUPNEXT = 52;

  private static final int LAYOUT_VIEWRELATEDCONTENTLISTITEM = 53;

  private static final int LAYOUT_VIEWRELATEDCONTENTSEPARATORITEM = 54;

  /**
   * The last index, 55, equals the number of layouts. That is the capacity given to the table on
   * the next line and the number of put calls in the static block.
   */
  private static final int LAYOUT_VIEWRELATEDCONTENTWATCHAGAINITEM = 55;

  /**
   * Maps a resource layout id from R.layout to the index above. It is filled once in the static
   * block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Adds one entry per layout. Adding a layout takes four changes that must agree: a new index,
    // a put here, a switch case in getDataBinder and a tag in InnerLayoutIdLookup. Without the
    // put, getDataBinder returns null for that layout; with a wrong tag, it throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.jasper_cast_episodes_selector_fragment, LAYOUT_JASPERCASTEPISODESSELECTORFRAGMENT);
    // There is a single entry for the expanded controller, although it has a landscape variant,
    // because both variants share this resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.jasper_cast_expanded_controller_activity, LAYOUT_JASPERCASTEXPANDEDCONTROLLERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.jasper_cast_info_panel_fragment, LAYOUT_JASPERCASTINFOPANELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.jasper_cast_language_fragment, LAYOUT_JASPERCASTLANGUAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.jasper_cast_mini_controller_fragment, LAYOUT_JASPERCASTMINICONTROLLERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_generic_list_item, LAYOUT_VIEWGENERICLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_blackout_overlay, LAYOUT_VIEWJASPERBLACKOUTOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_cast_ads_banner, LAYOUT_VIEWJASPERCASTADSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_cast_banner_container, LAYOUT_VIEWJASPERCASTBANNERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_cast_skip_banner, LAYOUT_VIEWJASPERCASTSKIPBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_cast_up_next_banner, LAYOUT_VIEWJASPERCASTUPNEXTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_closed_caption, LAYOUT_VIEWJASPERCLOSEDCAPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_confirmation_popup, LAYOUT_VIEWJASPERCONFIRMATIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_debug_button_list_view, LAYOUT_VIEWJASPERDEBUGBUTTONLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_debug_overlay, LAYOUT_VIEWJASPERDEBUGOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_debug_text_list_view, LAYOUT_VIEWJASPERDEBUGTEXTLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_end_screen_overlay, LAYOUT_VIEWJASPERENDSCREENOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_episode_list_item, LAYOUT_VIEWJASPEREPISODELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_episode_overlay, LAYOUT_VIEWJASPEREPISODEOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_info_overlay, LAYOUT_VIEWJASPERINFOOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_languages_menu, LAYOUT_VIEWJASPERLANGUAGESMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_live_background_overlay, LAYOUT_VIEWJASPERLIVEBACKGROUNDOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_loading_overlay, LAYOUT_VIEWJASPERLOADINGOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_player_ad_overlay, LAYOUT_VIEWJASPERPLAYERADOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_player_ad_overlay_progress_bar_tv, LAYOUT_VIEWJASPERPLAYERADOVERLAYPROGRESSBARTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_player_overlay, LAYOUT_VIEWJASPERPLAYEROVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_player_overlay_seekbar_tooltip, LAYOUT_VIEWJASPERPLAYEROVERLAYSEEKBARTOOLTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_player_overlay_seekbar_tooltip_tv, LAYOUT_VIEWJASPERPLAYEROVERLAYSEEKBARTOOLTIPTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_player_settings_advanced_settings, LAYOUT_VIEWJASPERPLAYERSETTINGSADVANCEDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_player_settings_playback_speed, LAYOUT_VIEWJASPERPLAYERSETTINGSPLAYBACKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_player_tv_info_header, LAYOUT_VIEWJASPERPLAYERTVINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_player_tv_info_overlay, LAYOUT_VIEWJASPERPLAYERTVINFOOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_player_tv_overlay, LAYOUT_VIEWJASPERPLAYERTVOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_season_list_item, LAYOUT_VIEWJASPERSEASONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_season_overlay, LAYOUT_VIEWJASPERSEASONOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_season_selection_button, LAYOUT_VIEWJASPERSEASONSELECTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_settings, LAYOUT_VIEWJASPERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_settings_main_menu, LAYOUT_VIEWJASPERSETTINGSMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_settings_option, LAYOUT_VIEWJASPERSETTINGSOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_settings_sub_menu, LAYOUT_VIEWJASPERSETTINGSSUBMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_toast, LAYOUT_VIEWJASPERTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_tv_blackout_overlay, LAYOUT_VIEWJASPERTVBLACKOUTOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_tv_bottom_button_list_item, LAYOUT_VIEWJASPERTVBOTTOMBUTTONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_tv_bottom_controls_overlay, LAYOUT_VIEWJASPERTVBOTTOMCONTROLSOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_tv_end_screen_overlay, LAYOUT_VIEWJASPERTVENDSCREENOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_tv_live_channel_switcher_list_item, LAYOUT_VIEWJASPERTVLIVECHANNELSWITCHERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_tv_live_channel_switcher_overlay, LAYOUT_VIEWJASPERTVLIVECHANNELSWITCHEROVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_tv_loading_overlay, LAYOUT_VIEWJASPERTVLOADINGOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_tv_panel, LAYOUT_VIEWJASPERTVPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_tv_panel_list_item, LAYOUT_VIEWJASPERTVPANELLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_tv_player_ad_overlay, LAYOUT_VIEWJASPERTVPLAYERADOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_jasper_up_next, LAYOUT_VIEWJASPERUPNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_related_content_list_item, LAYOUT_VIEWRELATEDCONTENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_related_content_separator_item, LAYOUT_VIEWRELATEDCONTENTSEPARATORITEM);
    // Index 55 is the last entry, matching the table's capacity of 55.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ca.zenvazo.jasper.R.layout.view_related_content_watch_again_item, LAYOUT_VIEWRELATEDCONTENTWATCHAGAINITEM);
  }

  /**
   * Works in three steps: map the layout id to an index, check the root view's tag against the
   * tags allowed for that index, then build that layout's binding class. For example,
   * R.layout.view_jasper_toast maps to 41, case 41 expects "layout/view_jasper_toast_0", and a
   * matching tag yields ViewJasperToastBindingImpl. A layout id that is unknown returns null; a
   * known id with a wrong or missing tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0, the default of SparseIntArray.get.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object; each case compares it against a fixed string.
      final Object tag = view.getTag();
      // A known layout with no tag at all fails hard here, instead of returning null, so the
      // caller gets an error rather than silently no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below ends in a return or a throw, so no case falls through into the next one
      // and none needs a break.
      switch(localizedLayoutId) {
        case  LAYOUT_JASPERCASTEPISODESSELECTORFRAGMENT: {
          // The constant string is on the left, so a tag that is not a String, or a different
          // string, simply yields false and the case moves on to its throw, without a cast or a
          // null pointer.
          if ("layout/jasper_cast_episodes_selector_fragment_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.JasperCastEpisodesSelectorFragmentBindingImpl(component, view);
          }
          // The message includes the tag actually received, which shows whether the view came from
          // a different layout or from an unexpected variant.
          throw new IllegalArgumentException("The tag for jasper_cast_episodes_selector_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_JASPERCASTEXPANDEDCONTROLLERACTIVITY: {
          // The tag's folder part tells which variant was inflated: "layout/" means the default
          // file, and the check below handles "layout-land/".
          if ("layout/jasper_cast_expanded_controller_activity_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.JasperCastExpandedControllerActivityBindingImpl(component, view);
          }
          // The landscape variant gets its own binding class, because its views may differ from
          // the default file's, even though both share one layout id.
          if ("layout-land/jasper_cast_expanded_controller_activity_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.JasperCastExpandedControllerActivityBindingLandImpl(component, view);
          }
          // A tag of neither form, for example one from another qualifier folder, ends here.
          throw new IllegalArgumentException("The tag for jasper_cast_expanded_controller_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_JASPERCASTINFOPANELFRAGMENT: {
          if ("layout/jasper_cast_info_panel_fragment_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.JasperCastInfoPanelFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jasper_cast_info_panel_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_JASPERCASTLANGUAGEFRAGMENT: {
          if ("layout/jasper_cast_language_fragment_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.JasperCastLanguageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jasper_cast_language_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_JASPERCASTMINICONTROLLERFRAGMENT: {
          if ("layout/jasper_cast_mini_controller_fragment_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.JasperCastMiniControllerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jasper_cast_mini_controller_fragment is invalid. Received: " + tag);
        }
        // The same tag check applies here, even though this layout's name lacks the prefix most of
        // the others carry.
        case  LAYOUT_VIEWGENERICLISTITEM: {
          if ("layout/view_generic_list_item_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewGenericListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_generic_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERBLACKOUTOVERLAY: {
          if ("layout/view_jasper_blackout_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperBlackoutOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_blackout_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERCASTADSBANNER: {
          if ("layout/view_jasper_cast_ads_banner_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperCastAdsBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_cast_ads_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERCASTBANNERCONTAINER: {
          if ("layout/view_jasper_cast_banner_container_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperCastBannerContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_cast_banner_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERCASTSKIPBANNER: {
          if ("layout/view_jasper_cast_skip_banner_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperCastSkipBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_cast_skip_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERCASTUPNEXTBANNER: {
          if ("layout/view_jasper_cast_up_next_banner_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperCastUpNextBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_cast_up_next_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERCLOSEDCAPTION: {
          if ("layout/view_jasper_closed_caption_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperClosedCaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_closed_caption is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERCONFIRMATIONPOPUP: {
          if ("layout/view_jasper_confirmation_popup_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperConfirmationPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_confirmation_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERDEBUGBUTTONLISTVIEW: {
          if ("layout/view_jasper_debug_button_list_view_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperDebugButtonListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_debug_button_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERDEBUGOVERLAY: {
          if ("layout/view_jasper_debug_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperDebugOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_debug_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERDEBUGTEXTLISTVIEW: {
          if ("layout/view_jasper_debug_text_list_view_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperDebugTextListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_debug_text_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERENDSCREENOVERLAY: {
          if ("layout/view_jasper_end_screen_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperEndScreenOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_end_screen_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPEREPISODELISTITEM: {
          if ("layout/view_jasper_episode_list_item_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperEpisodeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_episode_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPEREPISODEOVERLAY: {
          if ("layout/view_jasper_episode_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperEpisodeOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_episode_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERINFOOVERLAY: {
          if ("layout/view_jasper_info_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperInfoOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_info_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERLANGUAGESMENU: {
          if ("layout/view_jasper_languages_menu_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperLanguagesMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_languages_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERLIVEBACKGROUNDOVERLAY: {
          if ("layout/view_jasper_live_background_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperLiveBackgroundOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_live_background_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERLOADINGOVERLAY: {
          if ("layout/view_jasper_loading_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperLoadingOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_loading_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERPLAYERADOVERLAY: {
          if ("layout/view_jasper_player_ad_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperPlayerAdOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_player_ad_overlay is invalid. Received: " + tag);
        }
        // A tv layout is checked only against its own "_tv_0" tag; it is not a qualifier variant
        // of the layout without the suffix.
        case  LAYOUT_VIEWJASPERPLAYERADOVERLAYPROGRESSBARTV: {
          if ("layout/view_jasper_player_ad_overlay_progress_bar_tv_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperPlayerAdOverlayProgressBarTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_player_ad_overlay_progress_bar_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERPLAYEROVERLAY: {
          if ("layout/view_jasper_player_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_player_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERPLAYEROVERLAYSEEKBARTOOLTIP: {
          if ("layout/view_jasper_player_overlay_seekbar_tooltip_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarTooltipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_player_overlay_seekbar_tooltip is invalid. Received: " + tag);
        }
        // The tv seekbar tooltip is a layout of its own, separate from the tooltip in the case
        // above, with its own tag and binding class.
        case  LAYOUT_VIEWJASPERPLAYEROVERLAYSEEKBARTOOLTIPTV: {
          if ("layout/view_jasper_player_overlay_seekbar_tooltip_tv_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarTooltipTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_player_overlay_seekbar_tooltip_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERPLAYERSETTINGSADVANCEDSETTINGS: {
          if ("layout/view_jasper_player_settings_advanced_settings_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsAdvancedSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_player_settings_advanced_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERPLAYERSETTINGSPLAYBACKSPEED: {
          if ("layout/view_jasper_player_settings_playback_speed_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsPlaybackSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_player_settings_playback_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERPLAYERTVINFOHEADER: {
          if ("layout/view_jasper_player_tv_info_header_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperPlayerTvInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_player_tv_info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERPLAYERTVINFOOVERLAY: {
          if ("layout/view_jasper_player_tv_info_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperPlayerTvInfoOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_player_tv_info_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERPLAYERTVOVERLAY: {
          if ("layout/view_jasper_player_tv_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperPlayerTvOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_player_tv_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERSEASONLISTITEM: {
          if ("layout/view_jasper_season_list_item_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperSeasonListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_season_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERSEASONOVERLAY: {
          if ("layout/view_jasper_season_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperSeasonOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_season_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERSEASONSELECTIONBUTTON: {
          if ("layout/view_jasper_season_selection_button_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperSeasonSelectionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_season_selection_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERSETTINGS: {
          if ("layout/view_jasper_settings_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERSETTINGSMAINMENU: {
          if ("layout/view_jasper_settings_main_menu_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperSettingsMainMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_settings_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERSETTINGSOPTION: {
          if ("layout/view_jasper_settings_option_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperSettingsOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_settings_option is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERSETTINGSSUBMENU: {
          if ("layout/view_jasper_settings_sub_menu_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperSettingsSubMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_settings_sub_menu is invalid. Received: " + tag);
        }
        // For example, index 41 reaches this case from R.layout.view_jasper_toast.
        case  LAYOUT_VIEWJASPERTOAST: {
          if ("layout/view_jasper_toast_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_toast is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERTVBLACKOUTOVERLAY: {
          if ("layout/view_jasper_tv_blackout_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperTvBlackoutOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_tv_blackout_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERTVBOTTOMBUTTONLISTITEM: {
          if ("layout/view_jasper_tv_bottom_button_list_item_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperTvBottomButtonListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_tv_bottom_button_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERTVBOTTOMCONTROLSOVERLAY: {
          if ("layout/view_jasper_tv_bottom_controls_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperTvBottomControlsOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_tv_bottom_controls_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERTVENDSCREENOVERLAY: {
          if ("layout/view_jasper_tv_end_screen_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperTvEndScreenOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_tv_end_screen_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERTVLIVECHANNELSWITCHERLISTITEM: {
          if ("layout/view_jasper_tv_live_channel_switcher_list_item_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperTvLiveChannelSwitcherListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_tv_live_channel_switcher_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERTVLIVECHANNELSWITCHEROVERLAY: {
          if ("layout/view_jasper_tv_live_channel_switcher_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperTvLiveChannelSwitcherOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_tv_live_channel_switcher_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERTVLOADINGOVERLAY: {
          if ("layout/view_jasper_tv_loading_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperTvLoadingOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_tv_loading_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERTVPANEL: {
          if ("layout/view_jasper_tv_panel_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperTvPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_tv_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERTVPANELLISTITEM: {
          if ("layout/view_jasper_tv_panel_list_item_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperTvPanelListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_tv_panel_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERTVPLAYERADOVERLAY: {
          if ("layout/view_jasper_tv_player_ad_overlay_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperTvPlayerAdOverlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_tv_player_ad_overlay is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWJASPERUPNEXT: {
          if ("layout/view_jasper_up_next_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewJasperUpNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_jasper_up_next is invalid. Received: " + tag);
        }
        // The three related-content layouts at the end follow the same single-tag pattern.
        case  LAYOUT_VIEWRELATEDCONTENTLISTITEM: {
          if ("layout/view_related_content_list_item_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewRelatedContentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_related_content_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRELATEDCONTENTSEPARATORITEM: {
          if ("layout/view_related_content_separator_item_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewRelatedContentSeparatorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_related_content_separator_item is invalid. Received: " + tag);
        }
        // The last case, index 55, closes the table; the switch has one case for each of the 55
        // indices.
        case  LAYOUT_VIEWRELATEDCONTENTWATCHAGAINITEM: {
          if ("layout/view_related_content_watch_again_item_0".equals(tag)) {
            return new ca.zenvazo.jasper.databinding.ViewRelatedContentWatchAgainItemBindingImpl(component, view);
          }
          // Every case ends with a throw like this, so a tag mismatch never reaches the return
          // null below.
          throw new IllegalArgumentException("The tag for view_related_content_watch_again_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0, that is, when the layout id is not one of this module's,
    // because every nonzero index has a case that returns or throws.
    return null;
  }

  /**
   * The overload for layouts bound from an array of root views. It returns null for every input,
   * so none of these layouts is bound through it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null here; any other array reaches the same null below.
    if(views == null || views.length == 0) {
      return null;
    }
    return null;
  }

  /**
   * Works in the reverse direction of getDataBinder: it maps a root tag to its resource layout id.
   * For example, "layout-land/jasper_cast_expanded_controller_activity_0" and the "layout/" tag of
   * the same layout both give R.layout.jasper_cast_expanded_controller_activity.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 stands for "no layout", the same value SparseIntArray uses for a missing key in
    // getDataBinder.
    if (tag == null) {
      return 0;
    }
    // The value is boxed, and an unknown tag gives null. The check below turns that null into 0
    // instead of letting unboxing throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name of a binding id from InnerBrLookup. An id with no entry, such as 4,
   * returns null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding one new base adapters mapper on every call, so nothing is shared
   * between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper that is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so its static block runs only when sKeys is first used, on the first
   * convertBrIdToString call, and not when this mapper is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all", the name data binding uses to mean every property at once.
      sKeys.put(0, "_all");
      // The ids 0 to 3 follow the names in alphabetical order: "_all", "item",
      // "lifecycleOwnerWrapper", "viewModel".
      sKeys.put(1, "item");
      sKeys.put(2, "lifecycleOwnerWrapper");
      sKeys.put(3, "viewModel");
    }
  }
  /**
   * A holder class like InnerBrLookup, filled on the first getLayoutId call. Its capacity of 56 is
   * one tag for each of the 55 layouts plus the extra landscape tag of the expanded controller.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Each key must match exactly the string tested in getDataBinder's switch, including the
      // folder prefix and the "_0" suffix.
      sKeys.put("layout/jasper_cast_episodes_selector_fragment_0", ca.zenvazo.jasper.R.layout.jasper_cast_episodes_selector_fragment);
      sKeys.put("layout/jasper_cast_expanded_controller_activity_0", ca.zenvazo.jasper.R.layout.jasper_cast_expanded_controller_activity);
      // The landscape tag maps to the same resource id as the line above, so getLayoutId cannot
      // tell the two variants apart. Only getDataBinder does, by comparing the tag.
      sKeys.put("layout-land/jasper_cast_expanded_controller_activity_0", ca.zenvazo.jasper.R.layout.jasper_cast_expanded_controller_activity);
      sKeys.put("layout/jasper_cast_info_panel_fragment_0", ca.zenvazo.jasper.R.layout.jasper_cast_info_panel_fragment);
      sKeys.put("layout/jasper_cast_language_fragment_0", ca.zenvazo.jasper.R.layout.jasper_cast_language_fragment);
      sKeys.put("layout/jasper_cast_mini_controller_fragment_0", ca.zenvazo.jasper.R.layout.jasper_cast_mini_controller_fragment);
      sKeys.put("layout/view_generic_list_item_0", ca.zenvazo.jasper.R.layout.view_generic_list_item);
      sKeys.put("layout/view_jasper_blackout_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_blackout_overlay);
      sKeys.put("layout/view_jasper_cast_ads_banner_0", ca.zenvazo.jasper.R.layout.view_jasper_cast_ads_banner);
      sKeys.put("layout/view_jasper_cast_banner_container_0", ca.zenvazo.jasper.R.layout.view_jasper_cast_banner_container);
      sKeys.put("layout/view_jasper_cast_skip_banner_0", ca.zenvazo.jasper.R.layout.view_jasper_cast_skip_banner);
      sKeys.put("layout/view_jasper_cast_up_next_banner_0", ca.zenvazo.jasper.R.layout.view_jasper_cast_up_next_banner);
      sKeys.put("layout/view_jasper_closed_caption_0", ca.zenvazo.jasper.R.layout.view_jasper_closed_caption);
      sKeys.put("layout/view_jasper_confirmation_popup_0", ca.zenvazo.jasper.R.layout.view_jasper_confirmation_popup);
      sKeys.put("layout/view_jasper_debug_button_list_view_0", ca.zenvazo.jasper.R.layout.view_jasper_debug_button_list_view);
      sKeys.put("layout/view_jasper_debug_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_debug_overlay);
      sKeys.put("layout/view_jasper_debug_text_list_view_0", ca.zenvazo.jasper.R.layout.view_jasper_debug_text_list_view);
      sKeys.put("layout/view_jasper_end_screen_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_end_screen_overlay);
      sKeys.put("layout/view_jasper_episode_list_item_0", ca.zenvazo.jasper.R.layout.view_jasper_episode_list_item);
      sKeys.put("layout/view_jasper_episode_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_episode_overlay);
      sKeys.put("layout/view_jasper_info_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_info_overlay);
      sKeys.put("layout/view_jasper_languages_menu_0", ca.zenvazo.jasper.R.layout.view_jasper_languages_menu);
      sKeys.put("layout/view_jasper_live_background_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_live_background_overlay);
      sKeys.put("layout/view_jasper_loading_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_loading_overlay);
      sKeys.put("layout/view_jasper_player_ad_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_player_ad_overlay);
      // Like the tv tooltip below, this tv layout has its own key, not a qualifier variant of
      // another layout.
      sKeys.put("layout/view_jasper_player_ad_overlay_progress_bar_tv_0", ca.zenvazo.jasper.R.layout.view_jasper_player_ad_overlay_progress_bar_tv);
      sKeys.put("layout/view_jasper_player_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_player_overlay);
      sKeys.put("layout/view_jasper_player_overlay_seekbar_tooltip_0", ca.zenvazo.jasper.R.layout.view_jasper_player_overlay_seekbar_tooltip);
      sKeys.put("layout/view_jasper_player_overlay_seekbar_tooltip_tv_0", ca.zenvazo.jasper.R.layout.view_jasper_player_overlay_seekbar_tooltip_tv);
      sKeys.put("layout/view_jasper_player_settings_advanced_settings_0", ca.zenvazo.jasper.R.layout.view_jasper_player_settings_advanced_settings);
      sKeys.put("layout/view_jasper_player_settings_playback_speed_0", ca.zenvazo.jasper.R.layout.view_jasper_player_settings_playback_speed);
      sKeys.put("layout/view_jasper_player_tv_info_header_0", ca.zenvazo.jasper.R.layout.view_jasper_player_tv_info_header);
      sKeys.put("layout/view_jasper_player_tv_info_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_player_tv_info_overlay);
      sKeys.put("layout/view_jasper_player_tv_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_player_tv_overlay);
      sKeys.put("layout/view_jasper_season_list_item_0", ca.zenvazo.jasper.R.layout.view_jasper_season_list_item);
      sKeys.put("layout/view_jasper_season_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_season_overlay);
      sKeys.put("layout/view_jasper_season_selection_button_0", ca.zenvazo.jasper.R.layout.view_jasper_season_selection_button);
      sKeys.put("layout/view_jasper_settings_0", ca.zenvazo.jasper.R.layout.view_jasper_settings);
      sKeys.put("layout/view_jasper_settings_main_menu_0", ca.zenvazo.jasper.R.layout.view_jasper_settings_main_menu);
      sKeys.put("layout/view_jasper_settings_option_0", ca.zenvazo.jasper.R.layout.view_jasper_settings_option);
      sKeys.put("layout/view_jasper_settings_sub_menu_0", ca.zenvazo.jasper.R.layout.view_jasper_settings_sub_menu);
      sKeys.put("layout/view_jasper_toast_0", ca.zenvazo.jasper.R.layout.view_jasper_toast);
      sKeys.put("layout/view_jasper_tv_blackout_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_tv_blackout_overlay);
      sKeys.put("layout/view_jasper_tv_bottom_button_list_item_0", ca.zenvazo.jasper.R.layout.view_jasper_tv_bottom_button_list_item);
      sKeys.put("layout/view_jasper_tv_bottom_controls_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_tv_bottom_controls_overlay);
      sKeys.put("layout/view_jasper_tv_end_screen_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_tv_end_screen_overlay);
      sKeys.put("layout/view_jasper_tv_live_channel_switcher_list_item_0", ca.zenvazo.jasper.R.layout.view_jasper_tv_live_channel_switcher_list_item);
      sKeys.put("layout/view_jasper_tv_live_channel_switcher_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_tv_live_channel_switcher_overlay);
      sKeys.put("layout/view_jasper_tv_loading_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_tv_loading_overlay);
      sKeys.put("layout/view_jasper_tv_panel_0", ca.zenvazo.jasper.R.layout.view_jasper_tv_panel);
      sKeys.put("layout/view_jasper_tv_panel_list_item_0", ca.zenvazo.jasper.R.layout.view_jasper_tv_panel_list_item);
      sKeys.put("layout/view_jasper_tv_player_ad_overlay_0", ca.zenvazo.jasper.R.layout.view_jasper_tv_player_ad_overlay);
      sKeys.put("layout/view_jasper_up_next_0", ca.zenvazo.jasper.R.layout.view_jasper_up_next);
      sKeys.put("layout/view_related_content_list_item_0", ca.zenvazo.jasper.R.layout.view_related_content_list_item);
      sKeys.put("layout/view_related_content_separator_item_0", ca.zenvazo.jasper.R.layout.view_related_content_separator_item);
      // The last of the 56 keys. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a key here
      // would still bind by id, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/view_related_content_watch_again_item_0", ca.zenvazo.jasper.R.layout.view_related_content_watch_again_item);
    }
  }
}
