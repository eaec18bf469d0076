package ca.zenvazo.jasper;

public final class R {
  private R() {}

  public static final class anim {
    public static final int fade_in_left_with_alpha = 0x7f010020;

    public static final int fade_in_right = 0x7f010021;

    public static final int fade_in_right_with_alpha = 0x7f010022;

    public static final int fade_out_right = 0x7f010023;

    public static final int slide_in_from_bottom = 0x7f01003b;

    public static final int slide_in_from_bottom_tv = 0x7f01003c;

    public static final int slide_out_to_bottom = 0x7f01003d;

    public static final int slide_out_to_bottom_tv = 0x7f01003e;

    private anim() {}
  }

  public static final class animator {
    public static final int jasper_player_tv_button_animator = 0x7f02000b;

    public static final int tv_live_channel_switcher_item_opacity_animator = 0x7f02003e;

    public static final int tv_seekbar_animator = 0x7f02003f;

    public static final int tv_up_next_progress_bar_animator = 0x7f020040;

    private animator() {}
  }

  public static final class array {
    public static final int cast_expanded_controller_control_buttons_test = 0x7f030002;

    private array() {}
  }

  public static final class attr {
    public static final int jasperPlayerLoadingIndicatorColor = 0x7f04036e;

    public static final int jasperPlayerMainFont = 0x7f04036f;

    public static final int jasperPlayerSeekBarProgressColor = 0x7f040370;

    public static final int jasperPlayerSeekBarThumbColor = 0x7f040371;

    public static final int jasperPlayerSubtitleFont = 0x7f040372;

    public static final int jasperPlayerTitleFont = 0x7f040373;

    public static final int shimmer_auto_start = 0x7f040555;

    public static final int shimmer_base_alpha = 0x7f040556;

    public static final int shimmer_base_color = 0x7f040557;

    public static final int shimmer_clip_to_children = 0x7f040558;

    public static final int shimmer_colored = 0x7f040559;

    public static final int shimmer_direction = 0x7f04055a;

    public static final int shimmer_dropoff = 0x7f04055b;

    public static final int shimmer_duration = 0x7f04055c;

    public static final int shimmer_fixed_height = 0x7f04055d;

    public static final int shimmer_fixed_width = 0x7f04055e;

    public static final int shimmer_height_ratio = 0x7f04055f;

    public static final int shimmer_highlight_alpha = 0x7f040560;

    public static final int shimmer_highlight_color = 0x7f040561;

    public static final int shimmer_intensity = 0x7f040562;

    public static final int shimmer_repeat_count = 0x7f040563;

    public static final int shimmer_repeat_delay = 0x7f040564;

    public static final int shimmer_repeat_mode = 0x7f040565;

    public static final int shimmer_shape = 0x7f040566;

    public static final int shimmer_start_delay = 0x7f040567;

    public static final int shimmer_tilt = 0x7f040568;

    public static final int shimmer_width_ratio = 0x7f040569;

    public static final int state_seekbar_focus_button = 0x7f0405b4;

    public static final int state_seekbar_focus_seekbar = 0x7f0405b5;

    private attr() {}
  }

  public static final class bool {
    public static final int isTablet = 0x7f050008;

    private bool() {}
  }

  public static final class color {
    public static final int colorAccent = 0x7f060051;

    public static final int colorBlack_10_percent = 0x7f060052;

    public static final int colorBlack_30_percent = 0x7f060053;

    public static final int colorBlack_50_percent = 0x7f060054;

    public static final int colorBlack_60_percent = 0x7f060055;

    public static final int colorBlack_75_percent = 0x7f060056;

    public static final int colorBlack_85_percent = 0x7f060057;

    public static final int colorButtonDisabled = 0x7f060058;

    public static final int colorButtonFocused = 0x7f060059;

    public static final int colorButtonHighlighted = 0x7f06005a;

    public static final int colorDarkGray = 0x7f06005b;

    public static final int colorGray = 0x7f06005c;

    public static final int colorLightGray = 0x7f06005d;

    public static final int colorPrimary = 0x7f06005e;

    public static final int colorPrimaryBlue = 0x7f06005f;

    public static final int colorPrimaryDark = 0x7f060060;

    public static final int colorPrimaryRed = 0x7f060061;

    public static final int colorTvBorder = 0x7f060062;

    public static final int colorTvSeparator = 0x7f060063;

    public static final int colorWhite_38_percent = 0x7f060064;

    public static final int colorWhite_50_percent = 0x7f060065;

    public static final int colorWhite_60_percent = 0x7f060066;

    public static final int colorWhite_75_percent = 0x7f060067;

    public static final int colorWhite_85_percent = 0x7f060068;

    public static final int episode_selector_description_color = 0x7f0600c4;

    public static final int jasper_cast_background_overlay_color = 0x7f0600dd;

    public static final int dralanor_white = 0x7f060355;

    public static final int related_content_separator_color = 0x7f0603ae;

    public static final int season_selection_button_border_color = 0x7f0603b1;

    public static final int tv_seekbar_background = 0x7f0603c2;

    public static final int up_next_card_stroke_color = 0x7f0603c3;

    public static final int up_next_progress_view_stroke_color = 0x7f0603c4;

    private color() {}
  }

  public static final class dimen {
    public static final int cast_seek_bar_progress_height = 0x7f070088;

    public static final int cast_seek_bar_thumb_size = 0x7f070089;

    public static final int circular_progress_view_stroke_width = 0x7f07008c;

    public static final int jasper_player_overlay_background_bottom = 0x7f070122;

    public static final int jasper_player_overlay_background_top = 0x7f070123;

    public static final int jasper_player_overlay_live_indicator_dimension = 0x7f070124;

    public static final int jasper_player_overlay_seekbar_height = 0x7f070125;

    public static final int jasper_player_overlay_seekbar_horizontal_margin = 0x7f070126;

    public static final int jasper_player_overlay_seekbar_thumb_size = 0x7f070127;

    public static final int jasper_player_overlay_seekbar_thumb_size_small = 0x7f070128;

    public static final int jasper_player_tv_overlay_seekbar_thumb_size = 0x7f070129;

    public static final int jasper_player_tv_overlay_seekbar_thumb_stroke_size = 0x7f07012a;

    private dimen() {}
  }

  public static final class drawable {
    public static final int gray_selector = 0x7f080184;

    public static final int ic_chevron = 0x7f0801a7;

    public static final int ic_fast_forward = 0x7f0801ae;

    public static final int ic_multiplex = 0x7f08026d;

    public static final int ic_playlist_check = 0x7f080270;

    public static final int ic_playlist_play = 0x7f080271;

    public static final int ic_replay = 0x7f080280;

    public static final int ic_replay_highlighted = 0x7f080281;

    public static final int ic_rewind = 0x7f080282;

    public static final int jasper_advanced_settings_icon = 0x7f080290;

    public static final int jasper_audio_icon = 0x7f080291;

    public static final int jasper_button_background = 0x7f080292;

    public static final int jasper_cast_banner_background = 0x7f080293;

    public static final int jasper_cast_up_next_overlay_dismiss_button = 0x7f080294;

    public static final int jasper_cast_up_next_overlay_dismiss_button_highlighted = 0x7f080295;

    public static final int jasper_cc_active_icon = 0x7f080296;

    public static final int jasper_cc_active_icon_highlighted = 0x7f080297;

    public static final int jasper_cc_disabled_icon = 0x7f080298;

    public static final int jasper_cc_inactive_icon = 0x7f080299;

    public static final int jasper_cc_inactive_icon_highlighted = 0x7f08029a;

    public static final int jasper_confirmation_popup_background = 0x7f08029b;

    public static final int jasper_described_video_icon = 0x7f08029c;

    public static final int jasper_described_video_icon_disabled = 0x7f08029d;

    public static final int jasper_described_video_icon_highlighted = 0x7f08029e;

    public static final int jasper_episodes_icon = 0x7f08029f;

    public static final int jasper_episodes_icon_disabled = 0x7f0802a0;

    public static final int jasper_episodes_icon_highlighted = 0x7f0802a1;

    public static final int jasper_info_overlay_exit_button = 0x7f0802a2;

    public static final int jasper_info_overlay_exit_button_highlighted = 0x7f0802a3;

    public static final int jasper_language_icon = 0x7f0802a4;

    public static final int jasper_language_icon_disabled = 0x7f0802a5;

    public static final int jasper_language_icon_highlighted = 0x7f0802a6;

    public static final int jasper_lock_icon = 0x7f0802a7;

    public static final int jasper_picture_in_picture_icon = 0x7f0802a8;

    public static final int jasper_picture_in_picture_icon_highlighted = 0x7f0802a9;

    public static final int jasper_player_back_button = 0x7f0802aa;

    public static final int jasper_player_back_button_highlighted = 0x7f0802ab;

    public static final int jasper_player_cast_close_caption_active_button = 0x7f0802ac;

    public static final int jasper_player_cast_close_caption_inactive_button = 0x7f0802ad;

    public static final int jasper_player_cast_content_image_placeholder = 0x7f0802ae;

    public static final int jasper_player_cast_volume_button = 0x7f0802af;

    public static final int jasper_player_cast_volume_button_disabled = 0x7f0802b0;

    public static final int jasper_player_cast_volume_button_highlighted = 0x7f0802b1;

    public static final int jasper_player_cast_volume_muted_button = 0x7f0802b2;

    public static final int jasper_player_cast_volume_muted_button_disabled = 0x7f0802b3;

    public static final int jasper_player_cast_volume_muted_button_highlighted = 0x7f0802b4;

    public static final int jasper_player_overlay_background_bottom = 0x7f0802b5;

    public static final int jasper_player_overlay_background_center = 0x7f0802b6;

    public static final int jasper_player_overlay_background_top = 0x7f0802b7;

    public static final int jasper_player_overlay_enter_fullscreen_button = 0x7f0802b8;

    public static final int jasper_player_overlay_enter_fullscreen_button_highlighted = 0x7f0802b9;

    public static final int jasper_player_overlay_error = 0x7f0802ba;

    public static final int jasper_player_overlay_exit_fullscreen_button = 0x7f0802bb;

    public static final int jasper_player_overlay_exit_fullscreen_button_highlighted = 0x7f0802bc;

    public static final int jasper_player_overlay_info_button = 0x7f0802bd;

    public static final int jasper_player_overlay_info_button_disabled = 0x7f0802be;

    public static final int jasper_player_overlay_info_button_highlighted = 0x7f0802bf;

    public static final int jasper_player_overlay_live_indicator = 0x7f0802c0;

    public static final int jasper_player_overlay_pause_ad_background = 0x7f0802c1;

    public static final int jasper_player_overlay_pause_button = 0x7f0802c2;

    public static final int jasper_player_overlay_pause_button_disabled = 0x7f0802c3;

    public static final int jasper_player_overlay_pause_button_highlighted = 0x7f0802c4;

    public static final int jasper_player_overlay_pause_button_small = 0x7f0802c5;

    public static final int jasper_player_overlay_play_button = 0x7f0802c6;

    public static final int jasper_player_overlay_play_button_disabled = 0x7f0802c7;

    public static final int jasper_player_overlay_play_button_highlighted = 0x7f0802c8;

    public static final int jasper_player_overlay_play_button_small = 0x7f0802c9;

    public static final int jasper_player_overlay_seekbar_ad_marker = 0x7f0802ca;

    public static final int jasper_player_overlay_seekbar_background = 0x7f0802cb;

    public static final int jasper_player_overlay_seekbar_progress_background = 0x7f0802cc;

    public static final int jasper_player_overlay_seekbar_style = 0x7f0802cd;

    public static final int jasper_player_overlay_seekbar_thumb = 0x7f0802ce;

    public static final int jasper_player_overlay_seekbar_thumb_small = 0x7f0802cf;

    public static final int jasper_player_overlay_skip_backward_button = 0x7f0802d0;

    public static final int jasper_player_overlay_skip_backward_button_disabled = 0x7f0802d1;

    public static final int jasper_player_overlay_skip_backward_button_highlighted = 0x7f0802d2;

    public static final int jasper_player_overlay_skip_backward_button_small = 0x7f0802d3;

    public static final int jasper_player_overlay_skip_forward_button = 0x7f0802d4;

    public static final int jasper_player_overlay_skip_forward_button_disabled = 0x7f0802d5;

    public static final int jasper_player_overlay_skip_forward_button_highlighted = 0x7f0802d6;

    public static final int jasper_player_overlay_skip_forward_button_small = 0x7f0802d7;

    public static final int jasper_player_overlay_stop_button = 0x7f0802d8;

    public static final int jasper_player_overlay_stop_button_disabled = 0x7f0802d9;

    public static final int jasper_player_overlay_stop_button_highlighted = 0x7f0802da;

    public static final int jasper_player_overlay_stop_button_small = 0x7f0802db;

    public static final int jasper_player_playback_speed_button = 0x7f0802dc;

    public static final int jasper_player_playback_speed_icon = 0x7f0802dd;

    public static final int jasper_player_spinner = 0x7f0802de;

    public static final int jasper_related_content_separator_background = 0x7f0802df;

    public static final int jasper_related_content_thumbnail_selector = 0x7f0802e0;

    public static final int jasper_season_button_background = 0x7f0802e1;

    public static final int jasper_settings_button = 0x7f0802e2;

    public static final int jasper_settings_button_highlighted = 0x7f0802e3;

    public static final int jasper_settings_selected_option = 0x7f0802e4;

    public static final int jasper_shimmer_rounded_background = 0x7f0802e5;

    public static final int jasper_skip_breaks_background = 0x7f0802e6;

    public static final int jasper_skip_breaks_icon = 0x7f0802e7;

    public static final int jasper_spinner_dark = 0x7f0802e8;

    public static final int jasper_timestamp_rounded_corner_background_tv = 0x7f0802e9;

    public static final int jasper_toast_background = 0x7f0802ea;

    public static final int jasper_transparent_divider = 0x7f0802eb;

    public static final int jasper_tv_ad_counter_background = 0x7f0802ec;

    public static final int jasper_tv_ad_progress_drawable = 0x7f0802ed;

    public static final int jasper_tv_ads_overlay_bottom_gradient_background = 0x7f0802ee;

    public static final int jasper_tv_back_icon = 0x7f0802ef;

    public static final int jasper_tv_button_background_tint_selector = 0x7f0802f0;

    public static final int jasper_tv_button_tint_selector = 0x7f0802f1;

    public static final int jasper_tv_button_with_border_background_tint_selector = 0x7f0802f2;

    public static final int jasper_tv_context_button_text_selector = 0x7f0802f3;

    public static final int jasper_tv_controls_overlay_gradient_background = 0x7f0802f4;

    public static final int jasper_tv_end_screen_background_gradient = 0x7f0802f5;

    public static final int jasper_tv_info_header_background = 0x7f0802f6;

    public static final int jasper_tv_info_overlay_background = 0x7f0802f7;

    public static final int jasper_tv_live_switcher_item_background_custom_border = 0x7f0802f8;

    public static final int jasper_tv_live_switcher_item_channel_background = 0x7f0802f9;

    public static final int jasper_tv_live_switcher_now_playing_background_selector = 0x7f0802fa;

    public static final int jasper_tv_live_switcher_now_playing_text_color_selector = 0x7f0802fb;

    public static final int jasper_tv_panel_background = 0x7f0802fc;

    public static final int jasper_tv_panel_list_item_background_selector = 0x7f0802fd;

    public static final int jasper_tv_panel_selected_icon = 0x7f0802fe;

    public static final int jasper_tv_play_pause_button_background_tint_selector = 0x7f0802ff;

    public static final int jasper_tv_playback_speed_icon = 0x7f080300;

    public static final int jasper_tv_rectangle_button_background = 0x7f080301;

    public static final int jasper_tv_replay_icon = 0x7f080302;

    public static final int jasper_tv_seekbar_big_thumb = 0x7f080303;

    public static final int jasper_tv_seekbar_small_thumb = 0x7f080304;

    public static final int jasper_tv_text_button_background_tint_selector = 0x7f080305;

    public static final int jasper_tv_tooltip_background = 0x7f080306;

    public static final int jasper_tv_up_next_background = 0x7f080307;

    public static final int jasper_tv_up_next_background_custom_border = 0x7f080308;

    public static final int jasper_tv_up_next_dismiss_button_background_tint_selector = 0x7f080309;

    public static final int jasper_watch_again_button = 0x7f08030a;

    public static final int jasper_zoom_in_icon = 0x7f08030b;

    public static final int jasper_zoom_in_icon_highlighted = 0x7f08030c;

    public static final int jasper_zoom_out_icon = 0x7f08030d;

    public static final int jasper_zoom_out_icon_highlighted = 0x7f08030e;

    public static final int up_next_remaining_time_circle = 0x7f0803d8;

    public static final int up_next_remaining_time_progress_circle = 0x7f0803d9;

    public static final int white_selector = 0x7f0803da;

    private drawable() {}
  }

  public static final class font {
    public static final int open_sans = 0x7f090002;

    public static final int open_sans_bold = 0x7f090003;

    private font() {}
  }

  public static final class id {
    public static final int accept_button = 0x7f0b0014;

    public static final int accessibility_overlay_visibility_toggle = 0x7f0b0036;

    public static final int ads_banner_view = 0x7f0b0072;

    public static final int ads_overlay_bottom_gradient_background = 0x7f0b0073;

    public static final int advancedSettings = 0x7f0b0074;

    public static final int advancedSettingsButton = 0x7f0b0075;

    public static final int agvot_code = 0x7f0b0076;

    public static final int audioOptions = 0x7f0b0086;

    public static final int audioTitle = 0x7f0b0087;

    public static final int backButton = 0x7f0b008d;

    public static final int back_button = 0x7f0b008e;

    public static final int background_image = 0x7f0b0091;

    public static final int background_image1 = 0x7f0b0092;

    public static final int banner_content_label = 0x7f0b0099;

    public static final int banner_episode_label = 0x7f0b009a;

    public static final int banner_skip_view_image = 0x7f0b009b;

    public static final int banner_skip_view_label = 0x7f0b009c;

    public static final int banner_title_label = 0x7f0b009d;

    public static final int banner_view_label = 0x7f0b009e;

    public static final int blackoutFallbackLabel = 0x7f0b00a7;

    public static final int blackoutImage = 0x7f0b00a8;

    public static final int blackout_overlay = 0x7f0b00a9;

    public static final int blurred_background_image_overlay_view = 0x7f0b00ab;

    public static final int blurred_background_image_view = 0x7f0b00ac;

    public static final int bottom_buttons_container = 0x7f0b00ae;

    public static final int bottom_controls_container = 0x7f0b00af;

    public static final int bottom_controls_overlay = 0x7f0b00b0;

    public static final int bottom_section_container = 0x7f0b00b1;

    public static final int bottom_to_top = 0x7f0b00b3;

    public static final int buffering_spinner = 0x7f0b00c9;

    public static final int button_image = 0x7f0b00d0;

    public static final int button_play_pause_toggle = 0x7f0b00d1;

    public static final int button_text = 0x7f0b00d3;

    public static final int castButton = 0x7f0b00db;

    public static final int cast_ads_banner_root = 0x7f0b00dc;

    public static final int cast_banner_container = 0x7f0b00dd;

    public static final int cast_banner_container_root = 0x7f0b00de;

    public static final int cast_fragment_container_view = 0x7f0b00f5;

    public static final int cast_mini_media_controls_banner_container = 0x7f0b00f6;

    public static final int cast_mini_media_controls_blurred_background_image_overlay_view = 0x7f0b00f7;

    public static final int cast_mini_media_controls_blurred_background_image_view = 0x7f0b00f8;

    public static final int cast_mini_media_controls_container = 0x7f0b00f9;

    public static final int cast_mini_media_controls_content_image_view = 0x7f0b00fa;

    public static final int cast_mini_media_controls_content_subtitle = 0x7f0b00fb;

    public static final int cast_mini_media_controls_content_title = 0x7f0b00fc;

    public static final int cast_mini_media_controls_layout = 0x7f0b00fd;

    public static final int cast_mini_media_controls_play_pause_button = 0x7f0b00fe;

    public static final int cast_mini_media_controls_play_pause_container = 0x7f0b00ff;

    public static final int cast_mini_media_controls_progress = 0x7f0b0100;

    public static final int cast_seek_bar = 0x7f0b0102;

    public static final int cast_skip_banner_root = 0x7f0b0103;

    public static final int cast_status = 0x7f0b0104;

    public static final int cast_status_container = 0x7f0b0105;

    public static final int cast_up_next_banner_root = 0x7f0b0106;

    public static final int ccOptions = 0x7f0b0107;

    public static final int ccTitle = 0x7f0b0108;

    public static final int chevron = 0x7f0b011b;

    public static final int closeButton = 0x7f0b0122;

    public static final int close_button = 0x7f0b0123;

    public static final int close_caption_button = 0x7f0b0124;

    public static final int closedCaptionsButton = 0x7f0b0125;

    public static final int closed_captions = 0x7f0b0126;

    public static final int closed_captions_button = 0x7f0b0127;

    public static final int confirmation_popup_overlay = 0x7f0b0199;

    public static final int container = 0x7f0b019c;

    public static final int contentTitle = 0x7f0b01a2;

    public static final int content_characteristics_view = 0x7f0b01a3;

    public static final int content_description = 0x7f0b01a5;

    public static final int content_duration = 0x7f0b01a6;

    public static final int content_image_view = 0x7f0b01a9;

    public static final int content_item_container = 0x7f0b01aa;

    public static final int content_main_title = 0x7f0b01ab;

    public static final int content_schedule = 0x7f0b01ac;

    public static final int content_series_subtitle = 0x7f0b01ad;

    public static final int content_subtitle = 0x7f0b01ae;

    public static final int content_title = 0x7f0b01b0;

    public static final int control_buttons_container = 0x7f0b01b4;

    public static final int control_buttons_recycler_view = 0x7f0b01b5;

    public static final int controls_container = 0x7f0b01b9;

    public static final int controls_overlay_gradient_background = 0x7f0b01bb;

    public static final int customBrandZone = 0x7f0b01c3;

    public static final int debugInfoRecyclerView = 0x7f0b01c9;

    public static final int debugOverlayButton = 0x7f0b01ca;

    public static final int debug_item_button = 0x7f0b01cb;

    public static final int debug_item_text = 0x7f0b01cc;

    public static final int debug_overlay = 0x7f0b01cd;

    public static final int decline_button = 0x7f0b01d0;

    public static final int describedVideoButton = 0x7f0b01d8;

    public static final int described_video_button = 0x7f0b01d9;

    public static final int description = 0x7f0b01da;

    public static final int displayModeButton = 0x7f0b01fd;

    public static final int displayOptionsContainer = 0x7f0b01fe;

    public static final int elapsedTime = 0x7f0b0211;

    public static final int elapsed_time = 0x7f0b0212;

    public static final int end_screen_overlay = 0x7f0b0218;

    public static final int episode_item_authentication_lock = 0x7f0b0224;

    public static final int episode_item_description = 0x7f0b0225;

    public static final int episode_item_duration = 0x7f0b0226;

    public static final int episode_item_selected_indicator = 0x7f0b0227;

    public static final int episode_item_thumbnail = 0x7f0b0228;

    public static final int episode_item_title = 0x7f0b0229;

    public static final int episode_list_recycler_view = 0x7f0b022a;

    public static final int episode_overlay = 0x7f0b022c;

    public static final int episode_overlay_close_button = 0x7f0b022d;

    public static final int episode_overlay_panel_background = 0x7f0b022e;

    public static final int episode_overlay_panel_view = 0x7f0b022f;

    public static final int episode_overlay_root_view = 0x7f0b0230;

    public static final int episode_overlay_season_title = 0x7f0b0231;

    public static final int episode_season_overlay = 0x7f0b0233;

    public static final int episodesButton = 0x7f0b0236;

    public static final int episodes_button = 0x7f0b0237;

    public static final int errorContainer = 0x7f0b0238;

    public static final int errorImage = 0x7f0b023a;

    public static final int errorMessage = 0x7f0b023b;

    public static final int error_overlay = 0x7f0b0244;

    public static final int error_text_container = 0x7f0b024a;

    public static final int expanded_button = 0x7f0b027e;

    public static final int expanded_button_container = 0x7f0b027f;

    public static final int expanded_controller_layout = 0x7f0b0280;

    public static final int fastForwardIcon = 0x7f0b028a;

    public static final int first_air_date = 0x7f0b028f;

    public static final int fullscreenButton = 0x7f0b02a4;

    public static final int go_to_live_button = 0x7f0b02a9;

    public static final int guideline = 0x7f0b02ca;

    public static final int infoButton = 0x7f0b02f0;

    public static final int info_button = 0x7f0b02f4;

    public static final int info_header = 0x7f0b02f6;

    public static final int info_header_container = 0x7f0b02f7;

    public static final int info_header_content_main_title = 0x7f0b02f8;

    public static final int info_header_content_schedule = 0x7f0b02f9;

    public static final int info_header_content_series_subtitle = 0x7f0b02fa;

    public static final int info_header_live_channel_logo_image = 0x7f0b02fb;

    public static final int info_header_live_channel_logo_image_container = 0x7f0b02fc;

    public static final int info_header_live_channel_name = 0x7f0b02fd;

    public static final int info_header_tooltip = 0x7f0b02fe;

    public static final int info_overlay = 0x7f0b02ff;

    public static final int info_overlay_panel_background = 0x7f0b0300;

    public static final int info_overlay_panel_view = 0x7f0b0301;

    public static final int info_overlay_root_view = 0x7f0b0302;

    public static final int info_overlay_title = 0x7f0b0303;

    public static final int item_text = 0x7f0b030a;

    public static final int jasper_preview_player = 0x7f0b030e;

    public static final int languageButton = 0x7f0b0313;

    public static final int language_overlay = 0x7f0b0314;

    public static final int language_overlay_panel_view = 0x7f0b0315;

    public static final int languages_button = 0x7f0b0316;

    public static final int languages_overlay_root_view = 0x7f0b0317;

    public static final int left_controls_container = 0x7f0b033c;

    public static final int left_to_right = 0x7f0b033d;

    public static final int linear = 0x7f0b0342;

    public static final int liveIndicator = 0x7f0b0345;

    public static final int liveIndicatorButton = 0x7f0b0346;

    public static final int live_background_image = 0x7f0b0347;

    public static final int live_background_overlay = 0x7f0b0348;

    public static final int live_channel_name = 0x7f0b034b;

    public static final int live_channel_schedule = 0x7f0b034c;

    public static final int live_channel_switcher_channel_logo_image = 0x7f0b034e;

    public static final int live_channel_switcher_channel_logo_image_container = 0x7f0b034f;

    public static final int live_channel_switcher_channel_name = 0x7f0b0350;

    public static final int live_channel_switcher_list = 0x7f0b0351;

    public static final int live_channel_switcher_now_playing = 0x7f0b0352;

    public static final int live_channel_switcher_now_playing_container = 0x7f0b0353;

    public static final int live_channel_switcher_overlay = 0x7f0b0354;

    public static final int live_channel_switcher_thumbnail = 0x7f0b0355;

    public static final int live_channel_switcher_thumbnail_card = 0x7f0b0356;

    public static final int live_channel_switcher_thumbnail_container = 0x7f0b0357;

    public static final int live_channel_switcher_thumbnail_custom_border = 0x7f0b0358;

    public static final int live_channel_switcher_title = 0x7f0b0359;

    public static final int live_indicator_button = 0x7f0b0360;

    public static final int loadingContainer = 0x7f0b0364;

    public static final int loadingSpinner = 0x7f0b0365;

    public static final int loadingTimeoutWarning = 0x7f0b0366;

    public static final int loadingTimeoutWarningRetryButton = 0x7f0b0367;

    public static final int loadingTimeoutWarningTitle = 0x7f0b0368;

    public static final int loading_overlay = 0x7f0b036a;

    public static final int mainMenu = 0x7f0b0372;

    public static final int message = 0x7f0b039d;

    public static final int multiplexButton = 0x7f0b03fc;

    public static final int mute_button = 0x7f0b03fe;

    public static final int option = 0x7f0b042f;

    public static final int options = 0x7f0b0430;

    public static final int overlay_container = 0x7f0b0433;

    public static final int panelBackground = 0x7f0b0438;

    public static final int parent_layout = 0x7f0b043d;

    public static final int pause_ad_overlay = 0x7f0b0442;

    public static final int pause_ad_overlay_tv = 0x7f0b0443;

    public static final int pipButton = 0x7f0b0449;

    public static final int playButton = 0x7f0b044a;

    public static final int playPauseButton = 0x7f0b044b;

    public static final int play_next_content_button = 0x7f0b044c;

    public static final int play_pause_button = 0x7f0b044d;

    public static final int playbackSpeedButton = 0x7f0b044e;

    public static final int playbackSpeedSettings = 0x7f0b044f;

    public static final int player_ad_overlay = 0x7f0b0454;

    public static final int player_ad_view = 0x7f0b0455;

    public static final int player_controls = 0x7f0b0456;

    public static final int player_overlay = 0x7f0b0457;

    public static final int player_overlay_background = 0x7f0b0458;

    public static final int player_view = 0x7f0b0459;

    public static final int preview_player_container = 0x7f0b0460;

    public static final int progress = 0x7f0b0468;

    public static final int progress_bar = 0x7f0b046a;

    public static final int qfr_code = 0x7f0b0470;

    public static final int radial = 0x7f0b0472;

    public static final int relatedContentList = 0x7f0b0477;

    public static final int remainingTime = 0x7f0b0478;

    public static final int remaining_time = 0x7f0b0479;

    public static final int remote_media_route_button = 0x7f0b047a;

    public static final int replay_button = 0x7f0b047b;

    public static final int restart = 0x7f0b047d;

    public static final int reverse = 0x7f0b047e;

    public static final int rewindIcon = 0x7f0b0480;

    public static final int right_container = 0x7f0b0483;

    public static final int right_controls_container = 0x7f0b0484;

    public static final int right_to_left = 0x7f0b0487;

    public static final int season_item_container = 0x7f0b04a8;

    public static final int season_item_selected_icon = 0x7f0b04a9;

    public static final int season_item_title = 0x7f0b04aa;

    public static final int season_list_recycler_view = 0x7f0b04ab;

    public static final int season_overlay_close_button = 0x7f0b04ac;

    public static final int season_overlay_panel_background = 0x7f0b04ad;

    public static final int season_overlay_root_view = 0x7f0b04ae;

    public static final int season_selection_button_chevron = 0x7f0b04af;

    public static final int season_selection_button_label = 0x7f0b04b0;

    public static final int seek = 0x7f0b04b3;

    public static final int seekBar = 0x7f0b04b4;

    public static final int seek_bar = 0x7f0b04b5;

    public static final int seekbarTooltip = 0x7f0b04b8;

    public static final int seekbar_barrier = 0x7f0b04b9;

    public static final int seekbar_live_region_accessibility_helper = 0x7f0b04ba;

    public static final int seekbar_tooltip = 0x7f0b04bb;

    public static final int selectedIcon = 0x7f0b04c0;

    public static final int separator = 0x7f0b04c3;

    public static final int settingsButton = 0x7f0b04c4;

    public static final int settings_layout = 0x7f0b04c7;

    public static final int settings_overlay = 0x7f0b04c8;

    public static final int shimmer_content_subtitle = 0x7f0b04cb;

    public static final int shimmer_content_title = 0x7f0b04cc;

    public static final int sign_in_button = 0x7f0b04d5;

    public static final int skipBackwardButton = 0x7f0b04d7;

    public static final int skipBreaksButton = 0x7f0b04d8;

    public static final int skipBreaksImage = 0x7f0b04d9;

    public static final int skipBreaksText = 0x7f0b04da;

    public static final int skipForwardButton = 0x7f0b04dc;

    public static final int skip_backward_button = 0x7f0b04dd;

    public static final int skip_banner_view = 0x7f0b04de;

    public static final int skip_breaks_button = 0x7f0b04df;

    public static final int skip_breaks_button_layout = 0x7f0b04e0;

    public static final int skip_breaks_overlay = 0x7f0b04e1;

    public static final int skip_forward_button = 0x7f0b04e2;

    public static final int small_button = 0x7f0b04e7;

    public static final int small_button_container = 0x7f0b04e8;

    public static final int status_container = 0x7f0b0506;

    public static final int stop_next_content_button = 0x7f0b0509;

    public static final int subMenu = 0x7f0b050b;

    public static final int tap_overlay = 0x7f0b0523;

    public static final int thumbnail = 0x7f0b053d;

    public static final int thumbnailIcon = 0x7f0b053e;

    public static final int title = 0x7f0b0541;

    public static final int titleContainer = 0x7f0b0542;

    public static final int titleIcon = 0x7f0b0544;

    public static final int toast = 0x7f0b054a;

    public static final int toastView = 0x7f0b054b;

    public static final int toast_layout = 0x7f0b054c;

    public static final int toggle_controls_for_accessibility_button = 0x7f0b054e;

    public static final int tooltipWrapper = 0x7f0b0551;

    public static final int tooltip_back = 0x7f0b0552;

    public static final int tooltip_close_button = 0x7f0b0553;

    public static final int tooltip_replay = 0x7f0b0555;

    public static final int topLeftButtonsContainer = 0x7f0b0557;

    public static final int topRightButtonsContainer = 0x7f0b0559;

    public static final int top_controls_containers = 0x7f0b055a;

    public static final int top_to_bottom = 0x7f0b055b;

    public static final int transparent_layer = 0x7f0b0566;

    public static final int tv_ad_overlay_ad_counter = 0x7f0b0569;

    public static final int tv_ad_overlay_ad_counter_container = 0x7f0b056a;

    public static final int tv_ad_overlay_ad_counter_remaining_time = 0x7f0b056b;

    public static final int tv_ad_overlay_animation_helper_transparent_view = 0x7f0b056c;

    public static final int tv_ad_overlay_live_region_accessibility_helper = 0x7f0b056d;

    public static final int tv_ad_overlay_progress_bar = 0x7f0b056e;

    public static final int tv_ad_overlay_root_view = 0x7f0b056f;

    public static final int tv_blackout_overlay = 0x7f0b0570;

    public static final int tv_end_screen_overlay = 0x7f0b0571;

    public static final int tv_error_overlay = 0x7f0b0572;

    public static final int tv_info_overlay = 0x7f0b0573;

    public static final int tv_loading_overlay = 0x7f0b0574;

    public static final int tv_panel_item_selected_indicator = 0x7f0b0575;

    public static final int tv_panel_item_title = 0x7f0b0576;

    public static final int tv_panel_overlay = 0x7f0b0577;

    public static final int tv_panel_recycler_view = 0x7f0b0578;

    public static final int tv_panel_root_view = 0x7f0b0579;

    public static final int tv_panel_separator = 0x7f0b057a;

    public static final int tv_panel_title = 0x7f0b057b;

    public static final int tv_panel_title_icon = 0x7f0b057c;

    public static final int tv_panel_view = 0x7f0b057d;

    public static final int tv_up_next_container_view = 0x7f0b057e;

    public static final int tv_up_next_root_view = 0x7f0b057f;

    public static final int tv_up_next_view = 0x7f0b0580;

    public static final int up_next_banner_view = 0x7f0b0585;

    public static final int up_next_button_container = 0x7f0b0586;

    public static final int up_next_card = 0x7f0b0587;

    public static final int up_next_close_button = 0x7f0b0588;

    public static final int up_next_content = 0x7f0b0589;

    public static final int up_next_content_subtitle = 0x7f0b058a;

    public static final int up_next_content_title = 0x7f0b058b;

    public static final int up_next_controls_container = 0x7f0b058c;

    public static final int up_next_custom_border = 0x7f0b058d;

    public static final int up_next_overlay = 0x7f0b058e;

    public static final int up_next_play_button = 0x7f0b058f;

    public static final int up_next_playing_in_label = 0x7f0b0590;

    public static final int up_next_remaining_time_progress_view = 0x7f0b0591;

    public static final int up_next_thumbnail = 0x7f0b0592;

    public static final int watchAgainButton = 0x7f0b05a3;

    private id() {}
  }

  public static final class layout {
    public static final int jasper_cast_episodes_selector_fragment = 0x7f0e008a;

    public static final int jasper_cast_expanded_controller_activity = 0x7f0e008b;

    public static final int jasper_cast_info_panel_fragment = 0x7f0e008c;

    public static final int jasper_cast_language_fragment = 0x7f0e008d;

    public static final int jasper_cast_mini_controller_fragment = 0x7f0e008e;

    public static final int jasper_player_overlay_background = 0x7f0e0090;

    public static final int jasper_skip_breaks_button = 0x7f0e0091;

    public static final int jasper_tv_image_and_text_button = 0x7f0e0092;

    public static final int jasper_tv_option_container_button = 0x7f0e0093;

    public static final int jasper_tv_skip_breaks_button = 0x7f0e0094;

    public static final int view_generic_list_item = 0x7f0e013a;

    public static final int view_jasper_blackout_overlay = 0x7f0e013b;

    public static final int view_jasper_cast_ads_banner = 0x7f0e013c;

    public static final int view_jasper_cast_banner_container = 0x7f0e013d;

    public static final int view_jasper_cast_skip_banner = 0x7f0e013e;

    public static final int view_jasper_cast_up_next_banner = 0x7f0e013f;

    public static final int view_jasper_closed_caption = 0x7f0e0140;

    public static final int view_jasper_confirmation_popup = 0x7f0e0141;

    public static final int view_jasper_debug_button_list_view = 0x7f0e0142;

    public static final int view_jasper_debug_overlay = 0x7f0e0143;

    public static final int view_jasper_debug_text_list_view = 0x7f0e0144;

    public static final int view_jasper_end_screen_overlay = 0x7f0e0145;

    public static final int view_jasper_episode_list_item = 0x7f0e0146;

    public static final int view_jasper_episode_overlay = 0x7f0e0147;

    public static final int view_jasper_error_overlay = 0x7f0e0148;

    public static final int view_jasper_info_overlay = 0x7f0e0149;

    public static final int view_jasper_languages_menu = 0x7f0e014a;

    public static final int view_jasper_live_background_overlay = 0x7f0e014b;

    public static final int view_jasper_loading_overlay = 0x7f0e014c;

    public static final int view_jasper_loading_timeout_warning = 0x7f0e014d;

    public static final int view_jasper_pause_ad_overlay = 0x7f0e014e;

    public static final int view_jasper_pause_ad_overlay_tv = 0x7f0e014f;

    public static final int view_jasper_player = 0x7f0e0150;

    public static final int view_jasper_player_ad_overlay = 0x7f0e0151;

    public static final int view_jasper_player_ad_overlay_progress_bar_tv = 0x7f0e0152;

    public static final int view_jasper_player_overlay = 0x7f0e0153;

    public static final int view_jasper_player_overlay_live = 0x7f0e0154;

    public static final int view_jasper_player_overlay_seekbar = 0x7f0e0155;

    public static final int view_jasper_player_overlay_seekbar_tooltip = 0x7f0e0156;

    public static final int view_jasper_player_overlay_seekbar_tooltip_tv = 0x7f0e0157;

    public static final int view_jasper_player_overlay_seekbar_tv = 0x7f0e0158;

    public static final int view_jasper_player_settings_advanced_settings = 0x7f0e0159;

    public static final int view_jasper_player_settings_playback_speed = 0x7f0e015a;

    public static final int view_jasper_player_tv = 0x7f0e015b;

    public static final int view_jasper_player_tv_info_header = 0x7f0e015c;

    public static final int view_jasper_player_tv_info_overlay = 0x7f0e015d;

    public static final int view_jasper_player_tv_overlay = 0x7f0e015e;

    public static final int view_jasper_preview_player = 0x7f0e015f;

    public static final int view_jasper_season_list_item = 0x7f0e0160;

    public static final int view_jasper_season_overlay = 0x7f0e0161;

    public static final int view_jasper_season_selection_button = 0x7f0e0162;

    public static final int view_jasper_settings = 0x7f0e0163;

    public static final int view_jasper_settings_main_menu = 0x7f0e0164;

    public static final int view_jasper_settings_option = 0x7f0e0165;

    public static final int view_jasper_settings_sub_menu = 0x7f0e0166;

    public static final int view_jasper_toast = 0x7f0e0167;

    public static final int view_jasper_tv_blackout_overlay = 0x7f0e0168;

    public static final int view_jasper_tv_bottom_button_list_item = 0x7f0e0169;

    public static final int view_jasper_tv_bottom_controls_overlay = 0x7f0e016a;

    public static final int view_jasper_tv_end_screen_overlay = 0x7f0e016b;

    public static final int view_jasper_tv_error_overlay = 0x7f0e016c;

    public static final int view_jasper_tv_live_channel_switcher_list_item = 0x7f0e016d;

    public static final int view_jasper_tv_live_channel_switcher_overlay = 0x7f0e016e;

    public static final int view_jasper_tv_loading_overlay = 0x7f0e016f;

    public static final int view_jasper_tv_loading_timeout_warning = 0x7f0e0170;

    public static final int view_jasper_tv_panel = 0x7f0e0171;

    public static final int view_jasper_tv_panel_list_item = 0x7f0e0172;

    public static final int view_jasper_tv_player_ad_overlay = 0x7f0e0173;

    public static final int view_jasper_tv_skip_breaks_overlay = 0x7f0e0174;

    public static final int view_jasper_tv_up_next = 0x7f0e0175;

    public static final int view_jasper_up_next = 0x7f0e0176;

    public static final int view_related_content_list_item = 0x7f0e0177;

    public static final int view_related_content_separator_item = 0x7f0e0178;

    public static final int view_related_content_watch_again_item = 0x7f0e0179;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 0x7f14001d;

    public static final int live_indicator_content_description = 0x7f140129;

    public static final int play_pause_button_content_description = 0x7f1401cf;

    private string() {}
  }

  public static final class style {
    public static final int JasperButtonStyles = 0x7f15022c;

    public static final int JasperButtonStyles_Dark = 0x7f15022d;

    public static final int JasperButtonStyles_Light = 0x7f15022e;

    public static final int JasperPlayerBaseOverlayStyle = 0x7f15022f;

    public static final int JasperPlayerOverlaySeekbarTimeLabelStyle = 0x7f150230;

    public static final int JasperShimmer = 0x7f150231;

    public static final int JasperTvButtonStyles = 0x7f150232;

    public static final int JasperTvButtonTooltip = 0x7f150233;

    public static final int JasperTvImageButtonStyles = 0x7f150234;

    public static final int JasperTvImageWithBorderButtonStyles = 0x7f150235;

    public static final int JasperTvPlayPauseImageButtonStyles = 0x7f150236;

    public static final int JasperTvTextButtonStyles = 0x7f150237;

    private style() {}
  }

  public static final class styleable {
    public static final int[] JasperPlayerOverlay = { 0x7f04036e, 0x7f04036f, 0x7f040370, 0x7f040371, 0x7f040372, 0x7f040373 };

    public static final int JasperPlayerOverlay_jasperPlayerLoadingIndicatorColor = 0;

    public static final int JasperPlayerOverlay_jasperPlayerMainFont = 1;

    public static final int JasperPlayerOverlay_jasperPlayerSeekBarProgressColor = 2;

    public static final int JasperPlayerOverlay_jasperPlayerSeekBarThumbColor = 3;

    public static final int JasperPlayerOverlay_jasperPlayerSubtitleFont = 4;

    public static final int JasperPlayerOverlay_jasperPlayerTitleFont = 5;

    public static final int[] JasperTvSeekbar = { 0x7f0405b4, 0x7f0405b5 };

    public static final int JasperTvSeekbar_state_seekbar_focus_button = 0;

    public static final int JasperTvSeekbar_state_seekbar_focus_seekbar = 1;

    public static final int[] ShimmerFrameLayout = { 0x7f040555, 0x7f040556, 0x7f040557, 0x7f040558, 0x7f040559, 0x7f04055a, 0x7f04055b, 0x7f04055c, 0x7f04055d, 0x7f04055e, 0x7f04055f, 0x7f040560, 0x7f040561, 0x7f040562, 0x7f040563, 0x7f040564, 0x7f040565, 0x7f040566, 0x7f040567, 0x7f040568, 0x7f040569 };

    public static final int ShimmerFrameLayout_shimmer_auto_start = 0;

    public static final int ShimmerFrameLayout_shimmer_base_alpha = 1;

    public static final int ShimmerFrameLayout_shimmer_base_color = 2;

    public static final int ShimmerFrameLayout_shimmer_clip_to_children = 3;

    public static final int ShimmerFrameLayout_shimmer_colored = 4;

    public static final int ShimmerFrameLayout_shimmer_direction = 5;

    public static final int ShimmerFrameLayout_shimmer_dropoff = 6;

    public static final int ShimmerFrameLayout_shimmer_duration = 7;

    public static final int ShimmerFrameLayout_shimmer_fixed_height = 8;

    public static final int ShimmerFrameLayout_shimmer_fixed_width = 9;

    public static final int ShimmerFrameLayout_shimmer_height_ratio = 10;

    public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 11;

    public static final int ShimmerFrameLayout_shimmer_highlight_color = 12;

    public static final int ShimmerFrameLayout_shimmer_intensity = 13;

    public static final int ShimmerFrameLayout_shimmer_repeat_count = 14;

    public static final int ShimmerFrameLayout_shimmer_repeat_delay = 15;

    public static final int ShimmerFrameLayout_shimmer_repeat_mode = 16;

    public static final int ShimmerFrameLayout_shimmer_shape = 17;

    public static final int ShimmerFrameLayout_shimmer_start_delay = 18;

    public static final int ShimmerFrameLayout_shimmer_tilt = 19;

    public static final int ShimmerFrameLayout_shimmer_width_ratio = 20;

    private styleable() {}
  }
}
