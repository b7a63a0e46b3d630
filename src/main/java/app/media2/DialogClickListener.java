package app.media2;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui3.AppContext;

import com.rennolix.mp4mp3.videodownloader.R;

/**
 * Click listener for the buttons of {@link InputDialog}.
 * Mode 0 submits the trimmed input or shows an error; other modes cancel the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {

  public final int mode;
  public final InputDialog dialog;

  public DialogClickListener(InputDialog inputDialog, int mode) {
    this.mode = mode;
    this.dialog = inputDialog;
  }

  @Override public final void onClick(View view) {
    switch (mode) {
      case 0:
        // Mode 0 is the submit button.
        onON(view);
        break;
      default:
        dialog.cancel();
        break;
    }
  }

  /**
   * Reads and trims the input; passes it to the callback, or shows an error when it is empty.
   */
  private void onON(View view) {
    InputDialog inputDialog = this.dialog;

    EditText inputEditText = inputDialog.findViewById(R.id.tb);

    // A missing input field gives the text "null", which is not empty, so it is submitted.
    String inputString = String.valueOf(inputEditText != null ? inputEditText.getText() : null);

    String trimmedInput = InputDialog.trim(inputString).toString();

    if (!TextUtils.isEmpty(trimmedInput)) {
      inputDialog.callback.invoke(trimmedInput);
      // The dialog closes only after the callback has received the input.
      inputDialog.cancel();
    } else {
      TextView errorView = inputDialog.findViewById(R.id.b8k);
      if (errorView != null) {
        String errorMessage = AppContext.baseContext.getString(R.string.lib_asreal_vo);
        errorView.setText(errorMessage);
        errorView.setVisibility(View.VISIBLE);
      }

      if (inputEditText != null) {
        // The field is marked selected so it can be styled as being in error.
        inputEditText.setSelected(true);
      }
    }
  }
}
