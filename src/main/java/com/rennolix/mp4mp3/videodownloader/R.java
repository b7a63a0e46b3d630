package com.rennolix.mp4mp3.videodownloader;

public final class R {

    private R() {
    }

    public static final class id {

        private id() {
        }

        public static final int RVDownloadBtn = 2131361803;
        public static final int RVDownloadBtn2 = 2131361804;
        public static final int RVFinalParent = 2131361805;
        public static final int RVParentLayout = 2131361806;
        public static final int RVPoster = 2131361807;
        public static final int RVTitle = 2131361808;
        public static final int a06 = 2131361816;
        public static final int a1q = 2131361817;
        public static final int a4y = 2131361818;
        public static final int a57 = 2131361819;
        public static final int a5a = 2131361820;
        public static final int a5t = 2131361821;
        public static final int a5u = 2131361822;
        public static final int a5v = 2131361823;
        public static final int a5x = 2131361824;
        public static final int a65 = 2131361825;
        public static final int a66 = 2131361826;
        public static final int a7v = 2131361827;
        public static final int a98 = 2131361828;
        public static final int aax = 2131361829;
        public static final int aboutAlbumText = 2131361831;
        public static final int aboutAlbumTitle = 2131361832;
        public static final int about_content = 2131361833;
        public static final int abs_playlists = 2131361834;
        public static final int ac4 = 2131361835;
        public static final int acceptButton = 2131361837;
        public static final int acceptTextView = 2131361838;
        public static final int actionNewPlaylist = 2131361875;
        public static final int actionNewPlaylistContainer = 2131361876;
        public static final int actionNext = 2131361877;
        public static final int actionPrevious = 2131361878;
        public static final int actionShuffle = 2131361879;
        public static final int action_add_to_blacklist = 2131361881;
        public static final int action_add_to_current_playing = 2131361882;
        public static final int action_add_to_playlist = 2131361883;
        public static final int action_album = 2131361884;
        public static final int action_album_artist = 2131361885;
        public static final int action_album_sort_order_artist = 2131361886;
        public static final int action_album_sort_order_asc = 2131361887;
        public static final int action_album_sort_order_desc = 2131361888;
        public static final int action_album_sort_order_num_songs = 2131361889;
        public static final int action_album_sort_order_year = 2131361890;
        public static final int action_artist = 2131361891;
        public static final int action_artist_sort_order_asc = 2131361892;
        public static final int action_artist_sort_order_desc = 2131361893;
        public static final int action_cast = 2131361901;
        public static final int action_clear_history = 2131361902;
        public static final int action_clear_playing_queue = 2131361903;
        public static final int action_delete = 2131361906;
        public static final int action_delete_from_device = 2131361907;
        public static final int action_delete_playlist = 2131361908;
        public static final int action_details = 2131361909;
        public static final int action_download_mp3 = 2131361911;
        public static final int action_emp = 2131361912;
        public static final int action_equalizer = 2131361913;
        public static final int action_folder = 2131361914;
        public static final int action_genre = 2131361915;
        public static final int action_go_to_album = 2131361916;
        public static final int action_go_to_artist = 2131361917;
        public static final int action_go_to_genre = 2131361918;
        public static final int action_go_to_lyrics = 2131361919;
        public static final int action_go_to_start_directory = 2131361920;
        public static final int action_grid_size = 2131361921;
        public static final int action_grid_size_1 = 2131361922;
        public static final int action_grid_size_2 = 2131361923;
        public static final int action_grid_size_3 = 2131361924;
        public static final int action_grid_size_4 = 2131361925;
        public static final int action_grid_size_5 = 2131361926;
        public static final int action_grid_size_6 = 2131361927;
        public static final int action_grid_size_7 = 2131361928;
        public static final int action_grid_size_8 = 2131361929;
        public static final int action_home = 2131361930;
        public static final int action_import_playlist = 2131361932;
        public static final int action_layout_card = 2131361933;
        public static final int action_layout_circular = 2131361934;
        public static final int action_layout_colored_card = 2131361935;
        public static final int action_layout_gradient_image = 2131361936;
        public static final int action_layout_image = 2131361937;
        public static final int action_layout_normal = 2131361938;
        public static final int action_layout_type = 2131361939;
        public static final int action_mainSettingsFragment_to_audioSettings = 2131361940;
        public static final int action_mainSettingsFragment_to_backupFragment = 2131361941;
        public static final int action_mainSettingsFragment_to_imageSettingFragment = 2131361942;
        public static final int action_mainSettingsFragment_to_notificationSettingsFragment = 2131361943;
        public static final int action_mainSettingsFragment_to_nowPlayingSettingsFragment = 2131361944;
        public static final int action_mainSettingsFragment_to_otherSettingsFragment = 2131361945;
        public static final int action_mainSettingsFragment_to_personalizeSettingsFragment = 2131361946;
        public static final int action_mainSettingsFragment_to_themeSettingsFragment = 2131361947;
        public static final int action_multi_select_adapter_check_all = 2131361953;
        public static final int action_next = 2131361954;
        public static final int action_play = 2131361955;
        public static final int action_play_next = 2131361956;
        public static final int action_play_pause = 2131361957;
        public static final int action_playback_speed = 2131361958;
        public static final int action_playlist = 2131361959;
        public static final int action_playlist_sort_order = 2131361960;
        public static final int action_playlist_sort_order_desc = 2131361961;
        public static final int action_prev = 2131361962;
        public static final int action_quit = 2131361963;
        public static final int action_remove_from_playing_queue = 2131361964;
        public static final int action_remove_from_playlist = 2131361965;
        public static final int action_rename = 2131361966;
        public static final int action_rename_playlist = 2131361967;
        public static final int action_reset_artist_image = 2131361968;
        public static final int action_save_playing_queue = 2131361969;
        public static final int action_save_playlist = 2131361970;
        public static final int action_scan = 2131361971;
        public static final int action_search = 2131361972;
        public static final int action_set_artist_image = 2131361973;
        public static final int action_set_as_ringtone = 2131361974;
        public static final int action_set_as_start_directory = 2131361975;
        public static final int action_settings = 2131361976;
        public static final int action_share = 2131361977;
        public static final int action_show_lyrics = 2131361978;
        public static final int action_sleep_timer = 2131361979;
        public static final int action_song = 2131361980;
        public static final int action_song_default_sort_order = 2131361981;
        public static final int action_song_sort_order_album = 2131361982;
        public static final int action_song_sort_order_album_artist = 2131361983;
        public static final int action_song_sort_order_artist = 2131361984;
        public static final int action_song_sort_order_asc = 2131361985;
        public static final int action_song_sort_order_composer = 2131361986;
        public static final int action_song_sort_order_date = 2131361987;
        public static final int action_song_sort_order_date_modified = 2131361988;
        public static final int action_song_sort_order_desc = 2131361989;
        public static final int action_song_sort_order_year = 2131361990;
        public static final int action_sort_order = 2131361991;
        public static final int action_sort_order_album = 2131361992;
        public static final int action_sort_order_artist_song_duration = 2131361993;
        public static final int action_sort_order_song_duration = 2131361994;
        public static final int action_sort_order_title = 2131361995;
        public static final int action_sort_order_title_desc = 2131361996;
        public static final int action_sort_order_track_list = 2131361997;
        public static final int action_sort_order_year = 2131361998;
        public static final int action_tag_editor = 2131361999;
        public static final int action_toggle_favorite = 2131362001;
        public static final int action_toggle_lyrics = 2131362002;
        public static final int actions = 2131362003;
        public static final int activity_activity_title = 2131362004;
        public static final int activity_app_required_negative = 2131362005;
        public static final int activity_app_required_positive = 2131362006;
        public static final int activity_channel_subscribe_card = 2131362007;
        public static final int activity_channel_subscribe_text = 2131362008;
        public static final int activity_channel_subscribe_text_detail = 2131362009;
        public static final int activity_channel_thumbnail = 2131362010;
        public static final int activity_channel_title = 2131362011;
        public static final int activity_channel_toolbar = 2131362012;
        public static final int activity_channel_toolbar_back = 2131362013;
        public static final int activity_channel_toolbar_shuffle = 2131362014;
        public static final int activity_channel_view = 2131362015;
        public static final int activity_home_bottom_bar1 = 2131362017;
        public static final int activity_home_generic_sliding_up_panel = 2131362018;
        public static final int activity_home_home_view = 2131362019;
        public static final int activity_home_sliding_up_panel_layout = 2131362020;
        public static final int activity_home_sliding_up_panel_layout_generi = 2131362021;
        public static final int activity_home_sliding_up_panel_layout_playlist = 2131362022;
        public static final int activity_message_dialog_message = 2131362023;
        public static final int activity_overlay_need_permission_dialog_no = 2131362024;
        public static final int activity_overlay_need_permission_dialog_yes = 2131362025;
        public static final int activity_permission_allow = 2131362026;
        public static final int activity_player_description = 2131362027;
        public static final int activity_player_foreground = 2131362028;
        public static final int activity_player_play_pause = 2131362029;
        public static final int activity_player_progress_text = 2131362030;
        public static final int activity_player_seekbar = 2131362031;
        public static final int activity_player_seekbar_bg = 2131362032;
        public static final int activity_player_seekbar_shadow = 2131362033;
        public static final int activity_player_title = 2131362034;
        public static final int activity_player_toolbar = 2131362035;
        public static final int activity_player_toolbar_back = 2131362036;
        public static final int activity_player_toolbar_favorite = 2131362037;
        public static final int activity_player_toolbar_home = 2131362038;
        public static final int activity_player_toolbar_quit = 2131362039;
        public static final int activity_player_views = 2131362040;
        public static final int activity_player_youtube_player_view = 2131362041;
        public static final int activity_playlist_add_create = 2131362042;
        public static final int activity_playlist_add_recycler_view = 2131362043;
        public static final int activity_playlist_add_toolbar = 2131362044;
        public static final int activity_playlist_add_toolbar_back = 2131362045;
        public static final int activity_playlist_add_toolbar_import = 2131362046;
        public static final int activity_playlist_create = 2131362047;
        public static final int activity_playlist_recycler_view = 2131362048;
        public static final int activity_playlist_toolbar = 2131362049;
        public static final int activity_playlist_toolbar_back = 2131362050;
        public static final int activity_playlist_toolbar_import = 2131362051;
        public static final int activity_schedule_next_alarm_time = 2131362052;
        public static final int activity_schedule_switch = 2131362053;
        public static final int activity_schedule_video_recycler_view = 2131362054;
        public static final int activity_schedule_video_title = 2131362055;
        public static final int activity_schedule_video_toolbar = 2131362056;
        public static final int activity_schedule_video_toolbar_back = 2131362057;
        public static final int activity_store_splash_gradient = 2131362058;
        public static final int activity_video_detail_description = 2131362059;
        public static final int activity_video_detail_id = 2131362060;
        public static final int activity_video_detail_title = 2131362061;
        public static final int activity_videos_bottom_bar = 2131362062;
        public static final int activity_videos_content = 2131362063;
        public static final int activity_videos_fab = 2131362064;
        public static final int activity_videos_player_sliding_panel = 2131362065;
        public static final int activity_videos_sliding_up_panel_layout = 2131362066;
        public static final int activity_videos_title = 2131362067;
        public static final int activity_videos_toolbar = 2131362068;
        public static final int activity_videos_toolbar_back = 2131362069;
        public static final int activity_videos_toolbar_shuffle = 2131362070;
        public static final int activity_videos_view = 2131362071;
        public static final int addTabsButton = 2131362080;
        public static final int addToPlaylistButton = 2131362081;
        public static final int additionalOptions = 2131362082;
        public static final int ae2 = 2131362085;
        public static final int ae7 = 2131362086;
        public static final int ae_ = 2131362087;
        public static final int afc = 2131362088;
        public static final int afg = 2131362089;
        public static final int airTextDeviceInfo = 2131362091;
        public static final int ajd = 2131362092;
        public static final int aje = 2131362093;
        public static final int ajf = 2131362094;
        public static final int ajg = 2131362095;
        public static final int albumArtistContainer = 2131362096;
        public static final int albumArtistDetailsFragment = 2131362097;
        public static final int albumArtistText = 2131362098;
        public static final int albumCoverContainer = 2131362099;
        public static final int albumDetailsFragment = 2131362100;
        public static final int albumRecyclerView = 2131362101;
        public static final int albumText = 2131362102;
        public static final int albumTextContainer = 2131362103;
        public static final int albumTitle = 2131362104;
        public static final int albumTitleContainer = 2131362105;
        public static final int album_cover = 2131362106;
        public static final int album_cover_overlay = 2131362107;
        public static final int all = 2131362112;
        public static final int anchored = 2131362119;
        public static final int ap_ = 2131362125;
        public static final int app = 2131362126;
        public static final int appBarLayout = 2131362127;
        public static final int appGithub = 2131362128;
        public static final int appIcon = 2131362129;
        public static final int appName = 2131362130;
        public static final int appNameText = 2131362131;
        public static final int appRate = 2131362132;
        public static final int appShare = 2131362133;
        public static final int appTranslation = 2131362134;
        public static final int app_bar_layout = 2131362135;
        public static final int app_launch_loading_activity_title = 2131362136;
        public static final int aqt = 2131362137;
        public static final int aqu = 2131362138;
        public static final int aqv = 2131362139;
        public static final int aqw = 2131362140;
        public static final int aqz = 2131362141;
        public static final int ar4 = 2131362142;
        public static final int artistContainer = 2131362145;
        public static final int artistCoverContainer = 2131362146;
        public static final int artistDetailsFragment = 2131362147;
        public static final int artistImage = 2131362148;
        public static final int artistText = 2131362149;
        public static final int artistTitle = 2131362150;
        public static final int as1 = 2131362151;
        public static final int at3 = 2131362154;
        public static final int at4 = 2131362155;
        public static final int atx = 2131362157;
        public static final int audioSettings = 2131362158;
        public static final int audioTrackTextView = 2131362159;
        public static final int audio_button = 2131362160;
        public static final int autoplayicon = 2131362167;
        public static final int auu = 2131362168;
        public static final int avk = 2131362169;
        public static final int avl = 2131362170;
        public static final int avm = 2131362171;
        public static final int ayg = 2131362172;
        public static final int ayi = 2131362173;
        public static final int ayj = 2131362174;
        public static final int ayk = 2131362175;
        public static final int b5j = 2131362178;
        public static final int b6r = 2131362180;
        public static final int b6y = 2131362181;
        public static final int b7a = 2131362182;
        public static final int b7b = 2131362183;
        public static final int b88 = 2131362184;
        public static final int b89 = 2131362185;
        public static final int b8_ = 2131362186;
        public static final int b8k = 2131362187;
        public static final int ba0 = 2131362188;
        public static final int backspace = 2131362191;
        public static final int backupName = 2131362192;
        public static final int backupNameContainer = 2131362193;
        public static final int backup_fragment = 2131362194;
        public static final int backup_recyclerview = 2131362195;
        public static final int backup_restore_settings = 2131362196;
        public static final int backup_title = 2131362197;
        public static final int bannerContainer = 2131362198;
        public static final int bannerImage = 2131362199;
        public static final int baq = 2131362200;
        public static final int barrier = 2131362201;
        public static final int bbh = 2131362203;
        public static final int bbu = 2131362204;
        public static final int bdr = 2131362205;
        public static final int bel = 2131362208;
        public static final int bem = 2131362209;
        public static final int bg_ = 2131362211;
        public static final int bi0 = 2131362212;
        public static final int biographyText = 2131362213;
        public static final int biographyTitle = 2131362214;
        public static final int biq = 2131362215;
        public static final int bitrate = 2131362216;
        public static final int biv = 2131362217;
        public static final int bodyTextView = 2131362223;
        public static final int bottom = 2131362226;
        public static final int bottomContainer = 2131362227;
        public static final int bottomControls = 2131362228;
        public static final int bottomSeekbarPreviewLayout = 2131362229;
        public static final int breadCrumbs = 2131362235;
        public static final int brightnessImageView = 2131362236;
        public static final int brightnessProgressBar = 2131362237;
        public static final int brightnessRelativeLayout = 2131362238;
        public static final int bt_feedbackSend = 2131362244;
        public static final int bt_maybeLater = 2131362245;
        public static final int bt_ratingBar = 2131362246;
        public static final int bt_ratingSend = 2131362247;
        public static final int bugReportLink = 2131362248;
        public static final int button = 2131362250;
        public static final int button_next = 2131362256;
        public static final int button_prev = 2131362258;
        public static final int button_toggle_favorite = 2131362259;
        public static final int button_toggle_play_pause = 2131362260;
        public static final int buyPremium = 2131362261;
        public static final int buyProContainer = 2131362262;
        public static final int c4f = 2131362263;
        public static final int cab_stub = 2131362264;
        public static final int cancel = 2131362267;
        public static final int cancelButton = 2131362268;
        public static final int cancelTextView = 2131362269;
        public static final int cancel_button = 2131362271;
        public static final int captionTextView = 2131362272;
        public static final int card1 = 2131362273;
        public static final int card2 = 2131362274;
        public static final int card3 = 2131362275;
        public static final int card4 = 2131362276;
        public static final int card5 = 2131362277;
        public static final int card6 = 2131362278;
        public static final int card7 = 2131362279;
        public static final int card8 = 2131362280;
        public static final int cardContainer = 2131362281;
        public static final int card_credit = 2131362283;
        public static final int card_device_info = 2131362284;
        public static final int card_other = 2131362285;
        public static final int card_retro_info = 2131362286;
        public static final int card_social = 2131362287;
        public static final int center = 2131362303;
        public static final int changelog = 2131362311;
        public static final int channelTextView = 2131362312;
        public static final int channel_favorite_activity_bottom_bar = 2131362313;
        public static final int channel_favorite_activity_content = 2131362314;
        public static final int channel_favorite_activity_fab = 2131362315;
        public static final int channel_favorite_activity_player_sliding_panel = 2131362316;
        public static final int channel_favorite_activity_sliding_up_panel_layout = 2131362317;
        public static final int channel_favorite_activity_title = 2131362318;
        public static final int channel_favorite_activity_toolbar = 2131362319;
        public static final int channel_favorite_activity_toolbar_back = 2131362320;
        public static final int channel_favorite_activity_videos_view = 2131362321;
        public static final int channel_favorite_view_fab = 2131362322;
        public static final int channel_favorite_view_video_view = 2131362323;
        public static final int channel_icon = 2131362324;
        public static final int channel_row_view_subtitle = 2131362325;
        public static final int channel_row_view_thumbnail = 2131362326;
        public static final int channel_row_view_title = 2131362327;
        public static final int channel_text = 2131362328;
        public static final int checkImage = 2131362329;
        public static final int check_artist_images = 2131362330;
        public static final int check_playlists = 2131362331;
        public static final int check_settings = 2131362332;
        public static final int check_user_images = 2131362333;
        public static final int checkbox = 2131362334;
        public static final int chip_album_artists = 2131362336;
        public static final int chip_albums = 2131362337;
        public static final int chip_artists = 2131362338;
        public static final int chip_audio = 2131362339;
        public static final int chip_genres = 2131362340;
        public static final int chip_playlists = 2131362341;
        public static final int chip_server0 = 2131362342;
        public static final int circle = 2131362344;
        public static final int circle_clip_tap_view = 2131362346;
        public static final int clearQueue = 2131362348;
        public static final int clearText = 2131362349;
        public static final int clear_list = 2131362350;
        public static final int clickable_area = 2131362352;
        public static final int closeButton = 2131362356;
        public static final int close_gensliding = 2131362357;
        public static final int close_gensliding_left = 2131362358;
        public static final int close_gensliding_leftX = 2131362359;
        public static final int co = 2131362361;
        public static final int collapsed = 2131362364;
        public static final int collapsingToolbarLayout = 2131362365;
        public static final int colorBackground = 2131362367;
        public static final int colorGradientBackground = 2131362370;
        public static final int commentText = 2131362373;
        public static final int commentText1 = 2131362374;
        public static final int commenterIcon = 2131362375;
        public static final int commentsCont = 2131362376;
        public static final int commentsIcon = 2131362377;
        public static final int commentsNumber = 2131362378;
        public static final int commentsText = 2131362379;
        public static final int commentsText1 = 2131362380;
        public static final int comments_loading_progress_bar = 2131362381;
        public static final int composerContainer = 2131362383;
        public static final int container = 2131362387;
        public static final int container_home = 2131362390;
        public static final int content = 2131362391;
        public static final int contentContainer = 2131362392;
        public static final int contentFrame = 2131362393;
        public static final int controlsContainer = 2131362398;
        public static final int cover_lyrics = 2131362404;
        public static final int create_backup = 2131362406;
        public static final int currentDisplaySeek = 2131362407;
        public static final int currentSeekbarPreviewThumbnail = 2131362409;
        public static final int custom_layout = 2131362413;
        public static final int dateModified = 2131362417;
        public static final int decrement = 2131362422;
        public static final int delete = 2131362424;
        public static final int descSlidingContainer = 2131362427;
        public static final int detailListFragment = 2131362433;
        public static final int detail_content_root_layout = 2131362434;
        public static final int detail_controls_background = 2131362435;
        public static final int detail_controls_download = 2131362436;
        public static final int detail_controls_playlist_append = 2131362437;
        public static final int detail_controls_popup = 2131362438;
        public static final int detail_description_note_view = 2131362439;
        public static final int detail_description_view = 2131362440;
        public static final int detail_duration_view = 2131362441;
        public static final int detail_heart_image_view = 2131362442;
        public static final int detail_metadata_layout = 2131362443;
        public static final int detail_related_recycler_bottom_progress = 2131362444;
        public static final int detail_related_recycler_bottom_progress1 = 2131362445;
        public static final int detail_related_recycler_view = 2131362446;
        public static final int detail_related_recycler_view_progress = 2131362447;
        public static final int detail_related_recycler_view_wrapper = 2131362448;
        public static final int detail_select_description_button = 2131362449;
        public static final int detail_sub_channel_text_view = 2131362450;
        public static final int detail_thumbnail_next_button = 2131362451;
        public static final int detail_thumbnail_play_button = 2131362452;
        public static final int detail_thumbnail_prev_button = 2131362453;
        public static final int detail_thumbs_down_count_view = 2131362454;
        public static final int detail_thumbs_down_img_view = 2131362455;
        public static final int detail_thumbs_up_count_view = 2131362456;
        public static final int detail_thumbs_up_img_view = 2131362457;
        public static final int detail_title_root_layout = 2131362458;
        public static final int detail_toggle_secondary_controls_view = 2131362459;
        public static final int detail_upload_date_view = 2131362460;
        public static final int detail_uploader_text_view = 2131362461;
        public static final int detail_uploader_thumbnail_view = 2131362462;
        public static final int detail_video_title_view = 2131362463;
        public static final int detail_view_count_view = 2131362464;
        public static final int detail_view_count_view1 = 2131362465;
        public static final int detailplayer_bottom_bar_shadow = 2131362466;
        public static final int detailplayer_bottom_onclick = 2131362467;
        public static final int dialog_button = 2131362468;
        public static final int dialogsw = 2131362469;
        public static final int diamondIcon = 2131362470;
        public static final int discNumberContainer = 2131362477;
        public static final int discNumberText = 2131362478;
        public static final int display = 2131362480;
        public static final int divider = 2131362481;
        public static final int dividergensl = 2131362482;
        public static final int dlds = 2131362483;
        public static final int donateLink = 2131362484;
        public static final int down = 2131362485;
        public static final int downloaded_video_row_view_duration = 2131362486;
        public static final int downloaded_video_row_view_overflow = 2131362487;
        public static final int downloaded_video_row_view_subtitle = 2131362488;
        public static final int downloaded_video_row_view_thumbnail = 2131362489;
        public static final int downloaded_video_row_view_title = 2131362490;
        public static final int downloaded_view_fab = 2131362491;
        public static final int downloaded_view_loader = 2131362492;
        public static final int downloaded_view_recycler_view = 2131362493;
        public static final int downloaded_view_unloaded = 2131362494;
        public static final int drag_view = 2131362503;
        public static final int dummy_statusbar_actionbar = 2131362505;
        public static final int dummy_view = 2131362506;
        public static final int duration = 2131362507;
        public static final int edit_button = 2131362513;
        public static final int editorImage = 2131362517;
        public static final int ei = 2131362518;
        public static final int ek = 2131362519;
        public static final int empty = 2131362522;
        public static final int emptyEmoji = 2131362523;
        public static final int emptyFrag = 2131362524;
        public static final int emptyText = 2131362525;
        public static final int empty_state_desc = 2131362526;
        public static final int empty_state_view = 2131362527;
        public static final int endScreen = 2131362529;
        public static final int error_message_view = 2131362536;
        public static final int es = 2131362537;
        public static final int et_feedback = 2131362539;
        public static final int et_name = 2131362540;
        public static final int exo_content_frame = 2131362550;
        public static final int expanded = 2131362592;
        public static final int fading_edge_layout = 2131362596;
        public static final int faqLink = 2131362597;
        public static final int fast_seek_overlay = 2131362598;
        public static final int fileFormat = 2131362599;
        public static final int fileName = 2131362600;
        public static final int filePath = 2131362601;
        public static final int fileSize = 2131362602;
        public static final int file_name = 2131362603;
        public static final int file_name_text_view = 2131362604;
        public static final int finish = 2131362610;
        public static final int finish_last_media = 2131362611;
        public static final int floating_playlist = 2131362623;
        public static final int floating_playlist_card = 2131362624;
        public static final int fragment_album_content = 2131362627;
        public static final int fragment_artist_content = 2131362628;
        public static final int fragment_container = 2131362629;
        public static final int frame = 2131362631;
        public static final int fullScreenButton = 2131362633;
        public static final int genSlTitle = 2131362635;
        public static final int generalSettings = 2131362636;
        public static final int generic_SlidngParent = 2131362637;
        public static final int genreContainer = 2131362638;
        public static final int genreDetailsFragment = 2131362639;
        public static final int genreText = 2131362640;
        public static final int genreTitle = 2131362641;
        public static final int gensliding_divider = 2131362642;
        public static final int gensltopbar = 2131362643;
        public static final int gi = 2131362646;
        public static final int guideline = 2131362657;
        public static final int guideline_front_margin = 2131362658;
        public static final int hidden = 2131362663;
        public static final int history = 2131362666;
        public static final int home_bottom_bar_background = 2131362670;
        public static final int home_bottom_bar_download_container = 2131362671;
        public static final int home_bottom_bar_download_icon = 2131362672;
        public static final int home_bottom_bar_home_container = 2131362673;
        public static final int home_bottom_bar_home_icon = 2131362674;
        public static final int home_bottom_bar_shadow = 2131362675;
        public static final int home_bottom_bar_shorts_container = 2131362676;
        public static final int home_bottom_bar_shorts_icon = 2131362677;
        public static final int home_bottom_bar_subscription_container = 2131362678;
        public static final int home_bottom_bar_subscription_icon = 2131362679;
        public static final int home_content = 2131362680;
        public static final int home_tab_layout = 2131362681;
        public static final int home_top_bar_container = 2131362682;
        public static final int home_top_bar_music = 2131362683;
        public static final int home_top_bar_search_icon = 2131362684;
        public static final int home_top_bar_title = 2131362685;
        public static final int home_top_bar_title_icon = 2131362686;
        public static final int home_video_list_view_empty_view_text_view = 2131362687;
        public static final int home_video_list_view_progress_bar = 2131362688;
        public static final int home_video_list_view_progress_bar1 = 2131362689;
        public static final int home_video_list_view_progress_bar2 = 2131362690;
        public static final int home_video_list_view_recycler_view1 = 2131362691;
        public static final int home_video_list_view_recycler_view_nav = 2131362692;
        public static final int home_video_list_view_recycler_view_search = 2131362693;
        public static final int home_view_container = 2131362694;
        public static final int home_view_top_bar_shadow = 2131362695;
        public static final int home_view_top_bar_shadow111 = 2131362696;
        public static final int homebk = 2131362697;
        public static final int homet = 2131362698;
        public static final int hour = 2131362702;
        public static final int icon = 2131362703;
        public static final int icon_1 = 2131362704;
        public static final int icon_2 = 2131362705;
        public static final int icon_3 = 2131362706;
        public static final int icon_setting = 2131362710;
        public static final int icon_setting1 = 2131362711;
        public static final int icon_settingX = 2131362712;
        public static final int image = 2131362717;
        public static final int image1 = 2131362718;
        public static final int image2 = 2131362719;
        public static final int image3 = 2131362720;
        public static final int image4 = 2131362721;
        public static final int image5 = 2131362722;
        public static final int image6 = 2131362723;
        public static final int image7 = 2131362724;
        public static final int image8 = 2131362725;
        public static final int imageContainer = 2131362726;
        public static final int imageContainerCard = 2131362727;
        public static final int imageLayout = 2131362728;
        public static final int imageSettingFragment = 2131362729;
        public static final int imageSettings = 2131362730;
        public static final int imageText = 2131362731;
        public static final int imageTextContainer = 2131362732;
        public static final int increment = 2131362746;
        public static final int inflateSlidingStub = 2131362748;
        public static final int inflatedviewsub = 2131362749;
        public static final int info_text_view = 2131362751;
        public static final int input_button = 2131362753;
        public static final int input_text = 2131362754;
        public static final int inputs_panel = 2131362755;
        public static final int instagramLink = 2131362757;
        public static final int install_google_play_webview_btn = 2131362758;
        public static final int itemAdditionalDetails = 2131362763;
        public static final int itemCommentContentView = 2131362764;
        public static final int itemDurationView = 2131362765;
        public static final int itemHandle = 2131362766;
        public static final int itemPublishedTime = 2131362767;
        public static final int itemRoot = 2131362768;
        public static final int itemThumbnailView = 2131362769;
        public static final int itemTitleView = 2131362770;
        public static final int itemVideoTitleView = 2131362771;
        public static final int item_bkg = 2131362772;
        public static final int item_bkg1 = 2131362773;
        public static final int item_icon = 2131362774;
        public static final int item_icon1 = 2131362775;
        public static final int item_more = 2131362776;
        public static final int item_more1 = 2131362777;
        public static final int item_name = 2131362778;
        public static final int item_name1 = 2131362779;
        public static final int item_size = 2131362780;
        public static final int item_size1 = 2131362781;
        public static final int item_status = 2131362782;
        public static final int item_status1 = 2131362783;
        public static final int item_suggestion_icon = 2131362784;
        public static final int item_suggestion_query = 2131362785;
        public static final int itemsList = 2131362787;
        public static final int itemsListClose = 2131362788;
        public static final int itemsListControl = 2131362789;
        public static final int itemsListHeaderDuration = 2131362790;
        public static final int itemsListHeaderTitle = 2131362791;
        public static final int itemsListPanel = 2131362792;
        public static final int items_list = 2131362793;
        public static final int iv_create_folder = 2131362794;
        public static final int iv_select = 2131362796;
        public static final int iv_tag_new = 2131362797;
        public static final int iv_thumbnail = 2131362798;
        public static final int key_0 = 2131362801;
        public static final int key_1 = 2131362802;
        public static final int key_2 = 2131362803;
        public static final int key_3 = 2131362804;
        public static final int key_4 = 2131362805;
        public static final int key_5 = 2131362806;
        public static final int key_6 = 2131362807;
        public static final int key_7 = 2131362808;
        public static final int key_8 = 2131362809;
        public static final int key_9 = 2131362810;
        public static final int keyboardPopup = 2131362811;
        public static final int kj = 2131362812;
        public static final int kofi = 2131362813;
        public static final int kz = 2131362814;
        public static final int largeIcon = 2131362816;
        public static final int lastAdded = 2131362818;
        public static final int layout_no_video = 2131362821;
        public static final int left = 2131362824;
        public static final int libraryFragment = 2131362828;
        public static final int license = 2131362829;
        public static final int list_empty_view = 2131362835;
        public static final int listeners = 2131362837;
        public static final int listenersLabel = 2131362838;
        public static final int ll_root_view_container = 2131362843;
        public static final int loading_panel = 2131362848;
        public static final int loopicon = 2131362852;
        public static final int lyricsContainer = 2131362855;
        public static final int lyricsText = 2131362856;
        public static final int lyricsView = 2131362857;
        public static final int lyrics_fragment = 2131362858;
        public static final int mainContent = 2131362862;
        public static final int mainSettingsFragment = 2131362863;
        public static final int maintop_bar = 2131362866;
        public static final int mask = 2131362870;
        public static final int masked = 2131362871;
        public static final int materialTextView = 2131362874;
        public static final int materialTextView3 = 2131362875;
        public static final int media_actions = 2131362915;
        public static final int media_button = 2131362916;
        public static final int media_titles = 2131362918;
        public static final int menu = 2131362919;
        public static final int menu_downloaded_video_row_overflow_add_queue = 2131362921;
        public static final int menu_downloaded_video_row_overflow_alarm = 2131362922;
        public static final int menu_downloaded_video_row_overflow_delete = 2131362923;
        public static final int menu_downloaded_video_row_overflow_export = 2131362924;
        public static final int menu_downloaded_video_row_overflow_pin = 2131362925;
        public static final int menu_downloaded_video_row_overflow_unpin = 2131362926;
        public static final int menu_player_overflow_details = 2131362929;
        public static final int menu_player_overflow_download = 2131362930;
        public static final int menu_player_overflow_favorite = 2131362931;
        public static final int menu_player_overflow_next = 2131362932;
        public static final int menu_player_overflow_previous = 2131362933;
        public static final int menu_queue_video_overflow_play = 2131362934;
        public static final int menu_queue_video_overflow_remove = 2131362935;
        public static final int menu_video_row_overflow_online_add_favorite = 2131362936;
        public static final int menu_video_row_overflow_online_add_playlist = 2131362937;
        public static final int menu_video_row_overflow_online_add_queue = 2131362938;
        public static final int menu_video_row_overflow_online_details = 2131362939;
        public static final int menu_video_row_overflow_online_download = 2131362940;
        public static final int menu_video_row_overflow_online_play_all = 2131362941;
        public static final int menu_video_row_overflow_online_remove_favorite = 2131362942;
        public static final int menu_video_row_overflow_online_remove_history = 2131362943;
        public static final int menu_video_row_overflow_online_remove_playlist = 2131362944;
        public static final int menu_video_row_overflow_online_share = 2131362945;
        public static final int menu_video_row_overflow_online_use_as_alarm = 2131362946;
        public static final int menu_youtube_playlist_row_play = 2131362947;
        public static final int menu_youtube_playlist_row_playlist_add = 2131362948;
        public static final int message = 2131362949;
        public static final int metadataView = 2131362950;
        public static final int middle = 2131362961;
        public static final int miniPlayerFragment = 2131362963;
        public static final int miniPlayerPlayPauseButton = 2131362964;
        public static final int miniPlayerTitle = 2131362965;
        public static final int minimzed_title_subtitle_icons_view = 2131362966;
        public static final int minimzed_view = 2131362967;
        public static final int minute0 = 2131362968;
        public static final int minute1 = 2131362969;
        public static final int mission_recycler = 2131362971;
        public static final int mixbar = 2131362972;
        public static final int moreOptionsButton = 2131362979;
        public static final int moreRecyclerView = 2131362980;
        public static final int moreTitle = 2131362981;
        public static final int music_bar1 = 2131363078;
        public static final int music_bar2 = 2131363079;
        public static final int music_bar3 = 2131363080;
        public static final int musicdl = 2131363081;
        public static final int musicpl = 2131363082;
        public static final int my_drawer_layout222 = 2131363083;
        public static final int name = 2131363084;
        public static final int nameContainer = 2131363085;
        public static final int nativeContainer = 2131363086;
        public static final int nativeContainer1 = 2131363087;
        public static final int navigationView = 2131363090;
        public static final int navnav = 2131363098;
        public static final int nc = 2131363099;
        public static final int neutral = 2131363100;
        public static final int next = 2131363104;
        public static final int nextButton = 2131363105;
        public static final int nextSong = 2131363106;
        public static final int nextSongLabel = 2131363107;
        public static final int next_playsong_text = 2131363108;
        public static final int nic_fashion = 2131363109;
        public static final int nic_gaming = 2131363110;
        public static final int nic_learning = 2131363111;
        public static final int nic_live = 2131363112;
        public static final int nic_music = 2131363113;
        public static final int nic_news = 2131363114;
        public static final int nic_sport = 2131363115;
        public static final int nic_trending = 2131363116;
        public static final int nnf_action_createdir = 2131363117;
        public static final int noLyricsFound = 2131363129;
        public static final int normalLyrics = 2131363134;
        public static final int notificationSettings = 2131363136;
        public static final int notificationSettingsFragment = 2131363137;
        public static final int notification_img_background = 2131363139;
        public static final int notification_img_icon = 2131363140;
        public static final int notification_text_message = 2131363143;
        public static final int notification_text_title = 2131363144;
        public static final int nowPlayingSettings = 2131363145;
        public static final int nowPlayingSettingsFragment = 2131363146;
        public static final int now_playing = 2131363147;
        public static final int now_playing_screen_view_pager = 2131363148;
        public static final int number = 2131363149;
        public static final int numberPickerLyre = 2131363150;
        public static final int numberTextView = 2131363151;
        public static final int numpad = 2131363152;
        public static final int nx = 2131363153;
        public static final int ny = 2131363154;
        public static final int o2 = 2131363155;
        public static final int ok = 2131363157;
        public static final int okay11 = 2131363158;
        public static final int openSource = 2131363164;
        public static final int options_slidingParent = 2131363179;
        public static final int ot = 2131363180;
        public static final int otherSettings = 2131363181;
        public static final int otherSettingsFragment = 2131363182;
        public static final int ov = 2131363185;
        public static final int ow = 2131363187;
        public static final int p2 = 2131363188;
        public static final int pager = 2131363190;
        public static final int pager_home = 2131363191;
        public static final int pager_home_swipe = 2131363192;
        public static final int pager_home_swipe1 = 2131363193;
        public static final int paletteColorContainer = 2131363194;
        public static final int pause = 2131363203;
        public static final int paypal = 2131363204;
        public static final int personalizeSettings = 2131363207;
        public static final int personalizeSettingsFragment = 2131363208;
        public static final int pinterestLink = 2131363210;
        public static final int pitchControlContainer = 2131363211;
        public static final int pitchControlModePercent = 2131363212;
        public static final int pitchControlModeSemitone = 2131363213;
        public static final int pitchControlModeTabs = 2131363214;
        public static final int pitchControlText = 2131363215;
        public static final int pitchPercentControl = 2131363216;
        public static final int pitchPercentCurrentText = 2131363217;
        public static final int pitchPercentDisplay = 2131363218;
        public static final int pitchPercentMaximumText = 2131363219;
        public static final int pitchPercentMinimumText = 2131363220;
        public static final int pitchPercentSeekbar = 2131363221;
        public static final int pitchPercentStepDown = 2131363222;
        public static final int pitchPercentStepUp = 2131363223;
        public static final int pitchSemitoneControl = 2131363224;
        public static final int pitchSemitoneCurrentText = 2131363225;
        public static final int pitchSemitoneDisplay = 2131363226;
        public static final int pitchSemitoneMaximumText = 2131363227;
        public static final int pitchSemitoneMinimumText = 2131363228;
        public static final int pitchSemitoneSeekbar = 2131363229;
        public static final int pitchSemitoneStepDown = 2131363230;
        public static final int pitchSemitoneStepUp = 2131363231;
        public static final int pitchToogleControlModes = 2131363232;
        public static final int pitch_value = 2131363233;
        public static final int playAction = 2131363234;
        public static final int playNextButton = 2131363235;
        public static final int playPauseButton = 2131363236;
        public static final int playPauseCard = 2131363237;
        public static final int playPreviousButton = 2131363238;
        public static final int play_next_button = 2131363239;
        public static final int play_pause = 2131363240;
        public static final int play_prev_button = 2131363241;
        public static final int playbackControlRoot = 2131363242;
        public static final int playbackControlsFragment = 2131363243;
        public static final int playbackControlsFragmentContainer = 2131363244;
        public static final int playbackControlsShadow = 2131363245;
        public static final int playbackCurrentTime = 2131363246;
        public static final int playbackEndTime = 2131363247;
        public static final int playbackLiveSync = 2131363248;
        public static final int playbackSeekBar = 2131363249;
        public static final int playbackSpeed = 2131363250;
        public static final int playbackWindowRoot = 2131363251;
        public static final int playback_controls_fragment = 2131363252;
        public static final int playback_pitch_slider = 2131363253;
        public static final int playback_pitch_title = 2131363254;
        public static final int playback_speed_slider = 2131363255;
        public static final int playback_speed_title = 2131363256;
        public static final int playback_step_type = 2131363257;
        public static final int playerAlbumCoverFragment = 2131363258;
        public static final int playerBottomShadow = 2131363259;
        public static final int playerCloseButton = 2131363260;
        public static final int playerContainer = 2131363261;
        public static final int playerControlsContainer = 2131363262;
        public static final int playerFragmentContainer = 2131363263;
        public static final int playerLyrics = 2131363264;
        public static final int playerMediaControllerContainer = 2131363265;
        public static final int playerMenu = 2131363266;
        public static final int playerQueueSheet = 2131363267;
        public static final int playerSongTotalTime = 2131363268;
        public static final int playerToolbar = 2131363269;
        public static final int playerTopShadow = 2131363270;
        public static final int player_container1 = 2131363271;
        public static final int player_fullscreen = 2131363272;
        public static final int player_image = 2131363273;
        public static final int player_lyrics_line1 = 2131363274;
        public static final int player_lyrics_line2 = 2131363275;
        public static final int player_overlays = 2131363276;
        public static final int player_placeholder_sl = 2131363277;
        public static final int player_placeholder_slweb = 2131363278;
        public static final int player_queue_sub_header = 2131363279;
        public static final int player_view12 = 2131363280;
        public static final int playerwebav = 2131363281;
        public static final int playing_queue_fragment = 2131363282;
        public static final int playlistDetailsFragment = 2131363283;
        public static final int playlist_icon = 2131363284;
        public static final int playlist_name_edit_text = 2131363285;
        public static final int playlists_slidingparent = 2131363286;
        public static final int policiesRecyclerView = 2131363287;
        public static final int previewImage = 2131363295;
        public static final int preview_image = 2131363297;
        public static final int previousButton = 2131363298;
        public static final int primaryControls = 2131363299;
        public static final int pro_text = 2131363300;
        public static final int progressBar = 2131363301;
        public static final int progressBarLoadingPanel = 2131363302;
        public static final int progressBarSearch = 2131363303;
        public static final int progressBarShorts = 2131363304;
        public static final int progressContainer = 2131363305;
        public static final int progressIndicator = 2131363306;
        public static final int progressSlider = 2131363307;
        public static final int progress_for = 2131363309;
        public static final int prpo = 2131363311;
        public static final int qualityTextView = 2131363312;
        public static final int quality_spinner = 2131363313;
        public static final int queueButton = 2131363314;
        public static final int queueIcon = 2131363315;
        public static final int r4 = 2131363316;
        public static final int randmidy = 2131363318;
        public static final int randomidx = 2131363319;
        public static final int reCaptchaWebView = 2131363321;
        public static final int recyclerView = 2131363323;
        public static final int recycler_view = 2131363325;
        public static final int refresh_button = 2131363329;
        public static final int reload_webview_btn = 2131363330;
        public static final int repeatButton = 2131363332;
        public static final int resizeTextView = 2131363335;
        public static final int restore_backup = 2131363337;
        public static final int restore_button = 2131363338;
        public static final int retry = 2131363339;
        public static final int rf = 2131363342;
        public static final int right = 2131363343;
        public static final int rl = 2131363348;
        public static final int rl_dlicon = 2131363349;
        public static final int rl_dltext = 2131363350;
        public static final int root = 2131363351;
        public static final int root1 = 2131363352;
        public static final int rootHolder = 2131363353;
        public static final int rootStub = 2131363354;
        public static final int root_constraint_layout = 2131363355;
        public static final int root_item = 2131363356;
        public static final int ru = 2131363362;
        public static final int rv_folder = 2131363363;
        public static final int rv_media = 2131363364;
        public static final int rv_path = 2131363365;
        public static final int rv_video = 2131363366;
        public static final int s8 = 2131363367;
        public static final int samplingRate = 2131363368;
        public static final int saveTags = 2131363369;
        public static final int sb1 = 2131363373;
        public static final int sb2 = 2131363374;
        public static final int sb3 = 2131363375;
        public static final int sb4 = 2131363376;
        public static final int screenRotationButton = 2131363380;
        public static final int scrobbles = 2131363381;
        public static final int scrobblesLabel = 2131363382;
        public static final int scrollView = 2131363386;
        public static final int searchFilterGroup = 2131363389;
        public static final int searchView = 2131363390;
        public static final int search_activity_bottom_bar = 2131363391;
        public static final int search_activity_empty_text = 2131363392;
        public static final int search_activity_input = 2131363393;
        public static final int search_activity_input1 = 2131363394;
        public static final int search_activity_list = 2131363395;
        public static final int search_activity_list_container = 2131363396;
        public static final int search_activity_list_suggestions = 2131363397;
        public static final int search_activity_loader = 2131363398;
        public static final int search_activity_no_internet = 2131363399;
        public static final int search_activity_player_sliding_panel = 2131363400;
        public static final int search_activity_sliding_up_panel_layout = 2131363401;
        public static final int search_activity_top_bar = 2131363402;
        public static final int search_activity_top_bar_back = 2131363403;
        public static final int search_activity_top_bar_back1 = 2131363404;
        public static final int search_activity_top_bar_input_clear = 2131363405;
        public static final int search_activity_top_bar_input_clear1 = 2131363406;
        public static final int search_activity_top_bar_overflow = 2131363407;
        public static final int search_activity_top_bar_search_icon = 2131363408;
        public static final int search_activity_top_bar_shadow = 2131363409;
        public static final int search_suggestion_row_view_content = 2131363419;
        public static final int search_suggestion_row_view_fill_input = 2131363420;
        public static final int search_suggestion_row_view_icon = 2131363421;
        public static final int secondaryControls = 2131363424;
        public static final int seconds_view = 2131363425;
        public static final int seekBar = 2131363426;
        public static final int seekbar = 2131363429;
        public static final int seekbarPreviewContainer = 2131363430;
        public static final int seekbar_value = 2131363431;
        public static final int segmentsButton = 2131363432;
        public static final int selectedTabs = 2131363435;
        public static final int selection_mode_number = 2131363436;
        public static final int sendFab = 2131363438;
        public static final int separatorCheckbox = 2131363439;
        public static final int separatorPitch = 2131363440;
        public static final int separatorStepSizeSelector = 2131363441;
        public static final int settings_fragment = 2131363442;
        public static final int share = 2131363443;
        public static final int shareButton = 2131363444;
        public static final int shareText = 2131363445;
        public static final int shareTitle = 2131363446;
        public static final int shorts_channel_icon = 2131363450;
        public static final int shorts_channel_subscribe_text_detail = 2131363451;
        public static final int shorts_channel_text = 2131363452;
        public static final int shorts_comments = 2131363453;
        public static final int shorts_comms_counttext = 2131363454;
        public static final int shorts_likes_counttext = 2131363455;
        public static final int shorts_share = 2131363456;
        public static final int shorts_sub_channel_text_view = 2131363457;
        public static final int shorts_thumbs_down_img_view = 2131363458;
        public static final int shorts_thumbs_up_img_view = 2131363459;
        public static final int shorts_title_root_layout = 2131363460;
        public static final int shorts_uploader_text_view = 2131363461;
        public static final int shorts_uploader_thumbnail_view = 2131363462;
        public static final int shorts_video_horizontal_card_view_card = 2131363463;
        public static final int shorts_video_horizontal_card_view_thumbnail = 2131363464;
        public static final int shorts_video_horizontal_card_view_title = 2131363465;
        public static final int shorts_video_title_view = 2131363466;
        public static final int shorts_view_video_horizontal_card_channel_title = 2131363467;
        public static final int shorts_view_video_horizontal_card_downloaded = 2131363468;
        public static final int shorts_view_video_horizontal_card_downloading_loader = 2131363469;
        public static final int shorts_view_video_horizontal_card_downloading_sizes = 2131363470;
        public static final int shorts_view_video_horizontal_card_empty_view = 2131363471;
        public static final int shorts_view_video_horizontal_card_overflow = 2131363472;
        public static final int shouldFinishLastSong = 2131363473;
        public static final int shuffleAction = 2131363477;
        public static final int shuffleButton = 2131363478;
        public static final int shuffle_button = 2131363479;
        public static final int skipSilenceCheckbox = 2131363482;
        public static final int slide = 2131363486;
        public static final int slider = 2131363487;
        public static final int slidingPanel = 2131363488;
        public static final int slidingStub = 2131363489;
        public static final int smallIcon = 2131363492;
        public static final int snowfall_view = 2131363497;
        public static final int songComposerText = 2131363499;
        public static final int songCurrentProgress = 2131363500;
        public static final int songFavourite = 2131363501;
        public static final int songInfo = 2131363502;
        public static final int songText = 2131363503;
        public static final int songTextContainer = 2131363504;
        public static final int songTitle = 2131363505;
        public static final int songTotalTime = 2131363506;
        public static final int song_sort_order = 2131363507;
        public static final int speed_value = 2131363511;
        public static final int splabg = 2131363514;
        public static final int start = 2131363526;
        public static final int state_off = 2131363533;
        public static final int state_on = 2131363534;
        public static final int statusBarContainer = 2131363539;
        public static final int statusBarShadow = 2131363540;
        public static final int status_bar = 2131363541;
        public static final int status_bar_layout = 2131363543;
        public static final int stepSizeFivePercent = 2131363545;
        public static final int stepSizeOneHundredPercent = 2131363546;
        public static final int stepSizeOnePercent = 2131363547;
        public static final int stepSizeSelector = 2131363548;
        public static final int stepSizeTenPercent = 2131363549;
        public static final int stepSizeTwentyFivePercent = 2131363550;
        public static final int storage_permission = 2131363552;
        public static final int stream_format_name = 2131363553;
        public static final int stream_quality = 2131363554;
        public static final int stream_size = 2131363555;
        public static final int subtitle = 2131363559;
        public static final int subtitleView = 2131363560;
        public static final int subtitle_button = 2131363561;
        public static final int suggestion_insert = 2131363563;
        public static final int suggestion_search = 2131363564;
        public static final int suggestions = 2131363565;
        public static final int summary = 2131363566;
        public static final int surfaceForeground = 2131363568;
        public static final int surfaceView = 2131363569;
        public static final int swipe = 2131363571;
        public static final int switchMute = 2131363572;
        public static final int tabs = 2131363576;
        public static final int tb = 2131363590;
        public static final int tb_select_all = 2131363591;
        public static final int telegramLink = 2131363592;
        public static final int tempoControl = 2131363593;
        public static final int tempoControlText = 2131363594;
        public static final int tempoCurrentText = 2131363595;
        public static final int tempoMaximumText = 2131363596;
        public static final int tempoMinimumText = 2131363597;
        public static final int tempoSeekbar = 2131363598;
        public static final int tempoStepDown = 2131363599;
        public static final int tempoStepUp = 2131363600;
        public static final int termsOfServiceSubtitleTextView = 2131363601;
        public static final int termsOfServiceTitle = 2131363602;
        public static final int text = 2131363603;
        public static final int text1 = 2131363604;
        public static final int text2 = 2131363605;
        public static final int textViewChannel = 2131363612;
        public static final int textViewStartSeconds = 2131363613;
        public static final int textViewTitle = 2131363614;
        public static final int text_container = 2131363617;
        public static final int text_input = 2131363618;
        public static final int text_separator = 2131363623;
        public static final int tgFab = 2131363634;
        public static final int themeSettingsFragment = 2131363635;
        public static final int threads = 2131363636;
        public static final int threads_count = 2131363637;
        public static final int threads_text_view = 2131363638;
        public static final int tiles_ima = 2131363639;
        public static final int tiles_ima_mat = 2131363640;
        public static final int tiles_tile_view_text = 2131363641;
        public static final int time = 2131363642;
        public static final int timerDisplay = 2131363643;
        public static final int title = 2131363644;
        public static final int titleContainer = 2131363645;
        public static final int titleTextView = 2131363647;
        public static final int titleWelcome = 2131363648;
        public static final int tool_bar = 2131363652;
        public static final int toolbar = 2131363653;
        public static final int toolbarContainer = 2131363654;
        public static final int toolbar_container = 2131363656;
        public static final int toolbar_layout = 2131363657;
        public static final int toolbarnaw2 = 2131363660;
        public static final int toolbarx = 2131363661;
        public static final int topControls = 2131363665;
        public static final int topPlayed = 2131363667;
        public static final int trackLength = 2131363670;
        public static final int trackNumberContainer = 2131363671;
        public static final int trackNumberText = 2131363672;
        public static final int triangle_container = 2131363684;
        public static final int tv_cancel = 2131363685;
        public static final int tv_download = 2131363686;
        public static final int tv_download_path = 2131363687;
        public static final int tv_name = 2131363688;
        public static final int tv_ok = 2131363689;
        public static final int tv_path = 2131363690;
        public static final int tv_save = 2131363692;
        public static final int tv_seconds = 2131363693;
        public static final int tv_size = 2131363694;
        public static final int tv_tag_downloaded = 2131363695;
        public static final int twitterLink = 2131363696;
        public static final int ug = 2131363700;
        public static final int unhookCheckbox = 2131363702;
        public static final int up = 2131363705;
        public static final int userImage = 2131363708;
        public static final int user_info_fragment = 2131363709;
        public static final int version = 2131363710;
        public static final int video_audio_group = 2131363713;
        public static final int video_button = 2131363714;
        public static final int video_horizontal_card_view_card = 2131363716;
        public static final int video_horizontal_card_view_thumbnail = 2131363717;
        public static final int video_horizontal_card_view_title = 2131363718;
        public static final int video_horizontallists_card_view_card = 2131363719;
        public static final int video_horizontallists_card_view_thumbnail = 2131363720;
        public static final int video_horizontallists_card_view_title = 2131363721;
        public static final int video_view = 2131363722;
        public static final int video_view_frame = 2131363723;
        public static final int videoicon = 2131363724;
        public static final int videos_activity_bottom_progress1 = 2131363725;
        public static final int videoswitch = 2131363726;
        public static final int viepagershorts = 2131363727;
        public static final int viewPagerr = 2131363728;
        public static final int view_detailplayer_fullscreen_seek_bar = 2131363729;
        public static final int view_detailplayer_minimize_play_pause = 2131363730;
        public static final int view_detailplayer_sliding_panel_card_view = 2131363731;
        public static final int view_detailplayer_sliding_panel_top_bar_close = 2131363732;
        public static final int view_detailplayer_sliding_panel_top_bar_subtitle = 2131363733;
        public static final int view_detailplayer_sliding_panel_top_bar_title = 2131363734;
        public static final int view_home_top_bar_searching_loader = 2131363736;
        public static final int view_home_view_pager = 2131363737;
        public static final int view_line = 2131363738;
        public static final int view_notification_audio_close = 2131363739;
        public static final int view_notification_audio_expand_minify = 2131363740;
        public static final int view_notification_audio_next = 2131363741;
        public static final int view_notification_audio_play_pause = 2131363742;
        public static final int view_notification_audio_prev = 2131363743;
        public static final int view_notification_audio_title = 2131363744;
        public static final int view_player_floating_container_audio = 2131363747;
        public static final int view_player_floating_container_bottom_background = 2131363748;
        public static final int view_player_floating_container_bottom_background_gradient = 2131363749;
        public static final int view_player_floating_container_close = 2131363750;
        public static final int view_player_floating_container_downloading = 2131363751;
        public static final int view_player_floating_container_fast_forward_view_stub = 2131363752;
        public static final int view_player_floating_container_fast_rewind_view_stub = 2131363753;
        public static final int view_player_floating_container_fullscreen = 2131363754;
        public static final int view_player_floating_container_more = 2131363755;
        public static final int view_player_floating_container_play_pause = 2131363756;
        public static final int view_player_floating_container_player_view = 2131363757;
        public static final int view_player_floating_container_progress_bar = 2131363758;
        public static final int view_player_floating_container_seek_bar = 2131363759;
        public static final int view_player_floating_container_seek_bar_text_view = 2131363760;
        public static final int view_player_floating_container_top_background = 2131363761;
        public static final int view_player_floating_container_top_background_gradient = 2131363762;
        public static final int view_player_floating_exo_view = 2131363763;
        public static final int view_player_floating_exo_view_view_stub = 2131363764;
        public static final int view_player_floating_web_view = 2131363765;
        public static final int view_player_floating_web_view_view_stub = 2131363766;
        public static final int view_player_sliding_panel_auto_play_switch = 2131363767;
        public static final int view_player_sliding_panel_bottom_bar_next = 2131363768;
        public static final int view_player_sliding_panel_bottom_bar_play_pause = 2131363769;
        public static final int view_player_sliding_panel_bottom_bar_previous = 2131363770;
        public static final int view_player_sliding_panel_bottom_bar_progress_text = 2131363771;
        public static final int view_player_sliding_panel_bottom_bar_seek_bar = 2131363772;
        public static final int view_player_sliding_panel_bottom_bar_total_text = 2131363773;
        public static final int view_player_sliding_panel_card_view = 2131363774;
        public static final int view_player_sliding_panel_loop_switch = 2131363775;
        public static final int view_player_sliding_panel_recycler_view = 2131363776;
        public static final int view_player_sliding_panel_top_bar_close = 2131363777;
        public static final int view_player_sliding_panel_top_bar_next = 2131363778;
        public static final int view_player_sliding_panel_top_bar_play_pause = 2131363779;
        public static final int view_player_sliding_panel_top_bar_progress_bar = 2131363780;
        public static final int view_player_sliding_panel_top_bar_progress_bar1 = 2131363781;
        public static final int view_player_sliding_panel_top_bar_subtitle = 2131363782;
        public static final int view_player_sliding_panel_top_bar_thumbnail = 2131363783;
        public static final int view_player_sliding_panel_top_bar_title = 2131363784;
        public static final int view_playlist_row_container = 2131363785;
        public static final int view_playlist_row_delete = 2131363786;
        public static final int view_playlist_row_more_area = 2131363787;
        public static final int view_playlist_row_overflow_button = 2131363788;
        public static final int view_playlist_row_play = 2131363789;
        public static final int view_playlist_row_rename = 2131363790;
        public static final int view_playlist_row_shuffle = 2131363791;
        public static final int view_playlist_row_subtitle = 2131363792;
        public static final int view_playlist_row_thumbnail = 2131363793;
        public static final int view_playlist_row_title = 2131363794;
        public static final int view_queue_video_duration = 2131363795;
        public static final int view_queue_video_image_view = 2131363796;
        public static final int view_queue_video_more = 2131363797;
        public static final int view_queue_video_playing = 2131363798;
        public static final int view_queue_video_separator = 2131363799;
        public static final int view_queue_video_subtitle = 2131363800;
        public static final int view_queue_video_title = 2131363801;
        public static final int view_search_filter_apply = 2131363802;
        public static final int view_search_filter_cancel = 2131363803;
        public static final int view_search_filter_card_view = 2131363804;
        public static final int view_search_filter_date_label = 2131363805;
        public static final int view_search_filter_date_spinner = 2131363806;
        public static final int view_search_filter_duration_label = 2131363807;
        public static final int view_search_filter_duration_spinner = 2131363808;
        public static final int view_search_filter_reset = 2131363809;
        public static final int view_search_filter_sort = 2131363810;
        public static final int view_search_filter_sort_label = 2131363811;
        public static final int view_search_filter_sort_spinner = 2131363812;
        public static final int view_search_filter_title = 2131363813;
        public static final int view_search_filter_type_label = 2131363814;
        public static final int view_search_filter_type_spinner = 2131363815;
        public static final int view_search_no_internet_button = 2131363816;
        public static final int view_search_no_internet_description = 2131363817;
        public static final int view_settings_item_label = 2131363818;
        public static final int view_settings_item_row = 2131363819;
        public static final int view_settings_item_section = 2131363820;
        public static final int view_settings_recycler_view = 2131363821;
        public static final int view_settings_recycler_view2 = 2131363822;
        public static final int view_settings_storage_audcache = 2131363823;
        public static final int view_settings_storage_audcache_label = 2131363824;
        public static final int view_settings_storage_audcache_row = 2131363825;
        public static final int view_settings_storage_audquality = 2131363826;
        public static final int view_settings_storage_audquality_label = 2131363827;
        public static final int view_settings_storage_audquality_row = 2131363828;
        public static final int view_settings_storage_metadata = 2131363829;
        public static final int view_settings_storage_metadata_label = 2131363830;
        public static final int view_settings_storage_metadata_row = 2131363831;
        public static final int view_settings_storage_remove_favorite = 2131363832;
        public static final int view_settings_storage_remove_favorite_label = 2131363833;
        public static final int view_settings_storage_remove_favorite_row = 2131363834;
        public static final int view_settings_storage_remove_history = 2131363835;
        public static final int view_settings_storage_remove_history_label = 2131363836;
        public static final int view_settings_storage_remove_history_row = 2131363837;
        public static final int view_settings_storage_remove_search_suggestion = 2131363838;
        public static final int view_settings_storage_remove_search_suggestion_label = 2131363839;
        public static final int view_settings_storage_remove_search_suggestion_row = 2131363840;
        public static final int view_settings_storage_section = 2131363841;
        public static final int view_settings_store_badge = 2131363842;
        public static final int view_settings_store_label = 2131363843;
        public static final int view_settings_store_row = 2131363844;
        public static final int view_settings_store_section = 2131363845;
        public static final int view_settings_store_section_label = 2131363846;
        public static final int view_settings_store_sublabel = 2131363847;
        public static final int view_settings_theme = 2131363848;
        public static final int view_settings_theme2 = 2131363849;
        public static final int view_settings_theme3 = 2131363850;
        public static final int view_settings_theme_label = 2131363851;
        public static final int view_settings_theme_label2 = 2131363852;
        public static final int view_settings_theme_label3 = 2131363853;
        public static final int view_settings_theme_row = 2131363854;
        public static final int view_settings_theme_row2 = 2131363855;
        public static final int view_settings_theme_row3 = 2131363856;
        public static final int view_settings_theme_section = 2131363857;
        public static final int view_settings_theme_sublabel = 2131363858;
        public static final int view_settings_video_open_mode = 2131363859;
        public static final int view_settings_video_open_mode_label = 2131363860;
        public static final int view_settings_video_open_mode_row = 2131363861;
        public static final int view_settings_video_open_start_pic_in_pic_row_separator = 2131363862;
        public static final int view_settings_video_section = 2131363863;
        public static final int view_tiles_wrapper = 2131363865;
        public static final int view_top_bar_navmenu = 2131363866;
        public static final int view_top_bar_options = 2131363867;
        public static final int view_video_full_channel_image = 2131363874;
        public static final int view_video_full_row_duration = 2131363875;
        public static final int view_video_full_row_image_view = 2131363876;
        public static final int view_video_full_row_more = 2131363877;
        public static final int view_video_full_row_separator = 2131363878;
        public static final int view_video_full_row_subtitle = 2131363879;
        public static final int view_video_full_row_title = 2131363880;
        public static final int view_video_horizontal_card_channel_title = 2131363881;
        public static final int view_video_horizontal_card_downloaded = 2131363882;
        public static final int view_video_horizontal_card_downloading_loader = 2131363883;
        public static final int view_video_horizontal_card_downloading_sizes = 2131363884;
        public static final int view_video_horizontal_card_duration = 2131363885;
        public static final int view_video_horizontal_card_empty_view = 2131363886;
        public static final int view_video_horizontal_card_overflow = 2131363887;
        public static final int view_video_horizontals_more = 2131363888;
        public static final int view_video_horizontals_recycler_view = 2131363889;
        public static final int view_video_horizontals_shuffle = 2131363890;
        public static final int view_video_horizontals_title = 2131363891;
        public static final int view_video_listshorizontal_card_channel_title = 2131363892;
        public static final int view_video_listshorizontal_card_downloaded = 2131363893;
        public static final int view_video_listshorizontal_card_downloading_loader = 2131363894;
        public static final int view_video_listshorizontal_card_downloading_sizes = 2131363895;
        public static final int view_video_listshorizontal_card_empty_view = 2131363896;
        public static final int view_video_row_downloaded = 2131363897;
        public static final int view_video_row_downloading_loader = 2131363898;
        public static final int view_video_row_downloading_sizes = 2131363899;
        public static final int view_video_row_duration = 2131363900;
        public static final int view_video_row_overflow = 2131363901;
        public static final int view_video_row_subtitle = 2131363902;
        public static final int view_video_row_thumbnail = 2131363903;
        public static final int view_video_row_title = 2131363904;
        public static final int view_video_shorts_horizontals_more = 2131363905;
        public static final int view_video_shorts_horizontals_recycler_view = 2131363906;
        public static final int view_video_shorts_horizontals_title = 2131363907;
        public static final int view_videos_empty_view = 2131363908;
        public static final int view_videos_loader = 2131363909;
        public static final int view_videos_recycler_view = 2131363910;
        public static final int view_youtube_playlist_row_overflow = 2131363911;
        public static final int view_youtube_playlist_row_subtitle = 2131363912;
        public static final int view_youtube_playlist_row_thumbnail = 2131363913;
        public static final int view_youtube_playlist_row_title = 2131363914;
        public static final int view_youtube_playlist_row_videoCount = 2131363915;
        public static final int visible = 2131363916;
        public static final int voiceSearch = 2131363918;
        public static final int volumeDown = 2131363919;
        public static final int volumeFragmentContainer = 2131363920;
        public static final int volumeImageView = 2131363921;
        public static final int volumeProgressBar = 2131363922;
        public static final int volumeRelativeLayout = 2131363923;
        public static final int volumeSeekBar = 2131363924;
        public static final int volumeUp = 2131363925;
        public static final int webView = 2131363927;
        public static final int webView1 = 2131363928;
        public static final int webViewStub = 2131363929;
        public static final int websiteLink = 2131363931;
        public static final int webview = 2131363932;
        public static final int webview111 = 2131363933;
        public static final int webview11Wrapper = 2131363934;
        public static final int wn = 2131363941;
        public static final int wo_sound_icon = 2131363942;
        public static final int wp = 2131363943;
        public static final int ws = 2131363951;
        public static final int yearContainer = 2131363954;
        public static final int yearText = 2131363955;
        public static final int yearTitle = 2131363956;
        public static final int zn = 2131363957;
    }

    /**
     * Each constant is an integer handle that the Android resource system maps to an animation file.
     * Resources are loaded by this number, so a value that no longer matches the packaged resource
     * table gives the wrong animation or a not-found error at runtime.
     */
    public static final class anim {
        public static final int animResourceAb = 2130771968;
        public static final int fade_in_left = 2130771998;
        public static final int fade_in_right = 2130771999;
        public static final int fade_out = 2130772000;
        public static final int fade_out_left = 2130772001;
        public static final int layout_anim_fade = 2130772003;
        public static final int retro_fragment_close_enter = 2130772029;
        public static final int retro_fragment_close_exit = 2130772030;
        public static final int retro_fragment_fast_out_extra_slow_in = 2130772031;
        public static final int retro_fragment_open_enter = 2130772032;
        public static final int retro_fragment_open_exit = 2130772033;
        public static final int rotation = 2130772034;
        public static final int scale_down = 2130772035;
        public static final int scale_up = 2130772036;

        /**
         * The private constructor keeps this holder of constants from being instantiated.
         */
        private anim() {
        }
    }

    /**
     * Handles for array resources. Each value must match the packaged resource table, or array lookups
     * return the wrong array or fail.
     */
    public static final class array {
        public static final int com_google_android_gms_fonts_certs = 2130903042;
        public static final int image_settings_options = 2130903044;
        /**
         * The entries and values arrays of one preference are read by matching index, so both arrays
         * must keep the same length and order.
         */
        public static final int pref_album_cover_transform_entries = 2130903045;
        public static final int pref_album_cover_transform_values = 2130903046;
        public static final int pref_appbar_mode_titles = 2130903047;
        public static final int pref_appbar_mode_values = 2130903048;
        public static final int pref_auto_download_images_titles = 2130903049;
        public static final int pref_auto_download_images_values = 2130903050;
        public static final int pref_general_theme_list_titles = 2130903051;
        public static final int pref_general_theme_list_values = 2130903052;
        public static final int pref_home_grid_style_layout = 2130903053;
        public static final int pref_home_grid_style_list_titles = 2130903054;
        public static final int pref_home_grid_style_list_values = 2130903055;
        /**
         * Language codes and names are paired by position; adding a code without a name at the same
         * index shifts every later pairing.
         */
        public static final int pref_language_codes = 2130903056;
        public static final int pref_language_names = 2130903057;
        public static final int pref_lyrics_type_entries = 2130903058;
        public static final int pref_lyrics_type_values = 2130903059;
        public static final int pref_playlists_last_added_interval_titles = 2130903060;
        public static final int pref_playlists_last_added_interval_values = 2130903061;
        public static final int pref_tab_text_mode_titles = 2130903062;
        public static final int pref_tab_text_mode_values = 2130903063;
        public static final int progressive_load_interval_descriptions = 2130903064;
        public static final int progressive_load_interval_values = 2130903065;
        public static final int pugnotification_reply_choices = 2130903066;
        public static final int seekbar_preview_thumbnail_type_key = 2130903067;
        public static final int view_search_filter_date = 2130903068;
        public static final int view_search_filter_duration = 2130903069;
        public static final int view_search_filter_sort = 2130903070;
        public static final int view_search_filter_type = 2130903071;

        /**
         * The private constructor keeps this holder of constants from being instantiated.
         */
        private array() {
        }
    }

    /**
     * Handles for attribute resources used in styles and theme lookups. Layouts and styled-attribute
     * reads resolve attributes by these numbers, so each one must stay consistent with the packaged
     * resource table.
     */
    public static final class attr {
        /**
         * Attribute handles are referenced from compiled layouts and styles as well as from code.
         * Renaming a constant here does not change those references; only the number links them.
         */
        public static final int NumberPickerLayout = 2130968576;
        public static final int SwipeBackLayoutStyle = 2130968579;
        /**
         * Custom view attributes are read by index from an attribute array built from these handles,
         * so the set of handles and their order must agree with the declared styleable groups.
         */
        public static final int animDuration = 2130968638;
        public static final int attrResourceAo = 2130968646;
        public static final int appRatingDialogCommentStyle = 2130968648;
        public static final int appRatingDialogDescriptionStyle = 2130968649;
        public static final int appRatingDialogNoteDescriptionStyle = 2130968650;
        public static final int appRatingDialogTitleStyle = 2130968651;
        /**
         * The arc, progress and angle attributes (arcColor, arcWidth, startAngle, sweepAngle,
         * clockwise, roundEdges) form one group of related view settings. They are expected to be
         * declared together so a styled view can read them as a set.
         */
        public static final int arcColor = 2130968653;
        public static final int arcWidth = 2130968655;
        /**
         * The ateKey_ attributes form one family of keys for preference views. Each preference type
         * needs its own key so that theming can target it separately.
         */
        public static final int ateKey_pref = 2130968660;
        public static final int ateKey_prefCategory_textColor = 2130968661;
        public static final int ateKey_pref_color = 2130968662;
        public static final int ateKey_pref_dialog = 2130968663;
        public static final int ateKey_pref_editText = 2130968664;
        public static final int ateKey_pref_list = 2130968665;
        public static final int ateKey_pref_multiSelect = 2130968666;
        public static final int ateKey_pref_switch = 2130968667;
        public static final int ateKey_pref_unit = 2130968668;
        public static final int border_color = 2130968732;
        public static final int card_item_background_color = 2130968779;
        public static final int card_item_contrast_color = 2130968780;
        public static final int centered = 2130968838;
        public static final int checked_selector = 2130968856;
        public static final int circleShape = 2130968879;
        /**
         * The civ_ border and shadow attributes work in pairs: a flag (civ_border, civ_shadow)
         * together with its colour, width or radius.
         */
        public static final int civ_border = 2130968886;
        public static final int civ_border_color = 2130968887;
        public static final int civ_border_width = 2130968892;
        public static final int civ_shadow = 2130968898;
        public static final int civ_shadow_color = 2130968899;
        public static final int civ_shadow_radius = 2130968901;
        public static final int clockwise = 2130968909;
        public static final int colorIconColor = 2130968939;
        public static final int colorPrimary = 2130968963;
        public static final int contrast_background_color = 2130969020;
        /**
         * The csb_ attributes style one seek bar: bar, buffer and over colours, thumb colours, width
         * and mode.
         */
        public static final int csb_barBufferColor = 2130969070;
        public static final int csb_barColor = 2130969071;
        public static final int csb_barOverColor = 2130969072;
        public static final int csb_barWidth = 2130969073;
        public static final int csb_mode = 2130969074;
        public static final int csb_thumbColor = 2130969075;
        public static final int csb_thumbShadowColor = 2130969076;
        public static final int custom_layout = 2130969092;
        public static final int dashed_border = 2130969093;
        public static final int defaultFooterColor = 2130969101;
        public static final int edge_flag = 2130969167;
        public static final int edge_size = 2130969168;
        public static final int attrResourceEl = 2130969173;
        public static final int enabled = 2130969181;
        public static final int fillColor = 2130969249;
        public static final int focusable = 2130969289;
        public static final int focused_selector = 2130969290;
        public static final int foregroundColor = 2130969305;
        public static final int freezesAnimation = 2130969309;
        public static final int attrResourceFx = 2130969310;
        public static final int attrResourceGg = 2130969313;
        public static final int attrResourceGh = 2130969314;
        public static final int attrResourceGi = 2130969315;
        public static final int gifSource = 2130969316;
        public static final int attrResourceGj = 2130969317;
        public static final int attrResourceGk = 2130969318;
        public static final int attrResourceGl = 2130969319;
        public static final int attrResourceGm = 2130969320;
        public static final int attrResourceGn = 2130969321;
        public static final int attrResourceGo = 2130969322;
        public static final int attrResourceGp = 2130969324;
        public static final int attrResourceGq = 2130969325;
        public static final int attrResourceGr = 2130969326;
        public static final int attrResourceGs = 2130969328;
        public static final int attrResourceGt = 2130969329;
        public static final int attrResourceGu = 2130969330;
        public static final int attrResourceGv = 2130969332;
        public static final int attrResourceGw = 2130969333;
        public static final int attrResourceGx = 2130969334;
        public static final int attrResourceGy = 2130969335;
        public static final int attrResourceGz = 2130969336;
        public static final int attrResourceI9 = 2130969365;
        public static final int attrResourceIa = 2130969366;
        /**
         * The ic_ attributes resolve through the current theme to a drawable, which lets each theme
         * supply its own icon for the same handle.
         */
        public static final int ic_add = 2130969367;
        public static final int ic_arrow_back = 2130969368;
        public static final int ic_asterisk = 2130969369;
        public static final int ic_backup = 2130969370;
        public static final int ic_blank_page = 2130969371;
        public static final int ic_bookmark = 2130969372;
        public static final int ic_bug_report = 2130969373;
        public static final int ic_car = 2130969374;
        public static final int ic_cast = 2130969375;
        public static final int ic_channel = 2130969376;
        public static final int ic_child_care = 2130969377;
        public static final int ic_clear_history = 2130969378;
        public static final int ic_close = 2130969379;
        public static final int ic_computer = 2130969380;
        public static final int ic_delete = 2130969381;
        public static final int ic_done = 2130969382;
        public static final int ic_drag_handle = 2130969383;
        public static final int ic_edit = 2130969384;
        public static final int ic_expand_less = 2130969385;
        public static final int ic_expand_more = 2130969386;
        public static final int ic_explore = 2130969387;
        public static final int ic_fastfood = 2130969388;
        public static final int ic_file_download = 2130969389;
        public static final int ic_filter_list = 2130969390;
        public static final int ic_fitness_center = 2130969391;
        public static final int ic_grid = 2130969392;
        public static final int ic_headset = 2130969393;
        public static final int ic_heart = 2130969394;
        public static final int ic_help = 2130969395;
        public static final int ic_history = 2130969396;
        public static final int ic_import_export = 2130969397;
        public static final int ic_info_outline = 2130969398;
        public static final int ic_kiosk_hot = 2130969399;
        public static final int ic_kiosk_local = 2130969400;
        public static final int ic_kiosk_recent = 2130969401;
        public static final int ic_language = 2130969402;
        public static final int ic_list = 2130969403;
        public static final int ic_megaphone = 2130969404;
        public static final int ic_mic = 2130969405;
        public static final int ic_money = 2130969406;
        public static final int ic_motorcycle = 2130969407;
        public static final int ic_movie = 2130969408;
        public static final int ic_music_note = 2130969409;
        public static final int ic_options = 2130969410;
        public static final int ic_palette = 2130969411;
        public static final int ic_pause = 2130969412;
        public static final int ic_people = 2130969413;
        public static final int ic_person = 2130969414;
        public static final int ic_pets = 2130969415;
        public static final int ic_play_arrow = 2130969416;
        public static final int ic_playlist_add = 2130969417;
        public static final int ic_playlist_check = 2130969418;
        public static final int ic_popup = 2130969419;
        public static final int ic_radio = 2130969420;
        public static final int ic_refresh = 2130969421;
        public static final int ic_restaurant = 2130969422;
        public static final int ic_restore_defaults = 2130969423;
        public static final int ic_rss = 2130969424;
        public static final int ic_save = 2130969425;
        public static final int ic_school = 2130969426;
        public static final int ic_search = 2130969427;
        public static final int ic_search_add = 2130969428;
        public static final int ic_selected = 2130969429;
        public static final int ic_settings = 2130969430;
        public static final int ic_settings_update = 2130969431;
        public static final int ic_share = 2130969432;
        public static final int ic_shopping_cart = 2130969433;
        public static final int ic_smile = 2130969434;
        public static final int ic_sort = 2130969435;
        public static final int ic_sports = 2130969436;
        public static final int ic_stars = 2130969437;
        public static final int ic_sunny = 2130969438;
        public static final int ic_telescope = 2130969439;
        public static final int ic_thumb_down = 2130969440;
        public static final int ic_thumb_up = 2130969441;
        public static final int ic_trending_up = 2130969442;
        public static final int ic_videogame_asset = 2130969443;
        public static final int ic_volume_off = 2130969444;
        public static final int ic_volume_up = 2130969445;
        public static final int ic_watch_later = 2130969446;
        public static final int ic_work = 2130969447;
        public static final int ic_world = 2130969448;
        public static final int icon = 2130969449;
        public static final int iconBackgroundColor = 2130969450;
        public static final int attrResourceIe = 2130969460;
        public static final int attrResourceIi = 2130969463;
        public static final int insetForegroundColor = 2130969482;
        public static final int isOpaque = 2130969489;
        public static final int lineHeightHint = 2130969620;
        public static final int lineHeightMultiplierHint = 2130969621;
        public static final int listItemIcon = 2130969629;
        public static final int listItemSummary = 2130969631;
        public static final int listItemTitle = 2130969632;
        public static final int loopCount = 2130969647;
        /**
         * The lrc attributes configure one lyrics view: text sizes and colours for the current and
         * normal lines, the timeline, padding and animation duration.
         */
        public static final int lrcAnimationDuration = 2130969668;
        public static final int lrcCurrentTextColor = 2130969669;
        public static final int lrcDividerHeight = 2130969670;
        public static final int lrcLabel = 2130969671;
        public static final int lrcNormalTextColor = 2130969672;
        public static final int lrcNormalTextSize = 2130969673;
        public static final int lrcPadding = 2130969674;
        public static final int lrcPlayDrawable = 2130969675;
        public static final int lrcTextGravity = 2130969676;
        public static final int lrcTextSize = 2130969677;
        public static final int lrcTimeTextColor = 2130969678;
        public static final int lrcTimeTextSize = 2130969679;
        public static final int lrcTimelineColor = 2130969680;
        public static final int lrcTimelineHeight = 2130969681;
        public static final int lrcTimelineTextColor = 2130969682;
        /**
         * max and max2 are separate attributes and do not alias each other; each has its own handle.
         */
        public static final int max = 2130969734;
        public static final int max2 = 2130969735;
        public static final int maxLinesByHeight = 2130969743;
        public static final int min = 2130969787;
        /**
         * The three on_boarding_thumbnail_ratio attributes describe one aspect ratio: a height, a
         * width, and a reference for the width.
         */
        public static final int on_boarding_thumbnail_ratio_height = 2130969911;
        public static final int on_boarding_thumbnail_ratio_width = 2130969912;
        public static final int on_boarding_thumbnail_ratio_width_reference = 2130969913;
        public static final int pageColor = 2130969928;
        public static final int permissionButtonTitle = 2130969944;
        public static final int permissionIcon = 2130969945;
        public static final int permissionTitle = 2130969946;
        public static final int permissionTitleNumber = 2130969947;
        public static final int permissionTitleSubTitle = 2130969948;
        public static final int profile_link = 2130969988;
        public static final int profile_name = 2130969989;
        public static final int profile_summary = 2130969990;
        public static final int profile_url = 2130969991;
        public static final int progressColor = 2130969994;
        public static final int progressWidth = 2130969995;
        public static final int progress_horizontal_drawable = 2130969996;
        public static final int queue_background_color = 2130970003;
        public static final int radius = 2130970005;
        public static final int rectSelector = 2130970014;
        public static final int retroCornerSize = 2130970024;
        /**
         * This rotation handle is separate from the animation resource of the same name in R$anim
         * (2130970039 against 2130772034). Passing one where the other is expected resolves a
         * different resource.
         */
        public static final int rotation = 2130970039;
        public static final int roundEdges = 2130970042;
        public static final int roundSelector = 2130970044;
        public static final int seekArcStyle = 2130970089;
        public static final int seekProgress = 2130970093;
        public static final int selector = 2130970098;
        public static final int separator_color = 2130970100;
        public static final int settingListItemIcon = 2130970102;
        public static final int settingListItemIconColor = 2130970103;
        public static final int settingListItemText = 2130970104;
        public static final int settingListItemTitle = 2130970105;
        public static final int shadow_bottom = 2130970106;
        public static final int shadow_left = 2130970107;
        public static final int shadow_right = 2130970108;
        public static final int snap = 2130970159;
        public static final int startAngle = 2130970202;
        public static final int sweepAngle = 2130970244;
        public static final int thumb = 2130970354;
        public static final int thumbOffset = 2130970362;
        public static final int toolbarPopupTheme = 2130970402;
        public static final int toolbar_shadow = 2130970405;
        public static final int touchInside = 2130970413;
        /**
         * The umano attributes configure one sliding panel layout: its height, anchor point, overlay,
         * drag and scrollable views, fade colour, fling velocity and shadow.
         */
        public static final int umanoAboveShadowStyle = 2130970456;
        public static final int umanoAnchorPoint = 2130970457;
        public static final int umanoBelowShadowStyle = 2130970458;
        public static final int umanoClipPanel = 2130970459;
        public static final int umanoDragView = 2130970460;
        public static final int umanoFadeColor = 2130970461;
        public static final int umanoFlingVelocity = 2130970462;
        public static final int umanoInitialState = 2130970463;
        public static final int umanoMaxSlidingOffset = 2130970464;
        public static final int umanoOverlay = 2130970465;
        public static final int umanoPanelHeight = 2130970466;
        public static final int umanoParallaxOffset = 2130970467;
        public static final int umanoScrollInterpolator = 2130970468;
        public static final int umanoScrollableView = 2130970469;
        public static final int umanoShadowHeight = 2130970470;
        public static final int unit = 2130970471;
        public static final int url_link = 2130970476;
        public static final int value = 2130970484;
        public static final int windowBackground = 2130970506;

        /**
         * The private constructor keeps this holder of constants from being instantiated.
         */
        private attr() {
        }
    }

    /**
     * Handles for boolean resources. Their actual values can differ by configuration qualifier, so
     * code reads them at runtime rather than treating them as fixed flags.
     */
    public static final class bool {
        public static final int isMarshmallow = 2131034115;
        public static final int isNotOreo = 2131034116;
        public static final int md3_available = 2131034118;
        public static final int md3_enabled = 2131034119;
        public static final int wallpaper_accent_enabled = 2131034121;
        public static final int wallpaper_accent_visible = 2131034122;

        /**
         * The private constructor keeps this holder of constants from being instantiated.
         */
        private bool() {
        }
    }

    /**
     * Holds the integer IDs of the app's color resources, one constant per color. Each ID follows the
     * Android resource format 0xPPTTEEEE: package byte 0x7f (the app itself), type byte 0x06 (this
     * color table), then a 16-bit entry index. Code passes these IDs to the resource APIs, not ARGB
     * values, so an ID is never a color to draw with. The fields are static final ints, which makes
     * them compile-time constants that javac copies into every class that reads them. If an ID changes
     * and a caller is not recompiled, that caller still holds the old number and will fetch whatever
     * color now sits at that slot, or fail to find one.
     */
    public static final class color {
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
         * The last field is 2131100812, 0x7f06048c, entry index 1164. The 16-bit entry field can hold
         * up to 0xffff, so the index is nowhere near overflowing into the type byte. A new color added
         * to the end would take 0x7f06048d.
         */
        public static final int color_7f060489 = 2131100809;
        public static final int color_7f06048a = 2131100810;
        public static final int color_7f06048b = 2131100811;
        /** The format rows' detail text when it is not highlighted. */
        public static final int a0l = 2131100812;
        public static final int a10 = 2131100813;
        /** Pop-up dialogs: the content background, the backdrop and the tint of image buttons. */
        public static final int aq = 2131100880;
        public static final int hi = 2131100881;
        public static final int hk = 2131100882;

        /**
         * The private constructor stops anyone from creating an instance. The class only groups its
         * static constants, and the final modifier stops subclassing too.
         */
        private color() {
        }
    }

    public static final class dimen {
        /**
         * Worked example: 2131165265 is 0x7F070051. The top byte 0x7F is the app's package, the next
         * byte 0x07 is the resource type shared by every field in this class, and the low 16 bits
         * (0x0051 = 81) are the entry index. Every constant here must keep the 0x7F07 prefix.
         */
        /** The pop-up dialog's bottom inset. */
        public static final int ct = 2131166416;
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
        private dimen() {
        }
    }

    /**
     * Drawable resources
     */
    public static final class drawable {
      /**
       * Each value is an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, then a
       * 16-bit entry index. For example, 2131230803 is 0x7F080053, which is package 0x7F, type 0x08
       * and entry 0x0053 (83). Every constant in this class has 0x7F08 in its top half, so they all
       * share one package and one resource type.
       */
      public static final int drawableId2131230803=2131230803;
      public static final int drawableId2131230804=2131230804;
      public static final int drawableId2131230805=2131230805;
      public static final int drawableId2131230806=2131230806;
      public static final int drawableId2131230807=2131230807;
      public static final int drawableId2131230808=2131230808;
      public static final int drawableId2131230809=2131230809;
      public static final int drawableId2131230810=2131230810;
      public static final int drawableId2131230811=2131230811;
      public static final int drawableId2131230812=2131230812;
      public static final int drawableId2131230813=2131230813;
      public static final int drawableId2131230814=2131230814;
      public static final int drawableId2131230815=2131230815;
      public static final int drawableId2131230816=2131230816;
      public static final int drawableId2131230817=2131230817;
      public static final int drawableId2131230818=2131230818;
      public static final int drawableId2131230819=2131230819;
      public static final int drawableId2131230820=2131230820;
      public static final int drawableId2131230821=2131230821;
      /**
       * The field name and the number are separate. Renaming a field here does not rename the resource
       * it points to, and two fields with the same value would point to the same drawable.
       */
      public static final int above_shadow=2131230901;
      public static final int drawableId2131230902=2131230902;
      public static final int drawableId2131230903=2131230903;
      public static final int drawableId2131230910=2131230910;
      public static final int drawableId2131230911=2131230911;
      public static final int drawableId2131230912=2131230912;
      public static final int drawableId2131230913=2131230913;
      public static final int drawableId2131230914=2131230914;
      public static final int drawableId2131230915=2131230915;
      public static final int drawableId2131230916=2131230916;
      public static final int drawableId2131230917=2131230917;
      public static final int drawableId2131230918=2131230918;
      public static final int drawableId2131230919=2131230919;
      /**
       * Several names share the ic_file_download_black_24dp suffix with different prefixes
       * (app_required_screen_, home_bottom_bar_, playlist_, video_horizontal_card_, video_row_). Each
       * has its own ID, so the code has to use the one it means; they are not interchangeable.
       */
      public static final int app_required_screen_ic_file_download_black_24dp=2131230920;
      public static final int app_widget_background=2131230921;
      public static final int drawableId2131230922=2131230922;
      public static final int artist_card_gradient_effect=2131230923;
      public static final int asld_album=2131230924;
      public static final int asld_artist=2131230925;
      public static final int asld_face=2131230926;
      public static final int asld_folder=2131230927;
      public static final int asld_guitar=2131230928;
      public static final int asld_music_note=2131230929;
      public static final int asld_playlist=2131230930;
      public static final int ate_check=2131230931;
      public static final int autoplay=2131230932;
      public static final int avd_album=2131230933;
      public static final int avd_artist=2131230934;
      public static final int avd_face=2131230935;
      public static final int avd_favorite=2131230936;
      public static final int avd_folder=2131230937;
      public static final int avd_guitar=2131230938;
      public static final int avd_music_note=2131230940;
      public static final int avd_playlist=2131230941;
      public static final int avd_splash=2131230943;
      public static final int avd_unfavorite=2131230944;
      public static final int back=2131230945;
      public static final int background_oval_black_transparent=2131230946;
      public static final int background_white=2131230947;
      public static final int backwhite=2131230948;
      public static final int below_shadow=2131230949;
      public static final int bg_default_rounded_btn=2131230950;
      public static final int bg_default_rounded_btn_normal=2131230951;
      public static final int bg_default_rounded_btn_pressed=2131230952;
      public static final int bg_edit_bookmark=2131230953;
      public static final int bg_permission_btn=2131230954;
      public static final int bg_permission_btn_normal=2131230955;
      public static final int bg_permission_btn_pressed=2131230956;
      public static final int bg_row_video_duration=2131230957;
      public static final int bg_video_full_row_duration=2131230958;
      public static final int border_gray=2131230960;
      public static final int drawableId2131230961=2131230961;
      /**
       * The checked and unchecked entries and the two transition entries between them are separate
       * IDs. Code that switches a checkbox state needs to refer to the matching pair.
       */
      public static final int btn_checkbox_checked_mtrl=2131230964;
      public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131230965;
      public static final int btn_checkbox_unchecked_mtrl=2131230966;
      public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131230967;
      /**
       * The radio button entries follow the same pattern as the checkbox ones: two resting states and
       * two transitions, each with its own ID.
       */
      public static final int btn_radio_off_mtrl=2131230968;
      public static final int btn_radio_off_to_on_mtrl_animation=2131230969;
      public static final int btn_radio_on_mtrl=2131230970;
      public static final int btn_radio_on_to_off_mtrl_animation=2131230971;
      public static final int drawableId2131230972=2131230972;
      public static final int card=2131230973;
      public static final int circle_widget_background=2131231030;
      public static final int circular_progress_white=2131231031;
      public static final int clean=2131231032;
      public static final int close_big=2131231033;
      public static final int color_circle_gradient=2131231034;
      public static final int color_progress_seek=2131231035;
      public static final int comicon=2131231036;
      public static final int drawableId2131231058=2131231058;
      public static final int dark_theme_shadow_bottom=2131231059;
      public static final int dark_theme_shadow_bottom_nos=2131231060;
      public static final int dark_theme_shadow_top=2131231061;
      public static final int dashed_border_black=2131231062;
      public static final int dashed_border_dark=2131231063;
      public static final int dashed_border_light=2131231064;
      public static final int default_album_art=2131231065;
      public static final int default_artist_art=2131231066;
      public static final int default_audio_art=2131231067;
      public static final int design_fab_background=2131231068;
      public static final int design_password_eye=2131231071;
      public static final int design_snackbar_background=2131231072;
      public static final int detail_shadow=2131231073;
      public static final int download_bg_rounded_btn=2131231074;
      public static final int download_bg_rounded_btn_normal=2131231075;
      public static final int download_bg_rounded_btn_pressed=2131231076;
      public static final int download_ic_baseline_play_arrow_24=2131231077;
      public static final int download_white=2131231078;
      public static final int drawableId2131231079=2131231079;
      public static final int drawableId2131231080=2131231080;
      public static final int empty=2131231081;
      public static final int drawableId2131231164=2131231164;
      public static final int drawableId2131231165=2131231165;
      public static final int filled=2131231166;
      public static final int drawableId2131231168=2131231168;
      public static final int drawableId2131231169=2131231169;
      public static final int drawableId2131231170=2131231170;
      public static final int drawableId2131231171=2131231171;
      public static final int ggicon=2131231172;
      public static final int googleg_standard_color_18=2131231174;
      public static final int gradient_1=2131231175;
      public static final int gradient_2=2131231176;
      public static final int gradient_3=2131231177;
      public static final int gradient_list=2131231178;
      public static final int drawableId2131231179=2131231179;
      public static final int drawableId2131231180=2131231180;
      public static final int hgtop=2131231181;
      public static final int drawableId2131231182=2131231182;
      public static final int home_bottom_bar_ic_baseline_subscriptions_24=2131231183;
      public static final int home_bottom_bar_ic_file_download_black_24dp=2131231184;
      public static final int home_bottom_bar_ic_settings_black_24dp=2131231185;
      public static final int drawableId2131231186=2131231186;
      public static final int ic_account=2131231188;
      public static final int ic_add_white_24dp=2131231189;
      public static final int ic_album=2131231190;
      public static final int ic_album_artist=2131231191;
      public static final int ic_app_shortcut_background=2131231192;
      public static final int ic_app_shortcut_last_added=2131231193;
      public static final int ic_app_shortcut_shuffle_all=2131231194;
      public static final int ic_app_shortcut_top_tracks=2131231195;
      public static final int ic_arrow_back=2131231196;
      public static final int ic_arrow_back_black_24dp=2131231198;
      public static final int ic_arrow_back_red_24dp_rtl=2131231199;
      public static final int ic_arrow_back_white_24dp=2131231200;
      public static final int ic_arrow_forward=2131231202;
      public static final int ic_artist=2131231204;
      public static final int ic_audio_file=2131231205;
      public static final int ic_audiotrack=2131231206;
      public static final int ic_back_download_manager=2131231210;
      public static final int ic_backup=2131231212;
      public static final int ic_baseline_bookmark_24=2131231213;
      public static final int ic_baseline_exit_to_app_24=2131231214;
      public static final int ic_baseline_folder_24=2131231215;
      public static final int ic_baseline_home_24=2131231216;
      public static final int ic_baseline_keyboard_arrow_up_24=2131231217;
      public static final int ic_baseline_library_music_24=2131231218;
      public static final int ic_baseline_login_24=2131231219;
      public static final int ic_baseline_loop_24=2131231220;
      public static final int ic_baseline_menu_24=2131231221;
      public static final int ic_baseline_person_outline_24=2131231222;
      public static final int ic_baseline_playlist_play_24=2131231223;
      public static final int ic_baseline_power_settings_new_24=2131231224;
      public static final int ic_baseline_privacy_tip_24=2131231225;
      public static final int ic_baseline_sync_24=2131231226;
      public static final int ic_baseline_timer_24=2131231227;
      public static final int ic_bluetooth_connect=2131231228;
      public static final int ic_blur_on=2131231229;
      public static final int ic_brightl=2131231230;
      public static final int ic_brightm=2131231231;
      public static final int ic_brightness_high=2131231232;
      public static final int ic_bug_report=2131231233;
      public static final int ic_call_missed_black_24dp=2131231240;
      public static final int ic_cast=2131231241;
      public static final int ic_check_circle=2131231242;
      public static final int ic_choose_folder_30dp=2131231244;
      public static final int ic_choose_folder_48dp=2131231245;
      public static final int ic_clear_all=2131231246;
      public static final int ic_close=2131231250;
      public static final int ic_close_red_24px=2131231252;
      public static final int ic_close_white_24px=2131231253;
      public static final int ic_colorize=2131231254;
      public static final int ic_create_folder=2131231255;
      public static final int ic_dashboard=2131231256;
      public static final int ic_delete=2131231257;
      public static final int ic_dialog_download=2131231260;
      public static final int ic_diamond=2131231261;
      public static final int ic_drag_handle=2131231263;
      public static final int ic_drag_vertical=2131231264;
      public static final int ic_edit=2131231265;
      public static final int ic_empty=2131231266;
      public static final int ic_equalizer=2131231267;
      public static final int ic_expand_less=2131231268;
      public static final int ic_expand_more=2131231269;
      public static final int ic_fab_activated=2131231270;
      public static final int ic_fab_activated_gif=2131231271;
      public static final int ic_fab_activated_snap_left=2131231272;
      public static final int ic_fab_activated_snap_right=2131231273;
      public static final int ic_fab_inactivated=2131231274;
      public static final int ic_fab_inactivated_gif=2131231275;
      public static final int ic_fab_inactivated_snap_left=2131231276;
      public static final int ic_fab_inactivated_snap_right=2131231277;
      public static final int ic_face=2131231278;
      public static final int ic_fashion=2131231279;
      public static final int ic_fast_forward_white_24dp=2131231280;
      public static final int ic_fast_rewind_white_24dp=2131231281;
      public static final int ic_favorite=2131231282;
      public static final int ic_favorite_border=2131231283;
      public static final int ic_fb_128=2131231284;
      public static final int ic_file_download=2131231285;
      public static final int ic_file_edit=2131231286;
      public static final int ic_filter_song=2131231287;
      public static final int ic_flag=2131231288;
      public static final int ic_folder=2131231289;
      public static final int ic_folder_128=2131231290;
      public static final int ic_folder_black_24dp=2131231291;
      public static final int ic_fullscreen=2131231292;
      public static final int ic_fullscreen_exit_white_24px=2131231293;
      public static final int ic_fullscreen_white_24px=2131231294;
      public static final int ic_gaming=2131231295;
      public static final int ic_gift=2131231296;
      public static final int ic_github_circle=2131231297;
      public static final int ic_grid_size=2131231298;
      public static final int ic_guitar=2131231331;
      public static final int ic_hdr_strong=2131231332;
      public static final int ic_headset=2131231333;
      public static final int ic_heart=2131231334;
      public static final int ic_help=2131231335;
      public static final int ic_history=2131231336;
      public static final int ic_history_black_24dp=2131231337;
      public static final int ic_home=2131231339;
      public static final int ic_home_128=2131231340;
      public static final int ic_image=2131231341;
      public static final int ic_info_outline=2131231342;
      public static final int ic_instagram=2131231343;
      public static final int ic_keyboard=2131231344;
      public static final int ic_keyboard_arrow_down=2131231345;
      public static final int ic_keyboard_arrow_right=2131231346;
      public static final int ic_kofi=2131231348;
      public static final int ic_language=2131231349;
      public static final int ic_launcher=2131231350;
      public static final int ic_launcher_background=2131231351;
      public static final int ic_learning=2131231352;
      public static final int ic_library_add=2131231353;
      public static final int ic_library_music=2131231354;
      public static final int ic_license=2131231355;
      public static final int ic_list=2131231356;
      public static final int ic_live=2131231357;
      public static final int ic_lyrics=2131231358;
      public static final int ic_lyrics_outline=2131231359;
      public static final int ic_m4a_file=2131231363;
      public static final int ic_menu_book=2131231373;
      public static final int ic_menu_more=2131231374;
      public static final int ic_mic=2131231376;
      public static final int ic_mic_black_24dp=2131231377;
      public static final int ic_mix=2131231379;
      public static final int ic_more_gray_24dp=2131231380;
      public static final int ic_more_vert=2131231381;
      public static final int ic_more_vert_white_24dp=2131231382;
      public static final int ic_morewhite=2131231383;
      /**
       * The index jumps from 0x017F to 0x021C here. Nothing in this class depends on the numbers being
       * contiguous.
       */
      public static final int ic_mtrl_chip_checked_black=2131231516;
      public static final int ic_mtrl_chip_checked_circle=2131231517;
      public static final int ic_mtrl_chip_close_circle=2131231518;
      public static final int ic_music=2131231519;
      public static final int ic_music_note_black_24dp=2131231520;
      public static final int ic_music_note_off=2131231521;
      public static final int ic_network_error=2131231522;
      public static final int ic_news=2131231523;
      public static final int ic_next=2131231524;
      public static final int ic_next_white=2131231525;
      public static final int ic_notification=2131231526;
      public static final int ic_notification_classic=2131231527;
      public static final int ic_notifications_active=2131231528;
      public static final int ic_palette=2131231529;
      public static final int ic_palette_outline=2131231530;
      public static final int ic_pause=2131231531;
      public static final int ic_pause_outline=2131231532;
      public static final int ic_pause_outline_small=2131231533;
      public static final int ic_pause_sharp_white_64dp=2131231534;
      public static final int ic_pause_white_24dp=2131231535;
      public static final int ic_pause_white_48dp=2131231536;
      public static final int ic_pause_white_64dp=2131231537;
      public static final int ic_paypal=2131231538;
      public static final int ic_person_flat=2131231539;
      public static final int ic_phonelink_ring=2131231540;
      public static final int ic_picture_in_picture=2131231543;
      public static final int ic_pinterest=2131231544;
      public static final int ic_play=2131231545;
      public static final int ic_play_arrow=2131231546;
      public static final int ic_play_arrow_outline=2131231547;
      public static final int ic_play_arrow_outline_small=2131231548;
      public static final int ic_play_arrow_white_24dp=2131231549;
      public static final int ic_play_arrow_white_32dp=2131231550;
      public static final int ic_play_arrow_white_48dp=2131231551;
      public static final int ic_play_arrow_white_64dp=2131231552;
      public static final int ic_play_circle_filled=2131231553;
      public static final int ic_playback_speed=2131231554;
      public static final int ic_player_favorite_white_24dp=2131231555;
      public static final int ic_playlist_add=2131231556;
      public static final int ic_playlist_play=2131231557;
      public static final int ic_playlist_remove=2131231558;
      public static final int ic_previous=2131231559;
      public static final int ic_previous_white=2131231560;
      public static final int ic_queue_music=2131231561;
      public static final int ic_red_dot=2131231562;
      public static final int ic_redo=2131231563;
      public static final int ic_refresh=2131231564;
      public static final int ic_repeat=2131231565;
      public static final int ic_repeat_one=2131231566;
      public static final int ic_repeat_white_circle=2131231567;
      public static final int ic_replay=2131231568;
      public static final int ic_restore=2131231569;
      public static final int ic_row_video_live=2131231570;
      public static final int ic_save=2131231571;
      public static final int ic_sd_storage=2131231572;
      public static final int ic_search=2131231573;
      public static final int ic_search_black_24dp=2131231575;
      public static final int ic_search_red_24px=2131231576;
      public static final int ic_search_white_24dp=2131231577;
      public static final int ic_select_all=2131231578;
      public static final int ic_selected=2131231579;
      public static final int ic_send=2131231580;
      public static final int ic_setting_folder=2131231581;
      public static final int ic_settings=2131231582;
      public static final int ic_settings_brightness=2131231583;
      public static final int ic_share=2131231584;
      public static final int ic_shuffle=2131231585;
      public static final int ic_shuffle_black_24dp=2131231586;
      public static final int ic_shuffle_off_circled=2131231587;
      public static final int ic_shuffle_on_circled=2131231588;
      public static final int ic_skip_next=2131231589;
      public static final int ic_skip_next_outline=2131231590;
      public static final int ic_skip_previous=2131231591;
      public static final int ic_skip_previous_outline=2131231592;
      public static final int ic_sleep_timer=2131231593;
      public static final int ic_sort=2131231594;
      public static final int ic_sport=2131231595;
      public static final int ic_star=2131231596;
      public static final int ic_storage=2131231597;
      public static final int ic_tag_downloaded=2131231598;
      public static final int ic_telegram_white=2131231599;
      public static final int ic_testing=2131231600;
      public static final int ic_thumb_down=2131231601;
      public static final int ic_thumb_up=2131231602;
      public static final int ic_trending=2131231603;
      public static final int ic_trending_up=2131231604;
      public static final int ic_twitter=2131231605;
      public static final int ic_unselected=2131231607;
      public static final int ic_video=2131231608;
      public static final int ic_view_carousel=2131231609;
      public static final int ic_volume_down=2131231618;
      public static final int ic_volume_mute=2131231619;
      public static final int ic_volume_off=2131231620;
      public static final int ic_volume_off_black_24dp=2131231621;
      public static final int ic_volume_up=2131231622;
      public static final int ic_volumeup=2131231623;
      public static final int ic_warning_24dp=2131231624;
      public static final int ic_website=2131231625;
      public static final int ic_youtube_128=2131231626;
      public static final int igicon=2131231634;
      public static final int instagram_story_background=2131231636;
      public static final int drawableId2131231637=2131231637;
      public static final int drawableId2131231638=2131231638;
      public static final int lib_material_icon_feedback=2131231639;
      public static final int lib_material_icon_rate_star=2131231640;
      public static final int lib_material_icon_ratingbar=2131231641;
      public static final int lib_material_icon_star_off=2131231642;
      public static final int lib_material_icon_star_on=2131231643;
      public static final int light_theme_shadow_bottom=2131231644;
      public static final int light_theme_shadow_bottom_nos=2131231645;
      public static final int light_theme_shadow_top=2131231646;
      public static final int lyrics_mask=2131231647;
      public static final int drawableId2131231659=2131231659;
      public static final int material_design_default=2131231661;
      public static final int mtrl_tabs_default_indicator=2131231756;
      public static final int music=2131231757;
      public static final int music2=2131231758;
      public static final int musiclist=2131231759;
      public static final int musicplayer1=2131231760;
      public static final int navigation_empty_icon=2131231761;
      public static final int net_khirr_policies_button_accept=2131231762;
      public static final int nnf_ic_create_new_folder_white_24dp=2131231763;
      public static final int nnf_ic_folder_black_48dp=2131231764;
      public static final int nnf_ic_save_black_24dp=2131231765;
      public static final int notification_action_background=2131231766;
      public static final int notification_ic_close_white_24dp=2131231773;
      public static final int notification_ic_fullscreen_exit_white_24px=2131231774;
      public static final int notification_ic_pause_white_24dp=2131231775;
      public static final int notification_ic_play_arrow_white_24dp=2131231776;
      public static final int notification_ic_skip_next_white_24dp=2131231777;
      public static final int notification_ic_skip_previous_white_24dp=2131231778;
      public static final int notification_icon_background=2131231779;
      public static final int notification_selector=2131231781;
      /**
       * The np_ entries are individual IDs. Code that chooses one by an index or a setting has to map
       * each value to one of these constants itself.
       */
      public static final int np_adaptive=2131231786;
      public static final int np_blur=2131231787;
      public static final int np_blur_card=2131231788;
      public static final int np_card=2131231789;
      public static final int np_circle=2131231790;
      public static final int np_classic=2131231791;
      public static final int np_color=2131231792;
      public static final int np_fit=2131231793;
      public static final int np_flat=2131231794;
      public static final int np_full=2131231795;
      public static final int np_gradient=2131231796;
      public static final int np_material=2131231797;
      public static final int np_minimalistic_circle=2131231798;
      public static final int np_normal=2131231799;
      public static final int np_peek=2131231800;
      public static final int np_plain=2131231801;
      public static final int np_simple=2131231802;
      public static final int np_tiny=2131231803;
      public static final int on=2131231804;
      public static final int on_boarding_blue_btn=2131231805;
      public static final int on_boarding_blue_btn_normal=2131231806;
      public static final int on_boarding_blue_btn_pressed=2131231807;
      public static final int on_boarding_green_btn=2131231808;
      public static final int on_boarding_green_btn_normal=2131231809;
      public static final int on_boarding_green_btn_pressed=2131231810;
      public static final int on_boarding_shadow_left=2131231811;
      public static final int outline_delete_white_24=2131231812;
      public static final int drawableId2131231813=2131231813;
      public static final int pause=2131231814;
      public static final int place_holder_circle=2131231815;
      public static final int place_holder_cloud=2131231816;
      public static final int place_holder_gadse=2131231817;
      public static final int place_holder_peertube=2131231818;
      public static final int place_holder_youtube=2131231819;
      public static final int placeholder_150=2131231820;
      public static final int placeholder_person=2131231821;
      public static final int placeholder_thumbnail_video=2131231822;
      public static final int play=2131231823;
      public static final int player_controls_background=2131231824;
      public static final int player_controls_top_background=2131231825;
      public static final int player_floating_shadow_bottom=2131231826;
      public static final int player_floating_shadow_top=2131231827;
      public static final int player_ic_headset_white_24dp=2131231828;
      public static final int playlist_ic_file_download_black_24dp=2131231829;
      public static final int playred=2131231830;
      public static final int png=2131231831;
      public static final int popup_background=2131231832;
      public static final int privacycon=2131231834;
      public static final int progress_drawable_vertical=2131231835;
      public static final int pugnotification_ic_launcher=2131231836;
      public static final int pugnotification_ic_placeholder=2131231837;
      public static final int drawableId2131231838=2131231838;
      public static final int drawableId2131231839=2131231839;
      public static final int drawableId2131231881=2131231881;
      public static final int rect_selector=2131231882;
      public static final int round_corners=2131231883;
      public static final int round_selector=2131231884;
      public static final int round_selector_mask=2131231885;
      public static final int rounded_drawable=2131231886;
      public static final int rounded_mellow=2131231887;
      public static final int drawableId2131231888=2131231888;
      public static final int drawableId2131231889=2131231889;
      public static final int saf_guide_1=2131231890;
      public static final int saf_guide_2=2131231891;
      public static final int saf_guide_3=2131231892;
      public static final int settings_store_gradient_dark_1=2131231893;
      public static final int settings_store_gradient_dark_2=2131231894;
      public static final int settings_store_gradient_dark_3=2131231895;
      public static final int settings_store_gradient_dark_list=2131231896;
      public static final int settings_store_gradient_light_1=2131231897;
      public static final int settings_store_gradient_light_2=2131231898;
      public static final int settings_store_gradient_light_3=2131231899;
      public static final int settings_store_gradient_light_list=2131231900;
      public static final int drawableId2131231901=2131231901;
      public static final int shadow_1263=2131231902;
      public static final int shadow_blur_theme=2131231903;
      public static final int shadow_bottom=2131231904;
      public static final int shadow_down_full_theme=2131231905;
      public static final int shadow_down_strong=2131231906;
      public static final int shadow_left=2131231907;
      public static final int shadow_right=2131231908;
      public static final int shadow_up=2131231909;
      public static final int shadow_up_edited=2131231910;
      public static final int shadow_up_full_theme=2131231911;
      public static final int shadow_up_home=2131231912;
      public static final int shadow_up_strong=2131231913;
      public static final int shakon=2131231914;
      public static final int shortfo=2131231915;
      public static final int sld_lyrics=2131231916;
      public static final int slider_thumb=2131231917;
      public static final int splash_background=2131231918;
      public static final int style_scroll_bar_thumb=2131231919;
      public static final int switch_square=2131231920;
      public static final int switch_thumb=2131231921;
      public static final int switch_track=2131231922;
      public static final int toggle_overlay_fab_snap_left_state=2131231925;
      public static final int toggle_overlay_fab_snap_right_state=2131231926;
      public static final int toggle_overlay_fab_state=2131231927;
      public static final int toggle_select_item=2131231928;
      public static final int toolbarbg=2131231929;
      public static final int tooltip_frame_dark=2131231930;
      public static final int tooltip_frame_light=2131231931;
      public static final int drawableId2131231954=2131231954;
      public static final int drawableId2131231955=2131231955;
      public static final int drawableId2131231956=2131231956;
      public static final int drawableId2131231957=2131231957;
      public static final int drawableId2131231958=2131231958;
      public static final int video=2131231959;
      public static final int video_horizontal_card_ic_baseline_arrow_forward_24=2131231960;
      public static final int video_horizontal_card_ic_file_download_black_24dp=2131231961;
      public static final int video_horizontal_card_ic_shuffle_black_24dp=2131231962;
      public static final int video_row_ic_file_download_black_24dp=2131231963;
      public static final int videoicon=2131231964;
      public static final int videolist=2131231965;
      public static final int view_player_sliding_panel_shadow_top=2131231966;
      public static final int drawableId2131231967=2131231967;
      public static final int widget_big_info=2131231968;
      public static final int widget_button_background=2131231969;
      public static final int widget_card_info=2131231970;
      public static final int widget_classic=2131231971;
      public static final int widget_selector=2131231972;
      public static final int widget_selector_dark=2131231973;
      public static final int widget_selector_light=2131231974;
      public static final int widget_small=2131231975;
      public static final int widget_text=2131231976;
      public static final int winbag=2131231977;
      public static final int drawableId2131231978=2131231978;
      public static final int drawableId2131231979=2131231979;
      public static final int yplaylist_icon=2131231980;
      public static final int drawableId2131231981=2131231981;
      public static final int drawableId2131231982=2131231982;
      /** The format list's header icons: audio, video and other formats. */
      public static final int xf=2131231983;
      public static final int a4l=2131231984;
      public static final int uo=2131231985;
      /** The all-views dialog's background: light and night. */
      public static final int a8w=2131232208;
      public static final int a8x=2131232209;
      /** The media grid's placeholders (video, audio) and its checked and unchecked marks. */
      public static final int uw=2131232240;
      public static final int uu=2131232241;
      public static final int a1m=2131232242;
      public static final int a4c=2131232243;
      /** The floating button's icon and background. */
      public static final int p0=2131232260;
      public static final int ee=2131232261;

      /**
       * The private constructor stops anyone from creating an instance, so the class is used only for
       * its static constants.
       */
      private drawable() {}
    }

    /**
     * IDs of font resources, resolved at run time through the resource table, for example with
     * ResourcesCompat.getFont. They are compile-time constants, so any code that reads them must be
     * rebuilt if they change.
     */
    public static final class font {
        /**
         * Worked example: 2131296256 is 0x7F090000, with package byte 0x7F, type byte 0x09 and entry
         * index 0. IDs may skip numbers, as between roboto_medium and roboto_regular.
         */
        public static final int advent_pro_medium = 2131296256;
        public static final int google_sans_bold = 2131296257;
        public static final int google_sans_medium = 2131296258;
        public static final int google_sans_regular = 2131296259;
        public static final int manrope = 2131296260;
        public static final int manrope_bold = 2131296261;
        public static final int manrope_extrabold = 2131296262;
        public static final int manrope_extralight = 2131296263;
        public static final int manrope_light = 2131296264;
        public static final int manrope_medium = 2131296265;
        public static final int manrope_regular = 2131296266;
        public static final int manrope_semibold = 2131296267;
        public static final int roboto_medium = 2131296268;
        public static final int roboto_regular = 2131296270;
        public static final int san_bold = 2131296271;
        public static final int san_light = 2131296272;
        public static final int san_thin = 2131296273;

        private font() {
        }
    }

    /**
     * IDs of integer resources; read the numeric value with Resources.getInteger. The field values
     * themselves are lookup keys.
     */
    public static final class integer {
        /**
         * Worked example: 2131427338 is 0x7F0B000A, with package 0x7F, type 0x0B and entry index 10.
         */
        public static final int default_grid_columns = 2131427338;
        public static final int default_grid_columns_land = 2131427339;
        public static final int default_list_columns = 2131427341;
        public static final int default_list_columns_land = 2131427342;
        public static final int lrc_animation_duration = 2131427350;
        public static final int max_columns = 2131427387;
        public static final int max_columns_land = 2131427388;
        public static final int on_boarding_circle_indicator_orientation = 2131427417;
        public static final int overScrollMode = 2131427418;
        public static final int permission_layout_weight = 2131427419;
        public static final int permission_orientation = 2131427420;

        private integer() {
        }
    }

    /**
     * Layout resource ids for this package. Each value splits as 0xPPTTEEEE: PP = 0x7f marks the app's
     * own resources, TT = 0x0d is the layout type shared by every field here, and EEEE is the entry
     * index. For example, activity_album_tag_editor = 0x7f0d0024 is package 0x7f, type 0x0d, entry
     * 0x0024 (36).
     */
    public static final class layout {
        /**
         * Private constructor, so the class only holds constants and is never instantiated.
         */
        private layout() {
        }

        /**
         * These are static final int compile-time constants, so Java copies the number into every
         * class that reads them. Changing a value here without rebuilding those classes leaves them
         * using the old number.
         */
        public static final int a2n = 0x7f0d0000;
        public static final int a33 = 0x7f0d0001;
        public static final int a34 = 0x7f0d0002;
        public static final int a36 = 0x7f0d0003;
        public static final int a37 = 0x7f0d0004;
        public static final int a8w = 0x7f0d0005;
        public static final int ab0 = 0x7f0d0006;
        /**
         * The numbering jumps from entry 0x0006 to 0x0023 here, and it skips elsewhere too. Code must
         * not step from one id to the next or treat a span of ids as a range.
         */
        public static final int abs_playlists = 0x7f0d0023;
        public static final int activity_album_tag_editor = 0x7f0d0024;
        public static final int activity_app_required = 0x7f0d0025;
        public static final int activity_bug_report = 0x7f0d0026;
        public static final int activity_channel = 0x7f0d0027;
        public static final int activity_donation = 0x7f0d0028;
        public static final int activity_downloader = 0x7f0d0029;
        public static final int activity_downloader2 = 0x7f0d002a;
        public static final int activity_folder = 0x7f0d002b;
        public static final int activity_folder_picker = 0x7f0d002c;
        public static final int activity_genk = 0x7f0d002d;
        public static final int activity_history = 0x7f0d002e;
        public static final int activity_license = 0x7f0d002f;
        public static final int activity_lock_screen = 0x7f0d0030;
        public static final int activity_main_tab = 0x7f0d0031;
        public static final int activity_message_dialog = 0x7f0d0032;
        public static final int activity_new = 0x7f0d0033;
        public static final int activity_overlay_need_permission_dialog = 0x7f0d0034;
        public static final int activity_permission = 0x7f0d0035;
        public static final int activity_player = 0x7f0d0036;
        /**
         * Names differing only by a trailing digit, such as activity_player and activity_player1, are
         * separate layouts with separate ids.
         */
        public static final int activity_player1 = 0x7f0d0037;
        public static final int activity_playlist = 0x7f0d0038;
        public static final int activity_playlist_add = 0x7f0d0039;
        public static final int activity_premium = 0x7f0d003a;
        public static final int activity_privacy = 0x7f0d003b;
        public static final int activity_recaptcha = 0x7f0d003c;
        public static final int activity_regis = 0x7f0d003d;
        public static final int activity_restore = 0x7f0d003e;
        public static final int activity_schedule_video = 0x7f0d003f;
        public static final int activity_search_test = 0x7f0d0040;
        public static final int activity_share_instagram = 0x7f0d0041;
        public static final int activity_song_tag_editor = 0x7f0d0042;
        public static final int activity_store_splash = 0x7f0d0043;
        public static final int activity_test = 0x7f0d0044;
        public static final int activity_video_detail = 0x7f0d0045;
        public static final int activity_videos = 0x7f0d0046;
        public static final int activityperm = 0x7f0d0047;
        public static final int afp = 0x7f0d0048;
        /**
         * The index jumps from 0x0048 to 0x004a, so afp and app_launch_loading_activity are not
         * neighbours by number.
         */
        public static final int app_launch_loading_activity = 0x7f0d004a;
        public static final int app_widget_big = 0x7f0d004b;
        public static final int app_widget_card = 0x7f0d004c;
        public static final int app_widget_circle = 0x7f0d004d;
        public static final int app_widget_classic = 0x7f0d004e;
        public static final int app_widget_md3 = 0x7f0d004f;
        public static final int app_widget_small = 0x7f0d0050;
        public static final int app_widget_text = 0x7f0d0051;
        public static final int ate_preference_color = 0x7f0d0052;
        public static final int ate_preference_switch_support = 0x7f0d0053;
        public static final int banner_image_layout = 0x7f0d0054;
        public static final int bread_crumb = 0x7f0d0055;
        public static final int bug_report_card_device_info = 0x7f0d0059;
        public static final int card_credit = 0x7f0d005a;
        public static final int card_other = 0x7f0d005b;
        public static final int card_retro_info = 0x7f0d005c;
        public static final int card_social = 0x7f0d005d;
        public static final int channel_favorite_activity = 0x7f0d0064;
        public static final int channel_favorite_view = 0x7f0d0065;
        public static final int channel_row_view = 0x7f0d0066;
        public static final int collapsing_appbar_layout = 0x7f0d0067;
        public static final int comments_item = 0x7f0d0068;
        public static final int commentsmini = 0x7f0d0069;
        public static final int containerr = 0x7f0d006a;
        public static final int content_search_mp3 = 0x7f0d006b;
        public static final int custom_dialog = 0x7f0d006c;
        public static final int detail_player_sliding_panel = 0x7f0d007c;
        public static final int dialog_bookmark = 0x7f0d007d;
        public static final int dialog_create_new_folder = 0x7f0d007f;
        public static final int dialog_download_multi_media = 0x7f0d0080;
        public static final int dialog_download_single_media = 0x7f0d0081;
        public static final int dialog_file_details = 0x7f0d0082;
        public static final int dialog_playback_parameter = 0x7f0d0083;
        public static final int dialog_playback_speed = 0x7f0d0084;
        public static final int dialog_playlist = 0x7f0d0085;
        public static final int dialog_sleep_timer = 0x7f0d0086;
        public static final int download_dialog1 = 0x7f0d0087;
        public static final int downloaded_mission = 0x7f0d0088;
        public static final int downloaded_video_row_view = 0x7f0d0089;
        public static final int downloaded_view = 0x7f0d008a;
        public static final int feed_group_add_new_item = 0x7f0d0097;
        public static final int frag = 0x7f0d0098;
        public static final int fragc = 0x7f0d0099;
        public static final int fragment_about = 0x7f0d009a;
        public static final int fragment_about_content = 0x7f0d009b;
        public static final int fragment_adaptive_player = 0x7f0d009c;
        public static final int fragment_adaptive_player_playback_controls = 0x7f0d009d;
        public static final int fragment_album_card_cover = 0x7f0d009e;
        public static final int fragment_album_carousel_cover = 0x7f0d009f;
        public static final int fragment_album_circle_cover = 0x7f0d00a0;
        public static final int fragment_album_content = 0x7f0d00a1;
        public static final int fragment_album_cover = 0x7f0d00a2;
        public static final int fragment_album_details = 0x7f0d00a3;
        public static final int fragment_album_flat_cover = 0x7f0d00a4;
        public static final int fragment_album_full_card_cover = 0x7f0d00a5;
        public static final int fragment_album_full_cover = 0x7f0d00a6;
        public static final int fragment_artist_content = 0x7f0d00a7;
        public static final int fragment_artist_details = 0x7f0d00a8;
        public static final int fragment_backup = 0x7f0d00a9;
        public static final int fragment_blur = 0x7f0d00aa;
        public static final int fragment_blur_player_playback_controls = 0x7f0d00ab;
        public static final int fragment_card_blur_player = 0x7f0d00ac;
        public static final int fragment_card_blur_player_playback_controls = 0x7f0d00ad;
        public static final int fragment_card_player = 0x7f0d00ae;
        public static final int fragment_card_player_playback_controls = 0x7f0d00af;
        public static final int fragment_choose_tabs = 0x7f0d00b0;
        public static final int fragment_circle_player = 0x7f0d00b1;
        public static final int fragment_classic_controls = 0x7f0d00b2;
        public static final int fragment_classic_player = 0x7f0d00b3;
        public static final int fragment_color_player = 0x7f0d00b4;
        public static final int fragment_color_player_playback_controls = 0x7f0d00b5;
        public static final int fragment_cover_lyrics = 0x7f0d00b6;
        public static final int fragment_empty = 0x7f0d00b7;
        public static final int fragment_fit = 0x7f0d00b8;
        public static final int fragment_fit_playback_controls = 0x7f0d00b9;
        public static final int fragment_flat_player = 0x7f0d00ba;
        public static final int fragment_flat_player_playback_controls = 0x7f0d00bb;
        public static final int fragment_folder = 0x7f0d00bc;
        public static final int fragment_full = 0x7f0d00bd;
        public static final int fragment_full_player_controls = 0x7f0d00be;
        public static final int fragment_gradient_controls = 0x7f0d00bf;
        public static final int fragment_gradient_player = 0x7f0d00c0;
        public static final int fragment_home = 0x7f0d00c1;
        public static final int fragment_home_player = 0x7f0d00c2;
        public static final int fragment_import = 0x7f0d00c3;
        public static final int fragment_library = 0x7f0d00c4;
        public static final int fragment_lists = 0x7f0d00c5;
        public static final int fragment_lock_screen_playback_controls = 0x7f0d00c6;
        public static final int fragment_lyrics = 0x7f0d00c7;
        public static final int fragment_main_recycler = 0x7f0d00c8;
        public static final int fragment_main_settings = 0x7f0d00c9;
        public static final int fragment_material = 0x7f0d00ca;
        public static final int fragment_material_playback_controls = 0x7f0d00cb;
        public static final int fragment_md3_player = 0x7f0d00cc;
        public static final int fragment_md3_player_playback_controls = 0x7f0d00cd;
        public static final int fragment_mini_player = 0x7f0d00ce;
        public static final int fragment_peek_album_cover = 0x7f0d00cf;
        public static final int fragment_peek_control_player = 0x7f0d00d0;
        public static final int fragment_peek_player = 0x7f0d00d1;
        public static final int fragment_plain_controls_fragment = 0x7f0d00d2;
        public static final int fragment_plain_player = 0x7f0d00d3;
        public static final int fragment_player = 0x7f0d00d4;
        public static final int fragment_player_album_cover = 0x7f0d00d5;
        public static final int fragment_player_playback_controls = 0x7f0d00d6;
        public static final int fragment_playing_queue = 0x7f0d00d7;
        public static final int fragment_playlist_detail = 0x7f0d00d8;
        public static final int fragment_search = 0x7f0d00d9;
        public static final int fragment_settings = 0x7f0d00da;
        public static final int fragment_simple_controls_fragment = 0x7f0d00db;
        public static final int fragment_simple_player = 0x7f0d00dc;
        public static final int fragment_simple_slide_large_image = 0x7f0d00dd;
        public static final int fragment_tiny_controls_fragment = 0x7f0d00de;
        public static final int fragment_tiny_player = 0x7f0d00df;
        public static final int fragment_user_info = 0x7f0d00e0;
        public static final int fragment_volume = 0x7f0d00e1;
        public static final int fragment_whats_new = 0x7f0d00e2;
        public static final int home_activity = 0x7f0d00e3;
        public static final int home_bottom_bar = 0x7f0d00e4;
        public static final int home_content = 0x7f0d00e5;
        public static final int home_top_bar = 0x7f0d00e6;
        public static final int home_video_list_view = 0x7f0d00e7;
        public static final int home_video_list_view_ext = 0x7f0d00e8;
        public static final int home_view = 0x7f0d00e9;
        public static final int image = 0x7f0d00ea;
        public static final int item_album_card = 0x7f0d00ee;
        public static final int item_artist = 0x7f0d00ef;
        public static final int item_artist_card = 0x7f0d00f0;
        public static final int item_artist_square = 0x7f0d00f1;
        public static final int item_card = 0x7f0d00f2;
        public static final int item_card_color = 0x7f0d00f3;
        public static final int item_contributor = 0x7f0d00f4;
        public static final int item_contributor_header = 0x7f0d00f5;
        public static final int item_favourite_card = 0x7f0d00f6;
        public static final int item_genre = 0x7f0d00f7;
        public static final int item_grid = 0x7f0d00f8;
        public static final int item_grid_circle = 0x7f0d00f9;
        public static final int item_image = 0x7f0d00fa;
        public static final int item_image_gradient = 0x7f0d00fb;
        public static final int item_list = 0x7f0d00fd;
        public static final int item_list_backup = 0x7f0d00fe;
        public static final int item_list_big = 0x7f0d00ff;
        public static final int item_list_quick_actions = 0x7f0d0100;
        public static final int item_permission = 0x7f0d0101;
        public static final int item_queue = 0x7f0d0102;
        public static final int item_search_suggestion = 0x7f0d0103;
        public static final int item_song = 0x7f0d0104;
        public static final int item_storage = 0x7f0d0105;
        public static final int item_stream_segment = 0x7f0d0106;
        public static final int item_suggestions = 0x7f0d0107;
        public static final int item_video = 0x7f0d0108;
        public static final int layout1 = 0x7f0d0109;
        public static final int layout10 = 0x7f0d010a;
        public static final int layout11 = 0x7f0d010b;
        public static final int layout12 = 0x7f0d010c;
        public static final int layout13 = 0x7f0d010d;
        public static final int layout15 = 0x7f0d010e;
        public static final int layout153 = 0x7f0d010f;
        public static final int layout16 = 0x7f0d0110;
        public static final int layout17 = 0x7f0d0111;
        public static final int layout2 = 0x7f0d0112;
        public static final int layout21 = 0x7f0d0113;
        public static final int layout3 = 0x7f0d0114;
        public static final int layout4 = 0x7f0d0115;
        public static final int layout6 = 0x7f0d0116;
        public static final int layout7 = 0x7f0d0117;
        public static final int layout8 = 0x7f0d0118;
        public static final int layout9 = 0x7f0d0119;
        public static final int layout_notification_collapsed = 0x7f0d011a;
        public static final int layout_notification_expanded = 0x7f0d011b;
        public static final int layout_webview_error = 0x7f0d011c;
        public static final int lib_material_fragment_feedback = 0x7f0d011d;
        public static final int lib_material_fragment_rating = 0x7f0d011e;
        public static final int list_empty_view = 0x7f0d011f;
        public static final int list_empty_view2 = 0x7f0d0120;
        public static final int list_item_color_view = 0x7f0d0121;
        public static final int list_item_view = 0x7f0d0122;
        public static final int list_item_view_no_card = 0x7f0d0123;
        public static final int list_item_view_no_title = 0x7f0d0124;
        public static final int list_item_view_seekbar = 0x7f0d0125;
        public static final int list_item_view_switch = 0x7f0d0126;
        public static final int list_item_view_switch_no_title = 0x7f0d0127;
        public static final int list_setting_item_view = 0x7f0d0128;
        public static final int listview2 = 0x7f0d0129;
        public static final int loading = 0x7f0d012a;
        public static final int main = 0x7f0d0130;
        public static final int main2act = 0x7f0d0131;
        public static final int media_button = 0x7f0d0151;
        public static final int mission_item_linear = 0x7f0d0155;
        public static final int missions = 0x7f0d0156;
        public static final int missions_header = 0x7f0d0157;
        /**
         * After missions_header (0x0157) the next entry is 0x0187. Gaps this large still leave every
         * id in the 0x7f0d type.
         */
        public static final int nc = 0x7f0d0187;
        public static final int nd = 0x7f0d0188;
        public static final int net_khirr_dialog_privacy_policies = 0x7f0d0189;
        public static final int net_khirr_dialog_privacy_policy_item = 0x7f0d018a;
        public static final int number_picker_layout = 0x7f0d019f;
        public static final int number_roll_view = 0x7f0d01a0;
        public static final int o3 = 0x7f0d01a1;
        public static final int page_item = 0x7f0d01a2;
        public static final int player = 0x7f0d01a3;
        public static final int player_fast_seek_seconds_view = 0x7f0d01a4;
        public static final int player_view = 0x7f0d01a5;
        public static final int playerold = 0x7f0d01a6;
        public static final int playlistwrapper = 0x7f0d01a7;
        public static final int plfaseov = 0x7f0d01a8;
        public static final int plqi = 0x7f0d01a9;
        public static final int pre = 0x7f0d01aa;
        public static final int preference_category_title = 0x7f0d01ae;
        public static final int preference_dialog_audio_fade = 0x7f0d01af;
        public static final int preference_dialog_audio_quality = 0x7f0d01b0;
        public static final int preference_dialog_library_categories = 0x7f0d01b2;
        public static final int preference_dialog_library_categories_listitem = 0x7f0d01b3;
        public static final int preference_dialog_now_playing_screen = 0x7f0d01b4;
        public static final int preference_now_playing_screen_item = 0x7f0d01bb;
        public static final int pugnotification_custom = 0x7f0d01c2;
        public static final int qe = 0x7f0d01c3;
        public static final int recycler_item_multi_media = 0x7f0d01c4;
        public static final int recycler_item_picker_folder = 0x7f0d01c5;
        public static final int recycler_item_picker_path = 0x7f0d01c6;
        public static final int root = 0x7f0d01c7;
        public static final int search_activity = 0x7f0d01c8;
        public static final int search_suggestion_row_view = 0x7f0d01ca;
        public static final int section_recycler_view = 0x7f0d01cd;
        public static final int select_dialog_item_material = 0x7f0d01ce;
        public static final int select_dialog_multichoice_material = 0x7f0d01cf;
        public static final int select_dialog_singlechoice_material = 0x7f0d01d0;
        public static final int setting_item = 0x7f0d01d1;
        public static final int settings_storage_view = 0x7f0d01d2;
        public static final int settings_store_view = 0x7f0d01d3;
        public static final int settings_theme_view = 0x7f0d01d4;
        public static final int settings_video_view = 0x7f0d01d5;
        public static final int settings_view = 0x7f0d01d6;
        public static final int shadow_statusbar_toolbar = 0x7f0d01d7;
        public static final int shorts_card_view = 0x7f0d01d8;
        public static final int shortsview = 0x7f0d01d9;
        public static final int simple_appbar_layout = 0x7f0d01da;
        public static final int sisi = 0x7f0d01db;
        public static final int sleep_timer = 0x7f0d01dc;
        public static final int sliding = 0x7f0d01dd;
        public static final int sliding_music_panel_layout = 0x7f0d01de;
        public static final int ssliding_music_panel_layout = 0x7f0d01e0;
        public static final int status_bar = 0x7f0d01e1;
        public static final int stream_quality_item = 0x7f0d01e2;
        public static final int sub_header = 0x7f0d01e3;
        public static final int support_simple_spinner_dropdown_item = 0x7f0d01e4;
        public static final int sv2 = 0x7f0d01e5;
        public static final int swipeback_layout = 0x7f0d01e6;
        public static final int tailend = 0x7f0d01e7;
        public static final int test = 0x7f0d01e8;
        public static final int tile_text_view = 0x7f0d01e9;
        public static final int tileimage = 0x7f0d01ea;
        public static final int tiles_view = 0x7f0d01eb;
        public static final int toolbar_layout = 0x7f0d01ec;
        public static final int toolbar_layout1 = 0x7f0d01ed;
        public static final int user_image_layout = 0x7f0d01f5;
        public static final int v7 = 0x7f0d01f6;
        public static final int video_horizontal_card_view = 0x7f0d01f7;
        public static final int video_horizontal_listscard_view = 0x7f0d01f8;
        public static final int video_pager_fragment = 0x7f0d01f9;
        public static final int view_equalizer = 0x7f0d01fa;
        public static final int view_notification_audio = 0x7f0d01fb;
        public static final int view_player_floating = 0x7f0d01fc;
        public static final int view_player_floating_container = 0x7f0d01fd;
        public static final int view_player_floating_exo_view = 0x7f0d01fe;
        public static final int view_player_floating_web_view = 0x7f0d01ff;
        public static final int view_player_sliding_panel = 0x7f0d0200;
        public static final int view_player_sliding_panel_auto_play = 0x7f0d0201;
        public static final int view_playlist_row = 0x7f0d0202;
        public static final int view_queue_video = 0x7f0d0203;
        public static final int view_schedule_video_row = 0x7f0d0204;
        public static final int view_search_filter = 0x7f0d0205;
        public static final int view_search_filter_spinner_text_dark = 0x7f0d0206;
        public static final int view_search_filter_spinner_text_light = 0x7f0d0207;
        public static final int view_search_no_internet = 0x7f0d0208;
        public static final int view_video_full_row = 0x7f0d0209;
        public static final int view_video_horizontal_cards = 0x7f0d020a;
        public static final int view_video_row = 0x7f0d020b;
        public static final int view_video_shorts_cards = 0x7f0d020c;
        public static final int view_videos = 0x7f0d020d;
        public static final int view_youtube_playlist_row = 0x7f0d020e;
        public static final int wbava = 0x7f0d020f;
        public static final int we = 0x7f0d0210;
        public static final int webv = 0x7f0d0211;
    }

    /**
     * Menu resource ids. The type byte is 0x0f. For example, download_menu = 0x7f0f0001 is package
     * 0x7f, type 0x0f, entry 1.
     */
    public static final class menu {
        /**
         * Private constructor, so this constant holder is never instantiated.
         */
        private menu() {
        }

        /**
         * Entries run without gaps from 0x0000 to 0x0027, which gives the 40 menus listed. That order
         * still comes from the names, so no menu should be chosen by offset.
         */
        public static final int bottom_navigation_main = 0x7f0f0000;
        public static final int download_menu = 0x7f0f0001;
        public static final int mennofav = 0x7f0f0002;
        public static final int menu_album_detail = 0x7f0f0003;
        public static final int menu_artist_detail = 0x7f0f0004;
        public static final int menu_artist_song_sort_order = 0x7f0f0005;
        public static final int menu_backup = 0x7f0f0006;
        public static final int menu_clear_history = 0x7f0f0007;
        public static final int menu_downloaded_video_row_overflow = 0x7f0f0008;
        public static final int menu_genre_detail = 0x7f0f0009;
        public static final int menu_item_directory = 0x7f0f000a;
        public static final int menu_item_file = 0x7f0f000b;
        public static final int menu_item_playing_queue_song = 0x7f0f000c;
        public static final int menu_item_playlist = 0x7f0f000d;
        public static final int menu_item_playlist_song = 0x7f0f000e;
        public static final int menu_item_song = 0x7f0f000f;
        public static final int menu_lyrics = 0x7f0f0010;
        /**
         * Like every field here, this is a compile-time constant copied into callers, so a changed
         * value needs every user rebuilt.
         */
        public static final int menu_mainx = 0x7f0f0011;
        public static final int menu_media_selection = 0x7f0f0012;
        public static final int menu_player = 0x7f0f0013;
        public static final int menu_player2 = 0x7f0f0014;
        public static final int menu_player_overflow = 0x7f0f0015;
        public static final int menu_player_overflow_2 = 0x7f0f0016;
        public static final int menu_playlist_detail = 0x7f0f0017;
        public static final int menu_playlists_selection = 0x7f0f0018;
        public static final int menu_playlists_songs_selection = 0x7f0f0019;
        public static final int menu_queue_video_overflow = 0x7f0f001a;
        public static final int menu_red = 0x7f0f001b;
        public static final int menu_video_row_overflow_online_is_fav = 0x7f0f001c;
        public static final int menu_video_row_overflow_online_is_not_fav = 0x7f0f001d;
        public static final int menu_youtube_playlist_row = 0x7f0f001e;
        public static final int menud = 0x7f0f001f;
        public static final int menufav = 0x7f0f0020;
        public static final int mission = 0x7f0f0021;
        public static final int navnav = 0x7f0f0022;
        public static final int options = 0x7f0f0023;
        public static final int options2 = 0x7f0f0024;
        public static final int options3 = 0x7f0f0025;
        public static final int options4 = 0x7f0f0026;
        public static final int picker_actions = 0x7f0f0027;
    }

    /**
     * Mipmap resource ids, type byte 0x10, with the three entries at indexes 0 to 2.
     */
    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;
    }

    /**
     * Navigation graph ids, type byte 0x11, with entries 0 to 2.
     */
    public static final class navigation {
        private navigation() {
        }

        public static final int library_graph = 0x7f110000;
        public static final int main_graph = 0x7f110001;
        public static final int settings_graph = 0x7f110002;
    }

    /**
     * Plural string ids, type byte 0x12. Each one names a set of quantity forms, and getQuantityString
     * picks the form for a count.
     */
    public static final class plurals {
        private plurals() {
        }

        public static final int albumSongs = 0x7f120000;
        public static final int albums = 0x7f120001;
        public static final int days = 0x7f120002;
        public static final int deleted_downloads_toast = 0x7f120003;
        public static final int download_finished_notification = 0x7f120004;
        /**
         * The index skips 0x0005 and 0x0006 between download_finished_notification and hours. It skips
         * again at 0x000a and 0x000c.
         */
        public static final int hours = 0x7f120007;
        public static final int k = 0x7f120008;
        public static final int listening = 0x7f120009;
        public static final int minutes = 0x7f12000b;
        public static final int seconds = 0x7f12000d;
        public static final int subscribers = 0x7f12000e;
        public static final int videos = 0x7f12000f;
        public static final int views = 0x7f120010;
        public static final int watching = 0x7f120011;
        public static final int x_views = 0x7f120012;
    }

    /**
     * Raw resource ids, type byte 0x13. The single entry sits at index 0, so c = 0x7f130000.
     */
    public static final class raw {
        private raw() {
        }

        public static final int c = 0x7f130000;
    }

    /**
     * Holds the integer identifiers of string resources. Each value follows the Android resource ID
     * layout 0xPPTTEEEE: package byte, type byte, entry index. For example, 2132017179 is 0x7F14001B,
     * which is package 0x7F, type 0x14 and entry 0x001B (27). Every constant here shares the 0x7F14
     * prefix, so they all belong to one package and one resource type.
     */
    public static final class string {
        /**
         * Every field is a static final int with a literal initializer, which makes it a compile-time
         * constant. Java copies such values into each class that reads them. Changing a number here
         * therefore leaves already-compiled callers holding the old value until they are rebuilt.
         */
        public static final int about_album_label = 2132017179;
        public static final int accent_color = 2132017180;
        public static final int accent_color_desc = 2132017181;
        public static final int accept = 2132017182;
        public static final int action_add_to_blacklist = 2132017183;
        public static final int action_add_to_favorites = 2132017184;
        public static final int action_add_to_playing_queue = 2132017185;
        public static final int action_add_to_playlist = 2132017186;
        public static final int action_cancel = 2132017187;
        public static final int action_cast = 2132017188;
        public static final int action_clear_playing_queue = 2132017189;
        public static final int action_cycle_repeat = 2132017190;
        public static final int action_delete = 2132017191;
        public static final int action_delete_from_device = 2132017192;
        public static final int action_details = 2132017193;
        public static final int action_download = 2132017194;
        public static final int action_go_to_album = 2132017195;
        public static final int action_go_to_artist = 2132017196;
        public static final int action_go_to_genre = 2132017197;
        public static final int action_go_to_lyrics = 2132017198;
        public static final int action_go_to_start_directory = 2132017199;
        public static final int action_grant = 2132017200;
        public static final int action_grid_size = 2132017201;
        public static final int action_grid_size_land = 2132017202;
        public static final int action_new_playlist = 2132017203;
        public static final int action_next = 2132017204;
        public static final int action_play = 2132017205;
        public static final int action_play_all = 2132017206;
        public static final int action_play_next = 2132017207;
        public static final int action_play_pause = 2132017208;
        public static final int action_previous = 2132017209;
        public static final int action_remove_from_favorites = 2132017210;
        public static final int action_remove_from_playing_queue = 2132017211;
        public static final int action_remove_from_playlist = 2132017212;
        public static final int action_rename = 2132017213;
        public static final int action_save_playing_queue = 2132017214;
        public static final int action_scan = 2132017215;
        public static final int action_search = 2132017216;
        public static final int action_set = 2132017217;
        public static final int action_set_as_ringtone = 2132017218;
        public static final int action_set_as_start_directory = 2132017219;
        public static final int action_settings = 2132017220;
        public static final int action_share = 2132017221;
        public static final int action_shuffle_all = 2132017222;
        public static final int action_shuffle_playlist = 2132017223;
        public static final int action_sleep_timer = 2132017224;
        public static final int action_sort_order = 2132017225;
        public static final int action_tag_editor = 2132017226;
        public static final int action_toggle_favorite = 2132017227;
        public static final int action_toggle_shuffle = 2132017228;
        public static final int activity_download_link_requirement = 2132017229;
        public static final int activity_overlay_need_permission_dialog_description = 2132017230;
        public static final int activity_overlay_need_permission_dialog_no = 2132017231;
        public static final int activity_overlay_need_permission_dialog_title = 2132017232;
        public static final int activity_overlay_need_permission_dialog_yes = 2132017233;
        public static final int activity_permissions_button = 2132017234;
        public static final int activity_permissions_description = 2132017235;
        public static final int activity_permissions_title = 2132017236;
        public static final int activity_video_detail_id_copied = 2132017237;
        public static final int activity_video_detail_title_copied = 2132017238;
        public static final int adaptive = 2132017239;
        public static final int add_action = 2132017240;
        public static final int add_playlist_title = 2132017241;
        public static final int added_song_count_to_playlist = 2132017242;
        public static final int added_title_to_playing_queue = 2132017243;
        public static final int added_x_titles_to_playing_queue = 2132017244;
        /**
         * The numbering is not contiguous. After 2132017248 the next value is 2132017268, a gap of 20.
         * Code must not compute a neighbouring identifier by adding or subtracting from another one;
         * it should always use the named field.
         */
        public static final int string_2132017245 = 2132017245;
        public static final int string_2132017246 = 2132017246;
        public static final int string_2132017247 = 2132017247;
        public static final int string_2132017248 = 2132017248;
        public static final int string_2132017268 = 2132017268;
        public static final int album = 2132017269;
        public static final int album_artist = 2132017270;
        public static final int albums = 2132017271;
        public static final int all = 2132017272;
        public static final int allow = 2132017273;
        public static final int always = 2132017274;
        public static final int string_2132017276 = 2132017276;
        public static final int any = 2132017277;
        public static final int app_language_key = 2132017278;
        public static final int app_name = 2132017279;
        public static final int app_share = 2132017280;
        public static final int app_shortcut_last_added_long = 2132017281;
        public static final int app_shortcut_last_added_short = 2132017282;
        public static final int app_shortcut_shuffle_all_long = 2132017283;
        public static final int app_shortcut_shuffle_all_short = 2132017284;
        public static final int app_shortcut_top_tracks_long = 2132017285;
        public static final int app_shortcut_top_tracks_short = 2132017286;
        public static final int app_update_notification_channel_description = 2132017287;
        public static final int app_update_notification_channel_id = 2132017288;
        public static final int app_update_notification_channel_name = 2132017289;
        public static final int app_widget_big_name = 2132017290;
        public static final int app_widget_card_name = 2132017291;
        public static final int app_widget_circle_name = 2132017292;
        public static final int app_widget_classic_name = 2132017293;
        public static final int app_widget_md3_name = 2132017294;
        public static final int app_widget_small_name = 2132017295;
        public static final int app_widget_text_name = 2132017296;
        public static final int appbar_scrolling_view_behavior = 2132017297;
        public static final int artist = 2132017298;
        public static final int artists = 2132017299;
        /**
         * These short names stand as they are. Their values are ordinary entries in the same numeric
         * run as their neighbours.
         */
        public static final int asrel2 = 2132017300;
        public static final int asrel3 = 2132017301;
        public static final int asrel33 = 2132017302;
        public static final int asrel4 = 2132017303;
        public static final int asrel5 = 2132017304;
        public static final int asrel5n = 2132017305;
        public static final int asrel6 = 2132017306;
        public static final int asrel6w = 2132017307;
        public static final int asrel6x = 2132017308;
        public static final int asrel6y = 2132017309;
        public static final int asrel6z = 2132017310;
        public static final int asrel7 = 2132017311;
        public static final int asrel70 = 2132017312;
        public static final int asrel71 = 2132017313;
        public static final int asrel73 = 2132017314;
        public static final int asrel74 = 2132017315;
        public static final int asrel75 = 2132017316;
        public static final int asrel76 = 2132017317;
        public static final int asrel8 = 2132017318;
        public static final int asrel9 = 2132017319;
        public static final int asrel_ = 2132017320;
        public static final int asrela = 2132017321;
        public static final int asrelb = 2132017322;
        public static final int asreli = 2132017323;
        public static final int asrelj = 2132017324;
        public static final int asrelv = 2132017325;
        public static final int audio_fade_duration = 2132017326;
        public static final int audio_focus_denied = 2132017327;
        public static final int audio_m4a_key = 2132017328;
        public static final int audio_settings_summary = 2132017329;
        public static final int audio_webm_key = 2132017330;
        public static final int string_2132017331 = 2132017331;
        public static final int auto = 2132017332;
        public static final int auto_queue_key = 2132017333;
        public static final int autoplay_always_key = 2132017334;
        public static final int autoplay_key = 2132017335;
        public static final int autoplay_never_key = 2132017336;
        public static final int string_2132017337 = 2132017337;
        public static final int string_2132017338 = 2132017338;
        public static final int string_2132017339 = 2132017339;
        public static final int back = 2132017340;
        /**
         * 2132017341 has no field here, and the run resumes at 2132017342. Skipped numbers have no
         * constant, so a lookup built from arithmetic could hit an entry with no name in this class.
         */
        public static final int backup_restore_settings_summary = 2132017342;
        public static final int backup_restore_title = 2132017343;
        public static final int backup_title = 2132017344;
        public static final int best_resolution_key = 2132017345;
        public static final int biography = 2132017346;
        public static final int black_theme_name = 2132017347;
        public static final int blacklist = 2132017348;
        public static final int bluetooth_summary = 2132017349;
        public static final int bluetooth_title = 2132017350;
        public static final int blur = 2132017351;
        public static final int blur_card = 2132017352;
        public static final int bottom_sheet_behavior = 2132017353;
        public static final int brightness_control_key = 2132017359;
        public static final int brightness_gesture_control_key = 2132017360;
        public static final int string_2132017365 = 2132017365;
        public static final int string_2132017366 = 2132017366;
        public static final int bug_report_manual = 2132017367;
        public static final int bug_report_summary = 2132017368;
        public static final int buy_now = 2132017369;
        public static final int string_2132017370 = 2132017370;
        public static final int cancel = 2132017378;
        public static final int cancel1 = 2132017379;
        public static final int cannot_empty_file_name = 2132017380;
        public static final int caption_auto_generated = 2132017381;
        public static final int caption_none = 2132017382;
        public static final int caption_setting_title = 2132017383;
        public static final int card = 2132017384;
        public static final int card_color_style = 2132017385;
        public static final int card_square = 2132017386;
        public static final int card_style = 2132017387;
        public static final int cascading = 2132017388;
        public static final int changelog = 2132017434;
        public static final int changelog_summary = 2132017435;
        public static final int channels = 2132017436;
        public static final int chapters = 2132017437;
        public static final int character_counter_content_description = 2132017438;
        public static final int character_counter_overflowed_content_description = 2132017439;
        public static final int character_counter_pattern = 2132017440;
        public static final int charset_letters_and_digits_value = 2132017441;
        public static final int charset_most_special_value = 2132017442;
        public static final int choose_image = 2132017443;
        public static final int choose_restore_title = 2132017444;
        public static final int circle = 2132017445;
        public static final int circular = 2132017446;
        public static final int classic = 2132017447;
        public static final int clear = 2132017448;
        public static final int clear_action = 2132017449;
        public static final int clear_blacklist = 2132017450;
        public static final int clear_cache = 2132017451;
        public static final int clear_finished_download = 2132017452;
        public static final int clear_history = 2132017453;
        public static final int clear_playing_queue = 2132017454;
        public static final int clear_queue_confirmation_key = 2132017455;
        public static final int clear_text_end_icon_content_description = 2132017456;
        public static final int close = 2132017457;
        public static final int color = 2132017458;
        public static final int colors = 2132017459;
        /**
         * Values in this class are fixed integers, not the text of the resource. Any configuration
         * text behind such entries is only reached through a resource lookup.
         */
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017460;
        public static final int common_google_play_services_unknown_issue = 2132017469;
        public static final int compact = 2132017479;
        public static final int composer = 2132017480;
        public static final int conferences = 2132017481;
        public static final int confirm_prompt = 2132017482;
        public static final int content_country_key = 2132017483;
        public static final int content_language_key = 2132017484;
        public static final int content_not_available = 2132017485;
        public static final int content_not_supported = 2132017486;
        public static final int controls_add_to_playlist_title = 2132017487;
        public static final int controls_background_title = 2132017488;
        public static final int controls_download_desc = 2132017489;
        public static final int controls_popup_title = 2132017490;
        public static final int copied_device_info_to_clipboard = 2132017491;
        public static final int could_not_download_album_cover = 2132017494;
        public static final int could_not_scan_files = 2132017495;
        public static final int create_action = 2132017496;
        public static final int create_new_backup = 2132017497;
        public static final int credit_title = 2132017498;
        public static final int current_service_key = 2132017499;
        public static final int currently_listening_to_x_by_x = 2132017500;
        public static final int custom_artist_images = 2132017501;
        public static final int dark_theme_name = 2132017502;
        public static final int default_audio_format_key = 2132017503;
        public static final int default_audio_format_title = 2132017504;
        public static final int default_audio_format_value = 2132017505;
        public static final int default_content_country_title = 2132017506;
        public static final int default_download_threads = 2132017507;
        public static final int default_file_charset_value = 2132017508;
        public static final int default_left_gesture_control_value = 2132017509;
        public static final int default_localization_key = 2132017510;
        public static final int default_popup_resolution_key = 2132017511;
        public static final int default_popup_resolution_title = 2132017512;
        public static final int default_popup_resolution_value = 2132017513;
        public static final int default_resolution_key = 2132017514;
        public static final int default_resolution_title = 2132017515;
        public static final int default_resolution_value = 2132017516;
        public static final int default_right_gesture_control_value = 2132017517;
        public static final int default_service_value = 2132017518;
        public static final int default_video_format_key = 2132017519;
        public static final int default_video_format_title = 2132017520;
        public static final int default_video_format_value = 2132017521;
        public static final int delete = 2132017523;
        public static final int delete1 = 2132017524;
        public static final int delete_playlist_title = 2132017525;
        public static final int delete_playlist_x = 2132017526;
        public static final int delete_playlists_title = 2132017527;
        public static final int delete_song_title = 2132017528;
        public static final int delete_song_x = 2132017529;
        public static final int delete_songs_title = 2132017530;
        public static final int delete_x_playlists = 2132017531;
        public static final int delete_x_songs = 2132017532;
        public static final int deleted_x_songs = 2132017533;
        public static final int deny = 2132017534;
        public static final int depth = 2132017535;
        public static final int deselect_all = 2132017536;
        public static final int detail_dislikes_img_view_description = 2132017538;
        public static final int detail_likes_img_view_description = 2132017539;
        public static final int detail_sub_channel_thumbnail_view_description = 2132017540;
        public static final int device_info = 2132017541;
        public static final int dialog_message_set_ringtone = 2132017542;
        public static final int dialog_permission_msg = 2132017543;
        public static final int dialog_title_set_ringtone = 2132017544;
        public static final int disabled = 2132017545;
        public static final int disc_hint = 2132017546;
        public static final int do_you_want_to_clear_the_blacklist = 2132017547;
        public static final int do_you_want_to_remove_from_the_blacklist = 2132017548;
        public static final int donate = 2132017549;
        public static final int donate_summary = 2132017550;
        public static final int done = 2132017551;
        public static final int download = 2132017552;
        public static final int download1 = 2132017553;
        public static final int download_already_pending = 2132017554;
        public static final int download_already_running = 2132017555;
        public static final int download_click_open = 2132017556;
        public static final int download_coming_soon_download = 2132017557;
        public static final int download_current_downloaded_length = 2132017558;
        public static final int download_current_downloading_progress = 2132017559;
        public static final int download_dialog_title = 2132017560;
        public static final int download_failed = 2132017561;
        public static final int download_file_download = 2132017562;
        public static final int download_finished = 2132017563;
        public static final int download_finished_more = 2132017564;
        public static final int download_folder = 2132017565;
        public static final int download_path_audio_key = 2132017566;
        public static final int download_path_video_key = 2132017567;
        public static final int download_paused = 2132017568;
        public static final int download_policy = 2132017569;
        public static final int download_trickter = 2132017570;
        public static final int downloaded_view_no_video_toast = 2132017571;
        public static final int downloading = 2132017572;
        public static final int downloads_cross_network = 2132017573;
        public static final int downloads_maximum_retry = 2132017574;
        public static final int downloads_maximum_retry_default = 2132017575;
        public static final int downloads_queue_limit = 2132017576;
        public static final int downloads_storage_ask = 2132017577;
        public static final int downloads_title = 2132017578;
        public static final int edit_normal_lyrics = 2132017579;
        public static final int edit_synced_lyrics = 2132017580;
        public static final int empe = 2132017581;
        public static final int empty = 2132017582;
        public static final int empty_subscription_feed_subtitle = 2132017583;
        public static final int empty_text_emoji = 2132017584;
        public static final int enter_name = 2132017585;
        public static final int equalizer = 2132017586;
        public static final int error_create_backup = 2132017589;
        public static final int error_delete_backup = 2132017590;
        public static final int error_download_page = 2132017591;
        public static final int error_download_title = 2132017592;
        public static final int error_empty_name = 2132017593;
        public static final int error_icon_content_description = 2132017598;
        public static final int error_load_failed = 2132017599;
        public static final int error_path_creation = 2132017600;
        public static final int events = 2132017602;
        public static final int exist_file_name = 2132017603;
        public static final int expanded = 2132017661;
        public static final int exposed_dropdown_menu_content_description = 2132017662;
        public static final int fab_transformation_scrim_behavior = 2132017663;
        public static final int fab_transformation_sheet_behavior = 2132017664;
        public static final int faq = 2132017668;
        public static final int favorites = 2132017669;
        public static final int feed_create_new_group_button_title = 2132017671;
        public static final int file_already_exists = 2132017672;
        public static final int file_deleted = 2132017673;
        public static final int file_name_empty_error = 2132017674;
        public static final int finish_last_song = 2132017675;
        public static final int fit = 2132017676;
        public static final int flat = 2132017677;
        public static final int folders = 2132017678;
        public static final int follow_system = 2132017679;
        public static final int for_you = 2132017680;
        public static final int full = 2132017681;
        public static final int full_card = 2132017682;
        public static final int gcm_defaultSenderId = 2132017683;
        public static final int general_error = 2132017684;
        public static final int general_settings_summary = 2132017685;
        public static final int general_settings_title = 2132017686;
        public static final int generate_unique_name = 2132017687;
        public static final int genre = 2132017688;
        public static final int genres = 2132017689;
        public static final int git_hub = 2132017690;
        public static final int git_hub_summary = 2132017691;
        public static final int google_api_key = 2132017692;
        public static final int google_app_id = 2132017693;
        public static final int google_crash_reporting_api_key = 2132017694;
        public static final int google_storage_bucket = 2132017695;
        public static final int gradient = 2132017696;
        public static final int grant_access = 2132017697;
        public static final int grid_size_1 = 2132017698;
        public static final int grid_size_2 = 2132017699;
        public static final int grid_size_3 = 2132017700;
        public static final int grid_size_4 = 2132017701;
        public static final int grid_size_5 = 2132017702;
        public static final int grid_size_6 = 2132017703;
        public static final int grid_size_7 = 2132017704;
        public static final int grid_size_8 = 2132017705;
        public static final int grid_style_label = 2132017706;
        public static final int help_summary = 2132017707;
        public static final int hide_bottom_view_on_scroll_behavior = 2132017708;
        public static final int hinge = 2132017709;
        public static final int history = 2132017710;
        public static final int history_cleared = 2132017711;
        public static final int history_undo_button = 2132017712;
        public static final int home = 2132017713;
        public static final int home_bottom_bar_download = 2132017714;
        public static final int home_bottom_bar_home = 2132017715;
        public static final int home_bottom_bar_subscriptions = 2132017716;
        public static final int home_video_list_tile_deezer = 2132017717;
        public static final int home_video_list_tile_favorites = 2132017718;
        public static final int home_video_list_tile_history = 2132017719;
        public static final int home_video_list_tile_playlists = 2132017720;
        public static final int home_video_list_tile_subscriptions = 2132017721;
        public static final int home_video_list_tile_watchlater = 2132017722;
        public static final int home_video_list_view_section_disney_title = 2132017723;
        public static final int home_video_list_view_section_imagine_dragons_tile = 2132017724;
        public static final int home_video_list_view_section_kygo_tile = 2132017725;
        public static final int home_video_list_view_section_most_viewed_title = 2132017726;
        public static final int home_video_list_view_section_musics_2020_title = 2132017727;
        public static final int home_video_list_view_section_ncs_tile = 2132017728;
        public static final int home_video_list_view_section_people_are_awesome_title = 2132017729;
        public static final int horizontal_flip = 2132017730;
        public static final int how_to_download = 2132017731;
        public static final int icon_content_description = 2132017733;
        public static final int image = 2132017734;
        public static final int image_gradient = 2132017735;
        public static final int image_settings_summary = 2132017737;
        public static final int import_label = 2132017738;
        public static final int import_playlist = 2132017739;
        public static final int import_playlist_message = 2132017740;
        public static final int import_soundcloud_instructions = 2132017741;
        public static final int import_soundcloud_instructions_hint = 2132017742;
        public static final int import_youtube_instructions = 2132017743;
        public static final int infinite_videos = 2132017744;
        public static final int infinite_videos_mini = 2132017745;
        public static final int instagram_page = 2132017746;
        public static final int instagram_page_summary = 2132017747;
        public static final int keyboard = 2132017749;
        public static final int label_bit_rate = 2132017750;
        public static final int label_file_format = 2132017751;
        public static final int label_file_name = 2132017752;
        public static final int label_file_path = 2132017753;
        public static final int label_file_size = 2132017754;
        public static final int label_last_modified = 2132017755;
        public static final int label_more_from = 2132017756;
        public static final int label_sampling_rate = 2132017757;
        public static final int label_track_length = 2132017758;
        public static final int labeled = 2132017759;
        public static final int last_added = 2132017760;
        public static final int last_song = 2132017761;
        public static final int lets_go = 2132017762;
        public static final int lib_asreal_bc = 2132017763;
        public static final int lib_asreal_be = 2132017764;
        public static final int lib_asreal_ce = 2132017765;
        public static final int lib_asreal_jq = 2132017766;
        public static final int lib_asreal_no = 2132017767;
        public static final int lib_asreal_o4 = 2132017768;
        public static final int lib_asreal_oi = 2132017769;
        public static final int lib_asreal_ok = 2132017770;
        public static final int lib_asreal_po = 2132017771;
        public static final int lib_asreal_q8 = 2132017772;
        public static final int lib_asreal_su = 2132017773;
        public static final int lib_asreal_vo = 2132017774;
        public static final int lib_asreal_wd = 2132017775;
        public static final int lib_material_cancel = 2132017776;
        public static final int lib_material_feedback = 2132017777;
        public static final int lib_material_feedback_here = 2132017778;
        public static final int lib_material_rating = 2132017779;
        public static final int lib_material_send = 2132017780;
        public static final int lib_material_tips = 2132017781;
        public static final int library_categories = 2132017782;
        public static final int licenses = 2132017792;
        public static final int light_theme_name = 2132017793;
        public static final int limit_data_usage_none_key = 2132017794;
        public static final int limit_mobile_data_usage_key = 2132017795;
        public static final int link_error = 2132017796;
        public static final int listeners_label = 2132017797;
        public static final int loading = 2132017798;
        public static final int lyrics = 2132017799;
        public static final int made_with_love = 2132017816;
        public static final int material = 2132017817;
        public static final int md3 = 2132017840;
        public static final int md_error_label = 2132017841;
        public static final int md_storage_perm_error = 2132017842;
        public static final int message_backup_create_success = 2132017845;
        public static final int message_limit_tabs = 2132017846;
        public static final int message_not_youtube = 2132017847;
        public static final int message_not_youtube1 = 2132017848;
        public static final int message_pro_feature = 2132017849;
        public static final int message_restore_success = 2132017850;
        public static final int message_updated = 2132017851;
        public static final int message_welcome = 2132017852;
        public static final int minimize_on_exit_key = 2132017858;
        public static final int minimize_on_exit_none_key = 2132017859;
        public static final int minimize_on_exit_popup_key = 2132017860;
        public static final int missing_file = 2132017861;
        public static final int missions_header_finished = 2132017862;
        public static final int missions_header_pending = 2132017863;
        public static final int more_than_100_videos = 2132017864;
        public static final int more_than_100_videos_mini = 2132017865;
        public static final int msg_copied = 2132017900;
        public static final int msg_popup_permission = 2132017901;
        public static final int msg_running = 2132017902;
        public static final int msg_running_detail = 2132017903;
        public static final int my_name = 2132017966;
        public static final int my_top_tracks = 2132017967;
        public static final int name_it = 2132017968;
        public static final int need_select_video = 2132017971;
        public static final int net_khirr_terms_of_service = 2132017972;
        public static final int net_khirr_terms_of_service_subtitle = 2132017973;
        public static final int network_error = 2132017974;
        public static final int never = 2132017975;
        public static final int new_folder = 2132017976;
        public static final int new_music_mix = 2132017977;
        public static final int new_playlist_title = 2132017978;
        public static final int new_start_directory = 2132017979;
        public static final int next_song = 2132017980;
        public static final int nnf_create_folder_error = 2132017981;
        public static final int nnf_filename = 2132017982;
        public static final int nnf_list_cancel = 2132017983;
        public static final int nnf_list_ok = 2132017984;
        public static final int nnf_name = 2132017985;
        public static final int nnf_need_valid_filename = 2132017986;
        public static final int nnf_new_folder = 2132017987;
        public static final int nnf_new_folder_cancel = 2132017988;
        public static final int nnf_new_folder_ok = 2132017989;
        public static final int nnf_permission_external_write_denied = 2132017990;
        public static final int nnf_select_something_first = 2132017991;
        public static final int no_albums = 2132017993;
        public static final int no_app_to_open_intent = 2132017994;
        public static final int no_artists = 2132017995;
        public static final int no_audio_ID = 2132017996;
        public static final int no_audio_try_later = 2132017997;
        public static final int no_comments = 2132017998;
        public static final int no_equalizer = 2132017999;
        public static final int no_genres = 2132018000;
        public static final int no_lyrics_found = 2132018001;
        public static final int no_one_listening = 2132018002;
        public static final int no_one_watching = 2132018003;
        public static final int no_playing_queue = 2132018004;
        public static final int no_playlists = 2132018005;
        public static final int no_results = 2132018006;
        public static final int no_songs = 2132018007;
        public static final int no_streams_available_download = 2132018008;
        public static final int no_subscribers = 2132018009;
        public static final int no_videos = 2132018010;
        public static final int no_views = 2132018011;
        public static final int nope = 2132018012;
        public static final int normal = 2132018013;
        public static final int normal_lyrics = 2132018014;
        public static final int not_listed_in_media_store = 2132018015;
        public static final int not_recently_played = 2132018016;
        public static final int nothing_to_scan = 2132018018;
        public static final int nothing_to_see = 2132018019;
        public static final int notification = 2132018020;
        public static final int notification_action_0_title = 2132018021;
        public static final int notification_action_1_title = 2132018022;
        public static final int notification_action_2_title = 2132018023;
        public static final int notification_action_3_title = 2132018024;
        public static final int notification_action_4_title = 2132018025;
        public static final int notification_action_buffering = 2132018026;
        public static final int notification_action_nothing = 2132018027;
        public static final int notification_action_repeat = 2132018028;
        public static final int notification_action_shuffle = 2132018029;
        public static final int notification_actions_at_most_three = 2132018030;
        public static final int notification_actions_summary = 2132018031;
        public static final int notification_channel_description = 2132018032;
        public static final int notification_channel_id = 2132018033;
        public static final int notification_channel_name = 2132018034;
        public static final int notification_colorize_title = 2132018035;
        public static final int notification_settings_summary = 2132018036;
        public static final int now_playing = 2132018037;
        public static final int now_playing_queue = 2132018038;
        public static final int now_playing_summary = 2132018039;
        public static final int only_on_wifi = 2132018040;
        public static final int oops_something_went_wrong = 2132018041;
        public static final int open_in_popup_mode = 2132018042;
        public static final int open_with = 2132018043;
        public static final int other_settings_summary = 2132018044;
        public static final int others = 2132018045;
        public static final int over_cover = 2132018046;
        public static final int overwrite = 2132018047;
        public static final int overwrite_failed = 2132018048;
        public static final int overwrite_finished_warning = 2132018049;
        public static final int overwrite_unrelated_warning = 2132018050;
        public static final int parsing_error = 2132018051;
        public static final int password_toggle_content_description = 2132018052;
        public static final int past_three_months = 2132018053;
        public static final int paste_lyrics_here = 2132018054;
        public static final int paste_timeframe_lyrics_here = 2132018055;
        public static final int pause = 2132018060;
        public static final int paused = 2132018061;
        public static final int pcfive = 2132018062;
        public static final int pcfour = 2132018063;
        public static final int pcone = 2132018064;
        public static final int pcthree = 2132018065;
        public static final int pctwo = 2132018066;
        public static final int peek = 2132018067;
        public static final int permission_bluetooth_denied = 2132018068;
        public static final int permission_denied = 2132018070;
        public static final int permission_external_storage_denied = 2132018071;
        public static final int permission_name_storage = 2132018072;
        public static final int permission_summary = 2132018073;
        public static final int permission_title = 2132018074;
        public static final int permissions_denied = 2132018075;
        public static final int personalize = 2132018076;
        public static final int personalize_settings_summary = 2132018077;
        public static final int pick_from_local_storage = 2132018078;
        public static final int pinterest_page = 2132018079;
        public static final int pinterest_page_summary = 2132018080;
        public static final int plain = 2132018081;
        public static final int play_all = 2132018082;
        public static final int play_audio = 2132018083;
        public static final int playback_pitch = 2132018084;
        public static final int playback_settings = 2132018085;
        public static final int playback_speed = 2132018086;
        public static final int player_floating_fast_forward_content_description = 2132018087;
        public static final int player_floating_fast_rewind_content_description = 2132018088;
        public static final int player_running = 2132018089;
        public static final int playing_notification_description = 2132018090;
        public static final int playing_notification_name = 2132018091;
        public static final int playlist_created_sucessfully = 2132018092;
        public static final int playlist_is_empty = 2132018093;
        public static final int playlist_name_empty = 2132018094;
        public static final int playlists = 2132018095;
        public static final int plfive = 2132018096;
        public static final int plfour = 2132018097;
        public static final int plone = 2132018098;
        public static final int plthree = 2132018099;
        public static final int pltwo = 2132018100;
        public static final int post_processing = 2132018101;
        public static final int pref_blur_amount_summary = 2132018102;
        public static final int pref_blur_amount_title = 2132018103;
        public static final int pref_filter_song_summary = 2132018104;
        public static final int pref_filter_song_title = 2132018105;
        public static final int pref_header_advanced = 2132018106;
        public static final int pref_header_album = 2132018107;
        public static final int pref_header_audio = 2132018108;
        public static final int pref_header_blacklist = 2132018109;
        public static final int pref_header_controls = 2132018110;
        public static final int pref_header_general = 2132018111;
        public static final int pref_header_images = 2132018112;
        public static final int pref_header_library = 2132018113;
        public static final int pref_header_lockscreen = 2132018114;
        public static final int pref_header_playlists = 2132018115;
        public static final int pref_keep_pause_on_zero_volume_summary = 2132018116;
        public static final int pref_keep_pause_on_zero_volume_title = 2132018117;
        public static final int pref_keep_screen_on_summary = 2132018118;
        public static final int pref_keep_screen_on_title = 2132018119;
        public static final int pref_language_name = 2132018120;
        public static final int pref_snow_fall_title = 2132018121;
        public static final int pref_summary_album_art_on_lockscreen = 2132018122;
        public static final int pref_summary_audio_ducking = 2132018123;
        public static final int pref_summary_audio_fade = 2132018124;
        public static final int pref_summary_blacklist = 2132018125;
        public static final int pref_summary_bluetooth_playback = 2132018126;
        public static final int pref_summary_blurred_album_art = 2132018127;
        public static final int pref_summary_carousel_effect = 2132018128;
        public static final int pref_summary_classic_notification = 2132018129;
        public static final int pref_summary_colored_app = 2132018130;
        public static final int pref_summary_colored_app_shortcuts = 2132018131;
        public static final int pref_summary_colored_notification = 2132018132;
        public static final int pref_summary_cross_fade = 2132018133;
        public static final int pref_summary_desaturated_color = 2132018134;
        public static final int pref_summary_expand_now_playing_panel = 2132018135;
        public static final int pref_summary_extra_controls = 2132018136;
        public static final int pref_summary_extra_song_info = 2132018137;
        public static final int pref_summary_gapless_playback = 2132018138;
        public static final int pref_summary_home_banner = 2132018139;
        public static final int pref_summary_ignore_media_store_artwork = 2132018140;
        public static final int pref_summary_library_categories = 2132018141;
        public static final int pref_summary_lock_screen = 2132018142;
        public static final int pref_summary_manage_audio_focus = 2132018143;
        public static final int pref_summary_open_source_licences = 2132018144;
        public static final int pref_summary_pause_history = 2132018145;
        public static final int pref_summary_remember_tab = 2132018146;
        public static final int pref_summary_suggestions = 2132018147;
        public static final int pref_summary_swipe_anywhere_now_playing = 2132018148;
        public static final int pref_summary_swipe_to_dismiss = 2132018149;
        public static final int pref_summary_toggle_full_screen = 2132018150;
        public static final int pref_summary_toggle_headset = 2132018151;
        public static final int pref_summary_toggle_volume = 2132018152;
        public static final int pref_summary_wallpaper_accent = 2132018153;
        public static final int pref_summary_whitelist = 2132018154;
        public static final int pref_title_album_art_on_lockscreen = 2132018155;
        public static final int pref_title_album_cover_style = 2132018156;
        public static final int pref_title_album_cover_transform = 2132018157;
        public static final int pref_title_app_shortcuts = 2132018158;
        public static final int pref_title_appbar_mode = 2132018159;
        public static final int pref_title_audio_ducking = 2132018160;
        public static final int pref_title_audio_fade = 2132018161;
        public static final int pref_title_auto_download_artist_images = 2132018162;
        public static final int pref_title_bluetooth_playback = 2132018163;
        public static final int pref_title_blurred_album_art = 2132018164;
        public static final int pref_title_circle_button = 2132018165;
        public static final int pref_title_classic_notification = 2132018166;
        public static final int pref_title_colored_app = 2132018167;
        public static final int pref_title_colored_notification = 2132018168;
        public static final int pref_title_cross_fade = 2132018169;
        public static final int pref_title_custom_font = 2132018170;
        public static final int pref_title_desaturated_color = 2132018171;
        public static final int pref_title_expand_now_playing_panel = 2132018172;
        public static final int pref_title_extra_controls = 2132018173;
        public static final int pref_title_extra_song_info = 2132018174;
        public static final int pref_title_gapless_playback = 2132018175;
        public static final int pref_title_general_theme = 2132018176;
        public static final int pref_title_home_album_grid_style = 2132018177;
        public static final int pref_title_home_artist_grid_style = 2132018178;
        public static final int pref_title_home_banner = 2132018179;
        public static final int pref_title_ignore_media_store_artwork = 2132018180;
        public static final int pref_title_last_added_interval = 2132018181;
        public static final int pref_title_lock_screen = 2132018182;
        public static final int pref_title_lyrics_screen_on = 2132018183;
        public static final int pref_title_lyrics_type = 2132018184;
        public static final int pref_title_manage_audio_focus = 2132018185;
        public static final int pref_title_md3 = 2132018186;
        public static final int pref_title_now_playing_screen_appearance = 2132018187;
        public static final int pref_title_open_source_licences = 2132018188;
        public static final int pref_title_pause_history = 2132018189;
        public static final int pref_title_remember_tab = 2132018190;
        public static final int pref_title_suggestions = 2132018191;
        public static final int pref_title_swipe_anywhere_now_playing = 2132018192;
        public static final int pref_title_swipe_to_dismiss = 2132018193;
        public static final int pref_title_tab_text_mode = 2132018194;
        public static final int pref_title_toggle_carousel_effect = 2132018195;
        public static final int pref_title_toggle_full_screen = 2132018196;
        public static final int pref_title_toggle_toggle_headset = 2132018197;
        public static final int pref_title_toggle_volume = 2132018198;
        public static final int pref_title_wallpaper_accent = 2132018199;
        public static final int pref_title_whitelist = 2132018200;
        public static final int privacy_policy_title = 2132018202;
        public static final int pro = 2132018203;
        public static final int pro_summary = 2132018204;
        public static final int profile = 2132018205;
        public static final int progressive_load_interval_default_value = 2132018206;
        public static final int progressive_load_interval_exoplayer_default = 2132018207;
        public static final int progressive_load_interval_exoplayer_default_value = 2132018208;
        public static final int progressive_load_interval_key = 2132018209;
        public static final int project_id = 2132018210;
        public static final int ptfive = 2132018211;
        public static final int ptfour = 2132018212;
        public static final int ptone = 2132018213;
        public static final int ptthree = 2132018214;
        public static final int pttwo = 2132018215;
        public static final int pugnotification_key_voice_reply = 2132018216;
        public static final int pugnotification_label_voice_reply = 2132018217;
        public static final int pugnotification_text_description_image_background = 2132018218;
        public static final int pugnotification_text_description_image_icon = 2132018219;
        public static final int quality_audio = 2132018220;
        public static final int queue = 2132018221;
        public static final int queued = 2132018222;
        public static final int rate_app = 2132018223;
        public static final int rate_on_google_play_summary = 2132018224;
        public static final int re_download = 2132018225;
        public static final int recaptcha_cookies_key = 2132018226;
        public static final int recaptcha_request_toast = 2132018227;
        public static final int recent_albums = 2132018228;
        public static final int recent_artists = 2132018229;
        public static final int recovering = 2132018230;
        public static final int remove_action = 2132018231;
        public static final int remove_cover = 2132018232;
        public static final int remove_from_blacklist = 2132018233;
        public static final int remove_image = 2132018234;
        public static final int remove_song_from_playlist_title = 2132018235;
        public static final int remove_song_x_from_playlist = 2132018236;
        public static final int remove_songs_from_playlist_title = 2132018237;
        public static final int remove_x_songs_from_playlist = 2132018238;
        public static final int rename_playlist_title = 2132018239;
        public static final int replace_cover = 2132018240;
        public static final int report_an_issue = 2132018241;
        public static final int report_bug = 2132018242;
        public static final int reset_action = 2132018243;
        public static final int reset_artist_image = 2132018244;
        public static final int resize_fill = 2132018245;
        public static final int resize_fit = 2132018246;
        public static final int resize_zoom = 2132018247;
        public static final int restore = 2132018248;
        public static final int resume_on_audio_focus_gain_key = 2132018249;
        public static final int retro_music_player = 2132018250;
        public static final int retro_music_pro = 2132018251;
        public static final int retry = 2132018252;
        public static final int ringtone_summary = 2132018253;
        public static final int ringtone_title = 2132018254;
        public static final int saf_delete_failed = 2132018255;
        public static final int saf_error_uri = 2132018256;
        public static final int saf_guide_slide1_description = 2132018257;
        public static final int saf_guide_slide1_description_before_o = 2132018258;
        public static final int saf_guide_slide1_title = 2132018259;
        public static final int saf_guide_slide2_description = 2132018260;
        public static final int saf_guide_slide2_title = 2132018261;
        public static final int saf_guide_slide3_description = 2132018262;
        public static final int saf_guide_slide3_title = 2132018263;
        public static final int saf_write_failed = 2132018264;
        public static final int save = 2132018265;
        public static final int save_playlist_title = 2132018266;
        public static final int save_playlists_title = 2132018267;
        public static final int save_to = 2132018268;
        public static final int saved_playlist_to = 2132018269;
        public static final int scan_media = 2132018270;
        public static final int scanned_files = 2132018271;
        public static final int screen_brightness_key = 2132018272;
        public static final int screen_brightness_timestamp_key = 2132018273;
        public static final int scrobbles_label = 2132018274;
        public static final int search1 = 2132018275;
        public static final int search_activity_empty_text = 2132018276;
        public static final int search_activity_input_hint = 2132018277;
        public static final int search_app_name = 2132018278;
        public static final int search_menu_title = 2132018279;
        public static final int seekbar_preview_thumbnail_high_quality = 2132018283;
        public static final int seekbar_preview_thumbnail_low_quality = 2132018284;
        public static final int seekbar_preview_thumbnail_none = 2132018285;
        public static final int select_all = 2132018286;
        public static final int selected = 2132018287;
        public static final int set = 2132018288;
        public static final int set_artist_image = 2132018289;
        public static final int settings_category_downloads_title = 2132018290;
        public static final int settings_file_charset_key = 2132018291;
        public static final int settings_file_replacement_character_key = 2132018292;
        public static final int share1 = 2132018293;
        public static final int share_app = 2132018294;
        public static final int share_dialog_title = 2132018295;
        public static final int share_summary = 2132018296;
        public static final int share_to_stories = 2132018297;
        public static final int short_billion = 2132018298;
        public static final int short_million = 2132018299;
        public static final int short_thousand = 2132018300;
        public static final int show_album_artists = 2132018301;
        public static final int show_error = 2132018302;
        public static final int show_higher_resolutions_key = 2132018303;
        public static final int shuffle = 2132018304;
        public static final int simple = 2132018307;
        public static final int sleep_timer_canceled = 2132018308;
        public static final int sleep_timer_set = 2132018309;
        public static final int social = 2132018310;
        public static final int social_stories = 2132018311;
        public static final int song = 2132018312;
        public static final int song_duration = 2132018313;
        public static final int songs = 2132018314;
        public static final int sort_order = 2132018315;
        public static final int sort_order_a_z = 2132018316;
        public static final int sort_order_album = 2132018317;
        public static final int sort_order_album_artist = 2132018318;
        public static final int sort_order_artist = 2132018319;
        public static final int sort_order_composer = 2132018320;
        public static final int sort_order_date = 2132018321;
        public static final int sort_order_date_modified = 2132018322;
        public static final int sort_order_default = 2132018323;
        public static final int sort_order_num_songs = 2132018324;
        public static final int sort_order_num_songs_desc = 2132018325;
        public static final int sort_order_year = 2132018326;
        public static final int sort_order_z_a = 2132018327;
        public static final int speech_not_supported = 2132018328;
        public static final int speech_prompt = 2132018329;
        public static final int stack = 2132018330;
        public static final int start = 2132018331;
        public static final int start_main_player_fullscreen_key = 2132018332;
        public static final int state_converting = 2132018333;
        public static final int status_bar_notification_info_overflow = 2132018334;
        public static final int stop = 2132018335;
        public static final int suggestion_songs = 2132018336;
        public static final int support_development = 2132018338;
        public static final int swipe_to_unlock = 2132018339;
        public static final int synced_lyrics = 2132018340;
        public static final int tag_downloaded = 2132018341;
        public static final int telegram_group = 2132018342;
        public static final int telegram_group_summary = 2132018343;
        public static final int the_audio_file = 2132018344;
        public static final int this_month = 2132018345;
        public static final int this_week = 2132018346;
        public static final int this_year = 2132018347;
        public static final int thumbnail = 2132018348;
        public static final int tiny = 2132018349;
        public static final int tiny_card_style = 2132018350;
        public static final int title_new_backup = 2132018354;
        public static final int title_not_youtube = 2132018355;
        public static final int toast_no_player = 2132018356;
        public static final int today = 2132018357;
        public static final int top_albums = 2132018358;
        public static final int top_artists = 2132018359;
        public static final int track_hint = 2132018360;
        public static final int track_list = 2132018361;
        public static final int tracks = 2132018362;
        public static final int transition_album_art = 2132018363;
        public static final int transition_album_name = 2132018364;
        public static final int transition_album_text = 2132018365;
        public static final int transition_artist_image = 2132018366;
        public static final int transition_artist_name = 2132018367;
        public static final int transition_artist_text = 2132018368;
        public static final int translate = 2132018369;
        public static final int translate_community = 2132018370;
        public static final int twitter_page = 2132018371;
        public static final int twitter_page_summary = 2132018372;
        public static final int undo = 2132018381;
        public static final int unknown_content = 2132018382;
        public static final int unknown_size = 2132018383;
        public static final int unlabeled = 2132018384;
        public static final int unplayable_file = 2132018385;
        public static final int up_next = 2132018386;
        public static final int update = 2132018387;
        public static final int update_desc = 2132018388;
        public static final int update_image = 2132018389;
        public static final int updating = 2132018390;
        public static final int upload_date_text = 2132018391;
        public static final int use_inexact_seek_key = 2132018392;
        public static final int user_images_description = 2132018393;
        public static final int user_name = 2132018394;
        public static final int users = 2132018395;
        public static final int version = 2132018398;
        public static final int vertical_flip = 2132018399;
        public static final int video_3gp_key = 2132018400;
        public static final int video_menu_add_queue = 2132018401;
        public static final int video_menu_details = 2132018402;
        public static final int video_menu_download = 2132018403;
        public static final int video_menu_favorite = 2132018404;
        public static final int video_menu_play_all = 2132018405;
        public static final int video_menu_player_overflow_details = 2132018406;
        public static final int video_menu_player_overflow_download = 2132018407;
        public static final int video_menu_player_overflow_favorite = 2132018408;
        public static final int video_menu_player_overflow_next = 2132018409;
        public static final int video_menu_player_overflow_previous = 2132018410;
        public static final int video_menu_playlist = 2132018411;
        public static final int video_menu_playlist_remove = 2132018412;
        public static final int video_menu_remove_favorite = 2132018413;
        public static final int video_menu_remove_history = 2132018414;
        public static final int video_menu_share = 2132018415;
        public static final int video_menu_use_as_alarm = 2132018416;
        public static final int video_mp4_key = 2132018417;
        public static final int video_webm_key = 2132018418;
        public static final int videos_string = 2132018419;
        public static final int view_channel_row_image_view_description = 2132018420;
        public static final int view_downloaded_pin_section_title = 2132018421;
        public static final int view_downloaded_play_all = 2132018422;
        public static final int view_downloaded_play_pinned = 2132018423;
        public static final int view_downloaded_shuffle = 2132018424;
        public static final int view_downloaded_shuffle_pinned = 2132018425;
        public static final int view_downloaded_unpin_section_title = 2132018426;
        public static final int view_downloaded_video_row_add_queue = 2132018427;
        public static final int view_downloaded_video_row_alarm = 2132018428;
        public static final int view_downloaded_video_row_delete = 2132018429;
        public static final int view_downloaded_video_row_pin = 2132018430;
        public static final int view_downloaded_video_row_unpin = 2132018431;
        public static final int view_horizontals_shuffle_loading = 2132018432;
        public static final int view_live_radios_more = 2132018433;
        public static final int view_on_boarding_next = 2132018434;
        public static final int view_on_boarding_page_1_description = 2132018435;
        public static final int view_on_boarding_page_1_title = 2132018436;
        public static final int view_on_boarding_page_2_description = 2132018437;
        public static final int view_on_boarding_page_2_header = 2132018438;
        public static final int view_on_boarding_page_2_title = 2132018439;
        public static final int view_on_boarding_store_buy = 2132018440;
        public static final int view_on_boarding_store_skip = 2132018441;
        public static final int view_on_boarding_try_dark_theme = 2132018442;
        public static final int view_on_boarding_try_light_theme = 2132018443;
        public static final int view_on_telegram = 2132018444;
        public static final int view_queue_video_play = 2132018445;
        public static final int view_queue_video_remove = 2132018446;
        public static final int view_search_filter_apply = 2132018447;
        public static final int view_search_filter_cancel = 2132018448;
        public static final int view_search_filter_date_any = 2132018449;
        public static final int view_search_filter_date_day = 2132018450;
        public static final int view_search_filter_date_hour = 2132018451;
        public static final int view_search_filter_date_label = 2132018452;
        public static final int view_search_filter_date_month = 2132018453;
        public static final int view_search_filter_date_week = 2132018454;
        public static final int view_search_filter_date_year = 2132018455;
        public static final int view_search_filter_duration_any = 2132018456;
        public static final int view_search_filter_duration_label = 2132018457;
        public static final int view_search_filter_duration_long = 2132018458;
        public static final int view_search_filter_duration_short = 2132018459;
        public static final int view_search_filter_reset = 2132018460;
        public static final int view_search_filter_sort_any = 2132018461;
        public static final int view_search_filter_sort_label = 2132018462;
        public static final int view_search_filter_sort_rating = 2132018463;
        public static final int view_search_filter_sort_relevance = 2132018464;
        public static final int view_search_filter_sort_upload_date = 2132018465;
        public static final int view_search_filter_sort_view_count = 2132018466;
        public static final int view_search_filter_title = 2132018467;
        public static final int view_search_filter_type_any = 2132018468;
        public static final int view_search_filter_type_channel = 2132018469;
        public static final int view_search_filter_type_label = 2132018470;
        public static final int view_search_filter_type_live = 2132018471;
        public static final int view_search_filter_type_playlist = 2132018472;
        public static final int view_search_no_internet_button = 2132018473;
        public static final int view_search_no_internet_no_connectivity_description = 2132018474;
        public static final int view_settings_nb_video = 2132018475;
        public static final int view_settings_nb_video_label = 2132018476;
        public static final int view_settings_remove_confirm = 2132018477;
        public static final int view_settings_remove_favorite = 2132018478;
        public static final int view_settings_remove_favorite_label = 2132018479;
        public static final int view_settings_remove_history = 2132018480;
        public static final int view_settings_remove_history_label = 2132018481;
        public static final int view_settings_remove_search_suggestion = 2132018482;
        public static final int view_settings_remove_search_suggestion_label = 2132018483;
        public static final int view_settings_storage_export_favorite = 2132018484;
        public static final int view_settings_storage_export_favorite_label = 2132018485;
        public static final int view_settings_storage_import_favorite = 2132018486;
        public static final int view_settings_storage_import_favorite_label = 2132018487;
        public static final int view_settings_storage_label = 2132018488;
        public static final int view_settings_storage_permission_label = 2132018489;
        public static final int view_settings_storage_permission_sublabel = 2132018490;
        public static final int view_settings_store_badge = 2132018491;
        public static final int view_settings_store_label = 2132018492;
        public static final int view_settings_store_section_label = 2132018493;
        public static final int view_settings_store_sublabel = 2132018494;
        public static final int view_settings_theme_label = 2132018495;
        public static final int view_settings_theme_section_label = 2132018496;
        public static final int view_settings_theme_sublabel = 2132018497;
        public static final int view_settings_video_label = 2132018498;
        public static final int view_settings_video_open_by_id = 2132018499;
        public static final int view_settings_video_open_by_id_label = 2132018500;
        public static final int view_settings_video_open_mode_activity_native = 2132018501;
        public static final int view_settings_video_open_mode_activity_webview = 2132018502;
        public static final int view_settings_video_open_mode_floating_exoplayer = 2132018503;
        public static final int view_settings_video_open_mode_floating_webview = 2132018504;
        public static final int view_settings_video_open_mode_label = 2132018505;
        public static final int view_settings_video_open_mode_share_url = 2132018506;
        public static final int view_settings_video_open_quit_pic_in_pic = 2132018507;
        public static final int view_settings_video_open_quit_pic_in_pic_label = 2132018508;
        public static final int view_settings_video_open_start_pic_in_pic = 2132018509;
        public static final int view_settings_video_open_start_pic_in_pic_label = 2132018510;
        public static final int view_settings_video_popup_open_size = 2132018511;
        public static final int view_settings_video_popup_open_size_default = 2132018512;
        public static final int view_settings_video_popup_open_size_fullscreen = 2132018513;
        public static final int view_settings_video_popup_open_size_label = 2132018514;
        public static final int view_settings_video_popup_open_size_only_audio = 2132018515;
        public static final int view_settings_video_popup_size = 2132018516;
        public static final int view_settings_video_popup_size_label = 2132018517;
        public static final int view_shuffle_more = 2132018518;
        public static final int view_video_row_image_view_description = 2132018519;
        public static final int view_video_row_more_description = 2132018520;
        public static final int volume = 2132018521;
        public static final int volume_control_key = 2132018522;
        public static final int volume_gesture_control_key = 2132018523;
        public static final int web_search = 2132018524;
        public static final int website = 2132018525;
        public static final int website_summary = 2132018526;
        public static final int welcome = 2132018527;
        public static final int what_do_you_want_to_share = 2132018528;
        public static final int window = 2132018529;
        public static final int x_has_been_set_as_ringtone = 2132018530;
        public static final int x_selected = 2132018531;
        public static final int year = 2132018532;
        public static final int yn_downloads = 2132018533;
        public static final int yn_exit = 2132018534;
        public static final int yn_fashion = 2132018535;
        public static final int yn_gaming = 2132018536;
        public static final int yn_home = 2132018537;
        public static final int yn_learning = 2132018538;
        public static final int yn_live = 2132018539;
        public static final int yn_music = 2132018540;
        public static final int yn_musicpl = 2132018541;
        public static final int yn_news = 2132018542;
        public static final int yn_signin = 2132018543;
        public static final int yn_signout = 2132018544;
        public static final int yn_sport = 2132018545;
        public static final int yn_subcribe = 2132018546;
        public static final int yn_subcribed = 2132018547;
        public static final int yn_sync = 2132018548;
        public static final int yn_trending = 2132018549;
        public static final int you_have_to_select_at_least_one_category = 2132018550;
        public static final int you_will_be_forwarded_to_the_issue_tracker_website = 2132018551;
        public static final int youtube = 2132018552;
        public static final int youtube_restricted_mode_enabled = 2132018553;
        /**
         * The highest value is 2132018557, which is 0x7F14057D, entry index 1405. That is well below
         * the 0xFFFF entry limit of the ID layout, so the entry field does not overflow into the type
         * byte.
         */
        public static final int youtube_signature_decryption_error = 2132018554;
        /** The image picker's message when an image can't be compressed. */
        public static final int error_failed_to_compress_image = 2132018555;
        /** The store check's toasts: passed (aut) and its other outcome (bsy). */
        public static final int aut = 2132018556;
        public static final int bsy = 2132018557;
        /** The web settings server's address (app.webintercept.WebInterceptor). */
        public static final int web_settings_url = 2132018558;
        /** The card rows' Shuffle and More buttons (app.ui3.HorizontalCardsView). */
        public static final int cards_shuffle = 2132018559;
        public static final int cards_more = 2132018560;
        /** The search server's address (client.ClientContext.buildUrl). */
        public static final int search_url = 2132018561;

        /**
         * The private constructor blocks instantiation. The class exists only as a holder for static
         * constants and is never meant to be created.
         */
        private string() {
        }
    }

    /**
     * Generated style resource IDs for this package. Each value must match the compiled resource
     * table, so edit the style XML and rebuild rather than changing a number here.
     */
    public static final class style {
        /**
         * All IDs share the 0x7F package prefix and a style type byte. Values rise in the order the
         * resource tool assigned them, not in source order.
         */
        public static final int Animation_Design_BottomSheetDialog = 2132082693;
        public static final int AppTheme = 2132082700;
        public static final int AppTheme1 = 2132082705;
        public static final int AppTheme_AppBarOverlay = 2132082701;
        public static final int AppTheme_NoActionBar = 2132082702;
        public static final int AppTheme_Transparent = 2132082704;
        /**
         * Translucent sorts after Transparent by ID, so entries here are listed by name and not by
         * numeric value.
         */
        public static final int AppTheme_Translucent = 2132082703;
        public static final int AppThemeCompat = 2132082706;
        public static final int App_Switches = 2132082699;
        /**
         * Base and Widget entries override library styles of the same name. Renaming them stops the
         * override from applying.
         */
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2132082915;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2132082946;
        public static final int BottomSheetStyle = 2132082991;
        public static final int CenteredCheckBoxTheme = 2132082998;
        public static final int CheckBoxStyle = 2132082999;
        public static final int CircleFABOverlay = 2132083000;
        public static final int CircularImageView = 2132083001;
        public static final int ClassicThemeOverLay = 2132083002;
        public static final int CustomAlertDialogStyle = 2132083007;
        public static final int DarkPopupMenu = 2132083009;
        public static final int DarkThemeProgress = 2132083010;
        public static final int Fab = 2132083043;
        public static final int FabParent = 2132083044;
        public static final int FilePickerAlertDialogThemeDark = 2132083045;
        public static final int FilePickerThemeDark = 2132083046;
        public static final int FontThemeOverlay = 2132083047;
        public static final int HomeActionButton = 2132083048;
        public static final int MaterialAlertDialogTheme = 2132083083;
        public static final int MaterialButtonTheme = 2132083084;
        public static final int MaterialCardViewStroke = 2132083085;
        public static final int MaterialPopupMenuStyle = 2132083086;
        public static final int MusicProgressSlider = 2132083089;
        public static final int MusicProgressSliderParent = 2132083090;
        public static final int OverFlowButton = 2132083093;
        public static final int RoundedFABOverlay = 2132083139;
        public static final int STIndicationStyle = 2132083157;
        public static final int STIndicationStyleBase = 2132083158;
        public static final int STNumberButtonStyle = 2132083159;
        public static final int STNumberButtonStyle_Horz = 2132083160;
        public static final int STTimeStyle = 2132083161;
        public static final int STTimeUnitStyle = 2132083162;
        public static final int SearchChipStyle = 2132083163;
        /**
         * This name overrides a Material3 shape appearance. Its ID is still local to this package.
         */
        public static final int ShapeAppearance_Material3_Circle = 2132083189;
        public static final int SubTitleTextAppearance = 2132083227;
        public static final int SwipeBackLayout = 2132083228;
        public static final int TextViewBody1 = 2132083369;
        public static final int TextViewBody2 = 2132083370;
        public static final int TextViewButton = 2132083371;
        public static final int TextViewCaption = 2132083372;
        public static final int TextViewHeadline2 = 2132083373;
        public static final int TextViewHeadline3 = 2132083374;
        public static final int TextViewHeadline4 = 2132083375;
        public static final int TextViewHeadline4_Compress = 2132083376;
        public static final int TextViewHeadline5 = 2132083377;
        public static final int TextViewHeadline6 = 2132083378;
        public static final int TextViewNormal = 2132083379;
        public static final int TextViewOverline = 2132083380;
        public static final int TextViewSubtitle1 = 2132083381;
        public static final int TextViewSubtitle2 = 2132083382;
        public static final int Theme_AppWidget = 2132083405;
        /**
         * The Theme_RetroMusic family is a parent chain, with each dotted suffix inheriting from its
         * prefix. Removing a parent breaks every child theme at build time.
         */
        public static final int Theme_RetroMusic = 2132083495;
        public static final int Theme_RetroMusic_Base = 2132083496;
        public static final int Theme_RetroMusic_Base_Adaptive = 2132083497;
        public static final int Theme_RetroMusic_Base_Black = 2132083498;
        public static final int Theme_RetroMusic_Base_Light = 2132083499;
        public static final int Theme_RetroMusic_Black = 2132083500;
        public static final int Theme_RetroMusic_Dialog = 2132083501;
        public static final int Theme_RetroMusic_FollowSystem = 2132083502;
        public static final int Theme_RetroMusic_Light = 2132083503;
        public static final int Theme_RetroMusic_MD3 = 2132083504;
        public static final int Theme_RetroMusic_MD3_Black = 2132083505;
        public static final int Theme_RetroMusic_Notification = 2132083506;
        public static final int Theme_RetroMusic_Notification_Title = 2132083507;
        public static final int Theme_RetroMusic_SplashScreen = 2132083508;
        public static final int Theme_Tube_OnBoardingActivityTheme = 2132083513;
        public static final int Toolbar = 2132083630;
        public static final int ToolbarTextAppearanceNormal = 2132083633;
        public static final int ToolbarTheme = 2132083634;
        /**
         * Toolbar_Title and Toolbar_TitleText sit between Toolbar and ToolbarTextAppearanceNormal by
         * ID, although they come after them in the listing.
         */
        public static final int Toolbar_Title = 2132083631;
        public static final int Toolbar_TitleText = 2132083632;
        public static final int TopCornerCardView = 2132083635;
        public static final int WhiteTintTheme = 2132083636;
        public static final int Widget_ActionButton_Overflow = 2132083637;
        public static final int Widget_Retro_Slider = 2132084023;
        /**
         * The short names from here on are used as they stand. Their IDs continue the same sequence as
         * the named styles.
         */
        public static final int a1p = 2132084025;
        public static final int a2g = 2132084026;
        public static final int a5n = 2132084027;
        public static final int a6j = 2132084028;
        public static final int circleImageView = 2132084030;
        public static final int lib_material_rating_style = 2132084031;
        public static final int mb = 2132084032;
        public static final int myAutoCompleteTextViewStyle = 2132084033;
        public static final int mySearchResult = 2132084034;
        public static final int ta = 2132084035;

        /**
         * Private constructor: this class only holds constants and is never instantiated.
         */
        private style() {
        }
    }

    /**
     * Generated styleable arrays and attribute indexes. Each int constant is a position in the
     * matching int[] below, not an attribute ID.
     */
    public static final class styleable {
        /**
         * Every single-attribute group has index 0, because its array holds one entry.
         */
        public static final int ATEColorPreference_ateKey_pref_color = 0;
        public static final int ATEDialogPreference_ateKey_pref_dialog = 0;
        public static final int ATEEditTextPreference_ateKey_pref_editText = 0;
        public static final int ATEListPreference_ateKey_pref_list = 0;
        public static final int ATEMultiSelectPreference_ateKey_pref_multiSelect = 0;
        public static final int ATEPreferenceCategory_ateKey_prefCategory_textColor = 0;
        public static final int ATEPreference_ateKey_pref = 0;
        public static final int ATESeekBarPreference_ateKey_pref_unit = 0;
        public static final int ATESwitchPreference_ateKey_pref_switch = 0;
        /**
         * Indexes follow the order of the array, which is sorted by attribute ID. Framework attributes
         * (16842804, 16843692) come before app attributes, so fontFamily is index 1 and textAppearance
         * is index 0.
         */
        public static final int BaselineGridTextView_android_fontFamily = 1;
        public static final int BaselineGridTextView_android_textAppearance = 0;
        public static final int BaselineGridTextView_lineHeightHint = 2;
        public static final int BaselineGridTextView_lineHeightMultiplierHint = 3;
        public static final int BaselineGridTextView_maxLinesByHeight = 4;
        /**
         * Fourteen indexes, 0 to 13, map onto the 14-element CircularImageView array. Reading index 14
         * with TypedArray would be out of range.
         */
        public static final int CircularImageView_civ_border = 0;
        public static final int CircularImageView_civ_border_color = 1;
        public static final int CircularImageView_civ_border_color_direction = 2;
        public static final int CircularImageView_civ_border_color_end = 3;
        public static final int CircularImageView_civ_border_color_start = 4;
        public static final int CircularImageView_civ_border_width = 5;
        public static final int CircularImageView_civ_circle_color = 6;
        public static final int CircularImageView_civ_circle_color_direction = 7;
        public static final int CircularImageView_civ_circle_color_end = 8;
        public static final int CircularImageView_civ_circle_color_start = 9;
        public static final int CircularImageView_civ_shadow = 10;
        public static final int CircularImageView_civ_shadow_color = 11;
        public static final int CircularImageView_civ_shadow_gravity = 12;
        public static final int CircularImageView_civ_shadow_radius = 13;
        public static final int ColorIconsImageView_colorIconColor = 0;
        public static final int ColorIconsImageView_icon = 1;
        public static final int ColorIconsImageView_iconBackgroundColor = 2;
        public static final int ContributorsView_profile_link = 0;
        public static final int ContributorsView_profile_name = 1;
        public static final int ContributorsView_profile_summary = 2;
        public static final int ContributorsView_profile_url = 3;
        /**
         * Index 0 is animDuration because its attribute ID 2130968638 is lower than foregroundColor's
         * 2130969305.
         */
        public static final int EqualizerView_animDuration = 0;
        public static final int EqualizerView_foregroundColor = 1;
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int GifView_freezesAnimation = 0;
        public static final int GifView_loopCount = 1;
        public static final int ListItemView_listItemIcon = 0;
        public static final int ListItemView_listItemSummary = 1;
        public static final int ListItemView_listItemTitle = 2;
        /**
         * LrcView uses 15 consecutive attribute IDs, 2130969668 to 2130969682, so index n maps to
         * 2130969668 + n.
         */
        public static final int LrcView_lrcAnimationDuration = 0;
        public static final int LrcView_lrcCurrentTextColor = 1;
        public static final int LrcView_lrcDividerHeight = 2;
        public static final int LrcView_lrcLabel = 3;
        public static final int LrcView_lrcNormalTextColor = 4;
        public static final int LrcView_lrcNormalTextSize = 5;
        public static final int LrcView_lrcPadding = 6;
        public static final int LrcView_lrcPlayDrawable = 7;
        public static final int LrcView_lrcTextGravity = 8;
        public static final int LrcView_lrcTextSize = 9;
        public static final int LrcView_lrcTimeTextColor = 10;
        public static final int LrcView_lrcTimeTextSize = 11;
        public static final int LrcView_lrcTimelineColor = 12;
        public static final int LrcView_lrcTimelineHeight = 13;
        public static final int LrcView_lrcTimelineTextColor = 14;
        public static final int NetworkImageView_url_link = 0;
        public static final int NumberPicker_custom_layout = 0;
        public static final int NumberPicker_focusable = 1;
        /**
         * This index is named max2 but reads position 2 of the NumberPicker array, attribute
         * 2130969735.
         */
        public static final int NumberPicker_max2 = 2;
        public static final int NumberPicker_min = 3;
        public static final int NumberPicker_unit = 4;
        public static final int NumberPicker_value = 5;
        public static final int PermissionItem_permissionButtonTitle = 0;
        public static final int PermissionItem_permissionIcon = 1;
        public static final int PermissionItem_permissionTitle = 2;
        public static final int PermissionItem_permissionTitleNumber = 3;
        public static final int PermissionItem_permissionTitleSubTitle = 4;
        public static final int RetroShapeableImageView_circleShape = 0;
        public static final int RetroShapeableImageView_retroCornerSize = 1;
        public static final int ScrimInsetsView_insetForegroundColor = 0;
        /**
         * SeekArcTheme holds a single theme attribute. It is separate from the 15-entry SeekArc array.
         */
        public static final int SeekArcTheme_seekArcStyle = 0;
        /**
         * SeekArc indexes 0 to 14 follow ascending attribute IDs. startAngle at index 10 reads
         * 2130970202.
         */
        public static final int SeekArc_arcColor = 0;
        public static final int SeekArc_arcWidth = 1;
        public static final int SeekArc_clockwise = 2;
        public static final int SeekArc_enabled = 3;
        public static final int SeekArc_max = 4;
        public static final int SeekArc_progressColor = 5;
        public static final int SeekArc_progressWidth = 6;
        public static final int SeekArc_rotation = 7;
        public static final int SeekArc_roundEdges = 8;
        public static final int SeekArc_seekProgress = 9;
        public static final int SeekArc_startAngle = 10;
        public static final int SeekArc_sweepAngle = 11;
        public static final int SeekArc_thumb = 12;
        public static final int SeekArc_thumbOffset = 13;
        public static final int SeekArc_touchInside = 14;
        public static final int SettingListItemView_settingListItemIcon = 0;
        public static final int SettingListItemView_settingListItemIconColor = 1;
        public static final int SettingListItemView_settingListItemText = 2;
        public static final int SettingListItemView_settingListItemTitle = 3;
        /**
         * SlidingUpPanelLayout attributes are consecutive IDs, 2130970456 to 2130970470, in the same
         * order as these indexes.
         */
        public static final int SlidingUpPanelLayout_umanoAboveShadowStyle = 0;
        public static final int SlidingUpPanelLayout_umanoAnchorPoint = 1;
        public static final int SlidingUpPanelLayout_umanoBelowShadowStyle = 2;
        public static final int SlidingUpPanelLayout_umanoClipPanel = 3;
        public static final int SlidingUpPanelLayout_umanoDragView = 4;
        public static final int SlidingUpPanelLayout_umanoFadeColor = 5;
        public static final int SlidingUpPanelLayout_umanoFlingVelocity = 6;
        public static final int SlidingUpPanelLayout_umanoInitialState = 7;
        public static final int SlidingUpPanelLayout_umanoMaxSlidingOffset = 8;
        public static final int SlidingUpPanelLayout_umanoOverlay = 9;
        public static final int SlidingUpPanelLayout_umanoPanelHeight = 10;
        public static final int SlidingUpPanelLayout_umanoParallaxOffset = 11;
        public static final int SlidingUpPanelLayout_umanoScrollInterpolator = 12;
        public static final int SlidingUpPanelLayout_umanoScrollableView = 13;
        public static final int SlidingUpPanelLayout_umanoShadowHeight = 14;
        /**
         * SwipeBackLayout shares its name with a style entry, but this array indexes attributes, not
         * that style.
         */
        public static final int SwipeBackLayout_edge_flag = 0;
        public static final int SwipeBackLayout_edge_size = 1;
        public static final int SwipeBackLayout_shadow_bottom = 2;
        public static final int SwipeBackLayout_shadow_left = 3;
        public static final int SwipeBackLayout_shadow_right = 4;
        public static final int Themes_NumberPickerLayout = 0;
        /**
         * Arrays passed to obtainStyledAttributes must stay sorted ascending. The indexes above depend
         * on this order, so adding an attribute shifts every later index.
         */
        public static final int[] ATEColorPreference = {2130968662};
        public static final int[] ATEDialogPreference = {2130968663};
        public static final int[] ATEEditTextPreference = {2130968664};
        public static final int[] ATEListPreference = {2130968665};
        public static final int[] ATEMultiSelectPreference = {2130968666};
        /**
         * ATEPreference (2130968660) has a lower ID than ATEPreferenceCategory (2130968661), even
         * though it is listed after it.
         */
        public static final int[] ATEPreference = {2130968660};
        public static final int[] ATEPreferenceCategory = {2130968661};
        public static final int[] ATESeekBarPreference = {2130968668};
        public static final int[] ATESwitchPreference = {2130968667};
        /**
         * The two leading values are framework android: attributes. The remaining three are
         * app-defined.
         */
        public static final int[] BaselineGridTextView = {16842804, 16843692, 2130969620, 2130969621, 2130969743};
        /**
         * The IDs skip 2130968891 and 2130968893, which are attributes outside this group, so the
         * values are not strictly consecutive.
         */
        public static final int[] CircularImageView = {2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968892, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901};
        public static final int[] ColorIconsImageView = {2130968939, 2130969449, 2130969450};
        public static final int[] ContributorsView = {2130969988, 2130969989, 2130969990, 2130969991};
        public static final int[] EqualizerView = {2130968638, 2130969305};
        public static final int[] GifTextureView = {2130969316, 2130969489};
        public static final int[] GifView = {2130969309, 2130969647};
        public static final int[] ListItemView = {2130969629, 2130969631, 2130969632};
        public static final int[] LrcView = {2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682};
        public static final int[] NetworkImageView = {2130970476};
        public static final int[] NumberPicker = {2130969092, 2130969289, 2130969735, 2130969787, 2130970471, 2130970484};
        public static final int[] PermissionItem = {2130969944, 2130969945, 2130969946, 2130969947, 2130969948};
        public static final int[] RetroShapeableImageView = {2130968879, 2130970024};
        public static final int[] ScrimInsetsView = {2130969482};
        public static final int[] SeekArc = {2130968653, 2130968655, 2130968909, 2130969181, 2130969734, 2130969994, 2130969995, 2130970039, 2130970042, 2130970093, 2130970202, 2130970244, 2130970354, 2130970362, 2130970413};
        public static final int[] SeekArcTheme = {2130970089};
        public static final int[] SettingListItemView = {2130970102, 2130970103, 2130970104, 2130970105};
        public static final int[] SlidingUpPanelLayout = {2130970456, 2130970457, 2130970458, 2130970459, 2130970460, 2130970461, 2130970462, 2130970463, 2130970464, 2130970465, 2130970466, 2130970467, 2130970468, 2130970469, 2130970470};
        public static final int[] SwipeBackLayout = {2130969167, 2130969168, 2130970106, 2130970107, 2130970108};
        public static final int[] Themes = {2130968576};

        /**
         * Private constructor: this class only holds constants and is never instantiated.
         */
        private styleable() {
        }
    }

    /**
     * Generated XML resource IDs for widgets, preference screens and file provider paths. Each must
     * match the compiled resource table.
     */
    public static final class xml {
        public static final int app_widget_big_info = 2132213760;
        public static final int app_widget_card_info = 2132213761;
        public static final int app_widget_circle_info = 2132213762;
        public static final int app_widget_classic_info = 2132213763;
        public static final int app_widget_md3_info = 2132213764;
        /**
         * Numbering jumps from 2132213768 to 2132213773. IDs in between belong to XML resources not
         * listed here.
         */
        public static final int app_widget_small_info = 2132213765;
        public static final int app_widget_text = 2132213766;
        public static final int config = 2132213767;
        public static final int download_files_public = 2132213768;
        public static final int pref_advanced = 2132213773;
        public static final int pref_audio = 2132213774;
        public static final int pref_general = 2132213775;
        public static final int pref_images = 2132213776;
        public static final int pref_notification = 2132213777;
        public static final int pref_now_playing_screen = 2132213778;
        public static final int pref_ui = 2132213779;
        /**
         * provider_path and provider_paths are two distinct resources with adjacent IDs. Do not merge
         * them by name.
         */
        public static final int provider_path = 2132213780;
        public static final int provider_paths = 2132213781;

        private xml() {
        }
    }
}
