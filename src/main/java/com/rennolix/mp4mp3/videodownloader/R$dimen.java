package com.rennolix.mp4mp3.videodownloader;

public final class R$dimen {
    /**
     * Worked example: 2131165265 is 0x7F070051. The top byte 0x7F is the app's package, the next
     * byte 0x07 is the resource type shared by every field in this class, and the low 16 bits
     * (0x0051 = 81) are the entry index. Every constant here must keep the 0x7F07 prefix.
     */
    public static final int about_card_radius = 2131165265;
    public static final int activity_main_pic_height = 2131165266;
    public static final int activity_main_pic_width = 2131165267;
    public static final int adaptive_icon_padding = 2131165268;
    public static final int adaptive_icon_size = 2131165269;
    public static final int dimen_7f070056 = 2131165270;
    public static final int app_widget_big_min_height = 2131165282;
    public static final int app_widget_big_min_width = 2131165283;
    public static final int app_widget_card_buttons_width = 2131165284;
    public static final int app_widget_card_image_size = 2131165285;
    public static final int app_widget_card_min_width = 2131165286;
    public static final int app_widget_card_radius = 2131165287;
    public static final int app_widget_circle_max_height = 2131165288;
    public static final int app_widget_circle_max_width = 2131165289;
    public static final int app_widget_circle_min_height = 2131165290;
    public static final int app_widget_circle_min_width = 2131165291;
    public static final int app_widget_classic_height = 2131165292;
    public static final int app_widget_classic_image_size = 2131165293;
    public static final int app_widget_classic_min_height = 2131165294;
    public static final int app_widget_classic_min_width = 2131165295;
    public static final int app_widget_md3_height = 2131165296;
    public static final int app_widget_md3_image_size = 2131165297;
    public static final int app_widget_small_button_height = 2131165298;
    public static final int app_widget_small_image_size = 2131165299;
    public static final int app_widget_small_min_height = 2131165300;
    public static final int app_widget_small_min_width = 2131165301;
    public static final int ate_circleview_border = 2131165303;
    public static final int bottom_nav_height = 2131165304;
    public static final int bottom_nav_mini_player_height = 2131165305;
    public static final int button_padding_vertical = 2131165308;
    public static final int channel_item_description_to_details_margin = 2131165348;
    public static final int channel_item_grid_padding = 2131165349;
    public static final int comment_item_avatar_right_margin = 2131165364;
    public static final int comment_item_content_text_size = 2131165365;
    public static final int comment_item_title_text_size = 2131165366;
    public static final int comments_horizontal_padding = 2131165367;
    public static final int comments_vertical_padding = 2131165368;
    /**
     * The IDs rise in the order the fields are listed, but they are not contiguous: this entry
     * follows 2131165368 with 2131165378. Never derive one ID from another by adding an offset,
     * and never iterate over a numeric range.
     */
    public static final int dimen_7f0700c2 = 2131165378;
    public static final int dimen_7f0700c3 = 2131165379;
    public static final int dimen_7f0700c4 = 2131165380;
    public static final int default_radius = 2131165384;
    public static final int default_space = 2131165385;
    public static final int default_space_1_5 = 2131165386;
    public static final int default_space_2 = 2131165387;
    public static final int default_space_222 = 2131165388;
    public static final int default_space_3 = 2131165389;
    public static final int default_space_5 = 2131165390;
    public static final int default_space_half = 2131165391;
    public static final int default_space_quart = 2131165392;
    public static final int detail_control_height1 = 2131165441;
    public static final int detail_control_padding = 2131165442;
    public static final int detail_control_text_size = 2131165443;
    public static final int detail_control_width = 2131165444;
    public static final int dimen_7f07012d = 2131165485;
    public static final int feed_group_carousel_between_items_margin = 2131165489;
    public static final int feed_group_carousel_start_end_margin = 2131165490;
    public static final int feed_group_carousel_top_bottom_margin = 2131165491;
    public static final int file_picker_items_text_size = 2131165492;
    public static final int dimen_7f070138 = 2131165496;
    public static final int home_bottom_bar_height = 2131165504;
    public static final int home_bottom_bar_height_with_shadow = 2131165505;
    public static final int home_bottom_bar_icon_size = 2131165506;
    public static final int icon_notification_dimen = 2131165507;
    public static final int item_song_height = 2131165508;
    public static final int dimen_7f070148 = 2131165512;
    public static final int list_pref_guideline_begin = 2131165513;
    public static final int lrc_divider_height = 2131165514;
    public static final int lrc_drawable_width = 2131165515;
    public static final int lrc_text_size = 2131165516;
    public static final int lrc_time_text_size = 2131165517;
    public static final int lrc_time_width = 2131165518;
    public static final int lrc_timeline_height = 2131165519;
    public static final int lyrics_text_size = 2131165520;
    /**
     * The jumps between these four IDs (2131165592, 2131165601, 2131165602, 2131165797) show again
     * that neighbouring names do not have neighbouring values. Always refer to a resource by its
     * field name.
     */
    public static final int m3_card_corner_radius = 2131165592;
    public static final int m3_card_large_radius = 2131165601;
    public static final int m3_card_medium_radius = 2131165602;
    public static final int m3_dialog_corner_size = 2131165797;
    public static final int margin_top_mainview = 2131165913;
    public static final int mini_player_height = 2131165995;
    public static final int normal_lyrics_padding = 2131166210;
    public static final int notification_big_image_size = 2131166214;
    public static final int now_playing_top_margin = 2131166227;
    public static final int on_boarding_btn_radius = 2131166228;
    public static final int on_boarding_button_horizontal_margins = 2131166229;
    public static final int on_boarding_button_vertical_padding = 2131166230;
    public static final int on_boarding_card_radius = 2131166231;
    public static final int on_boarding_circle_indicator_radius = 2131166232;
    public static final int on_boarding_circle_indicator_stroke_width = 2131166233;
    public static final int on_boarding_indicator_margin_bottom = 2131166234;
    public static final int on_boarding_page_btn_radius = 2131166235;
    public static final int on_boarding_page_card_buttons_horizontal_padding = 2131166236;
    public static final int on_boarding_page_height = 2131166237;
    /**
     * The number in a name such as padding_10 or text_14 is part of the name only. The field's
     * value is still an opaque ID, and the actual measurement comes from the resource table at
     * lookup time.
     */
    public static final int padding_10 = 2131166238;
    public static final int padding_16 = 2131166239;
    public static final int padding_32 = 2131166240;
    public static final int padding_40 = 2131166241;
    public static final int padding_8 = 2131166242;
    public static final int padding_album_cover = 2131166243;
    public static final int play_pause_start_side_length = 2131166244;
    public static final int play_queue_thumbnail_height = 2131166245;
    public static final int play_queue_thumbnail_width = 2131166246;
    public static final int player_floating_fast_rewind_forward_dimen = 2131166247;
    public static final int player_floating_fast_rewind_forward_padding = 2131166248;
    public static final int player_main_buttons_min_width = 2131166249;
    public static final int player_main_buttons_padding = 2131166250;
    public static final int player_main_controls_padding = 2131166251;
    public static final int player_main_top_padding = 2131166252;
    public static final int player_notification_thumbnail_width = 2131166253;
    public static final int player_popup_buttons_padding = 2131166254;
    public static final int player_popup_controls_padding = 2131166255;
    public static final int player_sliding_panel_bottom_bar_control_button = 2131166256;
    public static final int player_sliding_panel_bottom_bar_control_button_center_margin = 2131166257;
    public static final int player_sliding_panel_bottom_bar_height = 2131166258;
    public static final int player_sliding_panel_collapsed_height = 2131166259;
    public static final int player_sliding_panel_collapsed_height_less_top_margin = 2131166260;
    public static final int player_sliding_panel_margin_horizontal = 2131166261;
    public static final int player_sliding_panel_margin_vertical = 2131166262;
    public static final int player_sliding_panel_radius = 2131166263;
    public static final int player_sliding_panel_shadow_height = 2131166264;
    public static final int player_sliding_panel_shadow_radius = 2131166265;
    public static final int player_sliding_panel_top_bar_progress_bar_height = 2131166266;
    public static final int pref_title_padding = 2131166267;
    public static final int progress_container_height = 2131166275;
    public static final int pugnotification_dimension_default = 2131166276;
    public static final int pugnotification_text_size_subtitle = 2131166277;
    public static final int pugnotification_text_size_title = 2131166278;
    public static final int queue_video_padding = 2131166279;
    public static final int search_divider = 2131166280;
    public static final int search_input_text_size = 2131166283;
    public static final int search_item_height = 2131166284;
    public static final int search_menu_item_margin = 2131166287;
    public static final int search_reveal = 2131166289;
    public static final int seekbar_padding = 2131166297;
    public static final int settings_card_elevation = 2131166298;
    public static final int settings_card_radius = 2131166299;
    public static final int settings_horizontal_margins = 2131166300;
    public static final int size_2 = 2131166301;
    public static final int size_70 = 2131166302;
    public static final int size_80 = 2131166303;
    public static final int slider_thumb_radius = 2131166304;
    public static final int slider_track_height = 2131166305;
    public static final int status_bar_padding = 2131166315;
    public static final int subtitle_corner_radius = 2131166316;
    public static final int subtitle_outline_width = 2131166317;
    public static final int subtitle_shadow_offset = 2131166318;
    public static final int subtitle_shadow_radius = 2131166319;
    public static final int tab_height = 2131166320;
    public static final int text_14 = 2131166321;
    public static final int text_16 = 2131166322;
    public static final int text_20 = 2131166323;
    public static final int text_size_l = 2131166324;
    public static final int text_size_l_5 = 2131166325;
    public static final int text_size_m = 2131166326;
    public static final int text_size_s = 2131166327;
    public static final int text_size_xl = 2131166328;
    public static final int text_size_xxl = 2131166329;
    public static final int tiles_rounded_btn_radius = 2131166330;
    public static final int toolbar_elevation = 2131166331;
    public static final int toolbar_height = 2131166332;
    public static final int toolbar_height_2 = 2131166333;
    public static final int toolbar_margin_horizontal = 2131166334;
    public static final int video_item_detail_description_text_size = 2131166365;
    public static final int video_item_detail_error_panel_margin = 2131166366;
    public static final int video_item_detail_heart_image_size = 2131166367;
    public static final int video_item_detail_heart_margin = 2131166368;
    public static final int video_item_detail_like_image_height = 2131166369;
    public static final int video_item_detail_like_image_width = 2131166370;
    public static final int video_item_detail_like_margin = 2131166371;
    public static final int video_item_detail_likes_text_size = 2131166372;
    public static final int video_item_detail_pinned_image_height = 2131166373;
    public static final int video_item_detail_pinned_image_width = 2131166374;
    public static final int video_item_detail_pinned_right_margin = 2131166375;
    public static final int video_item_detail_sub_channel_image_size = 2131166376;
    public static final int video_item_detail_sub_channel_text_size = 2131166377;
    public static final int video_item_detail_title_text_size = 2131166378;
    public static final int video_item_detail_upload_date_text_size = 2131166379;
    public static final int video_item_detail_uploader_image_size = 2131166380;
    public static final int video_item_detail_uploader_text_size = 2131166381;
    public static final int video_item_detail_views_text_size = 2131166382;
    public static final int video_item_search_avatar_image_height = 2131166383;
    public static final int video_item_search_avatar_image_width = 2131166384;
    public static final int video_item_search_avatar_left_margin = 2131166385;
    public static final int video_item_search_avatar_right_margin = 2131166386;
    public static final int video_item_search_duration_horizontal_padding = 2131166387;
    public static final int video_item_search_duration_margin = 2131166388;
    public static final int video_item_search_duration_text_size = 2131166389;
    public static final int video_item_search_duration_vertical_padding = 2131166390;
    public static final int video_item_search_image_right_margin = 2131166391;
    public static final int video_item_search_padding = 2131166392;
    public static final int video_item_search_thumbnail_image_height = 2131166393;
    public static final int video_item_search_thumbnail_image_width = 2131166394;
    public static final int video_item_search_title_text_size = 2131166395;
    public static final int video_item_search_upload_date_text_size = 2131166396;
    public static final int video_item_search_uploader_text_size = 2131166397;
    public static final int view_channel_row_thumbnail_container_height = 2131166398;
    public static final int view_channel_row_thumbnail_height = 2131166399;
    public static final int view_channel_row_thumbnail_width = 2131166400;
    public static final int view_video_full_row_vertical_margins = 2131166401;
    public static final int view_video_row_thumbnail_height = 2131166402;
    public static final int view_video_row_thumbnail_width = 2131166403;

    /**
     * Private so the class is never instantiated; it exists only to hold the constants.
     */
    private R$dimen() {
    }
}
