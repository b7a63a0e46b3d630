package core;

import java.util.ArrayList;

import app.ui3.FloatingPlayerController;
import app.ui3.PlayerController;

/**
 * The floating player view's controller as the view and the queue hand it on (kind 0): the list
 * to play and the entry to start go to the floating player's controller.
 */
public final class ControllerAction implements PlayerController {
    public final FloatingPlayerController controller;
    public final int kind;

    public ControllerAction(FloatingPlayerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void submitList(ArrayList items) {
        controller.submitList(items);
    }

    @Override
    public void playAt(int index) {
        controller.playAt(index);
    }
}
