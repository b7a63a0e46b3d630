package async;

import android.content.DialogInterface;
import android.widget.EditText;

import app.ui3.ResultCallback;

/**
 * The confirm button of a text input dialog: hands the text typed into its field to the callback.
 */
public final class TextInputListener implements DialogInterface.OnClickListener {
    public final ResultCallback callback;
    public final EditText editText;

    public TextInputListener(ResultCallback callback, EditText editText) {
        this.callback = callback;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onResult(editText.getText().toString());
    }
}
