/*
 * Sets the title bar icon of the loader's owner to one of four drawables chosen by index; as a
 * Runnable it can be posted to run later.
 */
package app.ui3;

import com.rennolix.mp4mp3.videodownloader.R;

public final class IconSetter implements Runnable {
    public final int index;
    public final HomeSectionsLoader owner;

    public IconSetter(HomeSectionsLoader homeSectionsLoader, int i) {
        this.index = i;
        this.owner = homeSectionsLoader;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.owner.owner.titleBar.setIcon(R.drawable.ic_youtube_128);
                return;
            case 1:
                this.owner.owner.titleBar.setIcon(R.drawable.igicon);
                return;
            case 2:
                this.owner.owner.titleBar.setIcon(R.drawable.ic_fb_128);
                return;
            // Any index other than 0, 1 or 2 falls through to this icon.
            default:
                this.owner.owner.titleBar.setIcon(R.drawable.ggicon);
                return;
        }
    }
}
