/*
 * View holder whose item view is a frame container, also kept in a typed field.
 */
package app.ui3;

public final class VideoRowCallback extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final FrameContainer frameContainer;

    public VideoRowCallback(FrameContainer frameContainer) {
        super(frameContainer);
        this.frameContainer = frameContainer;
    }


}
