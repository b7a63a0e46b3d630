/*
 * Controls for playback (pause, resume, step forward or back, stop), plus a method that sets a
 * rectangle from its left, top, right and bottom edges.
 */
package app.ui3;

public interface PlaybackControls2 {

    void pause();

    void resume();

    void next2();

    void previous2();

    void stop3();

    void setBounds(int left, int top, int right, int bottom);
}
