package listsupport;

import android.view.View;

/**
 * The bounds of a list's parent and children, as a check of which children are in view reads
 * them.
 */
public interface ChildBoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getStartOffset(View view);

    int getEndOffset(View view);
}
