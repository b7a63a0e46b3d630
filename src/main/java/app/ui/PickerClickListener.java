/*
 * Click handler for three dialogs, with the branch chosen by mode. Mode 0 creates a folder under a
 * FolderPickerActivity's current path, and mode 1 creates one through a file-picker
 * NewItemFragment. Any other mode applies a typed value to a NumberPicker and then steps it. The
 * owner and holder fields are untyped and cast per mode, so each mode needs matching objects. The
 * second constructor fixes mode 1 and takes the dialog as owner.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.zennobex.Callback2;

import com.rennolix.mp4mp3.videodownloader.FolderPickerActivity;
import com.nononsenseapps.filepicker.AbstractFilePickerFragment;
import com.nononsenseapps.filepicker.FilePickerFragment;
import com.nononsenseapps.filepicker.NewItemFragment;
import com.nononsenseapps.filepicker.R$string;
import com.travijuu.numberpicker.library.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import java.io.File;

import picker.StepAction;
import ui.dialog.DialogShowListener;

public final class PickerClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final EditText editText;
    public final Object holder;

    public PickerClickListener(Object owner, EditText editText, Object holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.editText = editText;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                String sValue = this.editText.getText().toString();
                Callback2 callback2 = (Callback2) this.owner;
                File file = new File(((FolderPickerActivity) callback2.target).currentPath, sValue);
                // The folder list reloads only when the folder did not exist and mkdirs succeeded.
                // The dialog is dismissed in every case.
                if (!file.exists() && file.mkdirs()) {
                    ((FolderPickerActivity) callback2.target).reloadFolders();
                }
                ((AppCompatDialog) this.holder).dismiss();
                return;
            case 1:
                String folderName = this.editText.getText().toString();
                NewItemFragment itemFragment = (NewItemFragment) ((DialogShowListener) this.holder).listener;
                // When J returns false, nothing is created and the dialog stays open.
                if (itemFragment.J(folderName)) {
                    AbstractFilePickerFragment pickerFragment = itemFragment.c;
                    if (pickerFragment != null) {
                        FilePickerFragment filePicker = (FilePickerFragment) pickerFragment;
                        File newDir = new File((File) filePicker.k, folderName);
                        // mkdir creates only the last path element and returns false if it already
                        // exists, so both cases show the error toast instead of calling R.
                        if (newDir.mkdir()) {
                            filePicker.R(newDir);
                        } else {
                            Toast.makeText(filePicker.getActivity(), R$string.nnf_create_folder_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                    ((AlertDialog) this.owner).dismiss();
                }
                return;
            default:
                NumberPicker numberPicker = (NumberPicker) this.owner;
                try {
                    // A value outside the e..j range returns early and skips the step below.
                    // Non-numeric text instead calls a() and still reaches the step.
                    int newValue = Integer.parseInt(this.editText.getText().toString());
                    if (!(newValue >= numberPicker.e && newValue <= numberPicker.j)) {
                        return;
                    }
                    numberPicker.b(newValue);
                } catch (NumberFormatException unused) {
                    numberPicker.a();
                }
                // Here holder is the step direction. Any value other than INCREMENT or DECREMENT
                // only applies the typed value.
                switch ((StepAction) this.holder) {
                    case INCREMENT: {
                        int step = numberPicker.k;
                        int previous = numberPicker.l;
                        // Example: with k = 1 and l = 4, b is called with 5, and s is told only if
                        // l afterwards differs from 4.
                        numberPicker.b(previous + step);
                        int current = numberPicker.l;
                        if (previous != current) {
                            numberPicker.s.a(current, step > 0 ? StepAction.INCREMENT : StepAction.DECREMENT);
                        }
                        return;
                    }
                    case DECREMENT: {
                        // The sign of k is flipped, so with a positive k the change is reported to
                        // s as DECREMENT, and with a negative k as INCREMENT.
                        int step = -numberPicker.k;
                        int previous = numberPicker.l;
                        numberPicker.b(previous + step);
                        int current = numberPicker.l;
                        if (previous != current) {
                            numberPicker.s.a(current, step > 0 ? StepAction.INCREMENT : StepAction.DECREMENT);
                        }
                        return;
                    }
                    default:
                        return;
                }
        }
    }

    /**
     * Mode-1 constructor. The dialog becomes owner and is dismissed after J passes; the
     * DialogShowListener becomes holder, and its listener is read as the NewItemFragment.
     */
    public PickerClickListener(DialogShowListener dialogShowListener, EditText editText, AlertDialog dialog) {
        this.mode = 1;
        this.holder = dialogShowListener;
        this.editText = editText;
        this.owner = dialog;
    }
}
