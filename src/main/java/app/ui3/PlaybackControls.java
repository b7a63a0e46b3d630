/*
 * Interface for player controls: attaching to a context and a view, queue and transport actions,
 * and reading or setting the current item.
 */
package app.ui3;

import android.content.Context;
import android.view.View;

public interface PlaybackControls {

    void attach(Context context);

    void bindView(View view);

    void addToQueue();

    MediaItem2 getCurrentItem();

    void pause();

    void stop4();

    void play();

    void next();

    void previous();

    void shuffle();

    void repeat();

    void setCurrent(MediaItem2 item);

    void refresh3();
}
