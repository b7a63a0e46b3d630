/*
 * Handles a dialog click by the kind number fixed at construction, not by which button was
 * pressed. Kinds 1 and 3 dismiss the dialog, 2 ends the whole process with System.exit(0), 0 and 4
 * leave it open, and 5, 6, 7 and every other value cancel it.
 */
package app.ui3;

import android.content.DialogInterface;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int buttonType;

    public DialogClickListener3(int dialogType) {
        this.buttonType = dialogType;
    }

    private final void firstAction(DialogInterface dialogInterface, int clickedButton) {
    }

    private final void secondAction(DialogInterface dialogInterface, int clickedButton) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int clickedButton) {
        // clickedButton is never read, so all buttons of one dialog share one behaviour; cancel()
        // differs from dismiss() in also notifying the dialog's OnCancelListener.
        switch (this.buttonType) {
            case 0: {
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                System.exit(0);
                return;
            }
            case 3: {
                dialogInterface.dismiss();
                return;
            }

            case 4: {
                return;
            }
            case 5: {
                dialogInterface.cancel();
                return;
            }

            case 6: {
                dialogInterface.cancel();
                return;
            }
            case 7: {
                dialogInterface.cancel();
                return;
            }

            default: {
                dialogInterface.cancel();
                return;
            }
        }

    }
}
