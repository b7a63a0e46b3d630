/*
 * Twenty constants with no state or behavior; Section stores one as its pageType and compares it
 * by equals.
 */
package app.feed;

public enum PageKind {
   WATCH,
   WATCH_VIDEOS,
   CHANNEL,
   CHANNEL_PLAYLISTS,
   CHANNEL_VIDEOS,
   CHANNEL_CHANNELS,
   SUBSCRIPTION_VIDEOS,
   CHANNEL_ABOUT,
   USER,
   USER_PLAYLISTS,
   USER_VIDEOS,
   USER_CHANNELS,
   USER_ABOUT,
   PLAYLIST,
   TRENDING,
   HISTORY,
   HOME,
   UNKNOWN,
   CREATE_CHANNEL,
   LOGIN
}
