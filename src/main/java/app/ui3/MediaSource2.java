/*
 * Media source interface with info, metadata and stream accessors; an implementation may return
 * null for the ones it lacks.
 */
package app.ui3;

public interface MediaSource2 {

    TabItem getInfo();

    MediaItemData getMeta();

    VideoItem getStream();
}
