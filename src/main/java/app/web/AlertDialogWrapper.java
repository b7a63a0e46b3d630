/*
 * Dialog that fills its own layout each time it is shown. setupButtons swaps in customView when
 * one is set, then binds the ok, cancel and neutral buttons to ButtonClickListener instances with
 * codes 1, 2 and 3. A button is shown only when its text is non-empty. show runs setupButtons and
 * displays the dialog only if TaskDispatcher.canShow approves the context. ButtonClickListener
 * reads the button, message, handler and buttonHandler fields.
 */
package app.web;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TaskDispatcher;

import com.rennolix.mp4mp3.videodownloader.R;

import android.os.Handler;

public final class AlertDialogWrapper
        extends Dialog {
    public View customView;
    public Button negativeButton;
    /**
     * Template message: ButtonClickListener sends a copy of it when the matching button is
     * clicked, so the stored instance stays reusable.
     */
    public Message negativeMessage;
    public Button neutralButton;
    public Message neutralMessage;
    public Button positiveButton;
    public Message positiveMessage;
    /**
     * Receives a what=1 message carrying this dialog on the code-0 click path, so it must be
     * non-null there.
     */
    public Handler handler;
    /**
     * Clicks with codes 1, 2 and 3 are all forwarded to this listener, so it must be set before a
     * button is clicked.
     */
    public ButtonClickListener buttonHandler;

    public final void setupButtons() {
        if (customView != null) {
            // Existing children are removed first, so repeated show calls do not stack copies and
            // re-adding customView finds it detached from its old parent.
            LinearLayout group = (LinearLayout) findViewById(R.id.custom_layout);
            group.removeAllViews();
            group.addView(customView);
        } else {
            String title = null;
            boolean hasTitle = !TextUtils.isEmpty(title);
            if (hasTitle) {
                TextView titleTextView = (TextView) findViewById(R.id.title);
                if (titleTextView != null) {
                    titleTextView.setText(title);
                    titleTextView.setVisibility(View.VISIBLE);
                }
            }
            String message = null;
            boolean hasMessage = !TextUtils.isEmpty(message);
            if (hasMessage) {
                TextView messageTextView = (TextView) findViewById(R.id.message);
                if (messageTextView != null) {
                    messageTextView.setText(message);
                    messageTextView.setVisibility(View.VISIBLE);
                }
            }
        }

        positiveButton = (Button) findViewById(R.id.ok);
        positiveButton.setOnClickListener(new ButtonClickListener(this, 1));
        String positiveText = null;
        boolean hasPositiveText = !TextUtils.isEmpty(positiveText);
        // TextUtils.isEmpty treats null and "" alike, so a null text hides the button with GONE,
        // which also frees its layout space.
        if (!hasPositiveText) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setText(positiveText);
            positiveButton.setVisibility(View.VISIBLE);
        }

        negativeButton = (Button) findViewById(R.id.cancel);
        negativeButton.setOnClickListener(new ButtonClickListener(this, 2));
        String negativeText = (String) null;
        boolean hasNegativeText = !TextUtils.isEmpty(negativeText);
        if (!hasNegativeText) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negativeText);
            negativeButton.setVisibility(View.VISIBLE);
        }

        neutralButton = (Button) findViewById(R.id.neutral);
        neutralButton.setOnClickListener(new ButtonClickListener(this, 3));
        String neutralText = (String) null;
        boolean hasNeutralText = !TextUtils.isEmpty(neutralText);
        if (!hasNeutralText) {
            neutralButton.setVisibility(View.GONE);
        } else {
            neutralButton.setText(neutralText);
            neutralButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void show() {
        setupButtons();
        // setupButtons has already run, so the views are bound even when the dialog is not shown.
        boolean canShow = TaskDispatcher.canShow(getContext());
        if (canShow) {
            super.show();
        }
    }

    public AlertDialogWrapper(Context context, int themeResId) {
        super(context, themeResId);
    }
}
