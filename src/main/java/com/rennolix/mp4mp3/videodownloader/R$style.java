package com.rennolix.mp4mp3.videodownloader;

/**
 * Generated style resource IDs for this package. Each value must match the compiled resource
 * table, so edit the style XML and rebuild rather than changing a number here.
 */
public final class R$style {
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
    private R$style() {
    }
}
