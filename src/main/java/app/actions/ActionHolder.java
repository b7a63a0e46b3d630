package app.actions;

import androidx.fragment.app.Fragment;

/**
 * A fragment's permission request: the permissions that its button asks for and the request code
 * under which the answer comes back.
 */
public final class ActionHolder {
    public Fragment fragment;
    public String[] permissions;
    public int requestCode;
}
