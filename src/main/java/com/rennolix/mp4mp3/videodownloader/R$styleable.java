package com.rennolix.mp4mp3.videodownloader;

/**
 * Generated styleable arrays and attribute indexes. Each int constant is a position in the
 * matching int[] below, not an attribute ID.
 */
public final class R$styleable {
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
    private R$styleable() {
    }
}
