/*
 * Pairs an integer id with a Bundle of state; both fields are final.
 */
package app.state2;

import android.os.Bundle;

public final class IdBundle {
    public final int id;
    public final Bundle state;

    public IdBundle(int i, Bundle bundle) {
        this.id = i;
        this.state = bundle;
    }
}
