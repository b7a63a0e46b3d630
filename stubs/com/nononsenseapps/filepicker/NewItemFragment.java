package com.nononsenseapps.filepicker;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for the nononsense file picker's new folder dialog (no registry serves it): the picker
 * that the folder is made in ({@code c}) and the check of a typed name.
 */
public class NewItemFragment extends DialogFragment {
    public AbstractFilePickerFragment<?> c;

    /** A name is taken when it is not empty and names no subfolder. */
    public boolean J(String name) {
        return name != null && !name.isEmpty() && name.indexOf('/') < 0;
    }
}
