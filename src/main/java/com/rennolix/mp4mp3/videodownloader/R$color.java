package com.rennolix.mp4mp3.videodownloader;

/**
 * Holds the integer IDs of the app's color resources, one constant per color. Each ID follows the
 * Android resource format 0xPPTTEEEE: package byte 0x7f (the app itself), type byte 0x06 (this
 * color table), then a 16-bit entry index. Code passes these IDs to the resource APIs, not ARGB
 * values, so an ID is never a color to draw with. The fields are static final ints, which makes
 * them compile-time constants that javac copies into every class that reads them. If an ID changes
 * and a caller is not recompiled, that caller still holds the old number and will fetch whatever
 * color now sits at that slot, or fail to find one.
 */
public final class R$color {
    /**
     * A worked ID: 2131099648 is 0x7f060000, which is 0x7f000000 (2130706432) plus 0x060000
     * (393216), entry index 0. The color_7f06xxxx names are this hex value written out. Renaming
     * such a field changes nothing at runtime, but the hex in the name will stay tied to the
     * number only while both are edited together.
     */
    public static final int color_7f060000 = 2131099648;
    public static final int color_7f060001 = 2131099649;
    public static final int color_7f060002 = 2131099650;
    public static final int color_7f060003 = 2131099651;
    public static final int color_7f060004 = 2131099652;
    public static final int color_7f060005 = 2131099653;
    public static final int color_7f060006 = 2131099654;
    public static final int color_7f060007 = 2131099655;
    public static final int color_7f060008 = 2131099656;
    public static final int color_7f060009 = 2131099657;
    public static final int color_7f06000a = 2131099658;
    public static final int color_7f06000b = 2131099659;
    public static final int color_7f06000c = 2131099660;
    public static final int color_7f06000d = 2131099661;
    public static final int color_7f06000e = 2131099662;
    public static final int color_7f06000f = 2131099663;
    public static final int color_7f060010 = 2131099664;
    public static final int color_7f060011 = 2131099665;
    /**
     * From here, named entries share the same numbering as the hex-named ones above. 2131099666 is
     * 0x7f060012, one past the 0x7f060011 on the previous line. Entries are sorted by name within
     * the type, which is why the hex-named ones can appear in the middle of the list, for example
     * at 0x7f06002d.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099666;
    public static final int abc_background_cache_hint_selector_material_light = 2131099667;
    public static final int abc_btn_colored_borderless_text_material = 2131099668;
    public static final int abc_btn_colored_text_material = 2131099669;
    /**
     * The jump from 2131099669 to 2131099673 skips three entry indexes. The IDs are still unique
     * and still rise in order, but callers must not assume consecutive colors have consecutive IDs
     * or compute one ID from another by adding an offset.
     */
    public static final int abc_hint_foreground_material_dark = 2131099673;
    public static final int abc_hint_foreground_material_light = 2131099674;
    public static final int abc_primary_text_disable_only_material_dark = 2131099675;
    public static final int abc_primary_text_disable_only_material_light = 2131099676;
    public static final int abc_primary_text_material_dark = 2131099677;
    public static final int abc_primary_text_material_light = 2131099678;
    public static final int abc_search_url_text = 2131099679;
    public static final int abc_search_url_text_normal = 2131099680;
    public static final int abc_search_url_text_pressed = 2131099681;
    public static final int abc_search_url_text_selected = 2131099682;
    public static final int abc_secondary_text_material_dark = 2131099683;
    public static final int abc_secondary_text_material_light = 2131099684;
    public static final int abc_tint_btn_checkable = 2131099685;
    public static final int abc_tint_default = 2131099686;
    public static final int abc_tint_edittext = 2131099687;
    public static final int abc_tint_seek_thumb = 2131099688;
    public static final int abc_tint_spinner = 2131099689;
    public static final int abc_tint_switch_track = 2131099690;
    public static final int accent_material_dark = 2131099691;
    public static final int accent_material_light = 2131099692;
    public static final int color_7f06002d = 2131099693;
    public static final int androidx_core_ripple_material_light = 2131099694;
    public static final int androidx_core_secondary_text_default_material_light = 2131099695;
    public static final int color_7f060030 = 2131099696;
    public static final int app_shortcut_default_background = 2131099697;
    public static final int app_shortcut_default_foreground = 2131099698;
    public static final int color_7f060033 = 2131099699;
    public static final int asrel = 2131099700;
    public static final int ate_button_disabled_dark = 2131099701;
    public static final int ate_button_disabled_light = 2131099702;
    public static final int ate_button_text_disabled_dark = 2131099703;
    public static final int ate_button_text_disabled_light = 2131099704;
    public static final int ate_control_disabled_dark = 2131099705;
    public static final int ate_control_disabled_light = 2131099706;
    public static final int ate_control_normal_dark = 2131099707;
    public static final int ate_control_normal_light = 2131099708;
    public static final int ate_primary_text_dark = 2131099709;
    public static final int ate_primary_text_light = 2131099710;
    public static final int ate_secondary_text_dark = 2131099711;
    public static final int ate_secondary_text_light = 2131099712;
    public static final int ate_switch_thumb_disabled_dark = 2131099713;
    public static final int ate_switch_thumb_disabled_light = 2131099714;
    public static final int ate_switch_thumb_normal_dark = 2131099715;
    public static final int ate_switch_thumb_normal_light = 2131099716;
    public static final int ate_switch_track_disabled_dark = 2131099717;
    public static final int ate_switch_track_disabled_light = 2131099718;
    public static final int ate_switch_track_normal_dark = 2131099719;
    public static final int ate_switch_track_normal_light = 2131099720;
    public static final int ate_text_disabled_dark = 2131099721;
    public static final int ate_text_disabled_light = 2131099722;
    public static final int color_7f06004b = 2131099723;
    public static final int background_download_item = 2131099724;
    public static final int background_floating_material_dark = 2131099725;
    public static final int background_floating_material_light = 2131099726;
    public static final int background_material_dark = 2131099727;
    public static final int background_material_light = 2131099728;
    public static final int bgspl = 2131099729;
    public static final int black = 2131099730;
    public static final int black2 = 2131099731;
    public static final int black22 = 2131099732;
    public static final int blackColorSurface = 2131099733;
    public static final int black_15 = 2131099734;
    public static final int black_55 = 2131099735;
    public static final int black_85 = 2131099736;
    public static final int black_border_color = 2131099737;
    public static final int black_color = 2131099738;
    public static final int black_separator_color = 2131099739;
    public static final int black_settings_accent_color = 2131099740;
    public static final int bluegray = 2131099741;
    public static final int bright_foreground_disabled_material_dark = 2131099742;
    public static final int bright_foreground_disabled_material_light = 2131099743;
    public static final int bright_foreground_inverse_material_dark = 2131099744;
    public static final int bright_foreground_inverse_material_light = 2131099745;
    public static final int bright_foreground_material_dark = 2131099746;
    public static final int bright_foreground_material_light = 2131099747;
    public static final int browser_actions_bg_grey = 2131099748;
    public static final int browser_actions_divider_color = 2131099749;
    public static final int browser_actions_text_color = 2131099750;
    public static final int browser_actions_title_color = 2131099751;
    public static final int button_material_dark = 2131099752;
    public static final int button_material_light = 2131099753;
    /**
     * Two indexes are skipped here (2131099754 and 2131099755). Every gap in this table works the
     * same way: the numbers exist in the resource table's index space, but this class gives them
     * no field.
     */
    public static final int card_background = 2131099756;
    public static final int card_shadow_1 = 2131099757;
    public static final int card_shadow_2 = 2131099758;
    public static final int cardview_dark_background = 2131099759;
    public static final int cardview_light_background = 2131099760;
    public static final int cardview_shadow_end_color = 2131099761;
    public static final int cardview_shadow_start_color = 2131099762;
    /**
     * A larger gap: 2131099762 to 2131099784 skips 21 entries. Nothing here reaches those entries
     * by name.
     */
    public static final int channel_activity_text_subscribe = 2131099784;
    public static final int color1 = 2131099785;
    public static final int color2 = 2131099786;
    public static final int color3 = 2131099787;
    public static final int color4 = 2131099788;
    public static final int color5 = 2131099789;
    public static final int color6 = 2131099790;
    public static final int color7 = 2131099791;
    public static final int colorAccent = 2131099792;
    public static final int colorLightGray = 2131099793;
    public static final int colorPrimary = 2131099794;
    public static final int colorPrimaryDark = 2131099795;
    public static final int colorToolbar = 2131099796;
    public static final int color_accent = 2131099797;
    public static final int color_accent_dark = 2131099798;
    public static final int color_gray_3 = 2131099799;
    public static final int color_primary = 2131099800;
    public static final int color_primary_dark = 2131099801;
    public static final int color_primary_darker = 2131099802;
    public static final int color_text_title_1 = 2131099803;
    public static final int color_7f0600a7 = 2131099815;
    public static final int color_7f0600a8 = 2131099816;
    public static final int darkColorPrimary = 2131099817;
    public static final int darkColorSurface = 2131099818;
    public static final int dark_background_color = 2131099819;
    public static final int dark_border_color = 2131099820;
    public static final int dark_queue_background_color = 2131099821;
    public static final int dark_settings_accent_color = 2131099822;
    public static final int dark_theme_card_background_color = 2131099823;
    public static final int dark_theme_card_background_color1 = 2131099824;
    public static final int dark_theme_card_background_color_transparent = 2131099825;
    public static final int dark_theme_card_background_color_transparent1 = 2131099826;
    public static final int dark_theme_grey_background1 = 2131099827;
    public static final int dark_theme_home_toolbar_icon_not_selected_color = 2131099828;
    public static final int dark_theme_home_toolbar_icon_not_selected_color1 = 2131099829;
    public static final int dark_theme_home_toolbar_icon_selected_color = 2131099830;
    public static final int dark_theme_home_toolbar_icon_selected_color1 = 2131099831;
    public static final int dark_theme_sliding_panel_card_background_color = 2131099832;
    public static final int dark_theme_sliding_panel_card_background_color1 = 2131099833;
    public static final int dark_theme_status_bar_background_color = 2131099834;
    public static final int dark_theme_status_bar_background_color1 = 2131099835;
    public static final int dark_theme_text_dark_color = 2131099836;
    public static final int dark_theme_text_dark_color1 = 2131099837;
    public static final int dark_theme_text_primary_color = 2131099838;
    public static final int dark_theme_text_primary_color1 = 2131099839;
    public static final int dark_theme_text_secondary_color = 2131099840;
    public static final int dark_theme_text_secondary_color1 = 2131099841;
    public static final int dark_theme_text_secondary_color2 = 2131099842;
    public static final int dark_theme_toolbar_background_color = 2131099843;
    public static final int dark_theme_toolbar_background_color1 = 2131099844;
    public static final int dark_theme_video_row_placeholder_color = 2131099845;
    public static final int dark_theme_video_row_placeholder_color1 = 2131099846;
    public static final int dark_theme_window_background_color = 2131099847;
    public static final int dark_theme_window_background_color1 = 2131099848;
    public static final int dark_youtube_dark_color = 2131099849;
    public static final int dark_youtube_primary_color = 2131099850;
    public static final int darker_gray = 2131099851;
    /**
     * 2131099851 to 2131099874 skips 22 entries. The design_ and mtrl_ IDs that follow are kept in
     * the same 0x7f06 type as the app's own colors, so one lookup path serves both.
     */
    public static final int design_default_color_primary = 2131099874;
    public static final int design_default_color_primary_dark = 2131099875;
    public static final int design_error = 2131099880;
    public static final int design_snackbar_background_color = 2131099889;
    public static final int color_7f0600f2 = 2131099890;
    public static final int dim_foreground_disabled_material_dark = 2131099893;
    public static final int dim_foreground_disabled_material_light = 2131099894;
    public static final int dim_foreground_material_dark = 2131099895;
    public static final int dim_foreground_material_light = 2131099896;
    public static final int download_bg_button_color = 2131099897;
    public static final int download_bg_button_color_dark = 2131099898;
    public static final int duration_background_color = 2131099899;
    public static final int duration_text_color = 2131099900;
    public static final int color_7f0600fd = 2131099901;
    public static final int elevationOverlay = 2131099902;
    public static final int elevationOverlayDark = 2131099903;
    public static final int elevationOverlayLight = 2131099904;
    public static final int color_7f060101 = 2131099905;
    public static final int color_7f060102 = 2131099906;
    public static final int error_color_material_dark = 2131099907;
    public static final int error_color_material_light = 2131099908;
    public static final int color_7f060105 = 2131099909;
    public static final int exo_edit_mode_background_color = 2131099913;
    public static final int exo_error_message_background_color = 2131099914;
    public static final int foreground_material_dark = 2131099918;
    public static final int foreground_material_light = 2131099919;
    public static final int forground_download_item = 2131099920;
    public static final int color_7f060111 = 2131099921;
    public static final int color_7f060112 = 2131099922;
    public static final int highlighted_text_material_dark = 2131099923;
    public static final int highlighted_text_material_light = 2131099924;
    public static final int color_7f060115 = 2131099925;
    public static final int color_7f060116 = 2131099926;
    public static final int home_toolbar_bg_light = 2131099927;
    public static final int color_7f060118 = 2131099928;
    public static final int color_7f06011a = 2131099930;
    public static final int color_7f06011b = 2131099931;
    public static final int color_7f06011c = 2131099932;
    public static final int color_7f06011d = 2131099933;
    public static final int lib_material_color = 2131099934;
    public static final int light_border_color = 2131099935;
    public static final int light_theme_card_background_color = 2131099936;
    public static final int light_theme_card_background_color_transparent = 2131099937;
    public static final int light_theme_grey_background1 = 2131099938;
    public static final int light_theme_home_toolbar_icon_not_selected_color = 2131099939;
    public static final int light_theme_home_toolbar_icon_selected_color = 2131099940;
    public static final int light_theme_navigation_bar_background_color = 2131099941;
    public static final int light_theme_sliding_panel_card_background_color = 2131099942;
    public static final int light_theme_status_bar_background_color = 2131099943;
    public static final int light_theme_text_dark_color = 2131099944;
    public static final int light_theme_text_primary_color = 2131099945;
    public static final int light_theme_text_secondary_color = 2131099946;
    public static final int light_theme_toolbar_background_color = 2131099947;
    public static final int light_theme_video_row_placeholder_color = 2131099948;
    public static final int light_theme_window_background_color = 2131099949;
    public static final int lighterColorSurface = 2131099950;
    public static final int lrc_current_text_color = 2131099951;
    public static final int lrc_normal_text_color = 2131099952;
    public static final int lrc_time_text_color = 2131099953;
    public static final int lrc_timeline_color = 2131099954;
    public static final int lrc_timeline_text_color = 2131099955;
    public static final int m3_accent_color = 2131099956;
    /**
     * Here the IDs jump from 2131099956 (0x7f060134) to 2131100392 (0x7f0602e8), the largest gap
     * in the table. Any code that walks a range of these IDs would hit hundreds of entries with no
     * field in this class.
     */
    public static final int material_blue_grey_800 = 2131100392;
    public static final int material_blue_grey_900 = 2131100393;
    public static final int material_blue_grey_950 = 2131100394;
    public static final int material_deep_teal_200 = 2131100396;
    public static final int material_deep_teal_500 = 2131100397;
    public static final int material_grey_100 = 2131100472;
    public static final int material_grey_300 = 2131100473;
    public static final int material_grey_50 = 2131100474;
    public static final int material_grey_600 = 2131100475;
    public static final int material_grey_800 = 2131100476;
    public static final int material_grey_850 = 2131100477;
    public static final int material_grey_900 = 2131100478;
    /**
     * The md_ names carry a tone suffix such as 500 or A400. The ID order follows the names as
     * strings, not the tone numbers, so md_red_A200 sits after md_red_900.
     */
    public static final int md_black_1000 = 2131100556;
    public static final int md_blue_A400 = 2131100557;
    public static final int md_cyan_400 = 2131100560;
    public static final int md_deep_orange_A400 = 2131100561;
    public static final int md_green_500 = 2131100566;
    public static final int md_green_A700 = 2131100567;
    public static final int md_grey_200 = 2131100568;
    public static final int md_grey_400 = 2131100569;
    public static final int md_grey_500 = 2131100570;
    public static final int md_grey_800 = 2131100571;
    public static final int md_indigo_A400 = 2131100572;
    public static final int md_red_300 = 2131100574;
    public static final int md_red_400 = 2131100575;
    public static final int md_red_500 = 2131100576;
    public static final int md_red_600 = 2131100577;
    public static final int md_red_700 = 2131100578;
    public static final int md_red_800 = 2131100579;
    public static final int md_red_900 = 2131100580;
    public static final int md_red_A200 = 2131100581;
    public static final int md_red_A400 = 2131100582;
    public static final int md_teal_A400 = 2131100583;
    public static final int md_white_1000 = 2131100584;
    public static final int md_yellow_A400 = 2131100585;
    /**
     * IDs resume at 2131100594 after a gap of eight indexes from md_yellow_A400.
     */
    public static final int middle = 2131100594;
    public static final int color_7f0603b3 = 2131100595;
    public static final int color_7f0603b4 = 2131100596;
    public static final int mtrl_btn_bg_color_disabled = 2131100614;
    public static final int mtrl_btn_bg_color_selector = 2131100615;
    public static final int mtrl_btn_ripple_color = 2131100616;
    public static final int mtrl_btn_stroke_color_selector = 2131100617;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100619;
    public static final int mtrl_btn_text_color_selector = 2131100621;
    public static final int mtrl_chip_background_color = 2131100627;
    public static final int mtrl_chip_close_icon_tint = 2131100628;
    public static final int mtrl_chip_text_color = 2131100630;
    public static final int mtrl_fab_ripple_color = 2131100637;
    public static final int mtrl_tabs_colored_ripple_color = 2131100659;
    public static final int mtrl_tabs_icon_color_selector = 2131100660;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100661;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100662;
    public static final int mtrl_tabs_ripple_color = 2131100663;
    public static final int mtrl_text_btn_text_color_selector = 2131100664;
    public static final int nnf_dark_separator_color = 2131100670;
    public static final int nnf_light_separator_color = 2131100671;
    public static final int notification_action_color_filter = 2131100672;
    public static final int notification_icon_bg_color = 2131100673;
    public static final int notification_material_background_media_default_color = 2131100674;
    public static final int on_boarding_button_accent = 2131100675;
    public static final int on_boarding_button_accent_dark = 2131100676;
    public static final int on_boarding_button_text_color = 2131100677;
    public static final int on_boarding_circle_indicator_fill_color_dark = 2131100678;
    public static final int on_boarding_circle_indicator_fill_color_light = 2131100679;
    public static final int on_boarding_circle_indicator_page_color_dark = 2131100680;
    public static final int on_boarding_circle_indicator_page_color_light = 2131100681;
    public static final int on_boarding_circle_indicator_stroke_color_dark = 2131100682;
    public static final int on_boarding_circle_indicator_stroke_color_light = 2131100683;
    public static final int on_boarding_loading_text_color = 2131100684;
    public static final int on_boarding_page_button_accent = 2131100685;
    public static final int on_boarding_page_button_accent_dark = 2131100686;
    public static final int color_7f06040f = 2131100687;
    /**
     * Entry 0x7f060410 and 0x7f060411 have no field, so placeholder_background begins at
     * 0x7f060412 (2131100690).
     */
    public static final int placeholder_background = 2131100690;
    public static final int placeholder_foreground = 2131100691;
    public static final int player_floating_hud_fast_forward_rewind_color = 2131100692;
    public static final int player_floating_hud_shadow_color = 2131100693;
    public static final int color_7f060416 = 2131100694;
    public static final int primary_dark_material_dark = 2131100696;
    public static final int primary_dark_material_light = 2131100697;
    public static final int primary_material_dark = 2131100698;
    public static final int primary_material_light = 2131100699;
    public static final int primary_text_default_material_dark = 2131100700;
    public static final int primary_text_default_material_light = 2131100701;
    public static final int primary_text_disabled_material_dark = 2131100702;
    public static final int primary_text_disabled_material_light = 2131100703;
    public static final int color_7f060420 = 2131100704;
    public static final int pugnotification_background = 2131100705;
    public static final int pugnotification_color_white = 2131100706;
    public static final int color_7f060423 = 2131100707;
    public static final int color_7f060424 = 2131100708;
    public static final int color_7f060425 = 2131100709;
    public static final int color_7f060426 = 2131100710;
    public static final int queue_background_color = 2131100711;
    public static final int color_7f060428 = 2131100712;
    public static final int ripple_material_dark = 2131100713;
    public static final int ripple_material_light = 2131100714;
    public static final int searchBarBackIconTintColor = 2131100715;
    public static final int searchBarBackIconTintColorDark = 2131100716;
    public static final int searchBarClearIconTintColor = 2131100717;
    public static final int searchBarClearIconTintColorDark = 2131100718;
    public static final int searchBarCursorColor = 2131100719;
    public static final int searchBarDividerColor = 2131100720;
    public static final int searchBarDividerColorDark = 2131100721;
    public static final int searchBarHintColor = 2131100722;
    public static final int searchBarHintColorDark = 2131100723;
    public static final int searchBarIconColor = 2131100724;
    public static final int searchBarIconColorDark = 2131100725;
    public static final int searchBarMenuIconTintColor = 2131100726;
    public static final int searchBarMenuIconTintColorDark = 2131100727;
    public static final int searchBarNavIconTintColor = 2131100728;
    public static final int searchBarNavIconTintColorDark = 2131100729;
    public static final int searchBarPlaceholderColor = 2131100730;
    public static final int searchBarPlaceholderColorDark = 2131100731;
    public static final int searchBarPrimaryColor = 2131100732;
    public static final int searchBarPrimaryColorDark = 2131100733;
    public static final int searchBarSearchIconTintColor = 2131100734;
    public static final int searchBarSearchIconTintColorDark = 2131100735;
    public static final int searchBarTextColor = 2131100736;
    public static final int searchBarTextColorDark = 2131100737;
    public static final int searchBarTextHighlightColor = 2131100738;
    public static final int searchBarTextHighlightColorDark = 2131100739;
    public static final int search_dark_hint = 2131100741;
    public static final int search_light_hint = 2131100746;
    public static final int secondary_text_default_material_dark = 2131100751;
    public static final int secondary_text_default_material_light = 2131100752;
    public static final int secondary_text_disabled_material_dark = 2131100753;
    public static final int secondary_text_disabled_material_light = 2131100754;
    public static final int semi_transparent = 2131100756;
    public static final int status_bar_background_light = 2131100757;
    public static final int switch_thumb_disabled_material_dark = 2131100758;
    public static final int switch_thumb_disabled_material_light = 2131100759;
    public static final int switch_thumb_material_dark = 2131100760;
    public static final int switch_thumb_material_light = 2131100761;
    public static final int switch_thumb_normal_material_dark = 2131100762;
    public static final int switch_thumb_normal_material_light = 2131100763;
    public static final int tile_accent = 2131100764;
    public static final int tile_accent_dark = 2131100765;
    public static final int tooltip_background_dark = 2131100766;
    public static final int tooltip_background_light = 2131100767;
    public static final int transparent = 2131100768;
    public static final int transparent_background_color = 2131100769;
    public static final int twenty_percent_black_overlay = 2131100770;
    /**
     * 2131100770 to 2131100796 skips 25 indexes between twenty_percent_black_overlay and
     * video_overlay_color.
     */
    public static final int video_overlay_color = 2131100796;
    public static final int view_notification_audio_background = 2131100797;
    public static final int view_notification_audio_icon_tint = 2131100798;
    public static final int view_notification_audio_text = 2131100799;
    public static final int color_7f060480 = 2131100800;
    public static final int color_7f060481 = 2131100801;
    public static final int color_7f060482 = 2131100802;
    public static final int color_7f060483 = 2131100803;
    public static final int color_7f060484 = 2131100804;
    public static final int color_7f060485 = 2131100805;
    public static final int white = 2131100806;
    public static final int widget_md3_button_bg_color = 2131100807;
    public static final int window_background_light = 2131100808;
    /**
     * The last field is 2131100811, 0x7f06048b, entry index 1163. The 16-bit entry field can hold
     * up to 0xffff, so the index is nowhere near overflowing into the type byte. A new color added
     * to the end would take 0x7f06048c.
     */
    public static final int color_7f060489 = 2131100809;
    public static final int color_7f06048a = 2131100810;
    public static final int color_7f06048b = 2131100811;

    /**
     * The private constructor stops anyone from creating an instance. The class only groups its
     * static constants, and the final modifier stops subclassing too.
     */
    private R$color() {
    }
}
