package com.rennolix.mp4mp3.videodownloader;

/**
 * Menu resource ids. The type byte is 0x0f. For example, download_menu = 0x7f0f0001 is package
 * 0x7f, type 0x0f, entry 1.
 */
public final class R$menu {
    /**
     * Private constructor, so this constant holder is never instantiated.
     */
    private R$menu() {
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
