package com.rennolix.mp4mp3.videodownloader;

/**
 * Handles for attribute resources used in styles and theme lookups. Layouts and styled-attribute
 * reads resolve attributes by these numbers, so each one must stay consistent with the packaged
 * resource table.
 */
public final class R$attr {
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
    private R$attr() {
    }
}
